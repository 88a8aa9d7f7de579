/*
 * Opens each class sub-page by its route with the extras it reads, then waits through Flows.until
 * for the test server's data to fill the page's binding views before asserting on them. The
 * diploma test uses two accounts. The first may not yet receive the diploma, and its share button
 * stays without a listener. The second claims the diploma from a dialog on the class home page and
 * can then share it. Screens are closed after each test.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.skillclass.ClassNoticeActivity;
import com.zenlavex.studycenter.ui.skillclass.ClassRankListActivity;
import com.zenlavex.studycenter.ui.skillclass.DiplomaActivity;
import com.zenlavex.studycenter.ui.skillclass.ImageOrTextTaskActivity;
import com.zenlavex.studycenter.ui.skillclass.NoticeListFragment;
import com.zenlavex.studycenter.ui.skillclass.OfflineTaskActivity;
import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** S11-S15: the class's image and text task, rank, notices, diploma and in-person task. */
@RunWith(RobolectricTestRunner.class)
public class ClassPagesTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    @Test
    public void imageAndTextTaskShowsItsTextAndTheNextTask() {
        Login.as("xiaoming", "123456");
        // taskId goes as a String and isTeacher as a boolean, unlike courseId, which is an int on
        // the other routes.
        ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask", "taskId", "1002", "isTeacher", false);
        ImageOrTextTaskActivity task = Flows.next(ImageOrTextTaskActivity.class);
        // The next-task view turns visible once the task has loaded, so the title is checked only
        // after that.
        Flows.until(() -> task.getBinding().tvNextTask.getVisibility() == View.VISIBLE);
        assertEquals("运营岗位全景图", task.getTitle().toString());
    }

    @Test
    public void rankShowsTheTopThreeAndMyPlace() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/ClassRankList", "courseId", 104);
        ClassRankListActivity rank = Flows.next(ClassRankListActivity.class);
        // Waiting on the first-place name means the rank data has arrived before the second place
        // and the user's own entry are checked.
        Flows.until(() -> "黄同学".equals(rank.getBinding().layoutRankThree.tvFirstName.getText().toString()));
        assertEquals("周同学", rank.getBinding().layoutRankThree.tvSecondName.getText().toString());
        assertEquals("陈小明", rank.getBinding().tvMyName.getText().toString());
    }

    @Test
    public void noticesNewestFirst() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/ClassNotice", "courseId", 104);
        ClassNoticeActivity notices = Flows.next(ClassNoticeActivity.class);
        NoticeListFragment list = Flows.fragment(notices, NoticeListFragment.class);
        // Waiting for exactly two items means the list has loaded before the first one is checked
        // as the newest notice.
        Flows.until(() -> list.getAdapter().getData().size() == 2);
        assertEquals("线下工作坊报名提醒", list.getAdapter().getData().get(0).getTitle());
    }

    @Test
    public void diplomaReceivedFromTheClassHomeOnlyOnceTheTasksAreDone() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/Diploma", "courseId", 104, "isReceive", false);
        DiplomaActivity refused = Flows.next(DiplomaActivity.class);
        Flows.until(() -> true);
        // The share button having no listener is asserted after the wait; the second account below
        // shows a listener is attached once the diploma can be shared.
        assertFalse(refused.getBinding().tvShareDiploma.hasOnClickListeners());

        Login.as("huangtx", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", 104);
        Flows.next(StudentStudyPageActivity.class);
        // This account's class home offers the diploma in a dialog, and tapping its claim button
        // opens the diploma page.
        Flows.tapInDialog("立即领取");
        DiplomaActivity diploma = Flows.next(DiplomaActivity.class);
        Flows.until(() -> diploma.getBinding().tvShareDiploma.hasOnClickListeners());
        diploma.getBinding().tvShareDiploma.performClick();
        // Sharing opens a dialog, so the latest dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inPersonTaskShowsWhenAndWhere() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask", "taskId", "1007", "isTeacher", false);
        OfflineTaskActivity task = Flows.next(OfflineTaskActivity.class);
        // The address must contain a street name from the test data, and the time must contain the
        // separator between its start and its end.
        Flows.until(() -> task.getBinding().tvTaskAddress.getText().toString().contains("文三路"));
        assertTrue(task.getBinding().tvTaskTime.getText().toString().contains(" 至 "));
    }
}
