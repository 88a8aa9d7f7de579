/*
 * Connects ClockWorkActivity to its layout: the constructors look up each view by id and assign it
 * to the activity's matching field, and unbind clears those fields again. The one-argument form
 * searches the window's decor view, so it only finds the views after setContentView, which is why
 * onCreate binds right after it.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Description: 打卡作业页面ViewBinding
 */

public class ClockWorkActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private ClockWorkActivity target;

    @UiThread
    public ClockWorkActivity_ViewBinding(ClockWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockWorkActivity_ViewBinding(ClockWorkActivity target, View source) {
        this.target = target;

        target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
        target.mErrorImgView = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgView'", ImageView.class);
        target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
        target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
        target.mErrorPageSeeMoreCourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeeMoreCourse'", TextView.class);
        target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
        target.mLlyAnswerWork = Utils.findRequiredViewAsType(source, R.id.lly_answer_work, "field 'mLlyAnswerWork'", RelativeLayout.class);
        target.mLvClockWork = Utils.findRequiredViewAsType(source, R.id.lv_clock_work, "field 'mLvClockWork'", ListView.class);
        target.mTvStudyNext = Utils.findRequiredViewAsType(source, R.id.tv_study_next, "field 'mTvStudyNext'", TextView.class);
        target.mLlySubmitAnswerOk = Utils.findRequiredViewAsType(source, R.id.lly_submit_answer_ok, "field 'mLlySubmitAnswerOk'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws. Clearing the reference first and then all
        // ten view fields drops the activity's hold on the views.
        ClockWorkActivity target = this.target;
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
        target.mLlyAnswerWork = null;
        target.mLvClockWork = null;
        target.mTvStudyNext = null;
        target.mLlySubmitAnswerOk = null;
    }
}
