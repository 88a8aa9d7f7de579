/*
 * Builds a scrolling product course screen: it sizes banner, header and video cover images from
 * the screen width, shows a row of city tabs above a pager of course plans, lists tutors, and
 * opens a video player. loadContentView finds the views, wires listeners, highlights tab 0 and
 * starts the data request in getTutors. When the request succeeds, its callback stores the tutors,
 * city names and plans in fields, then calls refreshUI. refreshUI builds one course plan page per
 * city plus a leading "all" page and installs them in the pager. Tabs and pages stay in step both
 * ways, because a tab click and a page swipe both pass the same index to
 * OffLineCourseUtil.showCousePlanTab.
 */
package com.zenlavex.startschool.ui.frag;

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

public class ProductCourseFragment extends AppBaseFragment implements View.OnClickListener {
    private ScrollView scrollView;

    /**
     * Image views for the phone frame, the top banner and the header picture; the banner and
     * header heights are set from the screen width when the view is built.
     */
    private ImageView phoneBgImg, bannerImageView, headImgs;
    private LocalViewPager phoneImgViewPager;
    /**
     * Tutors from the last successful response; null until the request returns, and only read by
     * refreshUI.
     */
    private List<OffLineCourseBeanEntity.TutorsBean> tutorsBeanList;

    /**
     * City tab names from the server, shared by tab rendering, page building and the city filter;
     * it stays empty until the response replaces it, so the first showCousePlanTab call sees no
     * cities.
     */
    private List<String> cityNameList = new ArrayList<>();

    /**
     * Pages handed to the course plan pager; refreshUI clears and rebuilds the list on each call,
     * so pages from an earlier response are not kept.
     */
    private List<View> viewList = new ArrayList<>();

    private NestedListView teacherListView, listView;
    private CustomViewPagerWithMeasure coursePlanViewPager;
    private TextView cityAll, city1, city2, city3, city4, city5, city6;
    private TextView subTitle2, subTitle3, subTitle6, subTitle7;

    private OffLinePhoneImgAdapter offLinePhoneImgAdapter;
    /**
     * All course plans from the response; page 0 shows the full list, and every other page is a
     * filtered copy of it.
     */
    private List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList = new ArrayList<>();

    private LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7;

    private CoursePlanAdapter2 coursePlanAdapter2;
    /**
     * Size of the full plan list, recorded while page 0 is built.
     */
    private int cityAllSize;
    /**
     * True when the city list contains the catch-all entry, which changes how the last page is
     * filtered; it is passed on to refreshCityHead.
     */
    private boolean haveOther;
    private ImageView coverImg;

    //手机神器两个控制按钮
    private IconTextView leftPhoneControl, rightPhoneControl;

