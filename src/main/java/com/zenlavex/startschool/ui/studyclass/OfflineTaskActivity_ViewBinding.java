/*
 * Binds the views of OfflineTaskActivity: the constructors look up each view by id and assign it
 * to the matching field of the target, and unbind sets those fields back to null. The one-argument
 * constructor searches the activity window's decor view, so it must run after setContentView has
 * inflated the layout. Utils.findRequiredViewAsType fails when a view is missing or has another
 * type, naming the field in its message. unbind may be called only once, because target is cleared
 * on the first call.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class OfflineTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; the null value is how a second unbind call is detected.
   */
  private OfflineTaskActivity target;

  @UiThread
  public OfflineTaskActivity_ViewBinding(OfflineTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineTaskActivity_ViewBinding(OfflineTaskActivity target, View source) {
    this.target = target;

    // Each id here matches the field's @BindView annotation in the activity; changing one requires
    // changing the other.
    target.mLlyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'mLlyContent'", LinearLayout.class);
    target.mTvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTvTaskTime'", TextView.class);
    target.mTvTaskAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_address, "field 'mTvTaskAddress'", TextView.class);
    target.mWebviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebviewContent'", WebView.class);
    target.mTvNextTask = Utils.findRequiredViewAsType(source, R.id.tv_next_task, "field 'mTvNextTask'", TextView.class);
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
    OfflineTaskActivity target = this.target;
    // A repeated unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mLlyContent = null;
    target.mTvTaskTime = null;
    target.mTvTaskAddress = null;
    target.mWebviewContent = null;
    target.mTvNextTask = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgview = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeemorecourse = null;
    target.mCommonErrorLayout = null;
  }
}
