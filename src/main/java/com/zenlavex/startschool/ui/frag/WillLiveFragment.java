/*
 * Lists upcoming live and Q&A sessions for BaseListFragment, which calls loadData and receives the
 * list through the supplied listener. The list comes from the course API, and each successful
 * non-empty result is saved as JSON under one cache key. When the server gives nothing or fails,
 * the cached copy is parsed and shown instead. Each row shows a cover scaled to the window width,
 * text fields, and a label and time prefix chosen by course type. A tap routes by play type, and
 * type 5 requires login plus a permission query that opens the teacher page, the student page or
 * the course detail.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.storage.DataCacheManager;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.WillLiveEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;
import com.zenlavex.startschool.util.BizUtils;

import java.util.List;

public class WillLiveFragment extends BaseListFragment<WillLiveEntity.CoursesBean> {

    @Override
    protected Drawable getItemDecoration() {
        // Returns null, so no divider drawable is supplied to the list.
        return null;
    }

    /**
     * The same key is written on a successful load and read on every fallback path.
     */
    private String KEY_CACHE = "willLive_course_list";

    @Override
    protected void loadData(final OnListDataResultListener<WillLiveEntity.CoursesBean> dataResultListener) {
        // The loading indicator is closed first in the callback, whatever the outcome.
        showAVLoading();
        CourseApiNoCookie.getInstance().getWillLiveList(TAG, new BaseApi.OnApiResponseListener<WillLiveEntity>() {

            @Override
            public void onApiResponse(ApiEntity<WillLiveEntity> result) {

                closeAVLoading();
                // Stays null when neither the server nor the cache yields courses, and is passed
                // on as null.
                List<WillLiveEntity.CoursesBean> listData = null;

                if (result.isOk()) {
                    if (result.getResult() != null && result.getResult().getCourses() != null) {
                        listData = result.getResult().getCourses();
                        // Serialized as a JSON array so the fallback paths can rebuild it with
                        // parseList into CoursesBean.
                        String jsonStr = JsonHelper.toJSONString(listData);
                        DataCacheManager.cacheString(mContext, KEY_CACHE, jsonStr);
                    } else {
                        // A success without courses falls back to the last cached list rather than
                        // showing nothing.
                        DataCacheManager.CacheDataBean cache = DataCacheManager.getCacheString(
                                mContext, KEY_CACHE);
                        if (cache != null) {
                            listData = JsonHelper.parseList(cache.getCacheString(), WillLiveEntity.CoursesBean.class);
                        }
                    }
                    if (ArrayUtils.isEmpty(listData)) {
                        // The false argument differs from the failure branch, which passes true
                        // when the cache is also empty.
                        showErrorView(" ", "暂时没有满足条件的课程", false);
                    }
                } else {
                    // On failure the cache is read before any message, so stale courses can still
                    // be listed while the toast reports the problem. Code 10000 gets the
                    // no-network text and any other code gets the generic failure text.
                    DataCacheManager.CacheDataBean cache = DataCacheManager.getCacheString(
                            mContext, KEY_CACHE);
                    if (cache != null) {
                        listData = JsonHelper.parseList(cache.getCacheString(), WillLiveEntity.CoursesBean.class);
                    }
                    if (result.getCode() == 10000) {
                        showToast(getString(R.string.network_none));
                    } else {
                        showToast(getString(R.string.request_data_fail));
                    }
                    if (ArrayUtils.isEmpty(listData)) {
                        showErrorView(" ", getString(R.string.request_data_fail), true);
                    }
                }

                // Called on every path, including with null or a cached list, so the base list
                // always gets a result.
                dataResultListener.onListDataResult(listData);
            }

        });
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_willlive;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, WillLiveEntity.CoursesBean posData) {
        RoundedImageView imageView = holder.viewById(R.id.item_willlive_img);
        TextView tv1 = holder.viewById(R.id.item_willlive_tv1);
        TextView tv2 = holder.viewById(R.id.item_willlive_tv2);
        TextView tv3 = holder.viewById(R.id.item_willlive_tv3);
        TextView tv4 = holder.viewById(R.id.item_willlive_tv4);
        TextView timeTv = holder.viewById(R.id.item_willlive_timetv);
        // Default time text without a prefix. Course types 3 to 6 overwrite it with a prefixed
        // version, and any other type keeps this form.
        timeTv.setText(posData.getStartTimeStr()+"-"+posData.getEndTimeStr());

        imageView.setCornerRadius(10, 10, 10, 10);
        // Height is the window width minus two large intervals, times 394/700 in integer math. For
        // example, a width of 1080 and an interval of 30 give (1080 - 60) * 394 / 700 = 401880 /
        // 700 = 574 px.
        int imageViewHeight = (UiUtils.getWindowWidth(mContext) - getResources().getDimensionPixelSize(R.dimen.interval_larger) * 2) * 394 / 700;
        imageView.getLayoutParams().height = imageViewHeight;
        ImageLoaderHelper.showImage(getAppBaseActivity(), imageView, posData.getCoverUrl(), R.drawable.loading_bg_big);

        tv1.setText(posData.getName());
        tv2.setText(posData.getTutorName());
        tv3.setText(posData.getTutorTitle());
        // Types 3 and 4 use the live-time prefix, and 5 and 6 use the Q&A-time prefix. Types 3 and
        // 5 are colored #ffaa00 and types 4 and 6 use green_5cbb53. Any other type clears the
        // label.
        switch (posData.getCourseType()){
            case 3:
                tv4.setText("社员专属直播");
                tv4.setTextColor(Color.parseColor("#ffaa00"));
                timeTv.setText("直播时间：" + posData.getStartTimeStr() + "-" + posData.getEndTimeStr());
                break;
            case 4:
                tv4.setText("示例讲堂公开课");
                tv4.setTextColor(getResources().getColor(R.color.green_5cbb53));
                timeTv.setText("直播时间：" + posData.getStartTimeStr() + "-" + posData.getEndTimeStr());
                break;
            case 5:
                tv4.setText("社员专属答疑");
                tv4.setTextColor(Color.parseColor("#ffaa00"));
                timeTv.setText("答疑时间：" + posData.getStartTimeStr() + "-" + posData.getEndTimeStr());
                break;
            case 6:
                tv4.setText("免费答疑");
                tv4.setTextColor(getResources().getColor(R.color.green_5cbb53));
                timeTv.setText("答疑时间：" + posData.getStartTimeStr() + "-" + posData.getEndTimeStr());
                break;
            default:
                // The label color is not reset here, so a recycled holder keeps the color from its
                // previous item.
                tv4.setText("");
                break;
        }

    }

    @Override
    public void onItemClick(View itemView, int position, WillLiveEntity.CoursesBean data) {
        // Play types 1 and 2 open course detail by id, and type 4 opens the item URL in a web view
        // with an empty title. Type 5 needs login and then the permission query. Any other type
        // does nothing.
        switch (data.getPlayType()) {
            case 1:
            case 2:
                CourseDetailActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                break;
            case 4:
                DefaultWebViewActivity.showPage(getAppBaseActivity(), "", data.getUrl());
                break;
            case 5:
                if (BizUtils.checkLogin(getAppBaseActivity() ,false)){
                    isCanWatch(getAppBaseActivity() , String.valueOf(data.getId()) , data.getName() );
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a blocking dialog, asks StudyApis whether the current user may watch the course, and
     * opens one of three pages from the answer.
     */
    private void isCanWatch(final AppBaseActivity activity , final String courseId , final String courseName){

        activity.showLoadingDialog(getString(R.string.get_class_jurisdiction));

        // The uid is read from stored user info. This is reached only after BizUtils.checkLogin
        // returned true.
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                activity.closeLoadingDialog();
                if (result.isOk()){
                    // The teacher check comes first, so a class teacher always gets the teacher
                    // page. A viewer who can watch and is signed up gets the student page.
                    // Can-watch without sign-up and no permission both lead to course detail.
                    if (result.getResult().isClassTeacher()) {
                        TeacherPageActivity.showPage(activity, courseId, courseName);
                    } else if (result.getResult().isCanWatch()) {
                        if (result.getResult().isIsSignUp()) {
                            StudentStudyPageActivity.showPage(activity, courseId);
                        }else{
                            StudyCourseDetailActivity.showPage(activity ,courseId);
                        }
                    } else {
                        StudyCourseDetailActivity.showPage(activity ,courseId);
                    }
                }else {
                    // Code 300 gets a server-error toast and any other failure gets a generic
                    // retry toast. No page is opened in either case.
                    if (result.getCode() == 300) {
                        activity.showToast("服务器异常，请稍后重试");
                    }else {
                        activity.showToast("获取学习课程权限失败，请重试");
                    }
                }
            }
        });
    }



}
