package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.course.ui.special.SpecialCourseActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.studycenter.ui.center.StudyCenterCoursesFragment;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * S2: the enrolled courses in the main screen's study-center tab (its home data, S1: startschool/MainTabsTest; a skill
 * class tapped there: startschool/MainScreenTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterTabTest {

    /** The first list page of the tab (all courses, learnable) once it holds rows. */
    private RecyclerView courses(MainActivity main) {
        List<StudyCenterCoursesFragment> pages = new ArrayList<>();
        Flows.until(() -> {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f2");
            if (tab != null) tab.getChildFragmentManager().getFragments().forEach(f -> f.getChildFragmentManager().getFragments().forEach(p -> {
                if (p instanceof StudyCenterCoursesFragment && !pages.contains(p)) pages.add((StudyCenterCoursesFragment) p);
            }));
            return !pages.isEmpty() && pages.get(0).mRvList.getAdapter() != null && pages.get(0).mRvList.getAdapter().getItemCount() >= 3;
        });
        return pages.get(0).mRvList;
    }

    @Test
    public void tappingACourseOpensIt() {
        Login.as("xiaoming", "123456");
        RecyclerView list = courses(AppRoutes.start("/App/Main", "index", 2));
        // most recently studied first: the skill class (today), then the special course (yesterday)
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = AppRoutes.nextIntent();
        assertEquals(SpecialCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("courseId", 0));
    }
}
