// Stand-in for RichText's config builder (com.zzhoujay.richtext), written from the calls of the app
// and of the older app: how the HTML is rendered, and into(textView) to render it. Each picture is
// offered to the fix callback first, and the load listener is told once the text is set. Links
// call the url click listener (and open as plain links when it does not handle them); pictures
// are loaded with Glide, scaled to the text's width when autoFix is on, and shown as the error
// drawable when they fail.
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextConfig {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private final String source;
    private OnURLClickListener onUrlClickListener;
    private ImageFixCallback fixCallback;
    private RichText.LoadListener loadListener;
    private boolean autoFix = true;
    private boolean clickable;
    private int errorImageRes;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** The stand-in keeps no cache either way. */
    public RichTextConfig isCache(boolean cache) {
        return this;
    }

    public RichTextConfig setLoadListener(RichText.LoadListener listener) {
        this.loadListener = listener;
        return this;
    }

    /** Takes the app's OnUrlClickListener too (it extends OnURLClickListener). */
    public RichTextConfig urlClick(OnURLClickListener listener) {
        this.onUrlClickListener = listener;
        return this;
    }

    /** Whether pictures are scaled to the text's width. */
    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** Whether links respond to taps. */
    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /** The drawable shown for a picture that cannot be loaded. */
    public RichTextConfig error(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback callback) {
        this.fixCallback = callback;
        return this;
    }

    public void into(final TextView textView) {
        if (fixCallback != null) {
            Matcher m = IMG_SRC.matcher(source);
            while (m.find()) {
                fixCallback.onFix(new ImageHolder(m.group(1)), false);
            }
        }
        Spanned html = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY,
                url -> loadPicture(url, textView), null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onUrlClickListener == null || !onUrlClickListener.urlClicked(span.getURL())) {
                        span.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (loadListener != null) {
            loadListener.loadComplete();
        }
    }

    private Drawable loadPicture(String url, final TextView textView) {
        final PictureDrawable picture = new PictureDrawable();
        Glide.with(textView).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                show(picture, resource, textView);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorImageRes != 0) {
                    show(picture, ContextCompat.getDrawable(textView.getContext(), errorImageRes), textView);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return picture;
    }

    private void show(PictureDrawable picture, Drawable drawable, TextView textView) {
        if (drawable == null) {
            return;
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (autoFix && available > 0) {
            height = (int) ((long) height * available / width);
            width = available;
        }
        drawable.setBounds(0, 0, width, height);
        picture.setBounds(0, 0, width, height);
        picture.inner = drawable;
        // Setting the text again lays it out around the picture's new size.
        textView.setText(textView.getText());
    }

    /** Holds a picture's place in the text until the picture has loaded. */
    private static final class PictureDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
