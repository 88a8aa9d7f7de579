/*
 * Shows a knowledge-course detail screen built from a list fragment, a header inflated into that
 * list, a top bar over it and a bottom bar with contact and buy actions. onCreate binds the views,
 * attaches the header once through refreshUi, then requests the course detail and fills the header
 * from the reply. That reply also sets haveStar, haveBuy and courseBean, which the click handlers
 * and scroll listener read later. When a price has an end time, two Timers post Messages to two
 * Handlers that redraw a countdown. A purchase broadcast reloads the list and hides the bottom
 * bar, and onDestroy stops the timers and unregisters the receiver.
 */
package com.zenlavex.startschool.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.widget.ultraptr.PtrClassicFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrFrameLayout;
import com.zenlavex.lib.widget.ultraptr.PtrUIHandlerWrapper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.KnowledgeEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.frag.KnowledgeFragment;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.startschool.util.TimeUtils;
import com.zenlavex.startschool.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class KnowledgeActivity extends AppBaseActivity implements View.OnClickListener {

    private PtrClassicFrameLayout refreshLayout;
    private KnowledgeFragment fragment;

    private TextView tvPageBack;
    private TextView collect;
    private TextView share;

    private LinearLayout topLayout;
    private View headerView;

    /**
     * Set from the detail reply and flipped only after a successful collect or cancel call;
     * hidePageLable reads it to colour the collect button.
     */
    private boolean haveStar; // 是否收藏
    private boolean haveBuy; // 是否购买

    /**
     * Measured header height and title bar height; the scroll listener compares them with the
     * scroll offset to decide when the header is covered.
     */
    private int mHeaderViewHeight;
    private int mPageLabelHeight;

    private LinearLayout timeCountLayout;
    private TextView time1, time2, time3, time4;
    /**
     * Countdown end, compared with System.currentTimeMillis(), so it is treated as epoch
     * milliseconds.
     */
    private Long end;
    private Timer timerwifi0;
    private Timer timerwifi1;
    /**
     * Digit cycled by the 200 ms task and the handlerwifi1 handler. The Timer thread decrements it
     * and the main thread reads and resets it, so both lock on the activity. Starting at 10, the
     * screen shows 9, 8 … 0, then it is reset to 10. One cycle of ten values takes about two
     * seconds.
     */
    private int mss = 10;

    private LinearLayout bottomLayout;

    private KnowledgeEntity.CourseBean courseBean;
    private KnowledgeEntity.CourseBean.Info1Bean info1Bean;

    /**
     * The id is stored under "key_courseId", which refreshDetailInfo and onClick read back.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page, and each call also
     * records a stats event.
     */
    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, KnowledgeActivity.class);
        intent.putExtra("key_courseId", courseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        StatService.trackCustomKVEvent(context, "homepage_courseDetail_knowledge", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_knowledge);

        changeStausBarColorRes(R.color.color_primary);
        init();
        refreshUi();
        refreshDetailInfo();

        // A member flag from local storage hides the bottom bar. The fragment's padding is then
        // cleared so the list takes the space the bar reserved.
        if (PMNewsSpf.getInstance().isMember()) {
            bottomLayout.setVisibility(View.GONE);
            findViewById(R.id.fragmentlayout).setPadding(0, 0, 0, 0);
        } else {
            bottomLayout.setVisibility(haveBuy ? View.GONE : View.VISIBLE);
        }

        // 接收课程已购买的通知
        IntentFilter intentFilter = new IntentFilter();
        // The receiver registered here is unregistered in onDestroy, so the two calls stay paired.
        intentFilter.addAction("broadcast_buy_course");
        registerReceiver(myBroadcastReceiver, intentFilter);
    }

    /**
     * Requests the course detail and only acts when the reply is ok. It writes into headerView, so
     * refreshUi must have inflated the header first, as onCreate ensures by calling refreshUi
     * before this. A failed reply leaves courseBean null, and the share click then does nothing.
     */
    private void refreshDetailInfo() {
        CourseApis.getInstance(mContext, this).getKnowLedgeCourseDetail(TAG, getIntent().getStringExtra("key_courseId"),
                new BaseApi.OnApiResponseListener<KnowledgeEntity>() {

                    @Override
                    public void onApiResponse(ApiEntity<KnowledgeEntity> result) {
                        if (result.isOk()) {

                            haveBuy = result.getResult().isIsBuy();
                            courseBean = result.getResult().getCourse();
                            info1Bean = courseBean.getInfo1();

                            ImageView imageView = (ImageView) headerView.findViewById(R.id.knowledge_topview_img);
                            TextView title = (TextView) headerView.findViewById(R.id.knowledge_topview_title);
                            TextView countTv = (TextView) headerView.findViewById(R.id.knowledge_topview_studycount);
                            TextView desTv = (TextView) headerView.findViewById(R.id.knowledge_topview_des);

                            ImageLoaderHelper.showImage(mContext, imageView, courseBean.getCoverUrl(), R.drawable.loading_bg);

                            title.setText(courseBean.getName());
                            // The shown count adds the real and dummy learner counts, e.g. 120 +
                            // 30 gives "150人学过".
                            int count = courseBean.getStydyUserCount() + courseBean.getDummyStydyUserCount();
                            countTv.setText(count + "人学过");
                            desTv.setText(courseBean.getIntroduce() == null ? "" : courseBean.getIntroduce());

                            haveStar = result.getResult().isIsStar();
                            ViewUtils.refreshIconCollect(mContext, collect, haveStar, collect.getCurrentTextColor());

                            //----------------------------------价格
                            LinearLayout priceLayout = (LinearLayout) headerView.findViewById(R.id.knowledge_topview_pricelayout);
                            timeCountLayout = (LinearLayout) priceLayout.findViewById(R.id.knowledge_topview_timelayout);
                            TextView normalPrice = (TextView) priceLayout.findViewById(R.id.knowledge_topview_normalprice);
                            TextView discountPrice = (TextView) priceLayout.findViewById(R.id.knowledge_topview_discountprice);

                            time1 = (TextView) priceLayout.findViewById(R.id.knowledge_timecount_tv1);
                            time2 = (TextView) priceLayout.findViewById(R.id.knowledge_timecount_tv2);
                            time3 = (TextView) priceLayout.findViewById(R.id.knowledge_timecount_tv3);
                            time4 = (TextView) priceLayout.findViewById(R.id.knowledge_timecount_tv4);

                            // Members see no price. Non-members who have not bought see the price,
                            // and buyers get the price, the bottom bar and the fragment padding
                            // removed.
                            if (!result.getResult().isIsMember()) {  //不是会员
                                if (!haveBuy) { //没有购买课程
                                    priceLayout.setVisibility(View.VISIBLE);
                                    // A non-empty discount is shown in red with the normal price
                                    // struck through in grey beside it. For example, discount
                                    // "9.9" and price "19.9" show the currency sign with 9.9 in
                                    // red next to 19.9 struck out. With an empty discount, only
                                    // the price is shown, in red.
                                    if (!"".equals(info1Bean.getDiscountPrice())) {
                                        normalPrice.setVisibility(View.VISIBLE);
                                        discountPrice.setText("\uFFE5" + info1Bean.getDiscountPrice());
                                        discountPrice.setTextColor(Color.parseColor("#ff4100"));
                                        normalPrice.setText("\uFFE5" + info1Bean.getPrice());
                                        normalPrice.setTextColor(Color.parseColor("#999999"));
                                        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  //加删除线
                                    } else {
                                        normalPrice.setVisibility(View.GONE);
                                        discountPrice.setText("\uFFE5" + info1Bean.getPrice());
                                        discountPrice.setTextColor(Color.parseColor("#ff4100"));
                                    }

                                    if (!"".equals(info1Bean.getEndTime())) {  //倒计时不为空
                                        timeCountLayout.setVisibility(View.VISIBLE);
                                        // new Long(String) parses a decimal string and throws
                                        // NumberFormatException otherwise. startTimewifi ignores a
                                        // call while that timer exists, so a repeated reply does
                                        // not stack timers.
                                        end = new Long(info1Bean.getEndTime());
                                        startTimewifi(0);
                                        startTimewifi(1);
                                    } else {
                                        timeCountLayout.setVisibility(View.GONE);
                                    }

                                } else {
                                    priceLayout.setVisibility(View.GONE);
                                    bottomLayout.setVisibility(View.GONE);
                                    findViewById(R.id.fragmentlayout).setPadding(0, 0, 0, 0);
                                }
                            } else {
                                priceLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * Binds the top bar, the bottom bar and the click listeners. A pull-to-refresh gesture calls
     * refreshUi, which reloads the list but not the detail request, so the header keeps its data.
     * White back text matches the transparent bar the scroll listener starts from.
     */
    private void init() {
        refreshLayout = (PtrClassicFrameLayout) viewById(R.id.knowledge_refreshview);
        tvPageBack = (TextView) viewById(R.id.knowledge_back);
        collect = (TextView) viewById(R.id.knowledge_collection);
        share = (TextView) viewById(R.id.knowledge_share);
        topLayout = (LinearLayout) viewById(R.id.knowledge_toplayout);

        collect.setOnClickListener(this);
        share.setOnClickListener(this);
        tvPageBack.setOnClickListener(this);

        //---------------------底部
        bottomLayout = (LinearLayout) findViewById(R.id.knowledge_bottomlayout);
        findViewById(R.id.knowledge_qqlayout).setOnClickListener(this);
        findViewById(R.id.knowledge_phonelayout).setOnClickListener(this);
        findViewById(R.id.knowledge_buybtn).setOnClickListener(this);

        refreshLayout.addPtrUIHandler(new PtrUIHandlerWrapper() {

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                refreshUi();
            }
        });
        tvPageBack.setTextColor(Color.WHITE);
    }

    /**
     * The first call, from onCreate, looks up the fragment and skips refreshComplete because no
     * pull is in progress. Later calls, from a pull or the purchase broadcast, close the pull
     * indicator at once and let the fragment reload.
     */
    private void refreshUi() {
        if (fragment == null) {
            fragment = ((KnowledgeFragment) getSupportFragmentManager().findFragmentById(R.id.knowledge_frag));
        } else {
            refreshLayout.refreshComplete();
        }
        fragment.startPageRefresh();

        // The null check adds the header and the scroll listener only once. The header is measured
        // before layout so its height is known for the scroll check.
        if (headerView == null) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_knowledge_topview, null);
            headerView.setMinimumWidth(UiUtils.getWindowWidth(mContext));
            fragment.addHeaderView(headerView);

            UiUtils.measureView(headerView);
            mHeaderViewHeight = headerView.getMeasuredHeight();
            mPageLabelHeight = getResources().getDimensionPixelOffset(R.dimen.page_title_height);

            fragment.addListScrollView(scrollListener);
        }
    }

    /**
     * Switches the title bar between transparent with white text over the header and white with
     * default text once the header is scrolled past. isHidePageLable starts true to match the
     * state init leaves.
     */
    private BaseListFragment.OnListScrollListener scrollListener = new BaseListFragment.OnListScrollListener() {

        private boolean isHidePageLable = true;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            recyclerView.invalidate();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy, int position) {
            // While item 0 is first, the top offset of the first child gives the scroll distance.
            // Pull-to-refresh is enabled only at exactly 0 so it does not take over list
            // scrolling. For example, with a 600 px header and a 120 px title bar, the bar turns
            // white from 480 px scrolled.
            if (position == 0) {
                View firstChild = recyclerView.getChildAt(0);
                int firstVisiblePos = Math.abs(firstChild.getTop());
                refreshLayout.setEnabled(firstVisiblePos == 0);
                boolean isHideHeaderView = (firstVisiblePos + mPageLabelHeight >= mHeaderViewHeight);
                if (isHideHeaderView) { //隐藏头部区域
                    showPageLable();
                } else if (!isHidePageLable) { //有拉动但未隐藏头部布局
                    hidePageLable();
                }

            } else {
                showPageLable();
            }
        }

        private void hidePageLable() {
            isHidePageLable = true;
            tvPageBack.setTextColor(Color.WHITE);
            share.setTextColor(Color.WHITE);
            // 导航条 背景颜色
            topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            changeStausBarColorRes(R.color.color_primary);

            // A collected course keeps a red collect button over the header, and an uncollected
            // one stays white.
            if (haveStar) {
                collect.setTextColor(Color.parseColor("#fc4825"));
            } else {
                collect.setTextColor(Color.WHITE);
            }
        }

        // The guard applies the colours and status bar change only when the state changes, not on
        // every scroll event.
        private void showPageLable() {
            if (isHidePageLable) {
                isHidePageLable = false;
                tvPageBack.setTextColor(getResources().getColor(R.color.default_text_color));
                collect.setTextColor(getResources().getColor(R.color.default_text_color));
                share.setTextColor(getResources().getColor(R.color.default_text_color));
                topLayout.setBackgroundColor(Color.WHITE);

                topLayout.setVisibility(View.VISIBLE);
                changeStausBarColorRes(R.color.white);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.knowledge_back:
                finish();
                break;
            case R.id.knowledge_collection: //收藏/取消收藏
                // Login is checked first, then the state picks collect or cancel. haveStar and the
                // icon change only after an ok reply, so a failed call leaves both as they were.
                int state = haveStar ? 1 : 0;
                String courseId = getIntent().getStringExtra("key_courseId");
                if (BizUtils.checkLogin(this)) {
                    switch (state) {
                        case 0:
                            CourseApis.getInstance(mContext, this).courseCollect(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {

                                @Override
                                public void onApiResponse(ApiEntity<String> result) {
                                    if (result.isOk()) {
                                        ViewUtils.refreshIconCollect(mContext, collect, true, collect.getCurrentTextColor());
                                        haveStar = true;
                                        showToast("收藏成功");
                                    }
                                }
                            });
                            break;
                        case 1:
                            CourseApis.getInstance(mContext, this).courseCancelCollect(TAG, courseId, new BaseApi.OnApiResponseListener<String>() {

                                @Override
                                public void onApiResponse(ApiEntity<String> result) {
                                    if (result.isOk()) {
                                        ViewUtils.refreshIconCollect(mContext, collect, false, collect.getCurrentTextColor());
                                        haveStar = false;
                                        showToast("取消收藏成功");
                                    }
                                }
                            });
                            break;
                    }

                }
                break;
            case R.id.knowledge_share: //分享
                String[] plats = null;
                // Sharing waits until the detail reply has set courseBean; the null plats array is
                // passed through as is.
                if (courseBean == null) {
                    break;
                }
                share(courseBean.getName(), courseBean.getIntroduce() == null ? "" : courseBean.getIntroduce().trim(),
                        courseBean.getCourseUrl(),
                        courseBean.getCoverUrl(),
                        plats);
                break;
            case R.id.knowledge_qqlayout:
                // When CompatUtils reports the chat client available, its URL is opened with
                // ACTION_VIEW. Otherwise the web form of the contact page opens in
                // DefaultWebViewActivity.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    String qqUrl = Configs.QQ_URL + Configs.QQ_CONTACT + Configs.QQ_URL_VERSION;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    String href = Configs.QQ_HREF + Configs.QQ_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(this, "", href);
                }
                break;
            case R.id.knowledge_phonelayout:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is used.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + Configs.PHONE_CONTACT);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.knowledge_buybtn:
                if (BizUtils.checkLogin(this)) {
                    BuyCourseActivity.showPage(this, getIntent().getStringExtra("key_courseId"), -1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timers are stopped before teardown; otherwise their tasks keep posting to handlers
        // that touch this activity's views.
        stopTimewifi();
        unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Kind 0 ticks every 1000 ms and kind 1 every 200 ms, both starting at once. The null checks
     * keep at most one Timer of each kind.
     */
    private void startTimewifi(int what) {// 这个函数用来启动定时器
        switch (what) {
            case 0:
                if (timerwifi0 == null) {
                    timerwifi0 = new Timer();
                    timerwifi0.schedule(new MyTimerTaskwifi(what), 0, 1000);
                }
                break;
            case 1:
                if (timerwifi1 == null) {
                    timerwifi1 = new Timer();
                    timerwifi1.schedule(new MyTimerTaskwifi(what), 0, 200);
                }
                break;
        }
    }

    /**
     * Each field is cleared after cancel so a later startTimewifi can create a new Timer. The
     * handlers also call this when the countdown ends.
     */
    private void stopTimewifi() { // 停止定时器
        if (timerwifi0 != null) {
            timerwifi0.cancel();
            timerwifi0 = null;
        }
        if (timerwifi1 != null) {
            timerwifi1.cancel();
            timerwifi1 = null;
        }
    }

    /**
     * Runs on the Timer's own thread, so it touches no views and only posts a Message whose what
     * selects the handler. Kind 1 also decrements mss under the activity lock.
     */
    class MyTimerTaskwifi extends TimerTask {
        private int what;

        public MyTimerTaskwifi(int what1) {
            what = what1;
        }

        @Override
        public void run() {
            Message message;
            switch (what) {
                case 0:
                    message = new Message();
                    message.what = what;
                    handlerwifi0.sendMessage(message);
                    break;
                case 1:
                    synchronized (KnowledgeActivity.this) {
                        if (mss > 0) {
                            mss--;
                        }
                    }
                    message = new Message();
                    message.what = what;
                    handlerwifi1.sendMessage(message);
                    break;
            }
        }

    }

    /**
     * While the end time is ahead, it writes mss into time4 and resets it to 10 after "0" is
     * shown. Once the end passes, it stops both timers and hides the countdown. handlerwifi0 also
     * writes time4 each second, so the two handlers overwrite each other's value there.
     */
    Handler handlerwifi1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Long currrent = new Long(System.currentTimeMillis());
            Long time = end - currrent;
            if (time > 0) {
                synchronized (KnowledgeActivity.this) {
                    time4.setText(String.valueOf(mss));
                    if (time4.getText().equals("0")) {
                        mss = 10;
                    }
                }
            } else {
                stopTimewifi();
                timeCountLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Each second, it passes the remaining milliseconds to TimeUtils.parsemillToHours along with
     * the four text views. At or after the end time, it stops the timers and hides the countdown
     * row.
     */
    Handler handlerwifi0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Long currrent = new Long(System.currentTimeMillis());
            Long time = end - currrent;
            if (time > 0) {
                TimeUtils.parsemillToHours(time, time1, time2, time3, time4);
            } else {
                stopTimewifi();
                timeCountLayout.setVisibility(View.GONE);
            }

        }
    };

    /**
     * On the purchase action, it reloads the list through refreshUi and hides the bottom bar. The
     * header's price layout is not rebuilt here.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_buy_course")) {
                refreshUi();
                bottomLayout.setVisibility(View.GONE);
                findViewById(R.id.fragmentlayout).setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Created with the activity so the instance exists when onCreate registers it.
     */
    private MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
}
