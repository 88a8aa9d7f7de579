/*
 * Stops the user from dragging an AppBarLayout directly by touch: canDrag returns false for every
 * layout it is asked about.
 */
package com.zenlavex.course.ui.special;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

class SpecialCourseLearningFragmentDragCallback extends AppBarLayout.Behavior.DragCallback {
    final SpecialCourseLearningFragment fragment;

    SpecialCourseLearningFragmentDragCallback(final SpecialCourseLearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
