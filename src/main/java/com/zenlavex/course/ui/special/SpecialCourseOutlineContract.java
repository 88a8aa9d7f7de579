/*
 * Pairs an empty view interface with a presenter that only passes its view to BasePresenter, so
 * the screen gets only the base presenter's behavior.
 */
package com.zenlavex.course.ui.special;

import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;

public class SpecialCourseOutlineContract {

    public interface SpecialCourseOutlineView extends BaseView {}


    public static class SpecialCourseOutlinePresenter extends BasePresenter<SpecialCourseOutlineView> {
        public SpecialCourseOutlinePresenter(SpecialCourseOutlineView mView) {
            super(mView);
        }
    }
}
