/*
 * Hosts the app's four-tab home screen and the popups and redirects that follow launch. onCreate
 * builds the tabs, decides from stored version and flags whether to queue the splash page, and
 * then fetches one server payload that can yield a gift dialog, an update dialog or an ad dialog,
 * in that order of priority. A dialog callback stores its choice in fields. showAdPage acts on
 * some choices at once, and onResume acts on the gift and the rest on the next resume. Hot-fix
 * status text is routed through updateConsole, both from the cached message and from a listener
 * this activity installs on HotFixApplication and removes in onDestroy.
 */
package com.zenlavex.startschool.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.taobao.sophix.SophixManager;
import com.tencent.stat.StatService;
import com.zenlavex.base.AppRuntime;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.base.utils.DoubleClickExitHelper;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.VersionUtils;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.startschool.HotFixApplication;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.adapter.MainTabAdapter;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.startschool.entity.UserInfoEntity;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.listener.OnXuFeiListener;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.OtherApis;
import com.zenlavex.startschool.net.UserApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.BaseWebViewFragment;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.Immerse;
import com.zenlavex.startschool.widget.IconTextLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ViewPager page callbacks keep the tab highlight in step with the visible page, and onClick
 * turns a tab click into a page change.
 */
public class MainActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * startColor and endColor are read once in onCreate and blended by onPageScrolled while a page
     * is partly scrolled.
     */
    private int startColor;
    private int endColor;

    /**
     * The pager has its own swipe disabled in initView, so code here moves it with
     * setCurrentItem(pos, false).
     */
    private LocalViewPager vpTabContent;
    private MainTabAdapter mVpAdapter;

    private DoubleClickExitHelper mExitHelper;

    /**
     * The index in this list equals the tab's page position and the tag set in initTab, which lets
     * onPageScrolled and switchTab reach a tab by position.
     */
    private List<IconTextLayout> mTabItemCache;

    /**
     * Set to 403 by the gift dialog callback and read in onResume, which requests the gift and
     * resets it to 0 so the request goes out once per click.
     */
    private int gitCode;
    /**
     * Set to 200 by any ad dialog callback; onResume then handles the open types that showAdPage
     * does not, and resets it to 0.
     */
    private int adCode;
    private int adOpenType;
    private String adOpenInfo;
    private int liveCourseType;
    private int adPlayerType;
    /**
     * The listener is static, so one registration is shared by every MainActivity instance until
     * setOnXuFeiListener replaces it; onClick calls it only when the members tab becomes current.
     */
    private static OnXuFeiListener onXuFeiListener;

    private boolean isFirstLoad; //判断是否需要加载弹窗
    private boolean haveShowGift;//判断当前周期内礼包弹窗是否已经显示一次
    private boolean haveShowUpdate;
    /**
     * Holds the popups left after filtering by start type and time window, built in reverse server
     * order; it is replaced on each filtering pass.
     */
    private ArrayList<MainPopWindowEntity.IndexPopupBean> adList = new ArrayList<>();
    /**
     * Counts the gift and update dialogs shown during the pop-window response; a non-zero value
     * blocks the update dialog after a gift and also blocks the returning-user ad branch.
     */
    private int showCount;//判断当前周期内是否显示弹窗
    /**
     * Caps the returning-user ad branch at one dialog per pass; each shown ad sets it to 1, and it
     * is reset to 0 after the loop.
     */
    private int count1;
    /**
     * The what-value that MyHandler matches to open SplashActivity; both places in onCreate that
     * queue the splash use it.
     */
    private final int MESSAGE_TO_SPLASH = 12;
    /**
     * Kept in a field so onDestroy can check whether HotFixApplication still points at this
     * instance's listener before clearing it.
     */
    private HotFixApplication.MsgDisplayListener hotFixListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventBus
        BusHelper.getInstance().register(this);
        //禁用侧滑
        setSwipeBackEnable(false);

        // The layout must be set before initView, which looks up the tab views and the pager by
        // id.
        setContentView(R.layout.act_main);
        initView();
        //黑科技适配
        Immerse.setImmerseSystem(this);
        //设置颜色
        startColor = getResources().getColor(R.color.default_text_color);
        endColor = getResources().getColor(R.color.green_5bbb53);

        //版本升级后重置弹窗状态并显示引导页
        try {
            // Compares the installed version code with the one stored last time. A stored 0 is
            // excluded, so a fresh install with nothing stored does not count as an upgrade.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            int version = PMNewsSpf.getInstance().getLastVersion();
            // Example: stored 5 and installed 6 gives 5 < 6 and 5 != 0, so the stored value
            // becomes 6, the popup flags are cleared, isFirstLoad turns true and the splash is
            // queued. Stored 6 and installed 6 skips all of it.
            if (version < versionCode && version != 0) {
                PMNewsSpf.getInstance().updateLatVersion(versionCode);
                isFirstLoad = true;
                PMNewsSpf.getInstance().updateHaveShowGift(false);
                PMNewsSpf.getInstance().updateHaveShowUpdate(false);
                PMNewsSpf.getInstance().updateHaveShowAd(false);
                // The handler is created on the main thread, so SplashActivity starts only after
                // onCreate returns. If both the upgrade check and the splash flag fire, only this
                // message is posted.
                MyHandler handler = new MyHandler();
                handler.sendEmptyMessage(MESSAGE_TO_SPLASH);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //判断是否显示引导页
        if (PMNewsSpf.getInstance().isShowSplash() && !isFirstLoad) {
            // Setting isFirstLoad here also unlocks the first-load gift and ad branches in the
            // pop-window response below.
            isFirstLoad = true;
            MyHandler handler = new MyHandler();
            handler.sendEmptyMessage(MESSAGE_TO_SPLASH);
        }

        //处理礼包弹窗+广告弹窗+版本更新弹窗
        PMNewsSpf.getInstance().updateHaveShowGift(false);
        PMNewsSpf.getInstance().updateHaveShowUpdate(false);
        PMNewsSpf.getInstance().updateHaveShowAd(false);
        // These fields are read after the stored flags are cleared, so the response callback sees
        // the values as they stand at this point, not the values it writes later.
        haveShowGift = PMNewsSpf.getInstance().getHaveShowGift();
        haveShowUpdate = PMNewsSpf.getInstance().getHaveShowUpdate();

        // The response arrives asynchronously. Gift, update and ad decisions are made in that
        // order inside one callback, and showCount carries the result of each step into the next.
        OtherApiNoCookie.getInstance().getMainPopWindow(TAG, new BaseApi.OnApiResponseListener<MainPopWindowEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MainPopWindowEntity> result) {
                // A failed result, or a successful one with no payload, shows nothing and leaves
                // the stored flags untouched.
                if (result.isOk()) {
                    MainPopWindowEntity mainPopWindowEntity = result.getResult();
                    if (null != mainPopWindowEntity) {
                        MainPopWindowEntity.GiftInfoBean giftInfo = mainPopWindowEntity.getGiftInfo(); //获取礼包信息
                        MainPopWindowEntity.AppUpgradeLogBean upgradeLog = mainPopWindowEntity.getAppUpgradeLog();
                        List<MainPopWindowEntity.IndexPopupBean> adList = mainPopWindowEntity.getIndexPopup();

                        if (giftInfo != null) { //礼包
                            // The gift dialog appears only on a first load (after an upgrade or
                            // when the splash flag is set) and only when the flag read in onCreate
                            // is false.
                            if (!haveShowGift && isFirstLoad) {
                                CustomDialogShowMsg.showGiftDialog(MainActivity.this, MainActivity.this, MainActivity.this, giftInfo, new CustomDialogShowMsg.GiftCallBack() {
                                    @Override
                                    public void onGiftBack() {
                                        // Only a flag is recorded here; the gift request itself is
                                        // sent from onResume.
                                        gitCode = 403;
                                    }
                                });
                                // The stored flag and showCount are updated as soon as the dialog
                                // is shown, whether or not the user accepts.
                                PMNewsSpf.getInstance().updateHaveShowGift(true);
                                showCount++;
                            }

                        }

                        if (upgradeLog != null) {   //版本更新
                            // showCount == 0 means no gift dialog was shown in this response, so
                            // at most one of the two dialogs appears. For example, a gift shown on
                            // first load raises showCount to 1 and suppresses the update dialog.
                            if (!haveShowUpdate && showCount == 0) {
                                Log.i("ZY", upgradeLog.getVersion() + " " + AppRuntime.ver_name);
                                // Both versions are compared part by part after dropping a leading
                                // "v". For example, "v2.3.1" is newer than "2.2.9" and "3.0.0" is
                                // newer than "2.10.0", so the dialog shows. Each part counts only
                                // its digits.
                                if (VersionUtils.compareVersion(upgradeLog.getVersion(), AppRuntime.ver_name) > 0) {
                                    CustomDialogShowMsg.showUpdateDialog(MainActivity.this, MainActivity.this, MainActivity.this, upgradeLog);
                                    PMNewsSpf.getInstance().updateHaveShowUpdate(true);
                                    showCount++;
                                }
                            }

                        }

                        // An empty or missing ad list returns here, before the stored gift and
                        // update flags are reset at the end of the callback.
                        if (ArrayUtils.isEmpty(adList)) {
                            return;
                        }

                        // A first load that already showed a gift (giftInfo != null) takes neither
                        // branch, so no ad follows it.
                        if (isFirstLoad && giftInfo == null) {    //首次加载弹窗
                            MainActivity.this.adList = new ArrayList<>();
                            // Walking backwards fills the field list in reverse server order. For
                            // example, server entries [A, B, C] with A and C of start type 2 and
                            // inside their window give [C, A], so C, the last match in server
                            // order, is the one shown.
                            for (int i = adList.size() - 1; i >= 0; i--) {
                                MainPopWindowEntity.IndexPopupBean indexPopupBean = adList.get(i);
                                if (indexPopupBean.getStartType() == 2) {   //首次加载
                                    if (System.currentTimeMillis() >= indexPopupBean.getBeginTime()
                                            && System.currentTimeMillis() <= indexPopupBean.getEndTime()) {
                                        MainActivity.this.adList.add(indexPopupBean);
                                    }
                                }
                            }

                            // The stored ad flag is cleared in onCreate just before the request,
                            // so on this path the list being non-empty is what decides.
                            if (!PMNewsSpf.getInstance().getHaveShowAd() && !ArrayUtils.isEmpty(MainActivity.this.adList)) {
                                CustomDialogShowMsg.showMainPopWindow(MainActivity.this, MainActivity.this, MainActivity.this.adList.get(0), new CustomDialogShowMsg.MainAdCallBack() {
                                    @Override
                                    public void onAdBack(int openType, String openInfo, int liveCourseType, int playerType) {
                                        adCode = 200;
                                        adOpenType = openType;
                                        adOpenInfo = openInfo;
                                        MainActivity.this.liveCourseType = liveCourseType;
                                        adPlayerType = playerType;
                                        showAdPage();
                                    }
                                });
                                // Stored as soon as the dialog is shown; the callback only runs
                                // when the user acts on the ad.
                                PMNewsSpf.getInstance().updateHaveShowAd(true);
                            }

                        } else if (!isFirstLoad && showCount == 0) {  //后台返回弹窗
                            // Runs when this is not a first load and no gift or update dialog was
                            // shown in this response; only start type 1 entries inside their time
                            // window qualify.
                            MainActivity.this.adList = new ArrayList<>();
                            for (int i = adList.size() - 1; i >= 0; i--) {
                                MainPopWindowEntity.IndexPopupBean indexPopupBean = adList.get(i);
                                if (indexPopupBean.getStartType() == 1) {   //后台返回
                                    // Both bounds are inclusive and are compared against
                                    // System.currentTimeMillis, so they are read in that unit.
                                    if (System.currentTimeMillis() >= indexPopupBean.getBeginTime()
                                            && System.currentTimeMillis() <= indexPopupBean.getEndTime()) {
                                        MainActivity.this.adList.add(indexPopupBean);
                                    }
                                }
                            }

                            if (!ArrayUtils.isEmpty(MainActivity.this.adList)) {
                                Log.i("ZY", "。。。。。。。。。。。。。。。。。。。。" + MainActivity.this.adList.size());
                                // Walking the reversed field list backwards restores server order,
                                // so the first qualifying entry in server order wins, and count1
                                // blocks every later one.
                                for (int i = MainActivity.this.adList.size() - 1; i >= 0; i--) {
                                    MainPopWindowEntity.IndexPopupBean indexPopupBean = MainActivity.this.adList.get(i);
                                    int frequency = indexPopupBean.getFrequency();
                                    if (frequency == 0) {  //不做频率限定
                                        // With frequency 0, an ad is skipped only when its id
                                        // equals the last shown id, so it will not appear twice in
                                        // a row. Its time is not recorded.
                                        if (indexPopupBean.getId() != PMNewsSpf.getInstance().getAdId1() && count1 == 0) {
                                            CustomDialogShowMsg.showMainPopWindow(MainActivity.this, MainActivity.this, indexPopupBean, new CustomDialogShowMsg.MainAdCallBack() {
                                                @Override
                                                public void onAdBack(int openType, String openInfo, int liveCourseType, int playerType) {
                                                    adCode = 200;
                                                    adOpenType = openType;
                                                    adOpenInfo = openInfo;
                                                    MainActivity.this.liveCourseType = liveCourseType;
                                                    adPlayerType = playerType;
                                                    showAdPage();
                                                }
                                            });
                                            // count1 makes later iterations skip, and the stored
                                            // id becomes the one that later passes compare
                                            // against.
                                            count1++;
                                            PMNewsSpf.getInstance().updateAdId1(indexPopupBean.getId());
                                        }

                                    } else {   //做频率限定
                                        if (indexPopupBean.getId() == PMNewsSpf.getInstance().getAdId1()) { //已经显示过
                                            // frequency is in hours: 60 * 60 * 1000 * frequency
                                            // milliseconds. For example, frequency 3 needs more
                                            // than 10,800,000 ms since the stored time, so an ad
                                            // last shown 2 hours ago (7,200,000 ms) is skipped.
                                            if (System.currentTimeMillis() - PMNewsSpf.getInstance().getLastAdTime1() > 60 * 60 * 1000 * indexPopupBean.getFrequency() && count1 == 0) {
                                                CustomDialogShowMsg.showMainPopWindow(MainActivity.this, MainActivity.this, indexPopupBean, new CustomDialogShowMsg.MainAdCallBack() {
                                                    @Override
                                                    public void onAdBack(int openType, String openInfo, int liveCourseType, int playerType) {
                                                        adCode = 200;
                                                        adOpenType = openType;
                                                        adOpenInfo = openInfo;
                                                        MainActivity.this.liveCourseType = liveCourseType;
                                                        adPlayerType = playerType;
                                                        showAdPage();
                                                    }
                                                });
                                                count1++;
                                                PMNewsSpf.getInstance().updateAdId1(indexPopupBean.getId());
                                                PMNewsSpf.getInstance().updateLastAdTime1(System.currentTimeMillis());
                                            }

                                        } else {      //未显示过
                                            // The id is already known to differ from the stored
                                            // one on this branch. Showing the ad records both its
                                            // id and the current time, which starts its frequency
                                            // window.
                                            if (indexPopupBean.getId() != PMNewsSpf.getInstance().getAdId1() && count1 == 0) {
                                                CustomDialogShowMsg.showMainPopWindow(MainActivity.this, MainActivity.this, indexPopupBean, new CustomDialogShowMsg.MainAdCallBack() {
                                                    @Override
                                                    public void onAdBack(int openType, String openInfo, int liveCourseType, int playerType) {
                                                        adCode = 200;
                                                        adOpenType = openType;
                                                        adOpenInfo = openInfo;
                                                        MainActivity.this.liveCourseType = liveCourseType;
                                                        adPlayerType = playerType;
                                                        showAdPage();
                                                    }
                                                });
                                                count1++;
                                                PMNewsSpf.getInstance().updateAdId1(indexPopupBean.getId());
                                                PMNewsSpf.getInstance().updateLastAdTime1(System.currentTimeMillis());
                                            }
                                        }
                                    }
                                }
                            }
                            // Reset so that the next response can show an ad again.
                            count1 = 0;
                        }
                        // Cleared after every response that had a non-empty ad list.
                        PMNewsSpf.getInstance().updateHaveShowGift(false);
                        PMNewsSpf.getInstance().updateHaveShowUpdate(false);
                    }
                }
            }
        });

        // Replays the status text HotFixApplication cached before this activity existed. Messages
        // that arrive later come through the listener installed below.
        updateConsole(HotFixApplication.cacheMsg.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态申请SD卡读取权限
            requestExternalStoragePermission();
        }

        // handle may be called off the main thread. updateConsole can show a dialog or a toast, so
        // it is posted to the UI thread.
        hotFixListener = new HotFixApplication.MsgDisplayListener() {
            @Override
            public void handle(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateConsole(msg);
                    }
                });
            }
        };
        // Installs this activity as the single receiver. A newer MainActivity replaces it, and
        // onDestroy only clears the field if it still holds this instance's listener.
        HotFixApplication.msgDisplayListener = hotFixListener;
    }

    /**
     * Called from the ad dialog callbacks right after the ad fields are filled. It handles the
     * open types listed here, while types 2, 4 and 16 to 19 are left for onResume through adCode.
     */
    private void showAdPage() {//广告
        Log.i("ZY", "-------------------------openType:" + adOpenType);
        StatService.trackCustomKVEvent(mContext, "homepage_page_dialog", null);
        // Open types not listed here do nothing, unless onResume lists them.
        switch (adOpenType) {
            case 1://系列类
                switchTab(1);
                vpTabContent.setCurrentItem(1, false);
                break;
            case 5://实战类
                // For open type 5, adOpenInfo is handed to one of two players chosen by
                // adPlayerType; a player type other than 0 or 1 opens nothing.
                if (adOpenInfo != null) {
                    switch (adPlayerType) {
                        case 0:
                            VideoPlayActivity.showPage(MainActivity.this, adOpenInfo);
                            break;
                        case 1:
                            BlwsPlayerActivity.showPage(MainActivity.this, adOpenInfo);
                            break;
                    }
                } else {
                    CourseDetailActivity.showPage(MainActivity.this, adOpenInfo);
                }
                break;
            case 8: //活动(跳转网页)
                DefaultWebViewActivity.showPage(MainActivity.this, "", adOpenInfo);
                break;
            case 9: //报名实体课程
                RegisterCourseActivity.showPage(MainActivity.this, 0);
                break;
            case 10://线下活动(跳转我的线下课程)
                Intent offline = new Intent(mContext, OffLineCourseActivity.class);
                // Maps the ad's info string to the image position extra: "1" to 0, "2" to 1, "3"
                // to 3 and "4" to 2. Any other string sends no position and only the "from" extra.
                switch (adOpenInfo) {
                    case "1":
                        offline.putExtra("key_imgpos", 0);
                        break;
                    case "2":
                        offline.putExtra("key_imgpos", 1);
                        break;
                    case "3":
                        offline.putExtra("key_imgpos", 3);
                        break;
                    case "4":
                        offline.putExtra("key_imgpos", 2);
                        break;
                }
                offline.putExtra("from", "offline");
                startActivity(offline);
                break;
            case 11://在线课程(独立rn课程)
                RegisterCourseActivity.showPage(MainActivity.this, 1);
                break;
            case 12://单一课程的详情页
                int pos = CompatUtils.getCoursePosById(adOpenInfo);
                AllCourseActivity.showPage(MainActivity.this, adOpenInfo, null, pos, -1);
                break;
            case 13://直播(1对1)
                // Relaunches this activity with extras that initView reads from the intent on
                // creation: page 2, with liveIndex passed to the tab adapter.
                Intent intent2 = new Intent(mContext, MainActivity.class);
                intent2.putExtra("key_pageindex", 2);
                intent2.putExtra("liveIndex", 0);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            case 14://直播(周期课)
                Intent intent3 = new Intent(mContext, MainActivity.class);
                intent3.putExtra("key_pageindex", 2);
                intent3.putExtra("liveIndex", 1);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;
            case 15://我的
                switchTab(3);
                vpTabContent.setCurrentItem(3, false);
                break;
            case 20://一对一直播
                // A liveCourseType other than 0 or 1 opens nothing.
                switch (liveCourseType) {
                    case 0:
                        Intent live = new Intent(mContext, SingleLiveCourseDetailActivity.class);
                        live.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(live);
                        break;
                    case 1:
                        Intent intent = new Intent(mContext, LiveCourseDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                }
                break;
            case 21: //知识点
                KnowledgeActivity.showPage(mContext, adOpenInfo);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request is sent on the first resume after the gift dialog callback set the flag. A
        // result code not listed below produces no toast and no navigation.
        if (gitCode == 403) { //礼包
            OtherApis.getInstance(mContext, MainActivity.this).getGift("getGift", new BaseApi.OnApiResponseListener<String>() {
                @Override
                public void onApiResponse(ApiEntity<String> result) {
                    int code = result.getCode();
                    if (code == 200) {
                        showToast("领取礼包成功");
                        startActivity(GiftInfoActivity.class);
                    } else if (code == 50321) {
                        showToast("礼包已过期");
                    } else if (code == 50322) {
                        showToast("已经领取该礼包");
                        startActivity(GiftInfoActivity.class);
                    } else if (code == 50323) {
                        showToast("社员无需领取");
                        startActivity(GiftInfoActivity.class);
                    }
                }
            });
            // Reset right after the request is sent, not when the reply arrives, so a quick second
            // resume does not resend it.
            gitCode = 0;
        }

        // Open types that showAdPage already handled match no case here, but adCode is still
        // reset.
        if (adCode == 200) {//广告
            Log.i("ZY", "-------------------------openType:" + adOpenType);
            switch (adOpenType) {
                case 2://周课
                    BuyMemberActivity.showPage(MainActivity.this, false);
                    break;
                case 4://月课
                    BuyMemberActivity.showPage(MainActivity.this, true);
                    break;
                case 16://资料页面(我的课程)--跳转的我的课程
                    Intent mycourse = new Intent(mContext, MyCourseActivity.class);
                    mycourse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mycourse);
                    break;
                case 17://分享页面(我的邀请码)--跳转我的邀请码
                    Intent inviteCode = new Intent(mContext, MyInviteNumActivity.class);
                    inviteCode.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inviteCode);
                    break;
                case 18://反馈页面(我的反馈)--跳转我的反馈
                    Intent feedback = new Intent(mContext, MyFeedBackActivity.class);
                    feedback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(feedback);
                    break;
                case 19://微信号(提示绑定手机号)--跳转绑定手机号
                    Intent phone = new Intent(mContext, BindPhoneActivity.class);
                    phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(phone);
                    break;
            }
            adCode = 0;
        }
    }

    /**
     * Order matters: the tab cache must be filled before switchTab(0) reads it, and the pager must
     * exist before the intent extras move it.
     */
    private void initView() {
        mTabItemCache = new ArrayList<>();
        initTab(0, R.id.main_frag_firstpage_ll);
        initTab(1, R.id.main_frag_members_ll);
        initTab(2, R.id.main_frag_liveplay_ll);
        initTab(3, R.id.main_frag_user_ll);
        vpTabContent = (LocalViewPager) findViewById(R.id.main_frag_content_vp);
        vpTabContent.disableLeftRightScroll(); //禁用左右滑动
        // liveIndex comes from the launching intent and defaults to 0; showAdPage's live cases set
        // it to 0 or 1 when relaunching.
        mVpAdapter = new MainTabAdapter(getSupportFragmentManager(), null);
        mVpAdapter.setLiveIndex(getIntent().getIntExtra("liveIndex", 0));
        vpTabContent.setAdapter(mVpAdapter);
        vpTabContent.addOnPageChangeListener(this);
        // Highlights tab 0 at once. If key_pageindex chooses another page, the page listener
        // registered above updates the highlight when the page changes.
        switchTab(0); //设置默认进来第一个

        //如果是通过他处进入，则直接显示相应的tab
        if (null != getIntent()) {
            // Only values 0 to 3 move the pager; any other value leaves it where it is.
            switch (getIntent().getIntExtra("key_pageindex", 0)) {
                case 0:
                    vpTabContent.setCurrentItem(0, false);
                    break;
                case 1:
                    vpTabContent.setCurrentItem(1, false);
                    break;
                case 2:
                    vpTabContent.setCurrentItem(2, false);
                    break;
                case 3:
                    vpTabContent.setCurrentItem(3, false);
                    break;
            }
        }
    }

    /**
     * The position stored as the tag is later unboxed in onClick and equals the tab's index in
     * mTabItemCache.
     */
    private void initTab(int position, int tabResId) {
        IconTextLayout tabItem = (IconTextLayout) findViewById(tabResId);
        tabItem.setOnClickListener(this);
        tabItem.setTag(position);
        mTabItemCache.add(tabItem);
    }


    @Override
    public void onClick(View v) {
        // All four tab ids take the same path, except that the members tab also calls the shared
        // listener when it becomes current.
        switch (v.getId()) {
            case R.id.main_frag_firstpage_ll:
            case R.id.main_frag_liveplay_ll:
            case R.id.main_frag_user_ll:
                // The tag holds a boxed Integer from initTab, so the cast unboxes it; clicking the
                // current tab does nothing.
                int pos = (int) v.getTag();
                if (pos != vpTabContent.getCurrentItem()) {
                    vpTabContent.setCurrentItem(pos, false);
                }
                break;
            case R.id.main_frag_members_ll:
                int pos1 = (int) v.getTag();
                if (pos1 != vpTabContent.getCurrentItem()) {
                    vpTabContent.setCurrentItem(pos1, false);
                    if (onXuFeiListener != null) {
                        onXuFeiListener.hideXufei();
                    }
                }
                break;

        }
    }

    /**
     * Stores the listener in a static field, so it outlives any single activity instance; passing
     * null turns the members-tab call off.
     */
    public static void setOnXuFeiListener(OnXuFeiListener listener) {
        MainActivity.onXuFeiListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every selection also records a statistics event inside switchTab.
        switchTab(position);
    }

    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A non-zero pixel offset means a page to the right is partly visible, so position + 1 is
        // a valid tab index.
        if (positionOffsetPixels != 0) {
            if (position == vpTabContent.getCurrentItem()) {
                //当上一个item选中时
                mTabItemCache.get(position).setLayoutColor((Integer) argbEvaluator.evaluate(positionOffset, endColor, startColor));
                // ArgbEvaluator goes from its first color at fraction 0 to its second at 1. At an
                // offset of 0.25, the left tab is one quarter of the way from endColor back to
                // startColor, and the right tab is one quarter of the way toward endColor.
                mTabItemCache.get(position + 1).setLayoutColor((Integer) argbEvaluator.evaluate(positionOffset, startColor, endColor));
            } else {
                //当下一个item选中时
                mTabItemCache.get(position).setLayoutColor((Integer) argbEvaluator.evaluate(positionOffset, endColor, startColor));
                mTabItemCache.get(position + 1).setLayoutColor((Integer) argbEvaluator.evaluate(positionOffset, startColor, endColor));
            }
        }
    }

    /**
     * Recolors every tab with the selected or unselected resources. Only the selected tab gets its
     * pressed icon and a statistics event, so each call that selects a tab records one event.
     */
    private void switchTab(int position) {
        int size = mTabItemCache.size();
        for (int i = 0; i < size; i++) {
            IconTextLayout tabItem = mTabItemCache.get(i);
            tabItem.setIconColorResource(position == i ? R.color.green_78c443 : R.color.color_9c9c9c);
            tabItem.setTextColorResource(position == i ? R.color.green_5cbb53 : R.color.gray_999);
            if (position == i) {
                switch (i) {
                    case 0:
                        tabItem.setIcon(getResources().getString(R.string.ic_shouye_pressed));
                        StatService.trackCustomKVEvent(this, "homepage_tab_first", null);
                        break;
                    case 1:
                        tabItem.setIcon(getResources().getString(R.string.ic_sheyuan_pressed));
                        StatService.trackCustomKVEvent(this, "homepage_tab_member", null);
                        break;
                    case 2:
                        tabItem.setIcon(getResources().getString(R.string.ic_zhibo_pressed));
                        StatService.trackCustomKVEvent(this, "homepage_tab_live", null);
                        break;
                    case 3:
                        tabItem.setIcon(getResources().getString(R.string.ic_my_pressed));
                        StatService.trackCustomKVEvent(this, "homepage_tab_user", null);
                        break;
                }
            }
        }
    }

    /**
     * The exit helper is created on the first key press and then reused, so its state carries over
     * between presses.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null == mExitHelper) {
            mExitHelper = new DoubleClickExitHelper(this);
        }

        // The ternary binds below the ||. If the current page is a web fragment that consumes the
        // key, or the exit helper consumes it, the result is true; otherwise the key goes to the
        // superclass.
        Fragment frag = mVpAdapter.getItem(vpTabContent.getCurrentItem());
        //处理webview的goback
        return ((frag instanceof BaseWebViewFragment)
                && ((BaseWebViewFragment) frag).onKeyDown(keyCode))
                || mExitHelper.onKeyDown(keyCode, event, StartSchoolApplication.getInstance()
                .getAppName()) ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * Only a logged-in user is refreshed. A successful reply stores the profile and then posts
     * UserStatusChangedEvent so subscribers on the bus can reload.
     */
    private void updateUserInfo() {
        if (PMNewsSpf.getInstance().isUserLogin()) {
            UserApis.getInstance(mContext, this).getUserInfo(TAG, PMNewsSpf.getInstance().getPMCookie(), new BaseApi.OnApiResponseListener<UserInfoEntity>() {
                @Override
                public void onApiResponse(ApiEntity<UserInfoEntity> result) {
                    if (result.isOk()) {
                        PMNewsSpf.getInstance().updateUserInfo(result.getResult().getProfile());
                        BusHelper.getInstance().post(new UserStatusChangedEvent());
                    }
                }
            });
        }
    }

    /**
     * Must match the case in onRequestPermissionsResult, which is how the result is routed back.
     */
    private static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 0;
    private void requestExternalStoragePermission() {
        // Only reached on API 23 and later (checked in onCreate). Nothing is requested when the
        // permission is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest
                .permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //进入到这里代表没有权限.
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    REQUEST_EXTERNAL_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code other than the storage one falls through to the default branch.
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE_PERMISSION:
                //grantResults[] 是请求后返回的授权结果.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                break;
        }
    }
    /**
     * Matches status codes by substring, so the order of checks matters. "Code:1" is tested only
     * after "Code:10" to "Code:21", and "Code:2" only after "Code:20" and "Code:21"; otherwise
     * those longer codes would be caught by the shorter ones.
     */
    private void updateConsole(String content) {
        if (content.contains("Code:0")) {
            LogUtils.d("热修复准备好开始");
        } else if (content.contains("Code:10")) {
            LogUtils.d("补丁文件坏了");
        } else if (content.contains("Code:11")) {
            LogUtils.d("RSA_SECRET错误，官网中的密钥是否正确请检查");
        } else if (content.contains("Code:12")) {
            LogUtils.d("当前应用已经存在一个旧补丁, 应用重启尝试加载新补丁");

            // Only status 12 shows UI that needs a user choice. The other codes are logged, apart
            // from 17, which shows a toast.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setIcon(R.drawable.ic_launcher);
            alert.setTitle("更新补丁");
            alert.setMessage("当前应用已经存在一个旧补丁, 请重启APP尝试加载新补丁");
            alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming stores false under "reStartApp" and then asks SophixManager to
                    // kill the process so the new patch can load on the next start.
                    PMNewsSpf.getInstance().putBoolean("reStartApp", false);
                    SophixManager.getInstance().killProcessSafely();

                }
            });
            // Cancelling stores true under the same key and leaves the process running.
            alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PMNewsSpf.getInstance().putBoolean("reStartApp", true);
                }
            });
            // A non-cancelable dialog forces one of the two buttons, so the stored value is always
            // written when the dialog closes.
            alert.setCancelable(false);
            AlertDialog dialog = alert.create();
            dialog.show();
        } else if (content.contains("Code:13")) {
            LogUtils.d("补丁加载失败, 导致的原因很多种, 比如UnsatisfiedLinkError等异常, 此时应该严格检查logcat异常日志");
        } else if (content.contains("Code:14")) {
            LogUtils.d("找不到任何补丁文件加载");
        } else if (content.contains("Code:15")) {
            LogUtils.d("AppID是找不到的");
        } else if (content.contains("Code:16")) {
            LogUtils.d("APP_SECRET错误，官网中的密钥是否正确请检查");
        } else if (content.contains("Code:17")) {
            Toast.makeText(this, "请求无效已经欠费", Toast.LENGTH_SHORT).show();
        } else if (content.contains("Code:18")) {
            LogUtils.d("一键清除补丁");
        } else if (content.contains("Code:19")) {
            LogUtils.d("连续两次queryAndLoadNewPatch()方法调用不能短于3s");
        } else if (content.contains("Code:20")) {
            LogUtils.d("补丁无效，不存在或者是目录或不是一个JAR文件");
        } else if (content.contains("Code:21")) {
            LogUtils.d("可调试是假的！禁止为安全原因加载本地补丁程序！");
        } else if (content.contains("Code:1")) {
            LogUtils.d("补丁加载成功");
        } else if (content.contains("Code:2")) {
            LogUtils.d("没有初始化更新SDK或初始化失败");
        } else if (content.contains("Code:3")) {
            LogUtils.d("只允许在主进程中查询");
        } else if (content.contains("Code:4")) {
            LogUtils.d("目前的设备不支持修补程序");
        } else if (content.contains("Code:5")) {
            LogUtils.d("拉补丁信息详细信息失败，请检查日志");
        } else if (content.contains("Code:6")) {
            LogUtils.d("服务端没有最新可用的补丁");
        } else if (content.contains("Code:7")) {
            LogUtils.d("查询patchversion等于或低于目前的patchversion，停止下载");
        } else if (content.contains("Code:8") || content.contains("Code:9")) {
            LogUtils.d("补丁下载成功");
        }
    }

    @Override
    protected void onDestroy() {
        //反注册eventBus
        BusHelper.getInstance().unregister(this);
        // Only clears the static listener if it is still this instance's, so a newer
        // MainActivity's listener stays in place.
        if (HotFixApplication.msgDisplayListener == hotFixListener) {
            HotFixApplication.msgDisplayListener = null;
        }
        // Resets that stored flag each time this activity is destroyed.
        PMNewsSpf.getInstance().updateHaveLoginNim(false);
        super.onDestroy();
    }

    /**
     * Created with no Looper on the main thread in onCreate, so it binds to the main looper, and
     * its message runs on the UI thread after onCreate returns.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_TO_SPLASH:
                    // Opens the splash page through the base activity's class-based startActivity;
                    // any other message code is ignored.
                    startActivity(SplashActivity.class);
                    break;
            }
        }
    }
}
