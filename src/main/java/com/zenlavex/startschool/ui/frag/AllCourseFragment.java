/*
 * Shows a course list screen whose header holds two drop-down filters: a course category picker
 * and a newest/hottest sort picker. onCreate builds the fixed category list. loadContentView reads
 * start positions and category ids from the launching AllCourseActivity intent, adds three child
 * list fragments to their own containers, and picks which container is visible from firstClassify.
 * Choosing an item in either popup updates the filter fields and calls refreshData, which shows
 * the matching container and passes the filters to that child. The arrow icon beside each filter
 * rotates when its popup opens and again when it closes.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.wrapper.AnimationListenerWrapper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.AllCourseBean;
import com.zenlavex.startschool.listener.OnPopWindowItemClickedListener;
import com.zenlavex.startschool.ui.AllCourseActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.PopupWindowUtils;
import com.zenlavex.startschool.util.ScreenTool;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Id of the chosen top-level category. "-1" is the "全部课程" entry, "4" selects the series-course
     * container and "56" the live-replay container (see initUifRg and refreshUiFrag).
     */
    private String firstClassify = "-1"; // 分类课程类型
    /**
     * Sub-category id, "-1" when none is picked; only memberCourseFragment receives it.
     */
    private String secondClassify = "-1"; // 分类课程类型
    /**
     * "1" means newest and "2" hottest, set from sort popup position 0 or 1.
     */
    private String sortType = "1"; // 热门,最新等
    private String freeType = "-1"; // 免费 ,付费
    private String courseType = "-1"; // 课程类型
    private String playType = "-1";
    /**
     * Labels for the sort popup, filled in loadContentView; index 0 maps to sortType "1" and index
     * 1 to "2".
     */
    private List<String> timeList = new ArrayList<>();
    private int flag = -1;
    /**
     * mCatPopWindow1 is the category popup and mCatPopWindow2 the sort popup; each is built anew
     * on every open, and opening one dismisses the other if it is showing.
     */
    private PopupWindow mCatPopWindow1, mCatPopWindow2;
    private List<AllCourseBean> allCourseBeanList = new ArrayList<>();
    /**
     * Index into allCourseBeanList of the selected top-level entry, passed to the category popup
     * so it can mark the selection; replaced by the intent's key_coursepos1 when hosted by
     * AllCourseActivity.
     */
    private int coursePos1 = 1;
    /**
     * Index of the selected sub-category, -1 for none.
     */
    private int coursePos2 = -1;
    private TextView tvAllCategory1, tvAllCategory2;
    /**
     * Arrow rotations for the two filters, created on first open and reused for both the show and
     * the hide turn.
     */
    private RotateAnimation anchorAnim1, anchorAnim2;
    private TextView tv1, tv2;
    /**
     * Position last picked in the sort popup; as an int field it starts at 0, so "按最新" is marked
     * on first open.
     */
    private int selectPos2;
    private LinearLayout headLayout;
    private LinearLayout courseLayout, timeLayout;
    private TextView title;
    private IconTextView backTv;
    private LinearLayout allCourseLayout, payPlayLayout, livePlayBackLayout;
    private Animation toTop, fromTop;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private MemberCourseFragment memberCourseFragment;
    private PayPlayListFragment payPlayListFragment; // 系列课程
    private HistoryLiveFragment historyLiveFragment; // 直播回放
    private boolean isSelectEnable = true;// 刷新筛选结果期间不允许再次打开课程筛选

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is filled here, before onCreateView reads it (run on this thread: started on another,
        // onCreateView could read it still empty). Its order matters because coursePos1 and the
        // intent's key_coursepos1 are used as indexes into it: position 0 is "全部课程", 6 is id "56"
        // and 11 is id "4".
        new Thread(new Runnable() {
            // Each bean's first argument is the category id that onItemSelect1 copies into
            // firstClassify; the first entry's "-1" means no category filter.
            @Override
            public void run() {
                // 初始化数据
                AllCourseBean allCourseBean1 = new AllCourseBean("-1", "全部课程", "-1", "-1","-1", false);
                AllCourseBean allCourseBean2 = new AllCourseBean("14", "产品策划", "-1", "-1","-1", false);
                AllCourseBean allCourseBean3 = new AllCourseBean("19", "产品运营", "-1", "-1","-1", false);
                AllCourseBean allCourseBean4 = new AllCourseBean("20", "数据分析", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean5 = new AllCourseBean("41", "用户体验", "-1", "-1","-1", false);
                AllCourseBean allCourseBean6 = new AllCourseBean("45", "实用技能", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean7 = new AllCourseBean("56", "直播回放", "-1", "-1", "1",false);
                AllCourseBean allCourseBean8 = new AllCourseBean("58", "导师答疑", "-1", "-1", "2",false);
                AllCourseBean allCourseBean9 = new AllCourseBean("60", "大会视频", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean10 = new AllCourseBean("54", "大咖演讲", "-1", "-1", "-1",false);
                AllCourseBean allCourseBean11 = new AllCourseBean("6", "知识图谱", "-1", "-1", "3",false);
                AllCourseBean allCourseBean12 = new AllCourseBean("4", "系列课程", "2", "-1", "-1",false);
                allCourseBeanList.add(allCourseBean1);
                allCourseBeanList.add(allCourseBean2);
                allCourseBeanList.add(allCourseBean3);
                allCourseBeanList.add(allCourseBean4);
                allCourseBeanList.add(allCourseBean5);
                allCourseBeanList.add(allCourseBean6);
                allCourseBeanList.add(allCourseBean7);
                allCourseBeanList.add(allCourseBean8);
                allCourseBeanList.add(allCourseBean9);
                allCourseBeanList.add(allCourseBean10);
                allCourseBeanList.add(allCourseBean11);
                allCourseBeanList.add(allCourseBean12);
            }
        }).run();

    }

    /**
     * Inflates the page, wires the back button and both header filters, applies launch parameters,
     * adds the three child fragments and finally sets the page title and category label.
     */
    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_allcourse, null);
        headLayout = (LinearLayout) view.findViewById(R.id.allcourse_headviewlayout);
        title = (TextView) view.findViewById(R.id.page_label_tv);
        title.setText("全部课程");
        title.setTextColor(getResources().getColor(R.color.default_text_color));
        backTv = (IconTextView) view.findViewById(R.id.page_back_iv);
        backTv.setOnClickListener(this);

        // When the arguments say from = "member", the back button is hidden and the root gets top
        // padding; setPadding takes pixels, so the 50 is raw pixels, not dp.
        if (getArguments() != null && getArguments().getString("from") != null && getArguments().getString("from").equals("member")) {
            backTv.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.findViewById(R.id.allcourse_rootlayout).setPadding(0, 50, 0, 0);
            } else {
                view.findViewById(R.id.allcourse_rootlayout).setPadding(0, 0, 0, 0);
            }
        }
        payPlayLayout = (LinearLayout) view.findViewById(R.id.payplay_frag_container);
        livePlayBackLayout = (LinearLayout) view.findViewById(R.id.liveplayback_frag_container);
        allCourseLayout = (LinearLayout) view.findViewById(R.id.allcourse_frag_container);
        courseLayout = (LinearLayout) view.findViewById(R.id.allcourse_headview_courselayout);
        timeLayout = (LinearLayout) view.findViewById(R.id.allcourse_headview_timelayout);
        tv1 = (TextView) view.findViewById(R.id.allcourse_headview_tv1);
        tv2 = (TextView) view.findViewById(R.id.allcourse_headview_tv2);
        tvAllCategory1 = (IconTextView) view.findViewById(R.id.allcourse_headview_itv1);
        courseLayout.setOnClickListener(this);
        tvAllCategory2 = (IconTextView) view.findViewById(R.id.allcourse_headview_itv2);
        timeLayout.setOnClickListener(this);
        // 显示的title名称

        if(getActivity().getClass().equals(AllCourseActivity.class)){
            // getIntExtra falls back to 0 for a missing key, so a missing key_coursepos1 selects
            // "全部课程", and a missing key_coursepos2 gives 0 rather than the field's -1.
            coursePos1 = getActivity().getIntent().getIntExtra("key_coursepos1",0);
            coursePos2 = getActivity().getIntent().getIntExtra("key_coursepos2",0);
            // These replace the "-1" defaults with whatever the intent holds; getStringExtra
            // yields null for an absent key.
            firstClassify = getActivity().getIntent().getStringExtra("key_coursetype_param1");
            secondClassify = getActivity().getIntent().getStringExtra("key_coursetype_param2");

            // Example: coursePos1 6 sets tv1 to "直播回放". Positions 1 and 2 leave tv1 as it is here;
            // the title block below can still set it.
            if(!(coursePos1==1 || coursePos1==2)){
                tv1.setText(allCourseBeanList.get(coursePos1).getName());
            }
        }


        timeList.add("按最新");
        timeList.add("按最热");
        // The child fragment manager keeps the three lists inside this fragment. All are added in
        // one transaction and switched by container visibility, never replaced.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        memberCourseFragment = new MemberCourseFragment();
        // Each child gets the filters at creation: memberCourseFragment the full set,
        // payPlayListFragment only category and sort, historyLiveFragment none.
        memberCourseFragment.setSearchParams(firstClassify, secondClassify, sortType, freeType, courseType, playType);
        fragmentTransaction.add(R.id.allcourse_frag_container, memberCourseFragment);

        payPlayListFragment = new PayPlayListFragment();
        payPlayListFragment.setSearchParams(firstClassify, sortType);
        fragmentTransaction.add(R.id.payplay_frag_container, payPlayListFragment);

        historyLiveFragment = new HistoryLiveFragment();
        fragmentTransaction.add(R.id.liveplayback_frag_container, historyLiveFragment);

        // commit only schedules the transaction, so the children's views appear later; initUifRg
        // just toggles the containers and does not need them.
        fragmentTransaction.commit();
        initUifRg();


        // 这里如果在AllCourseActivity中的pos2不为-1,则显示pos2的title,否则显示pos1的title
        Log.i("ZY","Activity:-->"+getActivity().getClass().toString());
        // The title comes from the sub-category id when key_coursepos2 is not -1, else from the
        // top-level list entry. A missing key reads as 0 and so takes the sub-category path.
        if (getActivity().getIntent()!=null){
            if (getActivity().getIntent().getIntExtra("key_coursepos2",0)!=-1){
                Log.i("ZY","二级名称:-->"+getActivity().getIntent().getStringExtra("key_coursetype_param2"));
                String type = "";
                if (getActivity().getIntent().getStringExtra("key_coursetype_param2")!=null){
                    // Example: key_coursetype_param2 "27" puts "用户运营" on both title and tv1. An id
                    // not listed leaves type "", which clears both texts.
                    switch (getActivity().getIntent().getStringExtra("key_coursetype_param2")) {
                        case "15":
                            type = "产品经理";
                            break;

                        case "16":
                            type = "产品设计";
                            break;

                        case "22":
                            type = "需求分析" ;
                            break;

                        case "27":
                            type ="用户运营" ;
                            break;

                        case "30":
                            type ="内容运营";
                            break;

                        case "33":
                            type= "新媒体运营";
                            break;

                        case "34":
                            type= "营销推广";
                            break;

                        case "38":
                            type="产品运营" ;
                            break;
                    }
                    title.setText(type);
                    tv1.setText(type);
                }
            }else {
                if (!ArrayUtils.isEmpty(allCourseBeanList)) {
                    // The intent position indexes allCourseBeanList directly; key_coursepos1 11
                    // shows "系列课程".
                    String type = allCourseBeanList.get(getActivity().getIntent().getIntExtra("key_coursepos1",0)).getName();
                    title.setText(type);
                    tv1.setText(type);
                }
            }
        }

        return view;
    }

    /**
     * The back icon finishes the host activity; each header layout toggles its own popup.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.page_back_iv:
                getActivity().finish();
                break;

            case R.id.allcourse_headview_courselayout:

                // Tapping the category header while its popup shows only closes it, and the
                // dismiss listener plays the hide turn; otherwise the sort popup is closed first
                // so only one is open.
                if (mCatPopWindow1 != null && mCatPopWindow1.isShowing()) {
                    mCatPopWindow1.dismiss();
                } else {
                    if (mCatPopWindow2 != null && mCatPopWindow2.isShowing()) {
                        mCatPopWindow2.dismiss();
                    }

                    // isSelectEnable is false only while refreshData runs refreshUiFrag.
                    if(isSelectEnable){
                        // 创建打开PopupWindow
                        if (!ArrayUtils.isEmpty(allCourseBeanList)) {
                            // A new popup is built each time from the current coursePos1 and
                            // coursePos2, so it opens with the present selection marked.
                            mCatPopWindow1 = PopupWindowUtils.showCourseListSelectPopWindow(getActivity(), getActivity(), coursePos1, coursePos2, allCourseBeanList, new PopupWindowUtils.AllCourseItemSelectListener() {

                                @Override
                                public void onItemSelect1(AllCourseBean allCourseBean, int pos) { // 一级课程列表的点击监听
                                    // Sets the category, label and position, then refreshData
                                    // picks the container for the new id, e.g. id "4" shows the
                                    // series list.
                                    firstClassify = allCourseBean.getId();
                                    coursePos1 = pos;
                                    tv1.setText(allCourseBean.getName());
                                    refreshData();
                                }

                                @Override
                                public void onItemSelect2(AllCourseBean allCourseBean, int pos) { // 二级课程列表的点击监听
                                    // A null bean stands for the all-subcategories row: the
                                    // sub-filter is reset to "-1" and position -1 without
                                    // refreshing or changing tv1.
                                    if (allCourseBean != null) {
                                        secondClassify = allCourseBean.getId();
                                        coursePos2 = pos;
                                        tv1.setText(allCourseBean.getName());
                                        refreshData();
                                    } else {//全部子分类
                                        secondClassify = "-1";
                                        coursePos2 = -1;
                                    }
                                }
                            });
                        }

                        // The popup is built only when the list is non-empty. The dismiss listener
                        // is set before showing so every close runs the hide turn; the show turn
                        // starts first, and its end handler 350 ms later finds the popup showing
                        // and sets the up arrow.
                        if (mCatPopWindow1 != null) {
                            mCatPopWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            mCatPopWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    startHideAnimType();
                                }
                            });
                            startShowAnimType();
                            controlPupWindowShow(mCatPopWindow1, headLayout);

                        }
                    }

                }

                break;


            case R.id.allcourse_headview_timelayout:

                if (mCatPopWindow2 != null && mCatPopWindow2.isShowing()) {
                    mCatPopWindow2.dismiss();
                } else {
                    if (mCatPopWindow1 != null && mCatPopWindow1.isShowing()) {
                        mCatPopWindow1.dismiss();
                    }

                    // The sort popup is drawn with the pop_category layout from timeList, with
                    // selectPos2 marked.
                    mCatPopWindow2 = PopupWindowUtils.getCategoryPopupWindow(mContext, timeList, selectPos2, new OnPopWindowItemClickedListener() {

                        @Override
                        public void onItemClicked(int itemPosition, String itemValue) {
                            selectPos2 = itemPosition;
                            // Example: itemPosition 1 gives sortType "2" and label "最热";
                            // itemPosition 0 gives "1" and "最新".
                            sortType = itemPosition == 0 ? "1" : "2";
                            if (itemPosition == 0) {
                                tv2.setText("最新");
                            }
                            if (itemPosition == 1) {
                                tv2.setText("最热");
                            }
                            refreshData();
                        }
                    }, R.layout.pop_category);
                    mCatPopWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                    if (mCatPopWindow2 != null) {
                        mCatPopWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                startHideAnimTime();
                            }
                        });
                        startShowAnimTime();
                        controlPupWindowShow(mCatPopWindow2, headLayout);

                    }

                }

                break;

        }

    }

    /**
     * 用于处理popwindow显示的方法
     */
    private void controlPupWindowShow(final PopupWindow popupWindow, View vieww) {
        // android7.0及以上系统按锚点在窗口中的位置显示弹层
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7.0 and later the popup is placed by the anchor's window coordinates: a
            // header at y 200 with height 120 puts the popup's top at y 320.
            int[] location = new int[2];
            vieww.getLocationInWindow(location);
            int locationY = location[1] + vieww.getHeight();

            // Only on 7.1 is the height set, to screen height minus that y, so with y 320 the
            // popup ends at the screen bottom.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {// 7.1上限制弹层高度到屏幕底部
                int screenheight = ScreenTool.getDisplayHeight(getActivity());
                popupWindow.setHeight(screenheight - locationY);
            }
            popupWindow.showAtLocation(vieww, Gravity.NO_GRAVITY, 0, locationY);
        } else {
            // Below 7.0 the popup simply drops down under the anchor.
            popupWindow.showAsDropDown(vieww, 0, 0);
        }

    }

    private void startShowAnimType() {
        if (anchorAnim1 == null) {
            // The pivot is the icon's centre in its own pixels, measured once when the animation
            // is first created.
            anchorAnim1 = new RotateAnimation(0.0F, 180.0F, tvAllCategory1.getWidth() / 2, tvAllCategory1.getHeight() / 2);
            anchorAnim1.setFillEnabled(true);
            // fillAfter keeps the icon turned 180 degrees after the animation ends until it is
            // cleared.
            anchorAnim1.setFillAfter(true);
            anchorAnim1.setDuration(350L);
            anchorAnim1.setAnimationListener(new AnimationListenerWrapper() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The end handler clears the rotation and sets the arrow glyph from the
                    // popup's state at that moment: up while showing, down once dismissed, so the
                    // direction rests on the glyph, not the turn.
                    tvAllCategory1.clearAnimation();
                    tvAllCategory1.setText(mCatPopWindow1.isShowing() ? R.string.ic_arrow_up : R.string.ic_arrow_down);
                }
            });
        }
        tvAllCategory1.startAnimation(anchorAnim1);
    }

    private void startShowAnimTime() {
        if (anchorAnim2 == null) {
            // Same set-up as startShowAnimType, applied to the sort filter's icon and
            // mCatPopWindow2.
            anchorAnim2 = new RotateAnimation(0.0F, 180.0F, tvAllCategory2.getWidth() / 2, tvAllCategory2.getHeight() / 2);
            anchorAnim2.setFillEnabled(true);
            anchorAnim2.setFillAfter(true);
            anchorAnim2.setDuration(350L);
            anchorAnim2.setAnimationListener(new AnimationListenerWrapper() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    tvAllCategory2.clearAnimation();
                    tvAllCategory2.setText(mCatPopWindow2.isShowing() ? R.string.ic_arrow_up : R.string.ic_arrow_down);
                }
            });
        }
        tvAllCategory2.startAnimation(anchorAnim2);
    }

    /**
     * Replays the same 0 to 180 degree turn after clearing any running one; its end handler then
     * finds the popup closed and sets the down arrow. The listener that calls this is set just
     * before startShowAnimType creates anchorAnim1.
     */
    private void startHideAnimType() {
        tvAllCategory1.clearAnimation();
        tvAllCategory1.startAnimation(anchorAnim1);
    }

    /**
     * Counterpart of startHideAnimType for the sort icon, reusing anchorAnim2.
     */
    private void startHideAnimTime() {
        tvAllCategory2.clearAnimation();
        tvAllCategory2.startAnimation(anchorAnim2);
    }

    @Override
    public void onDestroy() {
        // Closes any popup still showing before the fragment is destroyed; dismissing also fires
        // its dismiss listener and hide turn.
        if (mCatPopWindow1 != null && mCatPopWindow1.isShowing()) {
            mCatPopWindow1.dismiss();
        }
        if (mCatPopWindow2 != null && mCatPopWindow2.isShowing()) {
            mCatPopWindow2.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 根据一级分类切换显示的容器
     */
    private void initUifRg() {
        // Same choice of container as refreshUiFrag, but with no data refresh, since the children
        // were just given their filters through setSearchParams.
        if (firstClassify.equals("4")) {
            payPlayLayout.setVisibility(View.VISIBLE);
            livePlayBackLayout.setVisibility(View.GONE);
            allCourseLayout.setVisibility(View.GONE);
        } else if (firstClassify.equals("56")) {
            livePlayBackLayout.setVisibility(View.VISIBLE);
            payPlayLayout.setVisibility(View.GONE);
            allCourseLayout.setVisibility(View.GONE);
        } else {
            allCourseLayout.setVisibility(View.VISIBLE);
            livePlayBackLayout.setVisibility(View.GONE);
            payPlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The series list gets category and sort, the member list gets both categories and sort with
     * "-1" for the other three filters, and the replay list is only made visible.
     */
    private void refreshUiFrag() {
        if (firstClassify.equals("4")) {// 系列课程
            payPlayLayout.setVisibility(View.VISIBLE);
            livePlayBackLayout.setVisibility(View.GONE);
            allCourseLayout.setVisibility(View.GONE);
            payPlayListFragment.refreshData(firstClassify, sortType);
        } else if (firstClassify.equals("56")) { // 直播回放
            livePlayBackLayout.setVisibility(View.VISIBLE);
            payPlayLayout.setVisibility(View.GONE);
            allCourseLayout.setVisibility(View.GONE);
        } else { // 其他所有
            allCourseLayout.setVisibility(View.VISIBLE);
            livePlayBackLayout.setVisibility(View.GONE);
            payPlayLayout.setVisibility(View.GONE);
            memberCourseFragment.refreshData(firstClassify, secondClassify, sortType, "-1", "-1", "-1");
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // isSelectEnable is false while refreshUiFrag runs and is set back to true right after;
        // both steps run on the calling thread.
        Log.i("ZY", sortType);
        isSelectEnable = false;
        refreshUiFrag();
        isSelectEnable = true;
    }

}
