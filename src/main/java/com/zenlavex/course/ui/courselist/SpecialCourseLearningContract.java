/*
 * Declares the view and presenter pair for special course learning; the view adds no methods to
 * BaseView and the presenter binds to it through BasePresenter.
 */
package com.zenlavex.course.ui.courselist;

import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;

public class SpecialCourseLearningContract {
    public interface SpecialCourseLearningView extends BaseView {
    }

    public static class SpecialCourseLearningPresenter extends BasePresenter<SpecialCourseLearningView> {

        public SpecialCourseLearningPresenter(SpecialCourseLearningView view) {
            super(view);

        }

        public void getCourse(int id) {



        }
    }

}
