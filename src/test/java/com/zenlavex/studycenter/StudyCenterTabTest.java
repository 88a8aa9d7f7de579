package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.course.ui.special.SpecialCourseActivity;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.studycenter.ui.center.MainStudyCenterFragment;
import com.zenlavex.studycenter.ui.center.StudyCenterCoursesFragment;
import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** S2: the enrolled courses in the main screen's study-center tab (its home data, S1: startschool/MainTabsTest). */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterTabTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    /** The main screen opened on tab 2, as a link to it opens it, once the tab has its view. */
    static MainStudyCenterFragment showTab() {
        MainActivity main = AppRoutes.start("/App/Main", "index", 2);
        Fragment[] tab = new Fragment[1];
        Flows.until(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("f2")) instanceof MainStudyCenterFragment
                && tab[0].getView() != null);
        return (MainStudyCenterFragment) tab[0];
    }

    /** The first list page (all courses, learnable) once it holds this many rows. */
    static RecyclerView courses(MainStudyCenterFragment tab, int rows) {
        List<StudyCenterCoursesFragment> pages = new ArrayList<>();
        Flows.until(() -> {
            tab.getChildFragmentManager().getFragments().forEach(f -> f.getChildFragmentManager().getFragments().forEach(p -> {
                if (p instanceof StudyCenterCoursesFragment && !pages.contains(p)) pages.add((StudyCenterCoursesFragment) p);
            }));
            return !pages.isEmpty() && pages.get(0).mRvList.getAdapter() != null && pages.get(0).mRvList.getAdapter().getItemCount() >= rows;
        });
        return pages.get(0).mRvList;
    }

    @Test
    public void tappingCoursesOpensTheirPages() {
        Login.as("xiaoming", "123456");
        List<CheckSkillCourseWatchEvent> asked = new ArrayList<>();
        MainStudyCenterFragment tab = showTab();
        RxBus.getInstance().toObservable(tab, CheckSkillCourseWatchEvent.class).subscribe(asked::add).isDisposed();
        RecyclerView list = courses(tab, 3);

        // most recently studied first: the skill class (today), which the main screen opens as isCanWatch decides
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Flows.until(() -> !asked.isEmpty());
        assertEquals(104, asked.get(0).courseId);
        Intent home = AppRoutes.nextIntent();
        assertEquals(StudentStudyPageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(104, home.getIntExtra("courseId", 0));

        // then the special course (yesterday)
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent special = AppRoutes.nextIntent();
        assertEquals(SpecialCourseActivity.class.getName(), special.getComponent().getClassName());
        assertEquals(101, special.getIntExtra("courseId", 0));
    }
}
