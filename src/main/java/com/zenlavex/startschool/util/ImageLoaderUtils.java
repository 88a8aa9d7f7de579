/*
 * Wraps ImageLoaderHelper.showImage with a fixed placeholder drawable per kind of image:
 * loading_bg_big for news images and ic_headimg_default for header images. Each kind has three
 * overloads, for an Activity, a support Fragment or a plain Context, and each passes its caller
 * straight to the matching showImage overload.
 */
package com.zenlavex.startschool.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.startschool.R;

public class ImageLoaderUtils {

    public static void showNewsImg(Activity context, ImageView imageView, String url) {
        ImageLoaderHelper.showImage(context, imageView, url, R.drawable.loading_bg_big);
    }

    public static void showNewsImg(Fragment context, ImageView imageView, String url) {
        ImageLoaderHelper.showImage(context, imageView, url, R.drawable.loading_bg_big);
    }

    public static void showNewsImg(Context context, ImageView imageView, String url) {
        ImageLoaderHelper.showImage(context, imageView, url, R.drawable.loading_bg_big);
    }

    /**
     * Header images differ from news images only in the placeholder passed.
     */
    public static void showHeaderImg(Activity context, ImageView imageView, String url) {
        ImageLoaderHelper.showImage(context, imageView, url, R.drawable.ic_headimg_default);
    }

    public static void showHeaderImg(Fragment context, ImageView imageView, String url) {
        ImageLoaderHelper.showImage(context, imageView, url, R.drawable.ic_headimg_default);
    }

    public static void showHeaderImg(Context context, ImageView imageView, String url) {
        ImageLoaderHelper.showImage(context, imageView, url, R.drawable.ic_headimg_default);
    }
}
