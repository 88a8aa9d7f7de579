/*
 * Shows the user's collected courses as a paged list that supports refresh and load-more, built on
 * a list base class. loadData keeps the page number in PN: a refresh sets it to 1 and a load-more
 * raises it, then the page's records go to the base class's listener. onBindData fills each row
 * with cover, name and study progress, and adds a button that cancels the collection and then
 * calls refreshData. onItemClick opens a live, study-class, player, detail or knowledge page based
 * on playType and courseType. For a logged-in user, a study-class course first asks the server for
 * the user's role and sign-up state in isCanWatch.
 */
package com.zenlavex.startschool.ui.frag;

import android.view.View;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.CollectionEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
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
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.List;

public class MyCollectFragment extends BaseRefreshAndLoadMoreListFragment<CollectionEntity.RecordsBean> {

    /**
     * Page number of the request in flight. It is raised before the request is sent, so after a
     * refresh and two load-mores it is 3.
     */
    private int PN;

    @Override
    protected void loadData(BaseListFragment.OnListDataResultListener dataResultListener, boolean isRefresh) {
        // Only a refresh shows the full loading overlay; it is closed at the end of every
        // response, whichever branch ran.
        if (isRefresh) {
            PN = 1;
            showAVLoading();
        } else {
            PN++;
        }

        CourseApis.getInstance(mContext, getAppBaseActivity()).getCollectList(TAG, PN, new BaseApi.OnApiResponseListener<CollectionEntity>() {
            @Override
            public void onApiResponse(ApiEntity<CollectionEntity> result) {
                // Stays null when the response is not ok, so a failed call takes the same empty
                // branch as a page with no records.
                List<CollectionEntity.RecordsBean> recordsBeanList = null;
                if (result.isOk()) {
                    recordsBeanList = result.getResult().getRecords();
                }
                // An empty first page shows the empty-collection view; an empty later page calls
                // markListDataEnd instead.
                if (ArrayUtils.isEmpty(recordsBeanList)) {
                    if (isRefresh) {
                        showErrorView(getResources().getString(R.string.ic_content), "暂时还没有任何收藏", false, true);
                    } else {
                        markListDataEnd();
                    }
                }
                // Called even with a null or empty list, so the base class gets a result for every
                // request.
                dataResultListener.onListDataResult(recordsBeanList);

                closeAVLoading();
            }
        });
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position,
                           final CollectionEntity.RecordsBean posData) {
        RoundedImageView roundedImageView = holder.viewById(R.id.item_mycollection_img);
        TextView titleTv =holder.viewById(R.id.item_mycollection_title);
        TextView stateTv =holder.viewById(R.id.item_mycollection_state);
        IconTextView iconTextView=holder.viewById(R.id.item_mycollection_delete);
        ImageLoaderHelper.showImage(mContext, roundedImageView, posData.getCoverUrl(), R.drawable.loading_bg);
        titleTv.setText(posData.getName());
        // The schedule is a number once "%" is removed, its decimal part dropped. "45%", "45" and
        // "45.5%" give 45.
        String percent=posData.getSchedule().replace("%","");
        // 学习进度，按百分数计
        int number=(int) Double.parseDouble(percent);
        // 100 or more shows completed and 1 to 99 shows the percent. 0 or below shows no text.
        stateTv.setText("");
        if (number>=100){
            stateTv.setText("已完成");
        }
        if (number>0&&number<100){
            stateTv.setText("已学习"+number+"%");
        }
        // The row's delete icon cancels this record's collection by its id. The list is reloaded
        // only when the server reports success, and the dialog closes on success and on failure.
        iconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog("取消收藏中...");
                CourseApis.getInstance(mContext, getAppBaseActivity()).courseCancelCollect(TAG, String.valueOf(posData.getId()), new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        if (result.isOk()){
                            refreshData();
                        }
                        closeLoadingDialog();
                    }
                });
            }
        });
    }

    @Override
    public int getListItemLayoutId(int position) {
        return R.layout.item_mycollect_list;
    }

    @Override
    public void onItemClick(View view, int position, CollectionEntity.RecordsBean recordsBean) {
        // playType 4 为直播，5 为学习班课程，其余按课程类型跳转
        if (recordsBean.getPlayType()==4){
            // Live course type "0" opens the single live page and "1" opens the live course page;
            // any other value does nothing.
            switch (recordsBean.getInfo1().getLiveCourseType()){
                case "0":
                    SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(recordsBean.getId()));
                    break;
                case "1":
                    LiveCourseDetailActivity.showPage(mContext, String.valueOf(recordsBean.getId()));
                    break;
            }
        }else if (recordsBean.getPlayType()==5){
            // Logged-in users go through the permission check; guests go straight to the study
            // course detail page.
            if (PMNewsSpf.getInstance().isUserLogin()) {
                isCanWatch(getAppBaseActivity(), String.valueOf(recordsBean.getId()), recordsBean.getName());
            } else {
                StudyCourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(recordsBean.getId()));
            }
        }else {
            // Course types 1 and 2 open a player picked by info1's playerType: "0" opens
            // VideoPlayActivity and "1" opens BlwsPlayerActivity. Types 3 to 6 open the course
            // detail page, 7 opens the knowledge page, and any other type does nothing.
            switch (recordsBean.getCourseType()) {
                case 1:
                case 2:
                    switch (recordsBean.getInfo1().getPlayerType()) {
                        case "0":
                            VideoPlayActivity.showPage(getAppBaseActivity(), String.valueOf(recordsBean.getId()));
                            break;
                        case "1":
                            BlwsPlayerActivity.showPage(getAppBaseActivity(), String.valueOf(recordsBean.getId()));
                            break;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(recordsBean.getId()));
                    break;
                case 7:
                    KnowledgeActivity.showPage(getAppBaseActivity(), String.valueOf(recordsBean.getId()));
                    break;
            }
        }
    }

    /**
     * Asks the server whether the current user may watch the course, using the stored user's uid.
     * The loading dialog closes before any branch runs. A class teacher always goes to the teacher
     * page. Any other user reaches the student study page only when the server reports both
     * canWatch and signed up; otherwise the user gets the course detail page. A failed call shows
     * a server-error toast for code 300 and a permission-failure toast for any other code.
     */
    private void isCanWatch(final AppBaseActivity activity, final String courseId, final String courseName) {
        activity.showLoadingDialog("获取权限中...");
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                activity.closeLoadingDialog();
                if (result.isOk()) {
                    if (result.getResult().isClassTeacher()) {
                        TeacherPageActivity.showPage(activity, courseId, courseName);
                    } else {
                        if (result.getResult().isCanWatch()) {
                            if (result.getResult().isIsSignUp()) {
                                StudentStudyPageActivity.showPage(activity, courseId);
                            } else {
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        } else {
                            StudyCourseDetailActivity.showPage(activity, courseId);
                        }
                    }
                } else {
                    if (result.getCode() == 300) {
                        activity.showToast("服务器异常，请稍后重试");
                    } else {
                        activity.showToast("获取学习课程权限失败，请重试");
                    }
                }
            }
        });
    }

}
