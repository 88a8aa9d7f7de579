/*
 * Fills the activity's view fields by id, matching its @BindView annotations, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one looks up each id in the given source view and throws if a view is missing or has the wrong
 * type, naming the field in the message. unbind may run only once, because it drops the target
 * reference and a second call throws IllegalStateException.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class ImageOrTextTaskActivity_ViewBinding implements Unbinder {
  private ImageOrTextTaskActivity target;

  @UiThread
  public ImageOrTextTaskActivity_ViewBinding(ImageOrTextTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageOrTextTaskActivity_ViewBinding(ImageOrTextTaskActivity target, View source) {
    this.target = target;

    // Each id and type must match the corresponding field in ImageOrTextTaskActivity; the quoted
    // string is only used to name the field in the error message.
    target.mRlyContent = Utils.findRequiredViewAsType(source, R.id.rly_content, "field 'mRlyContent'", RelativeLayout.class);
    target.mTvNextTask = Utils.findRequiredViewAsType(source, R.id.tv_next_task, "field 'mTvNextTask'", TextView.class);
    target.mWvImgTextContent = Utils.findRequiredViewAsType(source, R.id.wv_img_text_content, "field 'mWvImgTextContent'", WebView.class);
    target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
    target.mErrorImgView = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgView'", ImageView.class);
    target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
    target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
    target.mErrorPageSeeMoreCourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeeMoreCourse'", TextView.class);
    target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageOrTextTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the check above instead of nulling the
    // fields a second time.
    this.target = null;

    target.mRlyContent = null;
    target.mTvNextTask = null;
    target.mWvImgTextContent = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgView = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeeMoreCourse = null;
    target.mCommonErrorLayout = null;
  }
}
