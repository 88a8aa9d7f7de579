/*
 * Shows the user's study history as a paged list that can be refreshed or extended, and opens the
 * matching course page when a row is tapped. loadData pages through CourseApis, using the
 * updateTime of the last shown record as the cursor. onBindData draws progress as text and an arc,
 * and greys out rows for ended live courses. onItemClick routes by play type, live course type,
 * course type and player type. For play type 5, logged-in users first go through a StudyApis
 * permission check that picks a teacher, student or course detail page.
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
import com.zenlavex.startschool.entity.MyStudyRecordEntity;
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
import com.zenlavex.startschool.widget.Arcs;

import java.util.List;

public class MyStudyRecordFragment extends BaseRefreshAndLoadMoreListFragment<MyStudyRecordEntity.ListBean> {
    /**
     * Holds the latest response's page; reset to null at the start of each response.
     */
    private List<MyStudyRecordEntity.ListBean> list;
    /**
     * Paging cursor: null for the first page, otherwise the last shown record's updateTime as a
     * string.
     */
    private String lastTimestamp;

    @Override
    protected void loadData(BaseListFragment.OnListDataResultListener dataResultListener, boolean isRefresh) {
        if (isRefresh) {
            showAVLoading();
            lastTimestamp = null;
        } else {
            lastTimestamp = String.valueOf(getLastItem().getUpdateTime());
        }
        CourseApis.getInstance(mContext,getActivity()).getMyStudyRecord(TAG, lastTimestamp, new BaseApi.OnApiResponseListener<MyStudyRecordEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MyStudyRecordEntity> result) {
                // Cleared first so that a failed request, or a successful one whose result is
                // null, hands null to the listener. A null result with an ok status shows no error
                // view.
                list = null;
                if (result.isOk()) {
                    if (result.getResult() != null) {
                        list = result.getResult().getList();
                        if (ArrayUtils.isEmpty(list))  {
                            if (isRefresh) showErrorView("","亲,您还没有学习记录呢!",false);
                            else markListDataEnd();
                        }
                    }
                } else {
                    showErrorView("", "获取数据失败，请重试");
                }
                // Delivered on every path, before the loading indicator is closed.
                dataResultListener.onListDataResult(list);
                closeAVLoading();
            }
        });
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_mystudyrecord;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, MyStudyRecordEntity.ListBean posData) {
        RoundedImageView roundedImageView = holder.viewById(R.id.item_studyrecord_img);
        roundedImageView.setCornerRadius(5, 5, 5, 5);
        ImageLoaderHelper.showImage(mContext, roundedImageView, posData.getCoverUrl(), R.drawable.loading_bg);
        TextView liveTv = holder.viewById(R.id.item_studyrecord_livetick);
        TextView youhuiTv = holder.viewById(R.id.item_studyrecord_youhuitick);
        TextView title = holder.viewById(R.id.item_studyrecord_coursetitle);
        TextView proTv = holder.viewById(R.id.item_studyrecord_protv);
        Arcs arcs = holder.viewById(R.id.item_studyrecord_arc);
        TextView scheduleTv = holder.viewById(R.id.item_studyrecord_scheduletv);
        title.setText(posData.getName());
        // The match is exact text: "100%" counts as finished, while "100.0%" takes the other
        // branch and draws a full arc of 100.
        if (posData.getSchedule().equals("100%")) {
            arcs.setVisibility(View.GONE);
            proTv.setText("已完成");
            scheduleTv.setText("");
        } else {
            arcs.setVisibility(View.VISIBLE);
            proTv.setText("已学习" + posData.getSchedule());
            // The trailing character is cut off and the rest parsed, its decimal part dropped, e.g.
            // "37%" and "37.5%" give 37, passed with a maximum of 100. A value without a numeric
            // prefix, or an empty string, throws NumberFormatException.
            arcs.setSAngle((int) Double.parseDouble(posData.getSchedule().substring(0, posData.getSchedule().length() - 1)), 100);
            scheduleTv.setText(posData.getSchedule());
        }
        // The layout's colours, set back on a row that last showed an ended live course (greyed
        // below); scheduleTv is never recoloured, so it keeps the layout's text colour.
        liveTv.setBackgroundResource(0);
        title.setTextColor(scheduleTv.getTextColors());
        proTv.setTextColor(scheduleTv.getTextColors());
        roundedImageView.setBackgroundResource(0);
        // Only types 4 and 5 show the live tag; the other listed types hide it. Course types not
        // listed leave both tags as the recycled row last set them.
        switch (posData.getCourseType()) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 9:
            case 10:
            case 11:
                youhuiTv.setVisibility(View.GONE);
                liveTv.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                youhuiTv.setVisibility(View.GONE);
                liveTv.setVisibility(View.VISIBLE);
                // The end time string is parsed as epoch milliseconds, and a non-numeric value
                // throws NumberFormatException. A course whose end time has been reached is
                // labelled as ended, greyed out, and loses its progress arc.
                if (Long.valueOf(posData.getInfo1().getEndTime()) <= System.currentTimeMillis()) {
                    proTv.setText("已结束");
                    liveTv.setBackgroundColor(getResources().getColor(R.color.gray_999));
                    title.setTextColor(getResources().getColor(R.color.gray_999));
                    proTv.setTextColor(getResources().getColor(R.color.gray_999));
                    roundedImageView.setBackgroundColor(getResources().getColor(R.color.gray_999));
                    arcs.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, MyStudyRecordEntity.ListBean data) {
        // Play type 4 opens the single-session page for live type "0" and the multi-session page
        // for "1". Any other value does nothing. Routing here uses courseId rather than the record
        // id.
        if (data.getPlayType() == 4) {
            switch (data.getInfo1().getLiveCourseType()) {
                case "0":
                    //单节
                    SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getCourseId()));
                    break;
                case "1":
                    //多节
                    LiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getCourseId()));
                    break;
            }
        } else {
            // Only logged-in users get the permission check, since it reads the stored user's uid.
            // Others go straight to the course detail page.
            if (data.getPlayType() == 5) {
                if (PMNewsSpf.getInstance().isUserLogin()) {
                    isCanWatch(getAppBaseActivity(), String.valueOf(data.getCourseId()), data.getName());
                } else {
                    StudyCourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getCourseId()));
                }
            } else {
                switch (data.getCourseType()) {
                    case 1:
                    case 2:
                        // The player type is a string here: "0" opens the video player, "1" opens
                        // the other player, and any other value does nothing.
                        switch (data.getInfo1().getPlayerType()){
                            case "0":
                                VideoPlayActivity.showPage(getAppBaseActivity(), String.valueOf(data.getCourseId()));
                                break;
                            case "1":
                                BlwsPlayerActivity.showPage(getAppBaseActivity(), String.valueOf(data.getCourseId()));
                                break;
                        }
                        break;
                    // Types 3 to 6 open the general course detail page, and type 7 opens the
                    // knowledge page. Unlisted types do nothing.
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getCourseId()));
                        break;
                    case 7:
                        KnowledgeActivity.showPage(getAppBaseActivity(), String.valueOf(data.getCourseId()));
                        break;
                }
            }
        }
    }

    /**
     * Same check as the order list's. It shows a loading dialog, sends the stored uid and course
     * id, and closes the dialog once a response arrives.
     */
    private void isCanWatch(AppBaseActivity activity, String courseId, String courseName) {
        activity.showLoadingDialog(getString(R.string.get_class_jurisdiction));
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                activity.closeLoadingDialog();
                if (result.isOk()) {
                    //是老师跳老师页；有观看权限且已报名跳学员页；否则跳课程详情页
                    if (result.getResult().isClassTeacher()) {
                        TeacherPageActivity.showPage(activity, courseId, courseName);
                    } else {
                        if (result.getResult().isCanWatch()) {
                            //isSignUp为false时仍跳课程详情
                            if (result.getResult().isIsSignUp()) {
                                StudentStudyPageActivity.showPage(activity, courseId);
                            } else {
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        } else {
                            StudyCourseDetailActivity.showPage(activity, courseId);
                        }
                    }
                } else if (result.getCode() == 300) {
                    activity.showToast("服务器异常，请稍后重试");
                } else {
                    activity.showToast("获取学习课程权限失败，请重试");
                }
            }
        });
    }
}
