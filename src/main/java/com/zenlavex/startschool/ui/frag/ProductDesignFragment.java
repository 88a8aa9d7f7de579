/*
 * Builds a product-design course page. It sizes the banner, header and video-cover images from the
 * screen width, wires the city tabs and the phone-screenshot arrows, then fetches the course once
 * to fill a tutor list and a paged course-plan table. loadContentView finds all views and starts
 * the request. getTutors stores the tutors, city names and plans in fields and calls refreshUI,
 * which builds one pager page per city plus an "all" page. Tab clicks, pager swipes and refreshUI
 * all set the tab highlight through OffLineCourseUtil.showCousePlanTab with the shared
 * cityNameList, so a tab index and its page index are the same number.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.CoursePlanAdapter2;
import com.zenlavex.startschool.adapter.CoursePlanDataAdapter;
import com.zenlavex.startschool.adapter.OffLinePhoneImgAdapter;
import com.zenlavex.startschool.adapter.TutorAdapter;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.OffLineCourseBeanEntity;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.ui.OfflinePlayerActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.ImageTools;
import com.zenlavex.startschool.util.OffLineCourseUtil;
import com.zenlavex.startschool.widget.CustomViewPagerWithMeasure;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.common.widget.NestedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品设计特训营
 */

public class ProductDesignFragment extends AppBaseFragment implements View.OnClickListener{

    private TextView cityAll,city1,city2,city3,city4,city5,city6;
    private LocalViewPager phoneImgViewPager;
    private IconTextView leftPhoneControl;
    private IconTextView rightPhoneControl;
    private OffLinePhoneImgAdapter offLinePhoneImgAdapter;

    /**
     * Starts empty, so the first tab call, made before any response, sees no cities; getTutors
     * then replaces it with the list from the response.
     */
    private List<String> cityNameList = new ArrayList<>();
    /**
     * Holds one inflated page per pager position; it is cleared and refilled on each refreshUI.
     */
    private List<View> viewList = new ArrayList<>();
    private LinearLayout policyLayout;
    private NestedListView listView;
    private CoursePlanAdapter2 coursePlanAdapter2;
    private ImageView headImgs;
    /**
     * Set on each pass of refreshUI from whether cityNameList contains "其他", then passed to
     * refreshCityHead.
     */
    private boolean haveOther;
    private NestedListView teacherListView;
    private List<OffLineCourseBeanEntity.TutorsBean> tutorsBeanList;
    private TextView qqContactTv;
    /**
     * Holds every plan from the response; page 0 shows it whole and the other pages show filtered
     * copies.
     */
    private List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList = new ArrayList<>();
    private CustomViewPagerWithMeasure coursePlanViewPager;
    private LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7;
    private ScrollView scrollView;
    private TextView coursePlanDes;
    private ImageView coverImg;
    private ImageView bannerImageView;


