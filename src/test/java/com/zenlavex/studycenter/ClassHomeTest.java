/*
 * Opens the class home page for course 104, by route or by link, and checks what it shows once the
 * test server's data has loaded: the student's greeting, the class name and progress, a to-do list
 * whose rows open their task, and the first-visit guide. Views fill in asynchronously, so every
 * check on loaded content waits through Flows.until. Screens opened by a test are closed after it,
 * so they do not carry into the next one.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;

import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.studycenter.ui.skillclass.TodoTaskListFragment;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassHomeTest {

    @After
    public void closeScreens() {
        // Runs after every test, so screens left open by one test are closed before the next
        // starts.
        Flows.closeScreens();
    }

    @Test
    public void classHomeShowsTheStudentTheClassAndTheToDos() {
        Login.as("xiaoming", "123456");
        // Route extras go as key and value pairs; courseId is passed as an int.
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", 104);
        StudentStudyPageActivity page = Flows.next(StudentStudyPageActivity.class);
        Flows.until(() -> page.getBinding().tvStudentName.getText().toString().equals("Hi，陈小明"));
        assertEquals("新媒体运营训练营", page.getBinding().tvClassName.getText().toString());
        // Only the total after the slash is asserted, and the done count before it is left free.
        assertTrue(page.getBinding().tvProgressTotal.getText().toString().endsWith("/10"));
    }

    @Test
    public void toDoTabListsTheLastTaskWhenThePageFirstOpensAndATapOpensIt() {
        Login.as("lgtask", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", 104);
        StudentStudyPageActivity page = Flows.next(StudentStudyPageActivity.class);
        TodoTaskListFragment todo = Flows.fragment(page, TodoTaskListFragment.class);
        View[] row = new View[1];
        Flows.until(() -> (row[0] = Flows.find(todo.mRvList, "新媒体的底层逻辑")) != null);
        // The found view is a text inside the row; findContainingItemView climbs to the
        // RecyclerView item, so the click reaches the row's own listener, which starts the task
        // with taskId 1001.
        todo.mRvList.findContainingItemView(row[0]).performClick();
        assertEquals("1001", AppRoutes.nextIntent().getStringExtra("taskId"));
    }

    @Test
    public void linkToTheClassOpensItsHomeWithTheCourse() {
        Login.as("xiaoming", "123456");
        // The link is built on the API_VIP base with the class home path and courseId 104 as a
        // query parameter, and checkJumpByType maps that path to the class home page.
        String link = Uri.parse(BaseUrlInterceptor.APIS.API_VIP).buildUpon().path("/page/studyClass/student/index.html")
                .appendQueryParameter("courseId", "104").toString();
        // The application context is passed instead of an activity, as a push click would.
        ScenesJumpHelper.checkJumpByType(RuntimeEnvironment.getApplication(), "fromPush", link);
        StudentStudyPageActivity page = Flows.next(StudentStudyPageActivity.class);
        assertEquals(104, page.getIntent().getIntExtra("courseId", 0));
        Flows.until(() -> "新媒体运营训练营".equals(page.getBinding().tvClassName.getText().toString()));
    }

    @Test
    public void theFirstVisitGuideShowsEachStepsWordsAndGoesOn() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", 104);
        StudentStudyPageActivity page = Flows.next(StudentStudyPageActivity.class);
        View decor = page.getWindow().getDecorView();
        View[] words = new View[1];
        Flows.until(() -> (words[0] = Flows.find(decor, "班主任发布的开班通知和班级公告都在这里")) != null);
        // The guide's words sit directly inside the step layout lly_content; the test waits for a
        // positive height so the step has been laid out before it taps the next button.
        View step = (View) words[0].getParent();
        assertEquals(R.id.lly_content, step.getId());
        Flows.until(() -> step.getHeight() > 0);
        Flows.find(decor, "下一步").performClick();
        // The next step's words appearing shows the guide has moved on.
        Flows.until(() -> Flows.find(decor, "完成学习任务，这里显示你的学习进度") != null);
    }
}
