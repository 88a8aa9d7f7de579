package com.norvazo;

import android.widget.TextView;

import com.norvazo.callback.ImageFixCallback;
import com.norvazo.callback.OnURLClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rich text (HTML) shown in a TextView: the older app's renamed copy of the RichText library,
 * rendered by the same library the app uses (com.zzhoujay.richtext). Each picture is offered to
 * the fix callback first; the load listener is told once the text is set.
 */
public class RichText {

    public interface LoadListener {
        void loadComplete();
    }

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*\\bsrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private final String source;
    private OnURLClickListener urlClickListener;
    private ImageFixCallback fixCallback;
    private LoadListener loadListener;
    private boolean autoFix = true;
    private boolean clickable;
    private int errorImageRes;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /** The stand-in keeps no cache either way. */
    public RichText isCache(boolean cache) {
        return this;
    }

    public RichText setLoadListener(LoadListener listener) {
        loadListener = listener;
        return this;
    }

    public RichText urlClick(OnURLClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichText error(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public RichText fix(ImageFixCallback callback) {
        fixCallback = callback;
        return this;
    }

    public void into(TextView textView) {
        if (fixCallback != null) {
            Matcher m = IMG_SRC.matcher(source);
            while (m.find()) {
                fixCallback.onFix(new ImageHolder(m.group(1)), false);
            }
        }
        com.zzhoujay.richtext.RichTextConfig config = com.zzhoujay.richtext.RichText.fromHtml(source)
                .autoFix(autoFix)
                .clickable(clickable)
                .error(errorImageRes);
        if (urlClickListener != null) {
            config.urlClick(url -> urlClickListener.urlClicked(url));
        }
        config.into(textView);
        if (loadListener != null) {
            loadListener.loadComplete();
        }
    }
}