    @Override
    public View loadContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_productdesign, null);
        scrollView = (ScrollView)view.findViewById(R.id.pdesign_scrollview);
        bannerImageView = (ImageView)view.findViewById(R.id.pdesign_bannerimg);
        // Keeps a 640:436 aspect from the window width, multiplying before dividing so integer
        // division loses less; a 1080 px wide screen gives 1080*436/640 = 735.
        int bannerHeight = UiUtils.getWindowWidth(mContext) * 436 / 640;
        bannerImageView.getLayoutParams().height = bannerHeight;

        teacherListView = (NestedListView)view.findViewById(R.id.pdesign_tutorlistview);
        coursePlanViewPager = (CustomViewPagerWithMeasure)view.findViewById(R.id.courseplan_viewpage);

        layout1 = (LinearLayout)view.findViewById(R.id.pdesign_layout);
        layout2 = (LinearLayout)view.findViewById(R.id.pdesign_layout2);
        layout3 = (LinearLayout)view.findViewById(R.id.pdesign_layout3);
        layout4 = (LinearLayout)view.findViewById(R.id.pdesign_layout4);
        layout5 = (LinearLayout)view.findViewById(R.id.pdesign_layout5);
        layout6 = (LinearLayout)view.findViewById(R.id.pdesign_layout6);
        phoneImgViewPager = (LocalViewPager)view.findViewById(R.id.director_phoneimg_viewpager);
        leftPhoneControl = (IconTextView)view.findViewById(R.id.phone_viewpage_leftcontrol);
        rightPhoneControl = (IconTextView)view.findViewById(R.id.phone_viewpage_rightcontrol);
        leftPhoneControl.setOnClickListener(this);
        rightPhoneControl.setOnClickListener(this);
        // Each of the six layouts gets two thirds of the window width, e.g. 1080/1.5 = 720 px. The
        // one LayoutParams instance is shared by all six, so changing it later changes every
        // layout.
        int sed = (int) (UiUtils.getWindowWidth(mContext) / 1.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width=sed;
        layout1.setLayoutParams(layoutParams);
        layout2.setLayoutParams(layoutParams);
        layout3.setLayoutParams(layoutParams);
        layout4.setLayoutParams(layoutParams);
        layout5.setLayoutParams(layoutParams);
        layout6.setLayoutParams(layoutParams);

        cityAll = (TextView)view.findViewById(R.id.courseplan_city_all);
        city1 = (TextView)view.findViewById(R.id.courseplan_city_1);
        city2 = (TextView)view.findViewById(R.id.courseplan_city_2);
        city3 = (TextView)view.findViewById(R.id.courseplan_city_3);
        city4 = (TextView)view.findViewById(R.id.courseplan_city_4);
        city5 = (TextView)view.findViewById(R.id.courseplan_city_5);
        city6 = (TextView)view.findViewById(R.id.courseplan_city_6);
        cityAll.setOnClickListener(this);
        city1.setOnClickListener(this);
        city2.setOnClickListener(this);
        city3.setOnClickListener(this);
        city4.setOnClickListener(this);
        city5.setOnClickListener(this);
        city6.setOnClickListener(this);
        leftPhoneControl = (IconTextView)view.findViewById(R.id.phone_viewpage_leftcontrol);
        rightPhoneControl = (IconTextView)view.findViewById(R.id.phone_viewpage_rightcontrol);
        leftPhoneControl.setOnClickListener(this);
        rightPhoneControl.setOnClickListener(this);
        // Keeps the tab row in step with swipes: page n highlights tab n, the same index the tab
        // clicks use. Positions above 6 match no case and leave the tabs as they are.
        coursePlanViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4, city5, city6, cityNameList, R.drawable.shape_65419b_nocourner);
                        break;
                    case 1:
                        OffLineCourseUtil.showCousePlanTab(1, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                        break;
                    case 2:
                        OffLineCourseUtil.showCousePlanTab(2, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                        break;
                    case 3:
                        OffLineCourseUtil.showCousePlanTab(3, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                        break;
                    case 4:
                        OffLineCourseUtil.showCousePlanTab(4, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                        break;
                    case 5:
                        OffLineCourseUtil.showCousePlanTab(5, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                        break;
                    case 6:
                        OffLineCourseUtil.showCousePlanTab(6, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });




        // Runs before any data exists, while cityNameList is still empty; refreshUI repeats this
        // call once the pages are built.
        OffLineCourseUtil.showCousePlanTab(0,coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);

        // Every view that the response callback uses is found above this line, so moving this call
        // earlier could hand the callback null fields.
        getTutors();

        OffLineCourseUtil.showPhoneImg(mContext,offLinePhoneImgAdapter,phoneImgViewPager,2);

        policyLayout = (LinearLayout)view.findViewById(R.id.courseplan_policy_layout);
        policyLayout.setBackgroundColor(Color.parseColor("#65419b"));
        qqContactTv = (TextView)view.findViewById(R.id.courseplan_qqcontact_tv);
        qqContactTv.setText("每团至少两人，每人直减200元，长期优惠永不过时。企业团购请咨询助教。组团请加群：123456789");
        headImgs = (ImageView)view.findViewById(R.id.courseplan_headImgs_img);
        headImgs.setImageDrawable(ImageTools.getBitMapDrawable(mContext, R.drawable.pdesign_img_9));
        // Keeps a 1280:880 aspect, so a 1080 px width gives 1080*880/1280 = 742.
        int heardeImgsHeight = UiUtils.getWindowWidth(mContext) * 880 / 1280;
        headImgs.getLayoutParams().height = heardeImgsHeight;
        coursePlanDes = (TextView)view.findViewById(R.id.offlinecourse_plan_coursedes);
        coursePlanDes.setText("课程：产品设计特训营");

        coverImg = (ImageView)view.findViewById(R.id.iv_player_cover);
        coverImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext,R.drawable.pm_player_bg1));
        // Keeps a 1080:628 aspect over the window width minus the default interval on both sides.
        // With a 1080 px width and a 30 px interval, that is 1020*628/1080 = 593.
        int bottomHeight = (UiUtils.getWindowWidth(mContext) - 2* mContext.getResources().getDimensionPixelSize(R.dimen.interval_default)) * 628 / 1080;
        coverImg.getLayoutParams().height = bottomHeight;
        view.findViewById(R.id.player_startplay).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to the top each time the fragment resumes.
        scrollView.smoothScrollTo(0, 0);
        scrollView.setFocusable(true);
    }

    /**
     * Shows a loading dialog, requests the course, and closes the dialog on every response. Fields
     * and views change only when the response is OK; otherwise the fields keep their previous
     * values.
     */
    private void getTutors() {
        showLoadingDialog();
        CourseApiNoCookie.getInstance().getProductDesignCourse(TAG, new BaseApi.OnApiResponseListener<OffLineCourseBeanEntity>() {
            @Override
            public void onApiResponse(ApiEntity<OffLineCourseBeanEntity> ApiEntity) {
                closeLoadingDialog();
                if (ApiEntity.isOk()) {
                    // All three fields must be assigned before refreshUI, which reads each of
                    // them.
                    tutorsBeanList = ApiEntity.getResult().getTutors();
                    cityNameList = ApiEntity.getResult().getCityList();
                    coursePlansBeanList = ApiEntity.getResult().getCoursePlans();
                    refreshUI();

                    OffLineCourseBeanEntity.AdviceBean adviceBean = ApiEntity.getResult().getAdvice();
                    // Copies the element at index 1 of the QQ and WeChat contact lists into static
                    // Configs fields, so the values remain after this fragment is gone.
                    Configs.QQ_REGISTER_COURSE_CONTACT_3 = adviceBean.getQqContact().get(1);
                    Configs.PHONE_REGISTER_COURSE_CONTACT_3 = adviceBean.getWeixinContact().get(1);

                    String url = ApiEntity.getResult().getBanner().getImgUrl();
                    // With no URL the banner keeps its current drawable; otherwise pdesign_img_01
                    // is passed to the loader as the placeholder.
                    if(url!=null) {
                        ImageLoaderHelper.showImage(mContext, bannerImageView, url, R.drawable.pdesign_img_01);
                    }

                    // Scrolls back to the top after the new lists have changed the content height.
                    scrollView.smoothScrollTo(0, 0);
                    scrollView.setFocusable(true);
                }
            }
        });
    }

    /**
     * Builds one pager page per city plus the "all" page. For cities [A, B, 其他] that gives 4
     * pages: 0 all plans, 1 plans in A, 2 plans in B, and 3 plans whose city is neither A nor B.
     */
    private void refreshUI() {
        // The tutor list gets a fresh adapter in show type 2 on every refresh.
        TutorAdapter tutorAdapter = new TutorAdapter(mContext);
        tutorAdapter.setShowType(2);
        tutorAdapter.setData(tutorsBeanList);
        teacherListView.setAdapter(tutorAdapter);
        tutorAdapter.notifyDataSetChanged();

        viewList.clear();
        // Runs size+1 times: index 0 is the "all" page and index i shows the city at i-1.
        for (int i = 0; i < cityNameList.size() + 1; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_courseplan_all, null);

            view.findViewById(R.id.head_citytv).setBackgroundColor(Color.parseColor("#65419b"));
            view.findViewById(R.id.head_timetv).setBackgroundColor(Color.parseColor("#65419b"));
            view.findViewById(R.id.head_pricetv).setBackgroundColor(Color.parseColor("#65419b"));
            view.findViewById(R.id.head_statetv).setBackgroundColor(Color.parseColor("#65419b"));

            // After the loop, this field holds the list view of the last page built.
            listView = (NestedListView) view.findViewById(R.id.layout_courseplan_listview);
            CoursePlanDataAdapter coursePlanDataAdapter = new CoursePlanDataAdapter(mContext);

            // Page 0 gets the whole list; none of the filtering branches below apply to it, since
            // each requires i > 0.
            if (i == 0) {
                coursePlanDataAdapter.setData(coursePlansBeanList);
            }


            if (cityNameList.contains("其他")) {
                haveOther = true;
                // With "其他" present, the last city index is kept for the catch-all page, so
                // exact-city filtering stops one short: for [A, B, 其他], i = 1 and i = 2 filter A
                // and B.
                if ((i > 0) && (i < (cityNameList.size()))) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();

                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        if (cityNameList.get(i - 1).equals(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }
                    coursePlanDataAdapter.setData(bjList);
                }

                // The last page collects every plan whose city is not one of the named cities in
                // the list.
                if (i == (cityNameList.size())) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();

                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        // The explicit "其他" test is needed because "其他" is itself in cityNameList,
                        // so the contains test alone would drop plans whose city is "其他".
                        if ((!cityNameList.contains(coursePlansBean.getCity())) || "其他".equals(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }

                    coursePlanDataAdapter.setData(bjList);
                }
            } else {
                haveOther = false;
                // Without "其他", every city gets its own page up to i == size; for [A, B] the pages
                // are all, A and B.
                if ((i > 0) && (i <= (cityNameList.size()))) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();
                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        if (cityNameList.get(i - 1).equals(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }
                    coursePlanDataAdapter.setData(bjList);
                }
            }
            // Receives the whole city list and haveOther, which has the same value on every pass.
            OffLineCourseUtil.refreshCityHead(cityNameList, city1, city2, city3, city4, city5, city6,haveOther);
            coursePlanDataAdapter.setType(2);
            listView.setAdapter(coursePlanDataAdapter);
            viewList.add(view);
        }
        // Replaces the pager adapter with one over the freshly built pages, then selects tab 0
        // again.
        coursePlanAdapter2 = new CoursePlanAdapter2(viewList);
        coursePlanViewPager.setAdapter(coursePlanAdapter2);
        OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4, city5, city6, cityNameList, R.drawable.shape_65419b_nocourner);
    }


    @Override
    public void onClick(View view) {
        // City tabs pass their index straight through, matching the page indexes built in
        // refreshUI (0 is all, 1 is the first city).
        switch (view.getId()) {
            case R.id.courseplan_city_all:
                OffLineCourseUtil.showCousePlanTab(0,coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                break;
            case R.id.courseplan_city_1:
                OffLineCourseUtil.showCousePlanTab(1, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                break;
            case R.id.courseplan_city_2:
                OffLineCourseUtil.showCousePlanTab(2, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                break;
            case R.id.courseplan_city_3:
                OffLineCourseUtil.showCousePlanTab(3, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                break;
            case R.id.courseplan_city_4:
                OffLineCourseUtil.showCousePlanTab(4, coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                break;
            case R.id.courseplan_city_5:
                OffLineCourseUtil.showCousePlanTab(5,coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                break;
            case R.id.courseplan_city_6:
                OffLineCourseUtil.showCousePlanTab(6,coursePlanViewPager,cityAll,city1,city2,city3,city4,city5,city6,cityNameList, R.drawable.shape_65419b_nocourner);
                break;
            case R.id.phone_viewpage_leftcontrol:
                // The left arrow moves forward one page while the index is below the adapter
                // count; ViewPager clamps a request past the end to its last page.
                if (phoneImgViewPager.getCurrentItem() < phoneImgViewPager.getAdapter().getCount()) {
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.phone_viewpage_rightcontrol:
                // The right arrow moves back one page; ViewPager clamps a request for -1 to page
                // 0.
                if (phoneImgViewPager.getCurrentItem() >= 0) {
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.player_startplay:
                // Opens the player screen on a fixed video address.
                OfflinePlayerActivity.showPage(getActivity(),"http://video.example/[27]前领英高级总监6步教你用数据驱动产品优化_720P.mp4");
                break;
        }
    }

}
