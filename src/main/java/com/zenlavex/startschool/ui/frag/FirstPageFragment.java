/*
 * Builds the home screen: it inflates the layout, wires the navigation buttons and the
 * course-category strip, then loads the home-page data from the course API. A successful response
 * is cached as JSON under a fixed key. When a request fails, that cached copy is parsed back and
 * drawn the same way, so the screen still shows content offline. One response fills three sections
 * in turn: the module list, the auto-advancing ad carousel and the category strip. Pull-to-refresh
 * is switched on only while the scroll view reports being at its top, and is switched off again at
 * the start of every load. Two countdown handlers are fed by timer tasks that post messages from
 * the timer thread back to the UI thread.
 */
package com.zenlavex.startschool.ui.frag;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.storage.DataCacheManager;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.lib.widget.pageIndicator.CirclePageIndicator;
import com.zenlavex.lib.widget.ultraptr.PtrClassicFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrUIHandlerWrapper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.MainCourseTypeAdapter;
import com.zenlavex.startschool.adapter.MainPageAdAdapter;
import com.zenlavex.startschool.adapter.MainPageListViewAdapter;
import com.zenlavex.startschool.entity.MainPageEntity;
import com.zenlavex.startschool.listener.OnOpenMemberListener;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.ui.AllCourseActivity;
import com.zenlavex.startschool.ui.FreeCourseActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.MemberCourseActivity2;
import com.zenlavex.startschool.ui.PayPlayListActivity;
import com.zenlavex.startschool.ui.RegisterCourseActivity;
import com.zenlavex.startschool.ui.SearchActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.TimeUtils;
import com.zenlavex.startschool.widget.HorizontalListView;
import com.zenlavex.common.widget.NestedListView;
import com.zenlavex.startschool.widget.SmartScrollView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页频道
 */
public class FirstPageFragment extends AppBaseFragment implements View.OnClickListener,OnOpenMemberListener {


    private LinearLayout mLayoutFirstPageTop,mLlySearch;        //顶部导航条layout

    private FrameLayout mLayoutCarousel;        //顶部轮播layout

    private ViewPager mVpCarousel;              //顶部viewpager

    private CirclePageIndicator mCpiFirstPageIndicator;     //顶部CircleView

    private LinearLayout mLayoutCourseType;     //课程分类

    private HorizontalListView mHlvCourseType;

    private NestedListView mNlvCourse;          //课程列表

    private MainPageAdAdapter mainPageAdAdapter;        //广告

    private List<MainPageEntity.CourseClassifyListBean> courseClassifyListBeanList;     //课程分类list

    private List<MainPageEntity.FocusAdListBean> adListBean; //广告List

    /**
     * Cache key written after each successful load and read back when a load fails; both sides
     * must use the same key.
     */
    private String KEY_CACHE = "first_page_data";

    private SmartScrollView scrollView;
    private PtrClassicFrameLayout ptrFrameLayout;
    private boolean isRefresh;
    /**
     * Set once the first load has been started, so onResume only retries after that first attempt
     * and never races the initial load.
     */
    private boolean haveGetData;

    /**
     * Taken from each response before the module list adapter is built, because that adapter
     * receives it in its constructor.
     */
    private boolean isMember;  //是否是会员

    private Timer timerwifi0,timerwifi1;
    private LinearLayout xiaoshiLayout;
    /**
     * Deadline in milliseconds since the epoch; both countdown handlers subtract the current time
     * from it to decide whether to keep ticking.
     */
    private Long end;
    private TextView timecount1,timetick,timecount2,timecount3,timecount4;
    /**
     * Digit counter for the second countdown: the timer task lowers it to a floor of 0 and the
     * handler resets it to 10 when the shown text is "0".
     */
    private int mss=10;

