/*
 * A full-screen image viewer on a black background, built in code on top of the center popup
 * layout: a ViewPager of ImageViews, a page counter and a save button. The builder-style setters
 * store the urls, start position, placeholder style and image loader, and initPopupContent reads
 * them to install the adapter and page listener and jump to the start page. In infinite mode the
 * pager gets a large fixed page count, and every page number is mapped back to a url index with
 * modulo. The position field holds that url index and is shared by the counter, the source-view
 * listener and save.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zenlavex.common.widget.xpopup.listener.OnMySrcViewUpdateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览弹窗：全屏黑底，左右翻页，显示页码，可保存当前图片到相册
 */
public class MyImageViewerPopupView extends MyBasePopupView {

    /**
     * The page count in infinite mode; the start page sits near its middle so the user can swipe
     * far in both directions.
     */
    private static final int INFINITE_PAGES = 10000;

    protected FrameLayout imageViewerContainer;
    private final ViewPager pager;
    private final TextView tvPagerIndicator;
    private final TextView tvSave;
    /**
     * The viewer keeps its own list; setImageUrls replaces its contents.
     */
    private final List<Object> urls = new ArrayList<>();
    private ImageView srcView;
    private int position;
    private boolean isInfinite;
    private boolean isShowPlaceholder;
    /**
     * -1 means "not set" for these three fields, so a color equal to -1 (opaque white as an int)
     * is treated as unset.
     */
    private int placeholderColor = -1;
    private int placeholderStrokeColor = -1;
    private int placeholderRadius = -1;
    private boolean isShowSaveButton = true;
    private OnMySrcViewUpdateListener srcViewUpdateListener;
    private XPopupImageLoader imageLoader;

    public MyImageViewerPopupView(@NonNull Context context) {
        super(context);
        imageViewerContainer = findViewById(R.id.centerPopupContainer);
        // The shared center container is resized to fill the popup and painted black.
        imageViewerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageViewerContainer.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(context);
        imageViewerContainer.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvPagerIndicator = new TextView(context);
        tvPagerIndicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        int margin = (int) (20 * getResources().getDisplayMetrics().density);
        indicatorParams.setMargins(margin, margin, margin, margin);
        imageViewerContainer.addView(tvPagerIndicator, indicatorParams);

        tvSave = new TextView(context);
        tvSave.setTextColor(Color.WHITE);
        tvSave.setText("保存");
        FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        saveParams.setMargins(margin, margin, margin, margin);
        imageViewerContainer.addView(tvSave, saveParams);
        tvSave.setOnClickListener(v -> save());
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_center_popup_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    public MyImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        // This is a url index; infinite mode turns it into a pager page in initPopupContent.
        this.position = position;
        return this;
    }

    public MyImageViewerPopupView setImageUrls(List<Object> urls) {
        // A null argument just leaves the list empty.
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        return this;
    }

    public MyImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public MyImageViewerPopupView isShowPlaceholder(boolean isShowPlaceholder) {
        this.isShowPlaceholder = isShowPlaceholder;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderColor(int color) {
        this.placeholderColor = color;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderStrokeColor(int color) {
        this.placeholderStrokeColor = color;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderRadius(int radius) {
        this.placeholderRadius = radius;
        return this;
    }

    public MyImageViewerPopupView isShowSaveButton(boolean isShowSaveButton) {
        this.isShowSaveButton = isShowSaveButton;
        return this;
    }

    public MyImageViewerPopupView setSrcViewUpdateListener(OnMySrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public MyImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 翻页时由 OnMySrcViewUpdateListener 更新原图View
     */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Visibility is applied here, so isShowSaveButton must be called before the popup is
        // shown.
        tvSave.setVisibility(isShowSaveButton ? VISIBLE : GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Looping applies only with two or more urls; a single image is never repeated.
                return isInfinite && urls.size() > 1 ? INFINITE_PAGES : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pagePosition) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (isShowPlaceholder) {
                    GradientDrawable placeholder = new GradientDrawable();
                    // Without a custom color, the placeholder fill is dark gray.
                    placeholder.setColor(placeholderColor != -1 ? placeholderColor : Color.DKGRAY);
                    if (placeholderStrokeColor != -1) {
                        // A 1 px stroke in the chosen color.
                        placeholder.setStroke(1, placeholderStrokeColor);
                    }
                    if (placeholderRadius != -1) {
                        placeholder.setCornerRadius(placeholderRadius);
                    }
                    imageView.setBackground(placeholder);
                }
                if (imageLoader != null) {
                    // Pager page numbers are mapped to url indices; in finite mode they are equal.
                    int real = realPosition(pagePosition);
                    // Without a loader, nothing is loaded and the page keeps only the optional
                    // placeholder.
                    imageLoader.loadImage(real, urls.get(real), imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pagePosition, @NonNull Object object) {
                // Removing the view is enough, because instantiateItem creates a fresh ImageView
                // whenever the page comes back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pagePosition) {
                // Position is updated before the counter and the listener read it.
                position = realPosition(pagePosition);
                showIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(MyImageViewerPopupView.this, position);
                }
            }
        });
        // The middle is rounded down to a multiple of the url count so that modulo maps back to
        // position: 3 urls and position 1 give 10000/2/3*3 + 1 = 4999, and 4999 % 3 = 1.
        int start = isInfinite && urls.size() > 1 ? INFINITE_PAGES / 2 / urls.size() * urls.size() + position : position;
        // Jumping without animation may not fire onPageSelected (for example, on page 0), so the
        // counter is also updated directly.
        pager.setCurrentItem(start, false);
        showIndicator();
    }

    private int realPosition(int pagePosition) {
        // An empty list maps every page to 0, so there is no division by zero.
        return urls.isEmpty() ? 0 : pagePosition % urls.size();
    }

    private void showIndicator() {
        // The counter is shown only with two or more images, as in "2/5".
        tvPagerIndicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        tvPagerIndicator.setText((position + 1) + "/" + urls.size());
    }

    /**
     * 把当前图片保存到相册
     */
    private void save() {
        // Without a loader or urls, the tap does nothing.
        if (imageLoader == null || urls.isEmpty()) {
            return;
        }
        final Context context = getContext();
        // Captured now, so the thread saves the image shown at tap time even if the user swipes
        // afterwards.
        final XPopupImageLoader loader = imageLoader;
        final Object url = urls.get(position);
        new Thread(() -> {
            boolean saved = false;
            try {
                // File lookup and the MediaStore insert run on a background thread, off the main
                // thread.
                File file = loader.getImageFile(context, url);
                if (file != null && file.exists()) {
                    // insertImage returns a content URI string or null; any exception also counts
                    // as a failure.
                    saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null) != null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean result = saved;
            // The Toast is posted to the main looper because the work thread has no looper of its
            // own.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, result ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