    /**
     * Inflates the layout, sizes the images, wires tab and control listeners, then starts the
     * request. The views the callback touches are all found before getTutors is called.
     */
    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container.
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.frag_productcourse, null);
        scrollView = (ScrollView) contentView.findViewById(R.id.productcourse_scrollview);
        phoneBgImg = (ImageView) contentView.findViewById(R.id.phoneviepage_bgphoneimg);
        phoneImgViewPager = (LocalViewPager) contentView.findViewById(R.id.director_phoneimg_viewpager);

        bannerImageView = (ImageView) contentView.findViewById(R.id.productcourse_bannerimg);
        //更改高度
        int imageHeight = UiUtils.getWindowWidth(mContext) * 436 / 640;
        // Keeps the banner at a 640:436 width-to-height ratio: on a 1080 px wide screen the height
        // is 1080 * 436 / 640 = 735 after integer division.
        bannerImageView.getLayoutParams().height = imageHeight;

        teacherListView = (NestedListView) contentView.findViewById(R.id.productcourse_listview);


        coursePlanViewPager = (CustomViewPagerWithMeasure) contentView.findViewById(R.id.courseplan_viewpage);

        coverImg = (ImageView) contentView.findViewById(R.id.iv_player_cover);
        subTitle2 = (TextView) contentView.findViewById(R.id.productcourse_subtitle2);
        subTitle3 = (TextView) contentView.findViewById(R.id.productcourse_subtitle3);
        subTitle6 = (TextView) contentView.findViewById(R.id.productcourse_subtitle6);
        subTitle7 = (TextView) contentView.findViewById(R.id.productcourse_subtitle7);

        layout1 = (LinearLayout) contentView.findViewById(R.id.productcourse_layout);
        layout2 = (LinearLayout) contentView.findViewById(R.id.productcourse_layout2);
        layout3 = (LinearLayout) contentView.findViewById(R.id.productcourse_layout3);
        layout4 = (LinearLayout) contentView.findViewById(R.id.productcourse_layout4);
        layout5 = (LinearLayout) contentView.findViewById(R.id.productcourse_layout5);
        layout6 = (LinearLayout) contentView.findViewById(R.id.productcourse_layout6);
        layout7 = (LinearLayout) contentView.findViewById(R.id.productcourse_layout7);

        cityAll = (TextView) contentView.findViewById(R.id.courseplan_city_all);
        city1 = (TextView) contentView.findViewById(R.id.courseplan_city_1);
        city2 = (TextView) contentView.findViewById(R.id.courseplan_city_2);
        city3 = (TextView) contentView.findViewById(R.id.courseplan_city_3);
        city4 = (TextView) contentView.findViewById(R.id.courseplan_city_4);
        city5 = (TextView) contentView.findViewById(R.id.courseplan_city_5);
        city6 = (TextView) contentView.findViewById(R.id.courseplan_city_6);

        cityAll.setOnClickListener(this);
        city1.setOnClickListener(this);
        city2.setOnClickListener(this);
        city3.setOnClickListener(this);
        city4.setOnClickListener(this);
        city5.setOnClickListener(this);
        city6.setOnClickListener(this);

        // Subtitles 3, 6 and 7 are given the same text here; only subtitle 2 differs.
        subTitle2.setText("需求的深入挖掘 & 产品的精准定位");
        subTitle3.setText("清晰的产品规划 & 极致的产品设计");
        subTitle6.setText("清晰的产品规划 & 极致的产品设计");
        subTitle7.setText("清晰的产品规划 & 极致的产品设计");

        // Each feature block is two thirds of the screen width, for example 1080 / 1.5 = 720 px;
        // the height stays WRAP_CONTENT.
        int width = (int) (UiUtils.getWindowWidth(mContext) / 1.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        // One LayoutParams instance is shared by all seven blocks, so changing it later changes
        // all of them together.
        layout1.setLayoutParams(layoutParams);
        layout2.setLayoutParams(layoutParams);
        layout3.setLayoutParams(layoutParams);
        layout4.setLayoutParams(layoutParams);
        layout5.setLayoutParams(layoutParams);
        layout6.setLayoutParams(layoutParams);
        layout7.setLayoutParams(layoutParams);

        //设置导航
        coursePlanViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case passes its own position to showCousePlanTab, so pages 0 to 6 line up
                // with tabs "all" and city 1 to 6; positions above 6 fall through to default and
                // leave the tabs as they are.
                switch (position) {
                    case 0:
                        OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                                city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                        break;
                    case 1:
                        OffLineCourseUtil.showCousePlanTab(1, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                                city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                        break;
                    case 2:
                        OffLineCourseUtil.showCousePlanTab(2, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                                city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                        break;
                    case 3:
                        OffLineCourseUtil.showCousePlanTab(3, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                                city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                        break;
                    case 4:
                        OffLineCourseUtil.showCousePlanTab(4, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                                city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                        break;
                    case 5:
                        OffLineCourseUtil.showCousePlanTab(5, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                                city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                        break;
                    case 6:
                        OffLineCourseUtil.showCousePlanTab(6, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                                city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        leftPhoneControl = (IconTextView) contentView.findViewById(R.id.phone_viewpage_leftcontrol);
        rightPhoneControl = (IconTextView) contentView.findViewById(R.id.phone_viewpage_rightcontrol);
        leftPhoneControl.setOnClickListener(this);
        rightPhoneControl.setOnClickListener(this);


        // Highlights the "all" tab before any data arrives, while cityNameList is still the empty
        // initial list.
        OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4, city5, city6,
                cityNameList, R.drawable.shape_blue_nocourner);
        // Called after every view used by refreshUI and the response callback (scrollView,
        // bannerImageView, the tabs, the list and pager) has been assigned.
        getTutors();
        headImgs = (ImageView) contentView.findViewById(R.id.courseplan_headImgs_img);
        headImgs.setImageDrawable(ImageTools.getBitMapDrawable(mContext, R.drawable.pm_img_15));
        //更改高度
        int imageHeight2 = UiUtils.getWindowWidth(mContext) * 880 / 1280;
        // Header image is kept at a 1280:880 ratio: 1080 * 880 / 1280 = 742 px high on a 1080 px
        // screen.
        headImgs.getLayoutParams().height = imageHeight2;
        // offLinePhoneImgAdapter is never assigned in this class, so it is still null when passed
        // here.
        OffLineCourseUtil.showPhoneImg(mContext, offLinePhoneImgAdapter, phoneImgViewPager, 0);
        coverImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext, R.drawable.pm_player_bg1));
        // Cover height follows a 1080:628 ratio of the width left after the default interval on
        // both sides; with a 1080 px screen and a 32 px interval, (1080 - 64) * 628 / 1080 = 590
        // px.
        int height = (UiUtils.getWindowWidth(mContext) -
                mContext.getResources().getDimensionPixelSize(R.dimen.interval_default) * 2) * 628 / 1080;
        coverImg.getLayoutParams().height = height;

        contentView.findViewById(R.id.player_startplay).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollView.smoothScrollTo(0, 0);
        scrollView.setFocusable(true);
    }

    //获取导师信息
    private void getTutors() {
        // The loading dialog is closed at the start of the callback, whether or not the result is
        // OK; on a failed result nothing else changes.
        showLoadingDialog();
        CourseApiNoCookie.getInstance().getProductCourse(TAG, new BaseApi.OnApiResponseListener<OffLineCourseBeanEntity>() {
            @Override
            public void onApiResponse(ApiEntity<OffLineCourseBeanEntity> result) {
                closeLoadingDialog();
                if (result.isOk()) {
                    // All three lists are taken from the result before refreshUI runs, since it
                    // reads them from these fields.
                    tutorsBeanList = result.getResult().getTutors();
                    cityNameList = result.getResult().getCityList();
                    coursePlansBeanList = result.getResult().getCoursePlans();
                    refreshUI();
                    OffLineCourseBeanEntity.AdviceBean adviceBean = result.getResult().getAdvice();
                    // Index 1 is read from both contact lists, so each must hold at least two
                    // entries or get throws IndexOutOfBoundsException.
                    Configs.PHONE_REGISTER_COURSE_CONTACT_1 = adviceBean.getWeixinContact().get(1);
                    Configs.QQ_REGISTER_COURSE_CONTACT_1 = adviceBean.getQqContact().get(1);
                    String bannerUrl = result.getResult().getBanner().getImgUrl();
                    // Only the URL is null-checked; getBanner() itself is dereferenced, so a
                    // result without a banner object would throw here.
                    if (bannerUrl != null) {
                        ImageLoaderHelper.showImage(mContext, bannerImageView,
                                bannerUrl, R.drawable.pm_img_01);
                    }
                    // Scrolls back to the top after the lists have grown, since filling them can
                    // move the scroll position.
                    scrollView.smoothScrollTo(0, 0);
                    scrollView.setFocusable(true);
                }
            }
        });
    }

    /**
     * Rebuilds the tutor list and every course plan page from the stored fields, then replaces the
     * pager adapter. It must run after cityNameList and coursePlansBeanList are set, because it
     * does not check for null.
     */
    private void refreshUI() {
        //刷新导师信息
        TutorAdapter tutorAdapter = new TutorAdapter(mContext);
        // Show type 0 is set before the data and adapter are attached.
        tutorAdapter.setShowType(0);
        tutorAdapter.setData(tutorsBeanList);
        teacherListView.setAdapter(tutorAdapter);
        tutorAdapter.notifyDataSetChanged();

        //刷新课程表

        viewList.clear();
        // Builds cityNameList.size() + 1 pages: page 0 holds all plans, and page i holds the city
        // at index i - 1. For example, [A, B] gives pages all, A and B.
        for (int i = 0; i < cityNameList.size() + 1; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_courseplan_all, null);
            // listView is overwritten on each pass, so afterwards it refers only to the last
            // page's list.
            listView = (NestedListView) view.findViewById(R.id.layout_courseplan_listview);
            CoursePlanDataAdapter coursePlanDataAdapter = new CoursePlanDataAdapter(mContext);
            if (i == 0) {
                coursePlanDataAdapter.setData(coursePlansBeanList);
                cityAllSize = coursePlansBeanList.size();
            }
            // When "其他" is present, the last page does not match on a city name. It collects every
            // plan whose city is none of the five named cities and has no page of its own.
            if (cityNameList.contains("其他")) {
                haveOther = true;
                // With n names, pages 1 to n - 1 match a name exactly. For example, [A, B, C,
                // other] gives pages all, A, B, C and a last catch-all page 4.
                if (i > 0 && i < cityNameList.size()) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();
                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        if (cityNameList.get(i - 1).equals(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }
                    coursePlanDataAdapter.setData(bjList);
                }
                // The last page keeps a plan only when its city is none of the five fixed names
                // and none of the list entries except the final one; subList(0, size - 1) leaves
                // out that final entry.
                if (i == cityNameList.size()) {
                    List<OffLineCourseBeanEntity.CoursePlansBean> bjList = new ArrayList<>();
                    for (OffLineCourseBeanEntity.CoursePlansBean coursePlansBean : coursePlansBeanList) {
                        if (!"北京".equals(coursePlansBean.getCity()) &&
                                !"上海".equals(coursePlansBean.getCity()) &&
                                !"广州".equals(coursePlansBean.getCity()) &&
                                !"杭州".equals(coursePlansBean.getCity()) &&
                                !"深圳".equals(coursePlansBean.getCity()) &&
                                !cityNameList.subList(0, cityNameList.size() - 1).contains(coursePlansBean.getCity())) {
                            bjList.add(coursePlansBean);
                        }
                    }
                    coursePlanDataAdapter.setData(bjList);
                }
            } else {
                haveOther = false;
                // Without the catch-all entry, every page from 1 to n matches its city name
                // exactly, so a plan whose city is not listed appears only on page 0.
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
            // Tab labels are refreshed on every pass with the same arguments, so the result is the
            // same as a single call after the loop.
            OffLineCourseUtil.refreshCityHead(cityNameList, city1, city2, city3, city4, city5, city6, haveOther);
            // The type is set on every page's adapter, including page 0.
            coursePlanDataAdapter.setType(0);
            listView.setAdapter(coursePlanDataAdapter);
            viewList.add(view);
        }

        // A new adapter is built from the rebuilt view list and replaces the pager's previous one.
        coursePlanAdapter2 = new CoursePlanAdapter2(viewList);
        coursePlanViewPager.setAdapter(coursePlanAdapter2);
    }


    @Override
    public void onClick(View view) {
        // City tab ids map to indices 0 to 6, matching the page positions used in onPageSelected,
        // so a click and a swipe select the same tab and page.
        switch (view.getId()) {
            case R.id.courseplan_city_all:
                OffLineCourseUtil.showCousePlanTab(0, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                break;
            case R.id.courseplan_city_1:
                OffLineCourseUtil.showCousePlanTab(1, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                break;
            case R.id.courseplan_city_2:
                OffLineCourseUtil.showCousePlanTab(2, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                break;
            case R.id.courseplan_city_3:
                OffLineCourseUtil.showCousePlanTab(3, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                break;
            case R.id.courseplan_city_4:
                OffLineCourseUtil.showCousePlanTab(4, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                break;
            case R.id.courseplan_city_5:
                OffLineCourseUtil.showCousePlanTab(5, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                break;
            case R.id.courseplan_city_6:
                OffLineCourseUtil.showCousePlanTab(6, coursePlanViewPager, cityAll, city1, city2, city3, city4,
                        city5, city6, cityNameList, R.drawable.shape_blue_nocourner);
                break;
            case R.id.phone_viewpage_leftcontrol:
                // The left control moves to the next image. Its guard compares the current index
                // with the adapter count, so it calls getAdapter() and needs an adapter to be set
                // on this pager.
                if (phoneImgViewPager.getCurrentItem() < phoneImgViewPager.getAdapter().getCount()) {
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.phone_viewpage_rightcontrol:
                // The right control moves to the previous image; at index 0 it still asks for
                // index -1.
                if (phoneImgViewPager.getCurrentItem() >= 0) {
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.player_startplay:
                // Opens the player activity with a fixed video address instead of one taken from
                // the response.
                OfflinePlayerActivity.showPage(getActivity(), "http://video.example/[27]前领英高级总监6步教你用数据驱动产品优化_720P.mp4");
                break;
            default:
                break;

        }
    }
}
