/*
 * Decides the first screen after launch. If the privacy agreement is already accepted, it
 * initialises UMeng and calls next; otherwise the protocol dialog's callback first enqueues
 * InitSdkWork, then does the same. next sends a new or upgraded version to the splash route, shows
 * a cached startup ad when one is flagged, or goes to the main page. While an ad shows, a
 * countdown runnable on the main-thread handler reposts itself each second, and every exit path
 * removes it so only one navigation happens.
 */
package com.zenlavex.startschool.ui.act;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.entity.app.StartupScreenAdEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.databinding.ActWelcomeBinding;
import com.zenlavex.startschool.task.InitSdkWork;

/**
 * @Description: 欢迎页：同意隐私政策后，新版本先看引导页，否则展示开屏广告（倒计时，点击广告跳转），再进入首页
 */
public class WelcomeActivity extends BaseBindingActivity<BasePresenter, ActWelcomeBinding> {

    // 开屏广告展示秒数
    private static final int AD_SHOW_SECONDS = 3;

    /**
     * Bound to the main looper, so the countdown runs on the UI thread and may update views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCountDown;

    private final Runnable mCountDownTask = new Runnable() {
        @Override
        public void run() {
            // With AD_SHOW_SECONDS at 3, the text shows 3, then 2 and 1 a second apart. On the
            // fourth run, about 3 seconds in, mCountDown is 0 and the runnable jumps to the main
            // page.
            if (mCountDown <= 0) {
                jump("/App/Main");
                return;
            }
            getBinding().tvCountDown.setText(getString(R.string.welcome_skip_count_down, mCountDown));
            mCountDown--;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // InitSdkWork is enqueued here only when the agreement is accepted during this launch.
        if (PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
            UMengHelper.init(getApplicationContext());
            next();
        } else {
            showAccountProtocolDialog(() -> {
                WorkManager.getInstance(WelcomeActivity.this)
                        .enqueue(new OneTimeWorkRequest.Builder(InitSdkWork.class).build());
                UMengHelper.init(getApplicationContext());
                next();
            });
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void next() {
        // 新安装或升级后先看引导页
        if (!TextUtils.equals(AppUtils.getAppVersionName(getApplicationContext()),
                PmCacheHelper.getInstance().getShowSplashPageLastVersion())) {
            // Any difference between the running version name and the last version that showed the
            // splash sends the user to the splash route, including when nothing is stored yet.
            jump("/App/Splash");
            return;
        }
        StartupScreenAdEntity screenAd = PmCacheHelper.getInstance().getSplashScreenAd();
        // The ad needs a cached entity flagged by isShowNewScreenImage, and its image is decoded
        // from a local file path.
        if (screenAd != null && screenAd.isShowNewScreenImage()) {
            showScreenAd(screenAd);
        } else {
            jump("/App/Main");
        }
    }

    private void showScreenAd(StartupScreenAdEntity screenAd) {
        getBinding().ivWelcomeAd.setImageBitmap(BitmapFactory.decodeFile(screenAd.getLocalPath()));
        getBinding().tvCountDown.setVisibility(View.VISIBLE);
        // Tapping the countdown text skips the ad.
        getBinding().tvCountDown.setOnClickListener(v -> jump("/App/Main"));

        // The ad image is clickable only when it has a page URL. The guide text falls back to
        // welcome_ad_guide when the ad info or its button text is empty.
        if (!TextUtils.isEmpty(screenAd.getPageURL())) {
            String guide = screenAd.getAdInfo() != null ? screenAd.getAdInfo().getButtonText() : null;
            getBinding().tvAdGuide.setText(TextUtils.isEmpty(guide) ? getString(R.string.welcome_ad_guide) : guide);
            getBinding().shimmerAdGuide.setVisibility(View.VISIBLE);
            getBinding().shimmerAdGuide.startShimmerAnimation();
            getBinding().ivWelcomeAd.setOnClickListener(v -> {
                // The countdown is removed first so it can't also open the main page.
                mHandler.removeCallbacks(mCountDownTask);
                ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromWelcomeAd", screenAd.getPageURL());
                finish();
            });
        }

        mCountDown = AD_SHOW_SECONDS;
        // The first run happens immediately, so the count appears with no one-second delay.
        mCountDownTask.run();
    }

    private void jump(String path) {
        // Dropping pending runs keeps a skip tap and the countdown from both navigating.
        mHandler.removeCallbacks(mCountDownTask);
        ARouterHelper.getInstance().startActivity(path);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown runs are dropped and the shimmer is stopped as the activity goes away.
        mHandler.removeCallbacks(mCountDownTask);
        getBinding().shimmerAdGuide.stopShimmerAnimation();
    }

    @Override
    public ActWelcomeBinding initViewBinding() {
        return ActWelcomeBinding.inflate(getLayoutInflater());
    }
}
