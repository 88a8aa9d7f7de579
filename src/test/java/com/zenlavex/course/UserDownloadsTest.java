/*
 * Robolectric tests that drive the course download pages through app routes against the in-process
 * test server. Each test logs a student in and downloads lessons through the choice screen that
 * DownloadVideosTest provides. It then opens the downloads list, a course's lesson list and the
 * player, sometimes turning the network off partway through. Study records and enrolments are read
 * and changed directly in the server's course section. Download progress is injected by posting
 * events on RxBus and idling the main looper, so subscribers update the screen before the
 * assertions run.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonObject;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.course.ui.special.SpecialCourseLearningFragment;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** C10: downloaded lessons play without network, their progress sent once online; once the enrolment ends they are refused offline. */
@RunWith(RobolectricTestRunner.class)
public class UserDownloadsTest {

    @Test
    public void downloadedLessonPlaysOffline() {
        Login.as("xueyuan2", "123456");
        DownloadVideosTest.downloadAll(DownloadVideosTest.choice(101, "2.2 需求优先级"));
        Activity downloads = Screens.open("/Course/UserDownloads");
        Screens.tap(downloads, "产品经理入门30讲");
        Activity sections = Screens.started();
        Screens.waitFor(sections, "去学习");
        // The network goes off only after the lesson page has shown its 去学习 bar, so the list is
        // already loaded and only the playback that follows has to work offline.
        Screens.network(false);
        // the lesson list fills the page above its 去学习 bar: scrolled down to the last lesson
        RecyclerView lessons = sections.findViewById(R.id.rcy_section);
        // The last lesson sits below the visible area, so the list is scrolled to index itemCount
        // − 1 and settled before the tap, letting the tap find the row's text.
        lessons.scrollToPosition(lessons.getAdapter().getItemCount() - 1);
        Screens.settle();
        Screens.tap(sections, "2.2 需求优先级");
        Activity course = Screens.started();
        assertTrue(SpecialCourseLearningTest.has(course, SpecialCourseLearningFragment.class));
        // After 31 seconds of playback the video must still be playing, and the server must hold
        // no study record for these ids yet.
        Screens.advance(31);
        assertTrue(((PolyvVideoView) course.findViewById(R.id.video_view)).isPlaying());
        assertNull("offline, progress is kept on the device", SpecialCourseLearningTest.record(10302, 101, 10122));

        // Reopening the downloads page is the step after which the test waits, through await,
        // until the server holds the record for the same ids.
        Screens.open("/Course/UserDownloads");
        com.zenlavex.testing.Screens.await(() -> SpecialCourseLearningTest.record(10302, 101, 10122) != null);
    }

    @Test
    public void expiredDownloadIsRefusedOffline() {
        Login.as("xueyuan5", "123456");
        DownloadVideosTest.downloadAll(DownloadVideosTest.choice(107, "访谈提纲"));
        // the enrolment ends after the download
        for (com.google.gson.JsonElement e : TestServer.get().data.section("course").getAsJsonArray("enrolments")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == 10305 && o.get("courseId").getAsInt() == 107) o.addProperty("endTime", System.currentTimeMillis() - 1000);
        }
        // online, the downloads page refreshes the cached end times; opened again, it lists them
        Screens.open("/Course/UserDownloads");
        // The second opening is the one the test uses, because the first opening is the one that
        // refreshes the cached end times.
        Activity downloads = Screens.open("/Course/UserDownloads");
        Screens.network(false);
        Screens.tap(downloads, "用户访谈入门");
        Activity sections = Screens.started();
        // The lesson page must already show the expired text before the lesson is tapped; the tap
        // must then raise the same text as a toast.
        Screens.waitFor(sections, "课程已过期，无法学习");
        Screens.tap(sections, "访谈提纲");
        assertTrue(Ui.toast(), Ui.toast().contains("课程已过期，无法学习"));
    }

    @Test
    public void progressBeforeTheSizeIsKnownKeepsTheRowUpdating() {
        Login.as("xueyuan2", "123456");
        Activity choice = DownloadVideosTest.choice(101, "2.2 需求优先级");
        // Registers 10,000,000 blocks for the data directory, 5,000,000 of them free and
        // available, so any free-space check sees room before the download starts.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10_000_000, 5_000_000, 5_000_000);
        choice.findViewById(R.id.tv_all_download).performClick();
        Screens.tap(Screens.dialog(), "确定");
        Activity downloads = Screens.open("/Course/UserDownloads");
        // Reads the first entry of the downloading cache, which the confirmed full download above
        // is expected to have filled.
        DownloadSectionInfo section = PolyvDownloadCacheHelper.getInstance().getDownloadingSectionCache().get(0);
        Screens.waitFor(downloads, section.getSectionTitle());
        // the downloader reports bytes before it knows the file's size, then half of it
        progress(section, 1024, 0);
        progress(section, 1024, 2048);
        assertTrue(Screens.text(downloads).contains("50%"));
    }

    /**
     * Builds one download event of type 3 for the section, with the byte count in the percent
     * field and the size in the total field. It posts the event on RxBus, then idles the main
     * looper so main-thread subscribers redraw the row before the caller asserts.
     */
    private static void progress(DownloadSectionInfo section, long current, long total) {
        DownloadVideoListenerEvent event = new DownloadVideoListenerEvent(3, section);
        event.setPercent(current);
        event.setTotal(total);
        RxBus.getInstance().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 全选 and 删除 show only while 管理 is on, on the downloads page (in place of the cache bar) and on a course's lessons. */
    @Test
    public void selectAndDeleteShowWhileManaging() {
        Login.as("xueyuan2", "123456");
        DownloadVideosTest.downloadAll(DownloadVideosTest.choice(101, "2.2 需求优先级"));
        Activity downloads = Screens.open("/Course/UserDownloads");
        Screens.waitFor(downloads, "产品经理入门30讲");
        Screens.waitFor(downloads, "已缓存");
        // 全选 is absent while the page is not managing.
        assertFalse(Screens.text(downloads).contains("全选"));
        Screens.tap(downloads, "管理");
        Screens.waitFor(downloads, "全选");
        // With 管理 on, 全选 has appeared and the 已缓存 bar is gone.
        assertFalse(Screens.text(downloads).contains("已缓存"));

        // 完成 ends the managing mode, and the course row can then be tapped to open its lessons.
        Screens.tap(downloads, "完成");
        Screens.tap(downloads, "产品经理入门30讲");
        Activity sections = Screens.started();
        Screens.waitFor(sections, "去学习");
        assertFalse(Screens.text(sections).contains("全选"));
        Screens.tap(sections, "管理");
        Screens.waitFor(sections, "删除");
    }
}
