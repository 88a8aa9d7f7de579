/*
 * Connects ExamResultActivity's nine bound fields to the views with matching ids and clears them
 * again. The score header views are not among them because they live in a list header and are
 * found in setData instead. The one-argument constructor searches the window's decor view, while
 * the other searches any given root. unbind nulls the target first, so a second call throws.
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

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Requires setContentView to have run, since the views are found in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
    this.target = target;

    target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
    target.mErrorImgView = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgView'", ImageView.class);
    target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
    target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
    target.mErrorPageSeeMoreCourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeeMoreCourse'", TextView.class);
    target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
    target.mLlyResultContent = Utils.findRequiredViewAsType(source, R.id.lly_result_content, "field 'mLlyResultContent'", LinearLayout.class);
    target.mRlyExamResult = Utils.findRequiredViewAsType(source, R.id.rly_exam_result, "field 'mRlyExamResult'", ListView.class);
    target.mTvLookAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_look_analyze, "field 'mTvLookAnalyze'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mErrorPageIconTv = null;
    target.mErrorImgView = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeeMoreCourse = null;
    target.mCommonErrorLayout = null;
    target.mLlyResultContent = null;
    target.mRlyExamResult = null;
    target.mTvLookAnalyze = null;
  }
}
