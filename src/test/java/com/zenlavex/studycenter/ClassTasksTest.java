/*
 * Drives a student's class home for course 104 under Robolectric: each test logs in, opens the
 * class home by route, then taps rows of its task list or work list. tapTask finds a task by id
 * across every unit of the expandable list and clicks its flat position. started reads the next
 * activity intent the application recorded, so tests can check the extras of the screen a tap
 * opened. Live tasks are seen as JumpPolyvClassEvent posts on RxBus rather than as intents.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.zenlavex.common.entity.studycenter.studyclass.MyTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.MyWorkListBean;
import com.zenlavex.common.event.JumpPolyvClassEvent;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.studycenter.ui.skillclass.MyWorkListFragment;
import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.studycenter.ui.skillclass.TaskListFragment;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** S5, S6, S20: the class's task list and work list, and a live task handed to the live room. */
@RunWith(RobolectricTestRunner.class)
public class ClassTasksTest {

    /**
     * Runs after each test, so screens opened by one test are not still open in the next.
     */
    @After
    public void closeScreens() {
        Flows.closeScreens();
    }
    /**
     * The class home opened before each test; tab and tapTask read their fragments from it.
     */
    private StudentStudyPageActivity home;

    @Before
    public void openClassHome() {
        Login.as("xiaoming", "123456");
        // The login above must come first, because the class home is opened as that user; course
        // 104 is the class whose tasks the tests tap.
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", 104);
        home = Flows.next(StudentStudyPageActivity.class);
    }

    /**
     * Returns the fragment of the given type hosted by the class home, which is how the task and
     * work tabs are reached.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        return Flows.fragment(home, type);
    }

    /** Taps the task row, as in the expandable list of units. */
    private void tapTask(int taskId) {
        // The adapter is set only after the task data has loaded, so the search waits for it
        // before counting units.
        ExpandableListView list = tab(TaskListFragment.class).getBinding().elvMyTask;
        Flows.until(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter units = list.getExpandableListAdapter();
        // Walks every unit (group) and each of its tasks (children) in order and clicks the first
        // child with a matching id; an id found in no unit ends in the AssertionError below.
        for (int g = 0; g < units.getGroupCount(); g++) {
            for (int c = 0; c < units.getChildrenCount(g); c++) {
                if (((MyTaskBean.TaskListBean.ChaptersBean) units.getChild(g, c)).getId() == taskId) {
                    // The group must be expanded first, because a child of a collapsed group has
                    // no row in the flat list.
                    list.expandGroup(g);
                    // Example: the second task of the first unit packs as child (0, 1); with unit
                    // 0 expanded and no header rows, the unit sits at flat position 0, its first
                    // task at 1 and this task at 2.
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    // A null view is passed, and the click goes to the list's child click handling
                    // with the adapter's child id, as a tap on the row would.
                    list.performItemClick(null, flat, units.getChildId(g, c));
                    return;
                }
            }
        }
        throw new AssertionError("no task " + taskId);
    }

    /**
     * Returns the next started activity intent, waiting until one has been recorded; the
     * one-element array lets the lambda keep the intent it read.
     */
    private Intent started() {
        Intent[] intent = new Intent[1];
        Flows.until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    @Test
    public void taskListOpensAnExamAndRefusesALockedTask() {
        // Task 1010 is locked, so its tap gives a toast and starts nothing; task 1005 is the unit
        // exam, and its intent carries the id and name as strings.
        tapTask(1010);
        assertEquals("完成前面的任务后才能解锁", Flows.toast());
        tapTask(1005);
        Intent exam = started();
        assertEquals("1005", exam.getStringExtra("taskId"));
        assertEquals("单元测验：内容运营", exam.getStringExtra("taskName"));
    }

    @Test
    public void workListOpensTheExamAndSendsPcWorkToThePc() {
        MyWorkListFragment works = tab(MyWorkListFragment.class);
        // All four rows must be loaded first, because the loops click by adapter position while
        // reading ids from this same list.
        Flows.until(() -> works.getAdapter().getData().size() == 4);
        List<MyWorkListBean.WorkListBean> rows = works.getAdapter().getData();
        for (int i = 0; i < rows.size(); i++) {
            // Work 1008 can only be handed in from a computer, so its tap shows a toast instead of
            // starting a screen.
            if (rows.get(i).getId() == 1008) works.mRvList.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals("该作业仅支持在电脑端提交", Flows.toast());
        for (int i = 0; i < rows.size(); i++) {
            // Work 1005 is the exam, which started() must then return as the next recorded intent.
            if (rows.get(i).getId() == 1005) works.mRvList.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals("1005", started().getStringExtra("taskId"));
    }

    @Test
    public void liveTaskAboutToStartOpensItsRoomAndAVideoTaskItsPlayer() {
        List<JumpPolyvClassEvent> rooms = new ArrayList<>();
        // The subscription is bound to the class home and adds each posted live-room event to the
        // list; isDisposed() only reads the returned Disposable's state.
        RxBus.getInstance().toObservable(home, JumpPolyvClassEvent.class).subscribe(rooms::add).isDisposed();
        // Live task 1006 is about to start, so its tap posts the event for its channel instead of
        // starting an activity.
        tapTask(1006);
        Flows.until(() -> !rooms.isEmpty());
        assertEquals("ch-1006", rooms.get(0).getChannelId());

        // Video task 1001 opens its player, seen as the next recorded intent.
        tapTask(1001);
        Intent video = started();
        assertEquals("1001", video.getStringExtra("taskId"));
        assertEquals("新媒体的底层逻辑", video.getStringExtra("taskName"));
    }
}
