/*
 * Logs in as a student, opens clock-in task 1003 and fills its three question rows one at a time
 * through answer, which scrolls each row into view before typing into its input. A first submit,
 * with the second answer made of spaces only, is refused with a toast. After that row is filled,
 * submitting hides the question list and shows the submitted panel.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.skillclass.ClockWorkActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S7: a clock-in task answered and submitted; an empty answer is refused first. */
@RunWith(RobolectricTestRunner.class)
public class ClockWorkTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    /**
     * Scrolls first because a RecyclerView binds holders only for rows it has laid out; the wait
     * covers the layout pass that binds this row.
     */
    private static void answer(RecyclerView questions, int row, String text) {
        questions.scrollToPosition(row);
        Flows.until(() -> questions.findViewHolderForAdapterPosition(row) != null);
        ((EditText) questions.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_answer_input)).setText(text);
    }

    @Test
    public void everyQuestionAnsweredIsSubmitted() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask", "taskId", "1003", "isTeacher", false);
        ClockWorkActivity task = Flows.next(ClockWorkActivity.class);
        RecyclerView questions = task.getBinding().rvClockWork;
        Flows.until(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 3);

        answer(questions, 0, "想系统地学习新媒体运营");
        // An answer of spaces only counts as unanswered, so this row is the reason the first
        // submit is refused.
        answer(questions, 1, "   ");
        // The submit button is looked up through the activity, so the list is scrolled to its end
        // and the wait lasts until the button exists.
        questions.scrollToPosition(2);
        Flows.until(() -> task.findViewById(R.id.tv_submit_answer) != null);
        task.findViewById(R.id.tv_submit_answer).performClick();
        assertEquals("请完成所有题目后再提交", Flows.toast());

        answer(questions, 1, "三个月内每周写一篇文章");
        task.findViewById(R.id.tv_submit_answer).performClick();
        // Success shows as the question list going GONE, after which the submitted panel must be
        // visible.
        Flows.until(() -> questions.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, task.getBinding().rlySubmitWorkOk.getVisibility());
    }
}
