/*
 * Drag callback that answers false to every drag check, so the user cannot drag the AppBarLayout
 * by touch; it also keeps the fragment it serves.
 */
package com.zenlavex.course.ui.special;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 禁止拖动 AppBarLayout
 */
class NonDragCallback extends AppBarLayout.Behavior.DragCallback {
    final SpecialCourseDetailFragment fragment;

    NonDragCallback(SpecialCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
