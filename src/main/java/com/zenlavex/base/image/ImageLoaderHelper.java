/*
 * Loads a remote image into an ImageView with Picasso, showing a placeholder drawable until it
 * arrives, and skips the load entirely when the URL is null or empty. The Activity, Fragment and
 * Context overloads differ only in which Context they hand to Picasso. Every public method,
 * whatever its name suffix, builds the same load, placeholder, into chain with no transformation.
 */
package com.zenlavex.base.image;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.squareup.picasso.Picasso;

public final class ImageLoaderHelper {

    /**
     * 展示网络图片，url为空时不加载
     */
    public static void showImage(Activity mContext, ImageView holder, String url, int ic_default) {
        // A null or empty url returns without touching the view, so the ImageView keeps whatever
        // drawable it already showed, such as an earlier image in a recycled list row.
        if (!TextUtils.isEmpty(url)){
            Picasso.with(mContext.getApplicationContext()).load(url).placeholder(ic_default).into(holder);
        }
    }

    public static void showImage(Fragment mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            // The Fragment overloads take their Context from getActivity(), the hosting Activity,
            // rather than from the application Context.
            Picasso.with(mContext.getActivity()).load(url).placeholder(ic_default).into(holder);
        }
    }

    public static void showImage(Context mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            // ic_default goes only to placeholder(); no error drawable is configured on the
            // request.
            Picasso.with(mContext.getApplicationContext()).load(url).placeholder(ic_default).into(holder);
        }
    }

    /**
     * 不带圆角展示网络图片
     */
    public static void showImageNoRadius(Activity mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            Picasso.with(mContext.getApplicationContext()).load(url).placeholder(ic_default).into(holder);
        }
    }

    public static void showImageNoRadius(Fragment mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            Picasso.with(mContext.getActivity()).load(url).placeholder(ic_default).into(holder);
        }
    }

    public static void showImageNoRadius(Context mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            Picasso.with(mContext.getApplicationContext()).load(url).placeholder(ic_default).into(holder);
        }
    }

    public static void showImageCircleRadius(Activity mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            // Unlike the other Activity overloads, this one passes the Activity itself to
            // Picasso.with instead of its application Context.
            Picasso.with(mContext).load(url).placeholder(ic_default).into(holder);
        }
    }

    public static void showImageCircleRadius(Fragment mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            Picasso.with(mContext.getActivity()).load(url).placeholder(ic_default).into(holder);
        }
    }

    public static void showImageCircleRadius(Context mContext, ImageView holder, String url, int ic_default) {
        if (!TextUtils.isEmpty(url)){
            Picasso.with(mContext.getApplicationContext()).load(url).placeholder(ic_default).into(holder);
        }
    }


    private static void showImageGlide(RequestManager mGlide, ImageView holder, String url, Context mContext, int ic_default) {
        Picasso.with(mContext.getApplicationContext()).load(url).placeholder(ic_default).into(holder);
    }
}
