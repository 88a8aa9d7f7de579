package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** C9: a learner picks all lessons of a course to download: refused without free space, downloaded with it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadVideosTest {

    @Test
    public void allLessonsDownloadOnceThereIsSpace() {
        Login.as("xueyuan2", "123456");
        Activity choice = choice(101, "2.2 需求优先级");
        choice.findViewById(R.id.tv_all_download).performClick();
        assertTrue(Screens.text(Screens.dialog()).contains("剩余空间不足"));

        downloadAll(choice);
        assertEquals(4, PolyvDownloadCacheHelper.getInstance().getDownloadedSectionCache().size());
    }

    /** The lesson choice of a course the logged-in user learns, opened from its learning page. */
    static Activity choice(int courseId, String lastLesson) {
        Activity course = Screens.open("/Course/SpecialCourse", "courseId", courseId);
        course.findViewById(R.id.itv_download).performClick();
        Activity choice = Screens.started();
        Screens.waitFor(choice, lastLesson);
        return choice;
    }

    /** Downloads all its lessons, with free space on the device. */
    static void downloadAll(Activity choice) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10_000_000, 5_000_000, 5_000_000);
        choice.findViewById(R.id.tv_all_download).performClick();
        Screens.tap(Screens.dialog(), "确定");
        Screens.advance(10);
    }
}
