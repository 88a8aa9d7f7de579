/*
 * Shows a paged list of free courses filtered by the sid and isHot values. Each record becomes a
 * course card with a learner count and study progress, and a tap routes to a player, a live or
 * course detail page, or a class permission check. loadData keeps the page number PN in step with
 * the base class's refresh and load-more calls. The search fields are read on each request, so
 * changing them only takes effect on the next load. The fragment stays registered on the event bus
 * for its lifetime so that a RefreseMemberCourseEvent can restart the list.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.FreeCourseEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.event.RefreseMemberCourseEvent;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;

import java.util.List;

public class FreeCourseFragment extends BaseRefreshAndLoadMoreListFragment<FreeCourseEntity.RecordsBean> {

    /**
     * Search filters sent with each request. "-1" and "0" are used until setSearchParams or
     * refreshData(String, String) replaces them.
     */
    private String sid = "-1";
    private String isHot = "0";
    /**
     * Page number of the last page requested. It is reset to 1 on refresh, raised by one per
     * load-more, and lowered back when a load-more fails, so the next attempt asks for the same
     * page.
     */
    private int PN = 1;
    private int PS = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits bus event delivery to this
        // fragment's lifetime.
        BusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        BusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener<FreeCourseEntity.RecordsBean> dataResultListener, final boolean isRefresh) {
        if (isRefresh) {
            PN = 1;
            showAVLoading();
        } else {
            PN += 1;
        }
        // The request takes sid, isHot and PN as they are at call time, and the single callback
        // below handles both success and failure.
        CourseApis.getInstance(mContext, getAppBaseActivity()).getFreeCourseList(TAG, sid, isHot, PN, new BaseApi.OnApiResponseListener<FreeCourseEntity>() {
            @Override
            public void onApiResponse(ApiEntity<FreeCourseEntity> result) {
                List<FreeCourseEntity.RecordsBean> listData = null;
                if (result.isOk()) {
                    listData = result.getResult().getRecords();
                    // An empty first page means no course matches, shown as an error view with its
                    // flag false. An empty later page means the list is exhausted, so no further
                    // pages are requested.
                    if (ArrayUtils.isEmpty(listData)) {
                        if (isRefresh) {
                            showErrorView(" ", "暂时没有满足条件的课程", false);
                        } else {
                            markListDataEnd();
                        }
                    }
                } else {
                    // The failed page number is rolled back. For example, a failed request for
                    // page 3 leaves PN at 2, so the next load-more asks for page 3 again.
                    if (!isRefresh) {
                        PN -= 1;
                    }
                    showErrorView("", result.toString());
                }
                // The listener is called on every path: with null after a failure, and with the
                // empty list after an empty page.
                dataResultListener.onListDataResult(listData);
                closeAVLoading();
            }
        });
    }

    /**
     * 设置搜索条件
     *
     * @param sid
     * @param isHot
     */
    public void setSearchParams(String sid, String isHot) {
        // Only stores the filters and reloads nothing, so the new values apply from the next
        // loadData call.
        this.sid = sid;
        this.isHot = isHot;
    }

    /**
     * 修改搜索条件后，刷新课程列表
     *
     * @param sid
     * @param isHot
     */
    public void refreshData(String sid, String isHot) {
        this.sid = sid;
        this.isHot = isHot;
        // The inherited refreshData() reload runs after the new filters are stored, so the fresh
        // request already uses them.
        refreshData();
    }

    @Override
    public int getListItemLayoutId(int itemViewType) {
        return R.layout.item_course_search;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder,
                           int position,
                           final FreeCourseEntity.RecordsBean posData) {
        RoundedImageView img = (RoundedImageView)holder.viewById(R.id.item_coursesearch_img);
        img.setCornerRadius(10,10,10,10);
        ImageLoaderHelper.showImage(getAppBaseActivity(), img, posData.getCoverUrl(), R.drawable.loading_bg_big);
        TextView livetick = (TextView)holder.viewById(R.id.item_coursesearch_livetick);
        TextView youhuitick = (TextView)holder.viewById(R.id.item_coursesearch_youhuitick);
        TextView tv1 = (TextView)holder.viewById(R.id.item_coursesearch_tv1);
        tv1.setText(posData.getName());
        TextView tv2 = (TextView)holder.viewById(R.id.item_coursesearch_tv2);
        // The learner count is the real count plus the extra dummy count. For example, 120 + 30
        // shows "150人学过".
        int people = posData.getStydyUserCount() + posData.getDummyStydyUserCount();
        tv2.setText(people + "人学过");
        TextView tv3 = (TextView)holder.viewById(R.id.item_coursesearch_tv3);
        TextView tv4 = (TextView)holder.viewById(R.id.item_coursesearch_tv4);
        TextView tv5 = (TextView)holder.viewById(R.id.item_coursesearch_tv5);
        // Every free card hides both tags and the tv4 field, shows "免费" in green, and clears tv5.
        // These views are set on each bind because RecyclerView holders are reused.
        livetick.setVisibility(View.GONE);
        youhuitick.setVisibility(View.GONE);
        tv3.setText("免费");
        tv3.setTextColor(getResources().getColor(R.color.green_5cbb53));
        tv4.setVisibility(View.GONE);
        tv5.setText("");

        LinearLayout linearLayout = (LinearLayout) holder.viewById(R.id.item_mycourselistview_progresslayout);
        ProgressBar progressBar = (ProgressBar) holder.viewById(R.id.item_mycourselistview_progressbar);
        TextView progressTv = (TextView) holder.viewById(R.id.item_mycourselistview_progresstv);
        // The percent sign is stripped and any fraction dropped, e.g. "45%" becomes 45. A null or
        // empty schedule leaves 0, which hides the progress row.
        String progress = posData.getSchedule();
        int prginum = 0;
        if (progress != null) {
            progress = progress.replace("%","").trim();
            if (!progress.isEmpty()) {
                prginum = (int) Double.parseDouble(progress);
            }
        }
        // The label uses the raw schedule text, e.g. "已学习45%", while the bar gets the truncated
        // number.
        if (prginum > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(prginum);
            progressTv.setText("已学习" + posData.getSchedule());
        } else {
            linearLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 点击Item查看课程或课程详情
     *
     * @param view
     * @param position
     * @param posData
     */
    @Override
    public void onItemClick(View view, int position, FreeCourseEntity.RecordsBean posData) {
        // Courses with playType 5 go through the class permission check when a user is logged in,
        // while guests land on the plain course detail page.
        if (posData.getPlayType() == 5) {
            if (PMNewsSpf.getInstance().isUserLogin()) {
                isCanWatch(getAppBaseActivity(), String.valueOf(posData.getId()), posData.getName());
            } else {
                //普通课程详情页
                StudyCourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(posData.getId()));
            }
        } else {
            switch (posData.getCourseType()) {
                case 1:
                case 8:
                    // For course types 1 and 8, a non-null, non-empty course name tag leads to the
                    // live pages. liveCourseType "0" opens the single-live page, "1" opens the
                    // live-series page, and any other value opens nothing. The break then leaves
                    // the outer switch. A null or empty tag goes on to the player choice instead.
                    if (posData.getInfo1().getCourseNameTag() != null) {
                        if (!"".equals(posData.getInfo1().getCourseNameTag())) {
                            int liveTypes = -1;
                            switch (posData.getInfo1().getLiveCourseType()) {
                                case "0":
                                    liveTypes = 0;
                                    break;

                                case "1":
                                    liveTypes = 1;
                                    break;
                            }
                            switch (liveTypes) {
                                case 0:
                                    SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(posData.getId()));
                                    break;

                                case 1:
                                    LiveCourseDetailActivity.showPage(mContext, String.valueOf(posData.getId()));
                                    break;
                            }
                            break;
                        }
                        // Player type "1" opens the Blws player, and any other value opens the
                        // default video player.
                        if (posData.getInfo1().getPlayerType().equals("1")) {
                            BlwsPlayerActivity.showPage(mContext, String.valueOf(posData.getId()));
                        } else {
                            VideoPlayActivity.showPage(mContext, String.valueOf(posData.getId()));
                        }
                    } else {
                        if (posData.getInfo1().getPlayerType().equals("1")) {
                            BlwsPlayerActivity.showPage(mContext, String.valueOf(posData.getId()));
                        } else {
                            VideoPlayActivity.showPage(mContext, String.valueOf(posData.getId()));
                        }
                    }
                    return;

                // Type 2 is routed straight by liveCourseType, the same way as tagged type 1 and 8
                // courses: "0" single, "1" series, other values nothing.
                case 2:
                    int liveType = -1;
                    switch (posData.getInfo1().getLiveCourseType()) {
                        case "0":
                            liveType = 0;
                            break;

                        case "1":
                            liveType = 1;
                            break;
                    }
                    switch (liveType) {
                        case 0:
                            SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(posData.getId()));
                            break;

                        case 1:
                            LiveCourseDetailActivity.showPage(mContext, String.valueOf(posData.getId()));
                            break;
                    }
                    return;

                // Types 3 to 6 share one course detail page, type 7 opens the knowledge page, and
                // any other type ignores the tap.
                case 3:
                case 4:
                case 5:
                case 6:
                    CourseDetailActivity.showPage(mContext, String.valueOf(posData.getId()));
                    break;

                case 7:
                    KnowledgeActivity.showPage(mContext, String.valueOf(posData.getId()));
                    break;
            }




        }


    }


    //是否有权限
    private void isCanWatch( final AppBaseActivity activity ,final String couserid,final String coursename) {
        // The loading dialog is shown before the request and closed first thing in the callback,
        // so it is dismissed on both success and failure.
        activity.showLoadingDialog(getString(R.string.get_class_jurisdiction));
        // The check is keyed by the stored user's uid. onItemClick calls this method only after
        // its login test passes.
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), couserid,
                new BaseApi.OnApiResponseListener<CanWatchBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<CanWatchBean> result) {
                        activity.closeLoadingDialog();
                        if (result.isOk()) {
                            // The checks run in order. A class teacher gets the teacher page
                            // whatever the other flags say. A viewer who can watch and has signed
                            // up gets the student study page. Anyone else, with or without
                            // permission, gets the course detail page.
                            if (result.getResult().isClassTeacher()) {
                                TeacherPageActivity.showPage(activity, couserid,coursename);
                            } else if (result.getResult().isCanWatch()) { //有权限
                                if (result.getResult().isIsSignUp())
                                    StudentStudyPageActivity.showPage(activity, couserid);
                                else
                                    //普通课程详情页
                                    StudyCourseDetailActivity.showPage(activity, couserid);
                            } else { //没有权限去报名
                                StudyCourseDetailActivity.showPage(activity, couserid);
                            }
                        } else {
                            // Code 300 is reported as a server error, and every other failure gets
                            // the generic retry message.
                            if (result.getCode() == 300) {
                                activity.showToast("服务器异常，请稍后重试");
                            } else {
                                activity.showToast("获取学习课程权限失败，请重试");
                            }
                        }
                    }
                });

    }


    /**
     * 收到观看进度变化的事件后刷新列表
     */
    @Subscribe
    public void RefreseMemberCourseEvent(RefreseMemberCourseEvent event) {
        event.getAdList();
        // Otto calls this method for each posted RefreseMemberCourseEvent while the fragment is
        // registered. The list is then reloaded through startPageRefresh, so study progress is
        // fetched again.
        startPageRefresh();
    }


}
