/*
 * Builds a scrolling page for one offline course: it inflates the layout, sizes the banner and
 * images from the screen width, wires the city tabs, the phone-image pager and the play button,
 * then asks the server for course data. When the response succeeds, the callback stores the
 * tutors, city names and course plans, and refreshUI builds the tutor list and one pager page per
 * city plus an all-cities page. The city tabs and the plan pager are kept in step by calling
 * OffLineCourseUtil.showCousePlanTab with the same index from both the swipe listener and the tab
 * clicks. Tabs set up before the data arrives see the initial empty city list.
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

public class OperateFragment extends AppBaseFragment implements View.OnClickListener {
    /** 头布局 */
    private ImageView bannerImageView;

    // 课程讲师列表
    private NestedListView teacherListView;
    private ImageView headImgs;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;
    private LinearLayout layout5;
    private LinearLayout layout6;
    private LinearLayout layout7;
    private LinearLayout layout8;
    private LinearLayout layout9;
    private LinearLayout layout10;
    private NestedListView listView;
    // 城市名称
    private TextView cityAll;
    private TextView city1;
    private TextView city2;
    private TextView city3;
    private TextView city4;
    private TextView city5;
    private TextView city6;
    /**
     * Starts empty and is replaced by the server's list in the response callback; its size fixes
     * the page count in refreshUI (size + 1 pages).
     */
    private List<String> cityNameList = new ArrayList<>();
    /** 课程方案 */
    private CustomViewPagerWithMeasure coursePlanViewPager;
    /**
     * Pager pages in order: index 0 is the all-cities page, and index i is the page for
     * cityNameList entry i - 1 (or the catch-all page when that entry is "其他").
     */
    private List<View> viewList = new ArrayList<>();
    private CoursePlanAdapter2 coursePlanAdapter2;
    /**
     * Set in refreshUI from whether the city list contains "其他", then handed to refreshCityHead so
     * the tabs can treat the last entry as the catch-all page.
     */
    private boolean haveOther;
    // 报名流程
    private LocalViewPager phoneImgViewPager;
    private IconTextView leftPhoneControl;
    private IconTextView rightPhoneControl;
    private OffLinePhoneImgAdapter offLinePhoneImgAdapter;
    private ImageView phoneBgImg;
    private LinearLayout policyLayout;//课程政策
    private TextView qqContactTv;
    private TextView coursePlanDes;
    private ImageView coverImg;
    private List<OffLineCourseBeanEntity.TutorsBean> tutorsBeanList;
    /**
     * Starts empty and is replaced by the server's plan list before refreshUI filters it into
     * pages.
     */
    private List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList = new ArrayList<>();
    private ScrollView scrollView;


    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_operatecourse, null);
        scrollView = (ScrollView) view.findViewById(R.id.operatecourse_scrollview);
        bannerImageView = (ImageView) view.findViewById(R.id.operatecourse_bannerimg);
        // 内容满屏展示
        int height = UiUtils.getWindowWidth(mContext) * 436 / 640;
        bannerImageView.getLayoutParams().height = height;
        teacherListView = (NestedListView) view.findViewById(R.id.operatecourse_listview);

        coursePlanViewPager = (CustomViewPagerWithMeasure) view.findViewById(R.id.courseplan_viewpage);

        // 统一设置各布局宽度
        layout1 = (LinearLayout) view.findViewById(R.id.operatecourse_layout);
        layout2 = (LinearLayout) view.findViewById(R.id.operatecourse_layout2);
        layout3 = (LinearLayout) view.findViewById(R.id.operatecourse_layout3);
        layout4 = (LinearLayout) view.findViewById(R.id.operatecourse_layout4);
        layout5 = (LinearLayout) view.findViewById(R.id.operatecourse_layout5);
        layout6 = (LinearLayout) view.findViewById(R.id.operatecourse_layout6);
        layout7 = (LinearLayout) view.findViewById(R.id.operatecourse_layout7);
        layout8 = (LinearLayout) view.findViewById(R.id.operatecourse_layout8);
        layout9 = (LinearLayout) view.findViewById(R.id.operatecourse_layout9);
        layout10 = (LinearLayout) view.findViewById(R.id.operatecourse_layout10);
        // Two thirds of the screen width, truncated to int; 1080 px gives 720 px.
        int width1 = (int) (UiUtils.getWindowWidth(mContext) / 1.5);
        // One LayoutParams object is shared by all ten layouts, so they all get the same width
        // with wrap_content height, and a later change to params1 would affect every one of them.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.width = width1;
        layout1.setLayoutParams(params1);
        layout2.setLayoutParams(params1);
        layout3.setLayoutParams(params1);
        layout4.setLayoutParams(params1);
        layout5.setLayoutParams(params1);
        layout6.setLayoutParams(params1);
        layout7.setLayoutParams(params1);
        layout8.setLayoutParams(params1);
        layout9.setLayoutParams(params1);
        layout10.setLayoutParams(params1);

        cityAll = (TextView) view.findViewById(R.id.courseplan_city_all);
        city1 = (TextView) view.findViewById(R.id.courseplan_city_1);
        city2 = (TextView) view.findViewById(R.id.courseplan_city_2);
        city3 = (TextView) view.findViewById(R.id.courseplan_city_3);
        city4 = (TextView) view.findViewById(R.id.courseplan_city_4);
        city5 = (TextView) view.findViewById(R.id.courseplan_city_5);
        city6 = (TextView) view.findViewById(R.id.courseplan_city_6);

        cityAll.setOnClickListener(this);
        city1.setOnClickListener(this);
        city2.setOnClickListener(this);
        city3.setOnClickListener(this);
        city4.setOnClickListener(this);
        city5.setOnClickListener(this);
        city6.setOnClickListener(this);

        phoneImgViewPager = (LocalViewPager) view.findViewById(R.id.director_phoneimg_viewpager);
        leftPhoneControl = (IconTextView) view.findViewById(R.id.phone_viewpage_leftcontrol);
        rightPhoneControl = (IconTextView) view.findViewById(R.id.phone_viewpage_rightcontrol);
        leftPhoneControl.setOnClickListener(this);
        rightPhoneControl.setOnClickListener(this);
        coverImg = (ImageView) view.findViewById(R.id.iv_player_cover);


        // Keeps the highlighted city tab in step when the user swipes the plan pager instead of
        // tapping a tab.
        coursePlanViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions 0 to 6 map to the tab with the same index. Any higher position
                // leaves the tab row unchanged.
                switch (position) {
                    case 0:
                        OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3,
                                city4, city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                        break;
                    case 1:
                        OffLineCourseUtil.showCousePlanTab(1, coursePlanViewPager, cityAll, city1, city2, city3,
                                city4, city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                        break;
                    case 2:
                        OffLineCourseUtil.showCousePlanTab(2, coursePlanViewPager, cityAll, city1, city2, city3,
                                city4, city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                        break;
                    case 3:
                        OffLineCourseUtil.showCousePlanTab(3, coursePlanViewPager, cityAll, city1, city2, city3,
                                city4, city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                        break;
                    case 4:
                        OffLineCourseUtil.showCousePlanTab(4, coursePlanViewPager, cityAll, city1, city2, city3,
                                city4, city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                        break;
                    case 5:
                        OffLineCourseUtil.showCousePlanTab(5, coursePlanViewPager, cityAll, city1, city2, city3,
                                city4, city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                        break;
                    case 6:
                        OffLineCourseUtil.showCousePlanTab(6, coursePlanViewPager, cityAll, city1, city2, city3,
                                city4, city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selects the all-cities tab before any data exists, so at this point cityNameList is
        // still the empty initial list.
        OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4, city5, city6,
                cityNameList, R.drawable.shape_41968b_nocourner);
        // Starts the asynchronous request; the plan pages and tutor list are only built later, in
        // its callback through refreshUI.
        getTutors();
        // Sets up the sign-up-process phone image pager through the utility, with type 1.
        OffLineCourseUtil.showPhoneImg(mContext, offLinePhoneImgAdapter, phoneImgViewPager, 1);

        policyLayout = (LinearLayout) view.findViewById(R.id.courseplan_policy_layout);
        policyLayout.setBackgroundColor(Color.parseColor("#41969b"));
        qqContactTv = (TextView) view.findViewById(R.id.courseplan_qqcontact_tv);
        qqContactTv.setText("每团至少两人，每人直减200元，长期优惠永不过时。企业团购请咨询助教。组团请加群：123456789");

        headImgs = (ImageView) view.findViewById(R.id.courseplan_headImgs_img);
        headImgs.setImageDrawable(ImageTools.getBitMapDrawable(mContext, R.drawable.yuny_img_10));
        // 内容满屏展示
        int height2 = UiUtils.getWindowWidth(mContext) * 880 / 1280;
        headImgs.getLayoutParams().height = height2;

        coursePlanDes = (TextView) view.findViewById(R.id.offlinecourse_plan_coursedes);
        coursePlanDes.setText("互联网运营实战训练营");

        coverImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext, R.drawable.pm_player_bg1));
        // 内容满屏展示
        int height3 = (UiUtils.getWindowWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen
                .interval_default) * 2) * 628 / 1080;
        coverImg.getLayoutParams().height = height3;

        // The play button is handled in onClick, which opens the player page.
        view.findViewById(R.id.player_startplay).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to the top whenever the fragment resumes, so the banner is shown first.
        scrollView.smoothScrollTo(0, 0);
        scrollView.setFocusable(true);
    }

    private void getTutors() {
        // The loading dialog is closed first thing in the callback, whatever the result, so it
        // never stays open after a response.
        showLoadingDialog();
        CourseApiNoCookie.getInstance().getOperatingCourse(TAG, new BaseApi.OnApiResponseListener<OffLineCourseBeanEntity>
                () {
            @Override
            public void onApiResponse(ApiEntity<OffLineCourseBeanEntity> result) {
                closeLoadingDialog();
                // On a failed result nothing else changes: the page keeps its initial empty tabs
                // and pager.
                if (result.isOk()) {
                    // All three lists are replaced before refreshUI runs, because refreshUI reads
                    // these fields rather than taking parameters.
                    tutorsBeanList = result.getResult().getTutors();
                    cityNameList = result.getResult().getCityList();
                    coursePlansBeanList = result.getResult().getCoursePlans();
                    refreshUI();

                    OffLineCourseBeanEntity.AdviceBean adviceBean = result.getResult().getAdvice();
                    // Takes the second entry (index 1) of each contact list into static Configs
                    // fields that other screens can read; both lists need at least two entries, or
                    // get(1) throws IndexOutOfBoundsException.
                    Configs.PHONE_REGISTER_COURSE_CONTACT_2 = adviceBean.getWeixinContact().get(1);
                    Configs.QQ_REGISTER_COURSE_CONTACT_2 = adviceBean.getQqContact().get(1);

                    // 头布局
                    String bannerUrl = result.getResult().getBanner().getImgUrl();
                    // The banner is loaded only when the server gives a URL; otherwise the view
                    // keeps whatever the layout shows.
                    if (bannerUrl != null) {
                        ImageLoaderHelper.showImage((Context) mContext, bannerImageView, bannerUrl, R.drawable
                                .yuny_img_01);
                    }

                    // Scrolls back to the top after the new lists and pages have changed the
                    // content height.
                    scrollView.smoothScrollTo(0, 0);
                    scrollView.setFocusable(true);
                }
            }
        });
    }

    private void refreshUI() {
        TutorAdapter tutor = new TutorAdapter(mContext);
        // Show type 1 selects how TutorAdapter renders its rows for this page.
        tutor.setShowType(1);
        tutor.setData(tutorsBeanList);
        teacherListView.setAdapter(tutor);
        tutor.notifyDataSetChanged();

        // Runs size + 1 times: page 0 holds every plan, and pages 1 to size hold filtered plans;
        // for example, 3 cities give 4 pages.
        for (int i = 0; i < cityNameList.size() + 1; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_courseplan_all, null);
            view.findViewById(R.id.head_citytv).setBackgroundColor(Color.parseColor("#41969b"));
            view.findViewById(R.id.head_timetv).setBackgroundColor(Color.parseColor("#41969b"));
            view.findViewById(R.id.head_pricetv).setBackgroundColor(Color.parseColor("#41969b"));
            view.findViewById(R.id.head_statetv).setBackgroundColor(Color.parseColor("#41969b"));

            // This field is overwritten on each pass, so after the loop it refers to the list view
            // of the last page.
            listView = (NestedListView) view.findViewById(R.id.layout_courseplan_listview);

            CoursePlanDataAdapter coursePlanDataAdapter = new CoursePlanDataAdapter(mContext);
            // Only page 0 gets the unfiltered list; every filtered branch below requires i > 0, so
            // page 0 is never overwritten.
            if (i == 0) {
                coursePlanDataAdapter.setData(coursePlansBeanList);
            }
            // When the city list contains "其他", the last page is filled by exclusion instead of by
            // name. For example, with [北京, 上海, 其他] there are four pages: all, 北京, 上海, and every
            // plan whose city is none of 北京, 上海, 广州 or 深圳, nor a city with a page of its own.
            if (cityNameList.contains("其他")) {
                haveOther = true;
                // Pages 1 to size - 1 get an exact city match; the page for the last entry, i ==
                // size, is built by exclusion instead, on the assumption that "其他" is the last
                // city.
                if (i > 0 && i < cityNameList.size()) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();
                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        if (cityNameList.get(i - 1).equals(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }
                    coursePlanDataAdapter.setData(bjList);
                }

                // 最后一页为“其他”城市：排除四个主要城市
                if (i == cityNameList.size()) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();
                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        // A plan with a null city passes the four literal checks, since equals on
                        // a string literal returns false for null, so it can land on the catch-all
                        // page.
                        if (!"北京".equals(coursePlansBean.getCity())
                                && !"上海".equals(coursePlansBean.getCity())
                                && !"广州".equals(coursePlansBean.getCity())
                                && !"深圳".equals(coursePlansBean.getCity())
                                && !cityNameList.subList(0, cityNameList.size() - 1).contains(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }
                    coursePlanDataAdapter.setData(bjList);
                }
            } else {
                haveOther = false;
                // Without "其他", every entry, including the last, gets its own exact-match page, so
                // i runs up to and including size.
                if (i > 0 && i <= cityNameList.size()) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();
                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        if (cityNameList.get(i - 1).equals(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }
                    coursePlanDataAdapter.setData(bjList);
                }
            }
            // Hands the city names and haveOther to refreshCityHead so the six city tabs can be
            // updated; it runs on every pass with the same arguments.
            OffLineCourseUtil.refreshCityHead(cityNameList, city1, city2, city3, city4, city5, city6, haveOther);
            // Type 1 selects how CoursePlanDataAdapter renders each plan row on this page.
            coursePlanDataAdapter.setType(1);
            listView.setAdapter(coursePlanDataAdapter);
            viewList.add(view);
        }
        // The pager adapter is created only after every page has been appended, so its page count
        // equals cityNameList.size() + 1.
        coursePlanAdapter2 = new CoursePlanAdapter2(viewList);
        coursePlanViewPager.setAdapter(coursePlanAdapter2);
        // Resets the tab row and pager to the all-cities page once the real city names are known.
        OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4, city5, city6,
                cityNameList, R.drawable.shape_41968b_nocourner);
    }

    @Override
    public void onClick(View view) {
        // Tab ids map to page indices 0 to 6, the same indices that onPageSelected uses, so
        // tapping and swiping highlight the same tab.
        switch (view.getId()) {
            case R.id.courseplan_city_all:
                OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                break;
            case R.id.courseplan_city_1:
                OffLineCourseUtil.showCousePlanTab(1, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                break;
            case R.id.courseplan_city_2:
                OffLineCourseUtil.showCousePlanTab(2, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                break;
            case R.id.courseplan_city_3:
                OffLineCourseUtil.showCousePlanTab(3, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                break;
            case R.id.courseplan_city_4:
                OffLineCourseUtil.showCousePlanTab(4, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                break;
            case R.id.courseplan_city_5:
                OffLineCourseUtil.showCousePlanTab(5, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                break;
            case R.id.courseplan_city_6:
                OffLineCourseUtil.showCousePlanTab(6, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_41968b_nocourner);
                break;
            case R.id.phone_viewpage_leftcontrol:
                // The left control moves one page forward; a request past the last page is clamped
                // by ViewPager.
                if (phoneImgViewPager.getCurrentItem() < phoneImgViewPager.getAdapter().getCount()) {
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.phone_viewpage_rightcontrol:
                // The right control moves one page back; at page 0 it asks for -1, which ViewPager
                // clamps to 0.
                if (phoneImgViewPager.getCurrentItem() >= 0) {
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.player_startplay:
                // Opens the offline player activity with a fixed video address joined from two
                // string literals.
                OfflinePlayerActivity.showPage(getActivity(), "http://video.example" +
                        "/[27]前领英高级总监6步教你用数据驱动产品优化_720P.mp4");
                break;
        }
    }
}
