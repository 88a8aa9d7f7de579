/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes that same view both as
 * getRoot() and as flyContent. Both inflate overloads end in bind, which does no child lookups, so
 * binding cannot fail on a missing id; it fails only on a null view or on a root of another type.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

/**
 * 课程专辑 activity
 */
public final class CourseAlbumActBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    private CourseAlbumActBinding(@NonNull FrameLayout root, @NonNull FrameLayout flyContent) {
        this.root = root;
        this.flyContent = flyContent;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CourseAlbumActBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and flyContent are one object; a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout flyContent = (FrameLayout) rootView;

        return new CourseAlbumActBinding((FrameLayout) rootView, flyContent);
    }

    @NonNull
    public static CourseAlbumActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseAlbumActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.course_album_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public final FrameLayout flyContent;
}
