/*
 * Fills TeacherPageActivity's annotated view fields from a view tree in ButterKnife style, and
 * clears them again. The one-argument constructor searches the activity's decor view and passes it
 * to the two-argument constructor, which looks up each id. unbind then sets every bound field back
 * to null and can run only once per binder.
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
import com.zenlavex.startschool.widget.LoadMoreListView;

public class TeacherPageActivity_ViewBinding implements Unbinder {
  private TeacherPageActivity target;

  @UiThread
  public TeacherPageActivity_ViewBinding(TeacherPageActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherPageActivity_ViewBinding(TeacherPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent from source
    // or its view is another class. The layout must therefore contain all nine ids.
    target.mLlyClassNotice = Utils.findRequiredViewAsType(source, R.id.lly_class_notice, "field 'mLlyClassNotice'", LinearLayout.class);
    target.mLlyTeachingArrangement = Utils.findRequiredViewAsType(source, R.id.lly_teaching_arrangement, "field 'mLlyTeachingArrangement'", LinearLayout.class);
    target.mRlyWaitLive = Utils.findRequiredViewAsType(source, R.id.rly_wait_live, "field 'mRlyWaitLive'", LoadMoreListView.class);
    target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
    target.mErrorImgview = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgview'", ImageView.class);
    target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
    target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
    target.mErrorPageSeemoreCourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeemoreCourse'", TextView.class);
    target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherPageActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlyClassNotice = null;
    target.mLlyTeachingArrangement = null;
    target.mRlyWaitLive = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgview = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeemoreCourse = null;
    target.mCommonErrorLayout = null;
  }
}
