/*
 * Loads images with Glide into ImageViews, or hands decoded bitmaps to a callback. Each view-bound
 * call first runs isAlive, which walks the view's Context chain to its Activity and skips the
 * request when that Activity is destroyed. Glide.with(view) then ties the request to the view's
 * page lifecycle. The Context-based bitmap variant uses the application context instead, so it
 * outlives any page and reports a failure as null.
 */
package com.zenlavex.lib_base.helper.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载（Glide）
 */
public final class ImageLoaderUtils {

    /**
     * 位图加载结果
     */
    public interface OnBitmapLoadListener {
        /**
         * Called on the main thread with the decoded bitmap, or with null in the variant that
         * reports failures.
         */
        void onLoad(Bitmap bitmap);
    }

    private ImageLoaderUtils() {
    }

    public static void loadImage(String url, ImageView imageView) {
        if (isAlive(imageView)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /**
     * @param placeholderRes 加载中与加载失败时显示的图
     */
    public static void loadImage(String url, ImageView imageView, @DrawableRes int placeholderRes) {
        if (isAlive(imageView)) {
            Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
        }
    }

    /**
     * 按原图尺寸加载（不按控件缩小）
     */
    public static void loadOriginalImage(String url, ImageView imageView) {
        if (isAlive(imageView)) {
            Glide.with(imageView).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
        }
    }

    /**
     * 取网络图片的位图，失败时回调 null
     */
    public static void getBitMapByUrl(Context context, String url, OnBitmapLoadListener listener) {
        // The application context detaches the load from any Activity lifecycle, so it is not
        // paused or cancelled when a page goes away.
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onLoad(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure is signalled as null, so listeners of this variant must null-check.
                listener.onLoad(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 取网络图片的位图（随 imageView 所在页面的生命周期），只在成功时回调
     */
    public static void getBitMapByUrl(String url, ImageView imageView, OnBitmapLoadListener listener) {
        // No callback is made at all when the view is null or its Activity is destroyed.
        if (!isAlive(imageView)) {
            return;
        }
        // There is no onLoadFailed override here, so a failed load never reaches the listener.
        Glide.with(imageView).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onLoad(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 控件所在的 Activity 已销毁时不再加载（Glide 对已销毁的 Activity 会抛异常）
     */
    private static boolean isAlive(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until it reaches an Activity or
        // a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context that is still not an Activity after unwrapping, such as the application
        // context, counts as alive; only a destroyed Activity returns false.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
