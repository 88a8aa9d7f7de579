/*
 * Binds the list and error-page views of ClockWorkDetailActivity from a view hierarchy into its
 * fields, and unbind sets them back to null. The one-argument constructor looks in the window's
 * decor view, so the layout must already be set.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Description: 打卡作业详情页面ViewBinding
 */

public class ClockWorkDetailActivity_ViewBinding implements Unbinder {
    private ClockWorkDetailActivity target;

    @UiThread
    public ClockWorkDetailActivity_ViewBinding(ClockWorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockWorkDetailActivity_ViewBinding(ClockWorkDetailActivity target, View source) {
        this.target = target;

        target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
        target.mErrorImgView = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgView'", ImageView.class);
        target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
        target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
        target.mErrorPageSeeMoreCourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeeMoreCourse'", TextView.class);
        target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
        target.mLvWork = Utils.findRequiredViewAsType(source, R.id.lv_work, "field 'mLvWork'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a repeated call, since the first call nulls target before clearing the seven
        // fields.
        ClockWorkDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mErrorPageIconTv = null;
        target.mErrorImgView = null;
        target.mErrorPageMsgTv = null;
        target.mErrorPageRetryTv = null;
        target.mErrorPageSeeMoreCourse = null;
        target.mCommonErrorLayout = null;
        target.mLvWork = null;
    }
}
