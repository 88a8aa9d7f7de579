/*
 * Feeds the home-page banner pager: each banner becomes a full-size, center-cropped ImageView. A
 * click opens a screen chosen by the banner's sid type, or a web page when there is no sid, and
 * then logs analytics events. For type 8, a logged-in user first goes through isCanWatch, which
 * asks the server for the user's rights on that course behind a loading dialog and then opens the
 * teacher page, the student study page or the course detail page. The hosting activity is kept
 * apart from the context because the dialog, the toasts and those permission-based launches run
 * through it.
 */
package com.zenlavex.startschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.stat.StatService;
import com.zenlavex.base.adapter.BasePagerAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MainPageEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.CourseDetailActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;

public class MainPageAdAdapter extends BasePagerAdapter<MainPageEntity.FocusAdListBean, ImageView> {

    /**
     * Activity used for the loading dialog, the toasts and the permission-based page launches; the
     * base class's context opens the other screens.
     */
    AppBaseActivity mBaseActivity;

    public MainPageAdAdapter(Context context, AppBaseActivity baseActivity) {
        super(context);
        mBaseActivity = baseActivity;
    }

    @Override
    public ImageView getView(LayoutInflater inflater, final int position, final MainPageEntity.FocusAdListBean data, ImageView itemView) {
        // A null itemView means no reusable view was passed in, so one is created; in either case
        // the image and the click listener are set again for the current banner.
        if(itemView == null){
            itemView = new ImageView(getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoaderHelper.showImageNoRadius(getContext(), itemView, data.getImage(), R.drawable.loading_bg_big);
        // The listener captures this banner's data and position, so rebinding a reused view
        // replaces it with a listener for the new banner.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sid type is saved before any screen opens, whichever branch follows, the
                // web-page branch included.
                PMNewsSpf.getInstance().updateCourseSubType(data.getSidType());
                // A sid of zero means the banner has no target record, so the click falls through
                // to the URL branch.
                if(data.getSid() != 0){
                    String id = String.valueOf(data.getSid());
                    // Types 1 and 3 share one player screen and types 2 and 4 another; 5 opens
                    // course detail, 6 knowledge, 7 a live course and 8 a study course. Any other
                    // type opens nothing but is still logged below.
                    switch (data.getSidType()){
                        case 1:
                        case 3:
                            BlwsPlayerActivity.showPage(mContext, id);
                            break;
                        case 2:
                        case 4:
                            VideoPlayActivity.showPage(mContext, id);
                            break;
                        case 5:
                            CourseDetailActivity.showPage(mContext, id);
                            break;
                        case 6:
                            KnowledgeActivity.showPage(mContext, id);
                            break;
                        case 7:
                            // Live course type 0 opens the single-live detail page and type 1 the
                            // regular live detail page; other values open nothing.
                            switch (data.getLiveCourseType()){
                                case 0:
                                    SingleLiveCourseDetailActivity.showPage(mContext, id);
                                    break;
                                case 1:
                                    LiveCourseDetailActivity.showPage(mContext, id);
                                    break;
                            }
                            break;
                        case 8:
                            // The permission check sends the stored user's uid, so users who are
                            // not logged in go straight to the course detail page.
                            if(PMNewsSpf.getInstance().isUserLogin()){
                                isCanWatch(mBaseActivity, id, "");
                            }else{
                                StudyCourseDetailActivity.showPage(mBaseActivity, id);
                            }
                            break;
                    }
                }else{
                    // Null and empty URLs are both ignored, so a banner with no sid and no URL
                    // only records the click.
                    if(data.getUrl() != null && !"".equals(data.getUrl())){
                        Intent intent = new Intent(mContext, DefaultWebViewActivity.class);
                        intent.putExtra("webview_title", "");
                        intent.putExtra("webview_url", data.getUrl());
                        mContext.startActivity(intent);
                    }
                }
                // The overall banner event is recorded on every click; the per-slot events cover
                // only positions 0 to 4.
                StatService.trackCustomKVEvent(getContext(), "homepage_banner_all", null);
                switch (position){
                    case 0:
                        StatService.trackCustomKVEvent(getContext(), "homepage_banner_one", null);
                        break;
                    case 1:
                        StatService.trackCustomKVEvent(getContext(), "homepage_banner_two", null);
                        break;
                    case 2:
                        StatService.trackCustomKVEvent(getContext(), "homepage_banner_three", null);
                        break;
                    case 3:
                        StatService.trackCustomKVEvent(getContext(), "homepage_banner_four", null);
                        break;
                    case 4:
                        StatService.trackCustomKVEvent(getContext(), "homepage_banner_five", null);
                        break;
                }
            }
        });
        return itemView;
    }

    /**
     * courseName is passed on only to the teacher page; the banner click always passes an empty
     * string.
     */
    private void isCanWatch(final AppBaseActivity activity, final String courseId, final String courseName){
        activity.showLoadingDialog(mContext.getString(R.string.get_class_jurisdiction));
        StudyApis.getInstance(activity).isCanWatch("", String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid())
                , courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                // The dialog is closed first so that it disappears on both the success and the
                // failure paths.
                activity.closeLoadingDialog();
                if(result.isOk()){
                    // A class teacher goes to the teacher page whatever the watch and sign-up
                    // flags say.
                    if(result.getResult().isClassTeacher()){
                        // 老师
                        TeacherPageActivity.showPage(activity, courseId, courseName);
                    }else{
                        // 是否可以学习
                        if(result.getResult().isCanWatch()){
                            // A student who may watch and has signed up goes to the study page;
                            // every other student lands on the course detail page.
                            if(result.getResult().isIsSignUp()){
                                StudentStudyPageActivity.showPage(activity, courseId);
                            }else{
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        }else{
                            StudyCourseDetailActivity.showPage(activity, courseId);
                        }
                    }
                }else {
                    // Code 300 gets a server-error message; any other failure asks the user to
                    // retry.
                    if(result.getCode() == 300){
                        activity.showToast("服务器异常，请稍后重试");
                    }else {
                        activity.showToast("获取学习课程权限失败，请重试");
                    }
                }
            }
        });
    }
}
