/*
 * Pairs the completed-downloads list view with a presenter that only hands the view to
 * BasePresenter's constructor.
 */
package com.zenlavex.course.ui.download;

import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;

public class UserDownloadCompletedListContract {
    public interface UiView extends BaseView{

    }

    public static class Presenter extends BasePresenter<UiView>{

        public Presenter(UiView view) {
            super(view);
        }
    }
}
