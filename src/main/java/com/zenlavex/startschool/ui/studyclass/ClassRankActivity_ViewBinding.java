/*
 * Fills ClassRankActivity's annotated view fields by looking up each id in a root view, and clears
 * them again in unbind. Construction must happen after the layout is set, because every lookup
 * fails when its view is missing or has the wrong type.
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

import com.zenlavex.lib.widget.ultraptr.PtrClassicFrameLayout;
import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.widget.LoadMoreListView;
import com.zenlavex.startschool.widget.SmartScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassRankActivity_ViewBinding implements Unbinder {
  private ClassRankActivity target;

  @UiThread
  public ClassRankActivity_ViewBinding(ClassRankActivity target) {
    // The default root is the activity window's decor view, so all views from the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRankActivity_ViewBinding(ClassRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class. The quoted field
    // name is only used in that error message.
    target.mLlyRankContent = Utils.findRequiredViewAsType(source, R.id.lly_rank_content, "field 'mLlyRankContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PtrClassicFrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mscrollView, "field 'mScrollView'", SmartScrollView.class);
    target.mRcyRank = Utils.findRequiredViewAsType(source, R.id.rcy_rank, "field 'mRcyRank'", LoadMoreListView.class);
    target.mTvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'mTvMyRank'", TextView.class);
    target.mCivMyAvatar = Utils.findRequiredViewAsType(source, R.id.civ_my_avatar, "field 'mCivMyAvatar'", CircleImageView.class);
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mTvMyName'", TextView.class);
    target.mTvMyTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_my_task_num, "field 'mTvMyTaskNum'", TextView.class);
    target.mLlyMyRank = Utils.findRequiredViewAsType(source, R.id.lly_my_rank, "field 'mLlyMyRank'", LinearLayout.class);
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
    ClassRankActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be released after unbinding; any code that
    // touches them afterward gets null.
    target.mLlyRankContent = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mRcyRank = null;
    target.mTvMyRank = null;
    target.mCivMyAvatar = null;
    target.mTvMyName = null;
    target.mTvMyTaskNum = null;
    target.mLlyMyRank = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgView = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeeMoreCourse = null;
    target.mCommonErrorLayout = null;
  }
}