    /**
     * 自定义加载页面
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns a detached view, and the root's own layout_
        // attributes are not applied.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.frag_main_firstpage, null);
        mLayoutFirstPageTop = (LinearLayout) contentView.findViewById(R.id.layout_first_page_top);
        mLlySearch = (LinearLayout)contentView.findViewById(R.id.lly_search);
        mLayoutCarousel = (FrameLayout) contentView.findViewById(R.id.layout_carousel);
        mVpCarousel = (ViewPager) contentView.findViewById(R.id.vp_carousel);
        mCpiFirstPageIndicator = (CirclePageIndicator) contentView.findViewById(R.id.cpi_first_page_indicator);
        mLayoutCourseType = (LinearLayout) contentView.findViewById(R.id.layout_course_type);
        mHlvCourseType = (HorizontalListView) mLayoutCourseType.findViewById(R.id.hlv_course_type);
        mNlvCourse = (NestedListView) contentView.findViewById(R.id.nlv_course_list);

        // The top padding of the navigation bar depends on the API level, and setPadding takes raw
        // pixels rather than dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mLayoutFirstPageTop.setPadding(0, 60, 0, 0);
        } else {
            mLayoutFirstPageTop.setPadding(0, 5, 0, 0);
        }

        // Must run after the findViewById calls above, because it registers listeners on
        // mLlySearch and mHlvCourseType.
        initListener(contentView);


        //ptr刷新布局
        scrollView = (SmartScrollView) contentView.findViewById(R.id.scroll_first_page);
        ptrFrameLayout = (PtrClassicFrameLayout) contentView.findViewById(R.id.prtfly_refresh);
        // Starts disabled; the scroll listener below enables pulling only once the scroll view
        // reports it is at the top, so a pull gesture cannot fight a normal scroll.
        ptrFrameLayout.setEnabled(false);
        scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                ptrFrameLayout.setEnabled(false);
            }

            @Override
            public void onScrolledToTop() {
                ptrFrameLayout.setEnabled(true);
            }

            @Override
            public void onScrolledNotTopNotEnd() {
                ptrFrameLayout.setEnabled(false);
            }
        });

        ptrFrameLayout.addPtrUIHandler(new PtrUIHandlerWrapper() {
            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                //刷新首页数据
                if (FirstPageFragment.this.ptrFrameLayout.isEnabled()) {
                    refresh();
                }
            }
        });
        return contentView;
    }

    /**
     * Routes the five clickable areas to onClick and handles taps on the category strip.
     */
    private void initListener(View view) {
        mLlySearch.setOnClickListener(this);
        view.findViewById(R.id.lly_member_course).setOnClickListener(this);
        view.findViewById(R.id.lly_class_report_course).setOnClickListener(this);
        view.findViewById(R.id.lly_pay_demand_course).setOnClickListener(this);
        view.findViewById(R.id.lly_members).setOnClickListener(this);

        mHlvCourseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tap position indexes the same list that getData handed to the strip's
                // adapter, so the item shown and the entry read stay in step.
                String firstClassify = courseClassifyListBeanList.get(i).getFirstClassify();
                int pos=0;
                // Maps a category id string to the tab index passed to AllCourseActivity; for
                // example "20" gives pos 3. Ids "6" and "4" also pass "-1" instead of null, "0"
                // opens the free-course screen, and any other id opens nothing.
                switch (firstClassify) {
                    case "-1":
                        pos = 0;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "14":
                        pos = 1;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "19":
                        pos = 2;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "20":
                        pos = 3;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "41":
                        pos = 4;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "45":
                        pos = 5;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "56":
                        pos = 6;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "58":
                        pos = 7;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "60":
                        pos = 8;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "54":
                        pos = 9;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, null, pos, -1);
                        break;
                    case "6":
                        pos = 10;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, "-1", pos, -1);
                        break;
                    case "4":
                        pos = 11;
                        AllCourseActivity.showPage(getAppBaseActivity(), firstClassify, "-1", pos, -1);
                        break;
                    case "0":
                        //免费课程
                        startActivity(FreeCourseActivity.class);
                        break;
                }
                // Every tap logs the general event. Positions 0 to 4 each log one extra event,
                // while position 5 and above log only the general one.
                StatService.trackCustomKVEvent(getContext(), "homepage_courseType_all", null);
                switch (i) {
                    case 0:
                        StatService.trackCustomKVEvent(getContext(), "homepage_courseType_one", null);//第一课程
                        break;
                    case 1:
                        StatService.trackCustomKVEvent(getContext(), "homepage_courseType_two", null);//第二课程
                        break;
                    case 2:
                        StatService.trackCustomKVEvent(getContext(), "homepage_courseType_three", null);//第三课程
                        break;
                    case 3:
                        StatService.trackCustomKVEvent(getContext(), "homepage_courseType_four", null);//第四课程
                        break;
                    case 4:
                        StatService.trackCustomKVEvent(getContext(), "homepage_courseType_five", null);//第五课程
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_search:
                //搜索键
                startActivity(SearchActivity.class);
                break;
            case R.id.lly_member_course://会员课程
                startActivity(MemberCourseActivity2.class);
                StatService.trackCustomKVEvent(getContext(), "firstpage_memberCourse", null);
                break;
            case R.id.lly_class_report_course://班级报名
                startActivity(RegisterCourseActivity.class);
                StatService.trackCustomKVEvent(getContext(), "homepage_classCourse", null);
                break;
            case R.id.lly_pay_demand_course://付费精品
                startActivity(PayPlayListActivity.class);
                StatService.trackCustomKVEvent(getContext(), "homepage_payCourse", null);
                break;
            case R.id.lly_members://加入会员
                // Joining membership does not open a dedicated screen; it returns to MainActivity
                // with page index 1.
                Intent intent = new Intent(getActivity(),MainActivity.class);
                intent.putExtra("key_pageindex",1);
                startActivity(intent);
                StatService.trackCustomKVEvent(getContext(), "homepage_members", null);
                break;
        }
    }

    /**
     * A pull refresh simply reruns the full load, including the caching and the fallback.
     */
    private void refresh() {
        getData();
    }

    @Override
    protected void retryLoad() {
        getData();
    }

    @Override
    protected void afterInitView(View contentView) {
        super.afterInitView(contentView);
        // This is the first load of the fragment's lifetime; setting the flag afterwards lets
        // onResume reload later if this attempt leaves the list empty.
        getData();
        haveGetData = true;
    }

    /**
     * 获取数据
     */
    private void getData() {


        // Pulling stays disabled until the scroll view next reports reaching the top, so a second
        // pull cannot start another request while this one is in flight.
        ptrFrameLayout.setEnabled(false);
        CourseApiNoCookie.getInstance().getFirstPageInfo(TAG, new BaseApi.OnApiResponseListener<MainPageEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MainPageEntity> result) {
                // The loading indicator and the refresh header are closed first, whatever the
                // outcome of the request.
                closeAVLoading();
                ptrFrameLayout.refreshComplete();
                if (result.isOk()) {

                    // An OK response with no body shows the empty view and returns, leaving both
                    // the cache and the current views untouched.
                    if (result.getResult() == null) {
                        showErrorView("", "暂无数据", false);
                        return;
                    }

                    //缓存数据
                    String jsonStr = JsonHelper.toJSONString(result.getResult());      //首页json数据
                    DataCacheManager.cacheString(mContext, KEY_CACHE, jsonStr);

                } else {
                    //检查缓存数据
                    DataCacheManager.CacheDataBean cache = DataCacheManager.getCacheString(mContext, KEY_CACHE);
                    if (cache != null) {
                        showToast(getString(R.string.network_none));
                        result.setResult(JsonHelper.parseObject(cache.getCacheString(), MainPageEntity.class));
                    } else {
                        showErrorView("", result.toString());
                    }
                }

                //无数据时跳出
                if (result.getResult() == null) return;

                //是否是会员
                isMember = result.getResult().isIsMember();

                //首页列表
                List<MainPageEntity.ModuleListBean> listData = result.getResult().getModuleList();
                // A missing or empty module list leaves the previous adapter, if any, on screen.
                if (listData != null && listData.size() > 0) {
                    MainPageListViewAdapter mainPageListViewAdapter = new MainPageListViewAdapter(mContext, isMember, getAppBaseActivity());
                    mainPageListViewAdapter.setData(listData);
                    mNlvCourse.setAdapter(mainPageListViewAdapter);
                }

                //广告轮播
                adListBean = result.getResult().getFocusAdList();
                // With no ads, the whole carousel frame is hidden rather than left showing an
                // empty pager.
                if (adListBean != null && adListBean.size() > 0) {
                    mLayoutCarousel.setVisibility(View.VISIBLE);
                    mainPageAdAdapter = new MainPageAdAdapter(getContext(), getAppBaseActivity());
                    mainPageAdAdapter.setPagerData(adListBean);
                    //动态设置图片高度
                    int imageHeight = UiUtils.getWindowWidth(mContext) * 258 / 600;
                    mVpCarousel.getLayoutParams().height = imageHeight;//图片大小
                    mVpCarousel.setAdapter(mainPageAdAdapter);
                    mCpiFirstPageIndicator.setViewPager(mVpCarousel);
                    mCpiFirstPageIndicator.setCurrentItem(0);
                    // Each load queues one more delayed scroll message. Because handleMessage
                    // clears all pending ones before queuing the next, only a single chain
                    // survives.
                    initAutoScrollHandler();    //初始化轮播Handler
                    mAutoScrollListener.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, TIME_AUTO_SCROLL);
                } else {
                    mLayoutCarousel.setVisibility(View.GONE);
                }

                //课程类型
                courseClassifyListBeanList = result.getResult().getCourseClassifyList();
                if (courseClassifyListBeanList != null && courseClassifyListBeanList.size() > 0) {
                    // A new adapter is built on every load, so the strip and the click handler
                    // both read the freshest list.
                    MainCourseTypeAdapter mainCourseTypeAdapter = new MainCourseTypeAdapter(mContext);
                    mainCourseTypeAdapter.setData(courseClassifyListBeanList);
                    mHlvCourseType.setAdapter(mainCourseTypeAdapter);
                }

            }
        });
    }

    @Override
    public void OnOpenMemberSucess() {

    }

    @Override
    public void OnOpenMemberFail() {

    }
    //--------------------------广告轮播自动滚动---------------------------------------

    private final int TIME_AUTO_SCROLL = 3000;      //轮播自动滑动时间
    /**
     * Message code that identifies carousel ticks, so they can be removed without touching other
     * messages.
     */
    private final int MSG_AUTO_SCROLL = 100;       //轮播自动滑动message
    private Handler mAutoScrollListener;            //轮播自动滑动Handler

    @Override
    public void onResume() {
        super.onResume();
        // Retries only if the first load was attempted and the list has no rows, for example after
        // a failed first request that had no cache.
        if(haveGetData&&mNlvCourse.getCount()==0){
            getData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化轮播定时
     */
    private void initAutoScrollHandler() {
        // The handler is created only once. Reusing it means removeMessages always targets the
        // same queue that holds the pending ticks.
        if (mAutoScrollListener == null) {
            mAutoScrollListener = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Advancing only happens with more than one page; with a single ad the chain
                    // stops without queuing another message.
                    if (mainPageAdAdapter != null && mVpCarousel != null) {
                        int count = mainPageAdAdapter.getCount();
                        if (count > 1) {
                            int currItem = mVpCarousel.getCurrentItem();
                            // Wraps past the last page. For example, with 3 pages at item 2, 3 <=
                            // 3 is true, so the pager returns to 0; at item 1 it moves on to 2.
                            if (count <= currItem + 1) {
                                mVpCarousel.setCurrentItem(0);
                            } else {
                                mVpCarousel.setCurrentItem(currItem + 1);
                            }
                            mAutoScrollListener.removeMessages(MSG_AUTO_SCROLL);
                            mAutoScrollListener.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, TIME_AUTO_SCROLL);
                        }
                    }
                }
            };
        }
    }
    //--------------------------广告轮播自动滚动end---------------------------------------

    @Override
    public void onDestroy() {
        // Cancels the timers and any pending carousel tick, so no delayed callback updates views
        // after the fragment is destroyed.
        stopTimeWifi();
        if (mAutoScrollListener != null) {
            mAutoScrollListener.removeMessages(MSG_AUTO_SCROLL);
        }
        super.onDestroy();
    }

    /**
     * Nulling each timer after cancelling it makes repeated calls harmless; it is called from both
     * handlers on expiry and from onDestroy.
     */
    private void stopTimeWifi(){
        if(null != timerwifi0){
            timerwifi0.cancel();
            timerwifi0 = null;
        }
        if(null != timerwifi1){
            timerwifi1.cancel();
            timerwifi1 = null;
        }
    }

    /**
     * Shows the mss digit while the deadline is still ahead, resetting mss to 10 once it reads
     * "0", so the digit cycles from 10 down to 0. At or after the deadline it stops both timers
     * and hides the countdown layout.
     */
    Handler handlerwifi1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            Long currrent = new Long(System.currentTimeMillis());
            Long time = end - currrent;
            if(time>0){
                timecount4.setText(String.valueOf(mss
                ));

                if(timecount4.getText().equals("0")){
                    mss = 10;
                }
            }else{
                stopTimeWifi();
                xiaoshiLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Hands the remaining milliseconds to TimeUtils.parsemillToHours, which fills the four
     * countdown text views. Expiry is handled the same way as in the other handler.
     */
    Handler handlerwifi0 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Long currrent = new Long(System.currentTimeMillis());
            Long time = end - currrent;
            if(time>0){
                TimeUtils.parsemillToHours(time,timecount1,timecount2,timecount3,timecount4);
            }else{
                stopTimeWifi();
                xiaoshiLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Runs on the Timer thread, so it never touches views directly. It posts a message to a
     * handler created with the fragment on the UI thread, and that handler does the view updates.
     */
    class MyTimerTaskWifi extends TimerTask {

        private int what = -1;

        public MyTimerTaskWifi(int message) {
            what = message;
        }

        @Override
        public void run() {
            // A what of 0 drives the time display and 1 drives the digit counter; any other value
            // posts nothing.
            switch (what) {
                case 0:
                    Message message = new Message();
                    message.what = what;
                    handlerwifi0.sendMessage(message);
                    break;
                case 1:
                    // mss is decremented here on the timer thread and read by handlerwifi1 on the
                    // UI thread, and it never drops below 0.
                    if(mss>0){mss--;}
                    Message message1 = new Message();
                    message1.what = what;
                    handlerwifi1.sendMessage(message1);
                    break;
            }
        }
    }
}
