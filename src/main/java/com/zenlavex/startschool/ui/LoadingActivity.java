/*
 * Runs the launch splash screen: with no cached ad image it moves on to the main page after one
 * second, otherwise it shows the cached image with a five-second skip countdown driven by a Timer
 * that posts to a main-thread Handler. Tapping the image looks at the server's screen-image entity
 * and opens the matching page, going to login first where needed. The shared showOpenType field
 * carries that choice into onResume, so returning from login finishes the pending jump and
 * returning from the target page moves on to the main page. On each launch it also fetches the
 * current image from the server and downloads it in the background, so it is shown on the next
 * launch.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.zenlavex.base.AppRuntime;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.net.OnFileDownloadListener;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.ScreenImageEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.runnable.FileDownLoadRunnable;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;
import com.zenlavex.startschool.util.CompatUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends AppBaseActivity {

    /**
     * The full-screen splash image; it also receives taps that open the ad target.
     */
    private ImageView rootView;
    /**
     * imgBean is the entity just fetched from the server and decides where a tap goes;
     * localImgBean is the copy saved earlier, whose downloaded file is what is shown on this
     * launch.
     */
    private ScreenImageEntity imgBean, localImgBean;
    /**
     * Stays null until the server reply arrives with an entity, and taps are ignored until then,
     * even while a cached image is on screen.
     */
    private String rootUrl;
    /**
     * Created once by startTimerAd and set back to null by stopTimerAd, so a later start schedules
     * a new timer.
     */
    private Timer timerAd;
    /**
     * Seconds left in the countdown. The timer thread lowers it and the handler reads it, and it
     * keeps falling below zero until the timer is cancelled.
     */
    private int count = 5;
    /**
     * -1 means nothing is pending, so the first onResume after onCreate does nothing. 0 means go
     * to the main page on the next resume. 2, 4, 16, 17 and 18 are kept when login was required,
     * so onResume opens that page once the user comes back.
     */
    private int showOpenType = -1;
    private String showOpenInfo;
    private Button timeBtn;//跳过图标
    private String liveCourseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        translucentStatusBar();
        // Loads the saved resolution into the shared runtime before the layout is inflated, so any
        // later code that reads it sees the saved value.
        AppRuntime.resolution = PMNewsSpf.getInstance().getResolution(this);
        setContentView(R.layout.act_loading);

        rootView = (ImageView) findViewById(R.id.loadingimg_img);
        localImgBean = PMNewsSpf.getInstance().getScreenImage();
        // With no saved image, or one not flagged for display, only the delayed message 0 runs,
        // which goes to the main page after 1000 ms. No countdown is started.
        if (localImgBean == null || !localImgBean.isShowNewScreenImage()) {
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            Picasso.with(this).load("file://" + localImgBean.getLocalPath()).into(rootView);
            startTimerAd();
        }
        setOnClickListener();
        // Runs on every launch, but addShortCut only broadcasts once, because of a persisted flag.
        addShortCut();
        // Always runs, whichever branch was taken above; the result only changes what is stored
        // for later launches and where a tap goes.
        updateScreenImage();
    }

    /**
     * Starts the MTA statistics service with the configured key and the fixed version string
     * "3.3.1". A startup failure is only logged, so the splash keeps running.
     */
    private void initMta() {
        try {
            StatService.startStatService(this, Configs.MTA_KEY, "3.3.1");
            Log.d("MTA", "MTA初始化成功");
        } catch (MtaSDkException error) {
            Log.d("MTA", "MTA初始化失败" + error);
        }
    }

    /**
     * Routes a tap on the splash image by the server entity's open type. Most branches set
     * showOpenType to 0 after starting a page, so coming back here through onResume goes to the
     * main page. Login branches leave the type unchanged so onResume can finish the jump.
     */
    private void setOnClickListener() {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootUrl != null) {
                    StatService.trackCustomKVEvent(mContext, "welcomepage_ad", null);
                    // Stops the countdown so the message for count 0 does not leave the page while
                    // the user is in the ad target.
                    stopTimerAd();
                    showOpenType = imgBean.getOpenType();
                    showOpenInfo = imgBean.getOpenInfo();
                    liveCourseType = imgBean.getLiveCourseType();
                    // Types 3 and any unlisted value go straight to the main page; every other
                    // listed type opens a specific page.
                    switch (showOpenType) {
                        case 1://完结课
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("key_pageindex", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                            showOpenType = 0;
                            break;
                        case 2://黑卡
                            // Not logged in: showOpenType stays 2, so after login returns here
                            // onResume opens the purchase page. Types 4, 16, 17 and 18 work the
                            // same way.
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                BuyMemberActivity.showPage(LoadingActivity.this, false);
                                showOpenType = 0;
                            } else {
                                startActivity(AccountLoginActivity.class);
                            }
                            break;
                        case 3://跳过
                            jumpToMainPage();
                            break;
                        case 4://白卡
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                BuyMemberActivity.showPage(LoadingActivity.this, true);
                                showOpenType = 0;
                            } else {
                                startActivity(AccountLoginActivity.class);
                            }
                            break;
                        case 5://课程介绍页面
                            // A non-null open info is passed to a player chosen by player type (0
                            // or 1); any other player type opens nothing. A null open info opens
                            // the course detail page with that null value.
                            if (showOpenInfo != null) {//兼容直播课
                                switch (imgBean.getPlayerType()) {
                                    case 0:
                                        VideoPlayActivity.showPage(LoadingActivity.this, showOpenInfo);
                                        break;
                                    case 1:
                                        BlwsPlayerActivity.showPage(LoadingActivity.this, showOpenInfo);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // showOpenInfo is always null on this branch, so the detail page
                                // gets no id.
                                CourseDetailActivity.showPage(LoadingActivity.this, showOpenInfo);
                            }
                            showOpenType = 0;
                            break;
                        case 8://兑换课
                            DefaultWebViewActivity.showPage(LoadingActivity.this,"",showOpenInfo);
                            showOpenType = 0;
                            break;
                        case 9://直接报名黑卡
                            RegisterCourseActivity.showPage(LoadingActivity.this,0);
                            showOpenType = 0;
                            break;
                        case 10://直接跳转到线下活动详情页
                            Intent offlineIntent = new Intent(LoadingActivity.this, OffLineCourseActivity.class);
                            int imgPos = -1;
                            // Turns the string "1" to "4" into positions 0 to 3; any other string
                            // leaves imgPos at -1.
                            switch (showOpenInfo){
                                case "1":
                                    imgPos = 0;
                                    break;
                                case "2":
                                    imgPos = 1;
                                    break;
                                case "3":
                                    imgPos = 2;
                                    break;
                                case "4":
                                    imgPos = 3;
                                    break;
                            }
                            // Positions 2 and 3 swap in the extra: "3" sends key_imgpos 3 and "4"
                            // sends 2, while "1" and "2" send 0 and 1. At -1 no key_imgpos extra
                            // is added at all.
                            switch (imgPos) {
                                case 0:
                                    offlineIntent.putExtra("key_imgpos", 0);
                                    break;
                                case 1:
                                    offlineIntent.putExtra("key_imgpos", 1);
                                    break;
                                case 2:
                                    offlineIntent.putExtra("key_imgpos", 3);
                                    break;
                                case 3:
                                    offlineIntent.putExtra("key_imgpos", 2);
                                    break;
                            }
                            offlineIntent.putExtra("from","offline");
                            startActivity(offlineIntent);
                            showOpenType = 0;
                            break;
                        case 11://直接报名课程
                            RegisterCourseActivity.showPage(LoadingActivity.this,1);
                            showOpenType = 0;
                            break;
                        case 12: //跳课程等级页
                            // The course position comes from the open info id, and the level page
                            // gets that id, that position and -1.
                            int position = CompatUtils.getCoursePosById(showOpenInfo);
                            AllCourseActivity.showPage(LoadingActivity.this, showOpenInfo, null, position, -1);
                            showOpenType = 0;
                            break;
                        case 13://跳直播Tab的直播频道列表
                            Intent liveTabIntent = new Intent(mContext, MainActivity.class);
                            liveTabIntent.putExtra("key_pageindex", 2);
                            liveTabIntent.putExtra("liveIndex", 0);//直播首页是第一个tab，所以位置是0
                            liveTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(liveTabIntent);
                            showOpenType = 0;
                            break;
                        case 14://跳直播Tab的视频回放列表
                            Intent liveIndexIntent = new Intent(mContext, MainActivity.class);
                            liveIndexIntent.putExtra("key_pageindex", 2);
                            liveIndexIntent.putExtra("liveIndex", 1);//回放是第二个tab，所以位置是1
                            liveIndexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(liveIndexIntent);
                            showOpenType = 0;
                            break;
                        case 15://跳知识库三个首页
                            Intent tabIntent = new Intent(mContext, MainActivity.class);
                            tabIntent.putExtra("key_pageindex", 3);
                            tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(tabIntent);
                            showOpenType = 0;
                            break;
                        case 16://跳至我的课程
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                startActivity(MyCourseActivity.class);
                                showOpenType = 0;
                            } else {
                                startActivity(AccountLoginActivity.class);
                            }
                            break;

                        case 17://跳至我的邀请码
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                startActivity(MyInviteNumActivity.class);
                                showOpenType = 0;
                            } else {
                                startActivity(AccountLoginActivity.class);
                            }
                            break;

                        case 18://跳至意见反馈
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                startActivity(MyFeedBackActivity.class);
                                showOpenType = 0;
                            } else {
                                startActivity(AccountLoginActivity.class);
                            }
                            break;

                        case 19://跳至绑定手机号
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                startActivity(BindPhoneActivity.class);
                                showOpenType = 0;
                            } else {
                                startActivity(AccountLoginActivity.class);
                            }
                            break;
                        case 20:  //跳至直播或录播课程
                            int liveType = -1;
                            // Only "0" and "1" are mapped. Any other value leaves liveType at -1,
                            // so no page opens but showOpenType is still set to 0 below.
                            switch (liveCourseType) {
                                case "0":
                                    liveType = 0;
                                    break;
                                case "1":
                                    liveType = 1;
                                    break;
                            }
                            switch (liveType) { //根据返回字段liveCourseType：课程类型 1=多节课，0=单节课跳直播
                                case 0:
                                    SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(imgBean.getId()));
                                    break;
                                case 1:
                                    LiveCourseDetailActivity.showPage(mContext, String.valueOf(imgBean.getId()));
                                    break;
                            }
                            showOpenType = 0;
                            break;
                        case 21://跳转入门阅读课
                            KnowledgeActivity.showPage(mContext, String.valueOf(imgBean.getId()));
                            showOpenType = 0;
                            break;
                        case 22://跳至学习课程详情
                            // Logged-in users get an async permission check that picks the page.
                            // Others go straight to the plain detail page.
                            if (PMNewsSpf.getInstance().isUserLogin()) {
                                isCanWatch(LoadingActivity.this, String.valueOf(imgBean.getId()), "");
                            } else {
                                StudyCourseDetailActivity.showPage(LoadingActivity.this, String.valueOf(imgBean.getId()));
                            }
                            // Set before the permission reply arrives, so if this activity resumes
                            // first, onResume already goes to the main page.
                            showOpenType = 0;
                            break;
                        default:
                            jumpToMainPage();
                            break;
                    }
                }
            }
        });

    }

    //学习课程判断是否有观看权限
    private void isCanWatch(final AppBaseActivity activity, final String courseId, final String courseName) {
        // The dialog stays up until the reply arrives, and the listener closes it on both success
        // and failure.
        activity.showLoadingDialog(mContext.getString(R.string.get_class_jurisdiction));
        // Sends an empty first argument, the logged-in user's uid and the course id. It needs a
        // logged-in user, since the uid is read from the saved user info.
        StudyApis.getInstance(activity).isCanWatch("", String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId,
                new BaseApi.OnApiResponseListener<CanWatchBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<CanWatchBean> result) {
                        activity.closeLoadingDialog();
                        if (result.isOk()) {
                            // Class teachers always get the teacher page. Students get the study
                            // page only when they can watch and are signed up; every other case
                            // opens the detail page.
                            if (result.getResult().isClassTeacher()) {
                                TeacherPageActivity.showPage(activity, courseId, courseName);
                            } else {
                                if (result.getResult().isCanWatch()) {
                                    if (result.getResult().isIsSignUp()) {//判断是否报上该课程（有观看权限）
                                        StudentStudyPageActivity.showPage(activity, courseId);
                                    } else {
                                        StudyCourseDetailActivity.showPage(activity, courseId);
                                    }
                                } else {
                                    StudyCourseDetailActivity.showPage(activity, courseId);
                                }
                            }
                        } else {
                            // Code 300 gets a server-error toast and any other failure a generic
                            // retry toast. No page is opened on failure.
                            if (result.getCode() == 300) {
                                activity.showToast("服务器异常，请稍后重试");
                            } else {
                                activity.showToast("获取学习课程权限失败，请重试");
                            }
                        }
                    }
                }
        );
    }

    /**
     * Makes the status bar transparent on API 21+ and translucent on 19–20. It must run after
     * setContentView, because it reads the first child of the content view.
     */
    public void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getWindow();
            // The translucent flag is cleared on 21+, because it would otherwise override the
            // transparent color set below.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A transparent color makes the status bar fully transparent. On 19 and 20 it can only
            // be made translucent.
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Setting fitsSystemWindows on the root view of the layout pads it below the status bar,
        // so content that now extends under the bar is not covered.
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        mChildView.setFitsSystemWindows(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every return to this activity. A value of -1 (first resume, or no tap) does
        // nothing and leaves the countdown or the delayed message in charge.
        switch (showOpenType) {
            // There is no break here, so the bind-phone page is started and then case 0 also
            // starts the main page and finishes this activity.
            case 19://绑定手机号，之后继续进入首页
                startActivity(BindPhoneActivity.class);
                showOpenType = 0;
            case 0:
                jumpToMainPage();
                break;
            // Reached after a login started from a type-2 tap. It opens the page that was held
            // back and sets 0, so the next return goes to the main page.
            case 2:
                BuyMemberActivity.showPage(this, false);
                showOpenType = 0;
                break;
            case 4:
                BuyMemberActivity.showPage(this, true);
                showOpenType = 0;
                break;
            case 16://我的课程
                startActivity(MyCourseActivity.class);
                showOpenType = 0;
                break;
            case 17://我的邀请码
                startActivity(MyInviteNumActivity.class);
                showOpenType = 0;
                break;
            case 18://意见反馈
                startActivity(MyFeedBackActivity.class);
                showOpenType = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Created during activity construction, so it is bound to the main thread's looper and the
     * timer's messages update views on the UI thread. Message 0 is the no-ad exit and message 1 is
     * a countdown tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    jumpToMainPage();
                    break;
                case 1:
                    // The button is looked up, shown, recolored and given a listener again on
                    // every tick.
                    timeBtn = (Button) findViewById(R.id.timebtn);
                    timeBtn.setVisibility(View.VISIBLE);
                    // Ticks come at 0, 1, 2, 3 and 4 seconds, so the label reads 4, 3, 2, 1. At
                    // the fifth tick count is 0 and the page moves on, about four seconds after
                    // the image appears.
                    if (count > 0) {
                        timeBtn.setText("跳过 " + count);
                    }
                    // Only exactly 0 moves on. Later ticks make count negative, which matches
                    // neither branch, so the page is left only once by the countdown.
                    if (count == 0) {
                        jumpToMainPage();
                    }
                    timeBtn.setTextColor(Color.WHITE);
                    // Tapping skip leaves at once, whatever the count is.
                    timeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToMainPage();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Finishing removes the splash, so Back from the main page does not return here.
     */
    private void jumpToMainPage() {
        startActivity(MainActivity.class);
        finish();
    }

    private void addShortCut() {
        // The flag is saved before the broadcast, so a launcher that ignores the request is never
        // asked again.
        if (!PMNewsSpf.getInstance().isCreatedShortCut()) {
            LogUtils.d("--> addShortCut()");
            PMNewsSpf.getInstance().updateShortCutStatu(true);

            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            // 快捷方式名称
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
            // Asks the launcher not to add a second icon if one with this name already exists.
            shortcutIntent.putExtra("duplicate", false); // 不允许重复创建

            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The shortcut relaunches this splash activity, not the main page, so a launch from
            // the icon also goes through the ad flow.
            mainIntent.setClass(LoadingActivity.this, this.getClass());

            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, mainIntent); // 设置入口
            // 快捷方式图标
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));

            // The legacy launcher install-shortcut broadcast; whether an icon appears depends on
            // the launcher handling this action.
            sendBroadcast(shortcutIntent);
        }
    }

    /**
     * Fetches the current splash entity and, if needed, downloads its image in the background. The
     * download only updates saved storage, so a new image shows on the next launch.
     */
    private void updateScreenImage() {
        CourseApiNoCookie.getInstance().screenImage(new BaseApi.OnApiResponseListener<ScreenImageEntity>() {
            @Override
            public void onApiResponse(ApiEntity<ScreenImageEntity> result) {
                if (result.isOk()) {
                    ScreenImageEntity imgs = result.getResult();
                    // Any non-null entity sets imgBean and rootUrl, which turns on tap handling,
                    // even if no download is needed.
                    if (result.getResult() != null) {
                        imgBean = imgs;
                        rootUrl = imgBean.getImage();
                        // A download runs when the server URL is non-empty and there is no saved
                        // entity, the URL differs from the saved one, or the saved one is not
                        // flagged for display. Example: saved A shown and server A gives no
                        // download; server B gives a download.
                        if (!TextUtils.isEmpty(imgBean.getImage())//本地与服务器图片地址相同，说明也已下载该图片
                                && (localImgBean == null ||
                                !imgBean.getImage().equals(localImgBean.getImage()) ||
                                !localImgBean.isShowNewScreenImage())
                                ) {
                            // Begin and end time are compared with System.currentTimeMillis, so
                            // they are epoch milliseconds. An image outside its window is never
                            // downloaded, so the previously saved entity stays in place.
                            if (imgs.getImage() != null && !"".equals(imgs.getImage())
                                    && imgBean.getBeginTime() < System.currentTimeMillis() && imgBean.getEndTime() > System.currentTimeMillis()) {
                                // Runs through the application's command executor, off the main
                                // thread. Start, progress and failure are ignored, so a failed
                                // download leaves the old saved image in place.
                                StartSchoolApplication.executeCommand(new FileDownLoadRunnable(imgBean.getImage(), new OnFileDownloadListener() {
                                    @Override
                                    public void onStart(File file) {

                                    }

                                    @Override
                                    public void onFailure(Exception e) {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The entity is saved only with a real file path attached,
                                        // so onCreate on the next launch has a file to load.
                                        if (file != null && file.exists()) {
                                            imgBean.setLocalPath(file.getAbsolutePath());
                                            PMNewsSpf.getInstance().updateScreenImage(imgBean);
                                        }
                                    }

                                    @Override
                                    public void onProgress(long current, long total) {

                                    }
                                }));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 启动广告计时
     */
    private void startTimerAd() {
        // The null check keeps a second call from starting a second timer that would tick twice as
        // fast.
        if (timerAd == null) {
            timerAd = new Timer();
            // The first run is immediate, so the skip button appears with 4 when the image is
            // shown.
            timerAd.schedule(new MyTimerTaskwifi(), 0, 1000);// 立即启动，每隔一秒执行一次
        }
    }

    /**
     * Timer.cancel stops future runs, and clearing the field lets startTimerAd schedule a new
     * timer.
     */
    private void stopTimerAd() {
        if (timerAd != null) {
            timerAd.cancel();
            timerAd = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks after destroy.
        if (timerAd != null) {
            stopTimerAd();
        }
        // Drops the pending delayed message 0 and any queued ticks, so they cannot start the main
        // page again after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runs on the Timer's background thread, so it only changes the count and hands the view
     * update to the handler.
     */
    class MyTimerTaskwifi extends TimerTask {
        @Override
        public void run() {
            // Lowered before the message is sent, so the first tick shows 4, not 5.
            count--;
            handler.sendEmptyMessage(1);
        }
    }

}
