/*
 * Pairs the downloads screen's view interface with its presenter; neither adds any members beyond
 * its base type.
 */
package com.zenlavex.course.ui.download;

import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;

/**
 * 我的下载约定类
 */
public class UserDownloadsContract {

    public interface UiView extends BaseView {

    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

    }

}
