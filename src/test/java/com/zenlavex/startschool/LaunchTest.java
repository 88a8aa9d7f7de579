package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zenlavex.common.entity.app.StartupScreenAdEntity;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.startschool.task.InitPreWork;
import com.zenlavex.startschool.task.InitSdkWork;
import com.zenlavex.startschool.ui.act.DefaultWelcomeActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.startschool.ui.act.SplashActivity;
import com.zenlavex.startschool.ui.act.WelcomeActivity;
import com.zenlavex.testing.AppRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** A1: the launcher, privacy consent, the guide on a new version, then the main screen; the start-up work ran. */
    @Test
    public void firstStartGoesThroughConsentAndGuideToMain() throws Exception {
        assertTrue(AppRoutes.launch() instanceof DefaultWelcomeActivity);
        WelcomeActivity welcome = AppRoutes.startNext();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(PmCacheHelper.getInstance().isAgreedPrivacyAgreement());

        SplashActivity guide = AppRoutes.startNext();
        guide.findViewById(R.id.tv_enter).performClick();
        assertEquals(MainActivity.class.getName(), AppRoutes.nextIntent().getComponent().getClassName());
        assertEquals(AppUtils.getAppVersionName(guide), PmCacheHelper.getInstance().getShowSplashPageLastVersion());
        awaitWork(InitPreWork.class);
        awaitWork(InitSdkWork.class);
    }

    /** A returning user sees the cached splash ad with its countdown, then the main screen. */
    @Test
    public void returningUserSeesTheAdCountdownThenMain() throws Exception {
        returningUserWithAd();
        assertTrue(AppRoutes.launch() instanceof DefaultWelcomeActivity);
        WelcomeActivity welcome = AppRoutes.startNext();
        assertEquals("跳过 3", ((TextView) welcome.findViewById(R.id.tv_count_down)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), AppRoutes.nextIntent().getComponent().getClassName());
    }

    /** Tapping the ad opens its page, marked as coming from the welcome ad. */
    @Test
    public void tappingTheAdOpensItsPage() throws Exception {
        StartupScreenAdEntity ad = returningUserWithAd();
        assertTrue(AppRoutes.launch() instanceof DefaultWelcomeActivity);
        WelcomeActivity welcome = AppRoutes.startNext();
        welcome.findViewById(R.id.iv_welcome_ad).performClick();
        Intent page = AppRoutes.nextIntent();
        while (MainActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = AppRoutes.nextIntent();
        }
        assertEquals(ad.getPageURL(), page.getStringExtra("webUrl"));
        assertEquals("fromWelcomeAd", page.getStringExtra("from"));
    }

    /** Consent given, the guide seen, and the server's splash ad cached with its picture, as the main screen leaves them. */
    private static StartupScreenAdEntity returningUserWithAd() throws Exception {
        PmCacheHelper.getInstance().updateAgreedPrivacyAgreement(true);
        PmCacheHelper.getInstance().updateShowSplashPageLastVersion(AppUtils.getAppVersionName(RuntimeEnvironment.getApplication()));
        StartupScreenAdEntity ad = AppApiManager.getInstance().getApis().startupScreenAd().blockingFirst().getResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (InputStream in = new URL(ad.getImgUrl()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        ad.setLocalPath(file.getAbsolutePath());
        PmCacheHelper.getInstance().updateSplashScreenAd(ad);
        return ad;
    }

    private static void awaitWork(Class<?> worker) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (WorkInfo info : WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(worker.getName()).get()) {
                if (info.getState() == WorkInfo.State.SUCCEEDED) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(worker.getSimpleName() + " did not run");
    }
}
