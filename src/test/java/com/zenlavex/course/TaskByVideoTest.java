package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C15: a study-class video task played to its end is recorded under the class's course, judged
 * against the task's own video, and the end leads to the next task; a downloaded task whose
 * cached end time has passed is refused offline.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskByVideoTest {

    @Test
    public void taskPlayedToItsEndLeadsToTheNextTask() {
        // the task, its class and the user xiaoming are the study area's
        Login.as("xiaoming", "123456");
        Activity task = Screens.open("/Course/TaskByVideo", "taskId", "1001", "taskName", "新媒体的底层逻辑", "isTeacher", false);
        task.findViewById(R.id.itv_start_play).performClick();
        Screens.advance(301);
        // the stand-in video ends at 5 minutes, the task's own length
        JsonObject record = null;
        for (JsonElement e : TestServer.get().data.section("course").getAsJsonArray("studyRecords")) {
            if (e.getAsJsonObject().get("taskId").getAsInt() == 1001 && e.getAsJsonObject().get("uid").getAsInt() == 10101) record = e.getAsJsonObject();
        }
        assertEquals(104, record.get("courseId").getAsInt());
        assertEquals(300, record.get("maxTimeMark").getAsInt());
        assertTrue("the task's progress was reported complete", record.get("complete").getAsBoolean());
        Screens.tap(task, "下一个任务");
        assertEquals("1002", AppRoutes.nextIntent().getStringExtra("taskId"));
    }

    @Test
    public void expiredDownloadIsRefusedOffline() {
        Login.as("xueyuan2", "123456");
        DownloadSectionInfo section = new DownloadSectionInfo();
        section.setCourseId(104);
        section.setSectionId("1001");
        section.setVid("vid-1001");
        section.setPerformanceEndTime(System.currentTimeMillis() - 1000);
        Bundle bundle = new Bundle();
        bundle.putSerializable("downloadSectionInfo", section);
        Screens.network(false);
        Activity task = AppRoutes.start("/Course/TaskByVideo", "taskId", "1001", "Bundle", bundle, "isTeacher", false);
        assertTrue(Ui.toast(), Ui.toast().contains("课程已过期，无法学习"));
        assertTrue(task.isFinishing());
    }
}
