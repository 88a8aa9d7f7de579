package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.studycenter.ui.center.MainStudyCenterFragment;
import com.zenlavex.studycenter.ui.center.StudyCenterCoursesFragment;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** S1 and S2: the study-center tab on its own, its home data and the enrolled courses. */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterTabTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    /** The main screen's kind of activity (the presenters send requests only from an RxAppCompatActivity). */
    public static class Host extends RxAppCompatActivity {
    }

    private MainStudyCenterFragment showTab() {
        Host host = Flows.open(Host.class, null);
        MainStudyCenterFragment tab = new MainStudyCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** The first list page (all courses, learnable) once it holds rows. */
    private RecyclerView courses(MainStudyCenterFragment tab) {
        List<StudyCenterCoursesFragment> pages = new ArrayList<>();
        Flows.until(() -> {
            tab.getChildFragmentManager().getFragments().forEach(f -> f.getChildFragmentManager().getFragments().forEach(p -> {
                if (p instanceof StudyCenterCoursesFragment && !pages.contains(p)) pages.add((StudyCenterCoursesFragment) p);
            }));
            return !pages.isEmpty() && pages.get(0).mRvList.getAdapter() != null && pages.get(0).mRvList.getAdapter().getItemCount() >= 3;
        });
        return pages.get(0).mRvList;
    }

    @Test
    public void homeShowsStreakHoursCoursesAndLives() {
        Login.as("xiaoming", "123456");
        MainStudyCenterFragment tab = showTab();
        Flows.until(() -> "3".equals(tab.getBinding().tvLastContinueDays.getText().toString()));
        assertEquals("4门", tab.getBinding().tvStudyCourseCount.getText().toString());
        assertEquals(View.VISIBLE, tab.getBinding().tvMyLive.getVisibility());
    }

    @Test
    public void tappingCoursesOpensTheirPagesAndAsksWhetherTheSkillClassMayBeWatched() {
        Login.as("xiaoming", "123456");
        List<CheckSkillCourseWatchEvent> asked = new ArrayList<>();
        MainStudyCenterFragment tab = showTab();
        RxBus.getInstance().toObservable(tab, CheckSkillCourseWatchEvent.class).subscribe(asked::add).isDisposed();
        RecyclerView list = courses(tab);

        // most recently studied first: the skill class (today), then the special course (yesterday)
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Flows.until(() -> !asked.isEmpty());
        assertEquals(104, asked.get(0).courseId);

        Flows.standInFor("/Course/SpecialCourse");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(101, AppRoutes.nextIntent().getIntExtra("courseId", 0));
    }
}
