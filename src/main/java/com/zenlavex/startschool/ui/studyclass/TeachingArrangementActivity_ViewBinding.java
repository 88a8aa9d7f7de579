/*
 * Fills TeachingArrangementActivity's annotated view fields from a view tree and clears them on
 * unbind. The one-argument constructor uses the activity's decor view as the root. The
 * two-argument constructor resolves seven required ids, and unbind sets the same seven fields back
 * to null, once only.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class TeachingArrangementActivity_ViewBinding implements Unbinder {
  private TeachingArrangementActivity target;

  @UiThread
  public TeachingArrangementActivity_ViewBinding(TeachingArrangementActivity target) {
    // Relies on setContentView having run so that the decor view holds the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingArrangementActivity_ViewBinding(TeachingArrangementActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or its view is not the
    // expected class.
    target.mElvTeachTask = Utils.findRequiredViewAsType(source, R.id.elv_teach_task, "field 'mElvTeachTask'", ExpandableListView.class);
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
    TeachingArrangementActivity target = this.target;
    // Because target was already cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElvTeachTask = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgview = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeemorecourse = null;
    target.mCommonErrorLayout = null;
  }
}
