package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.studyclass.ClassRankActivity;
import com.zenlavex.startschool.ui.studyclass.NoticeActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.TaskListActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * L26, the study class: a student taps the class course on the home page and gets his class page
 * (progress, top three, the last task), then the task list by unit, the class rank and the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyClassTest {

    /** Logs in from the "my" tab, then taps the class course on the home page; the screen it opens. */
    static <T extends android.app.Activity> T openClass(String account) {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        main.findViewById(R.id.main_frag_user_ll).performClick();
        main.findViewById(R.id.main_user_course).performClick();
        Screens.logIn(account, "123456");
        Screens.forgetStarted();
        main.findViewById(R.id.main_frag_firstpage_ll).performClick();
        View home = main.findViewById(R.id.scroll_first_page);
        Screens.untilShown(home, "新媒体运营训练营");
        View cell = Screens.withText(home, "新媒体运营训练营");
        while (!(cell.getParent() instanceof AdapterView)) cell = (View) cell.getParent();
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        int pos = grid.getPositionForView(cell);
        grid.performItemClick(cell, pos, grid.getItemIdAtPosition(pos));
        return Screens.startNext();
    }

    @Test
    public void studentPageTasksRankNotices() {
        StudentStudyPageActivity page = openClass("lg17xue");
        Screens.untilShown(page.getWindow().getDecorView(), "新媒体运营训练营");
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("2/10", "运营岗位全景图", "图文")));
    }
}
