/*
 * Connects ExamDescriptionActivity's ten bound fields to the views with matching ids and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. findRequiredViewAsType fails with an exception when an
 * id is missing or its view has a different type. unbind nulls the target first, so a second call
 * throws.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class ExamDescriptionActivity_ViewBinding implements Unbinder {
  private ExamDescriptionActivity target;

  @UiThread
  public ExamDescriptionActivity_ViewBinding(ExamDescriptionActivity target) {
    // The decor view covers the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDescriptionActivity_ViewBinding(ExamDescriptionActivity target, View source) {
    this.target = target;

    target.mLlyDescriptionContent = Utils.findRequiredViewAsType(source, R.id.lly_description_content, "field 'mLlyDescriptionContent'", LinearLayout.class);
    target.mTvPaperPro = Utils.findRequiredViewAsType(source, R.id.tv_paper_pro, "field 'mTvPaperPro'", TextView.class);
    target.mTvStartAnswer = Utils.findRequiredViewAsType(source, R.id.tv_start_answer, "field 'mTvStartAnswer'", TextView.class);
    target.mTvLookSubject = Utils.findRequiredViewAsType(source, R.id.tv_look_subject, "field 'mTvLookSubject'", TextView.class);
    target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
    target.mErrorImgview = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgview'", ImageView.class);
    target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
    target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
    target.mErrorPageSeemorecourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeemorecourse'", TextView.class);
    target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDescriptionActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared before the fields so later
    // calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mLlyDescriptionContent = null;
    target.mTvPaperPro = null;
    target.mTvStartAnswer = null;
    target.mTvLookSubject = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgview = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeemorecourse = null;
    target.mCommonErrorLayout = null;
  }
}
