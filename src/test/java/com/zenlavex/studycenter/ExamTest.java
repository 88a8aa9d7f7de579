/*
 * Runs exam task 1005 for a student from its description screen through the answer pager to the
 * result screen. startAnswering logs in, checks the description's question count and title, and
 * returns the answer activity. choose clicks option rows of the question on the current pager
 * page, which question finds among the fragment manager's fragments by their position argument.
 * rowColour reads the colour of a row's present background so chosen and unchosen rows can be
 * compared. Two tests answer the three questions the same way, two right and one wrong, and check
 * the score and the offer to take the exam again.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.skillclass.ExamAnswerActivity;
import com.zenlavex.studycenter.ui.skillclass.ExamAnswerSelectFragment;
import com.zenlavex.studycenter.ui.skillclass.ExamDescriptionActivity;
import com.zenlavex.studycenter.ui.skillclass.ExamResultActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S10: an exam from its description through the answers to the scored result. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    /** Picks the options (rows) of the question on the page shown. */
    private static void choose(ExamAnswerActivity exam, int... rows) {
        // The page shown decides which question fragment is used, so choose must be called after
        // the pager has moved to that question.
        int page = exam.getBinding().vpExamContent.getCurrentItem();
        Flows.until(() -> question(exam, page) != null);
        ListView options = question(exam, page).getBinding().lvSubjectChoice;
        for (int row : rows) {
            // The row index is passed as both position and id, and getChildAt takes the row from
            // the list's present child views.
            options.performItemClick(options.getChildAt(row), row, row);
            // A condition that already holds, put between the clicks of a question with several
            // options.
            Flows.until(() -> true);
        }
    }

    private static ExamAnswerSelectFragment question(ExamAnswerActivity exam, int page) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // Fragments for pages other than the current one can also be in the manager, so the
            // match needs the position argument equal to the page and a created view.
            if (f instanceof ExamAnswerSelectFragment && f.getArguments().getInt("position") == page && f.getView() != null) {
                return (ExamAnswerSelectFragment) f;
            }
        }
        // Null while the page's fragment has no view yet, which is what choose waits on.
        return null;
    }

    /** The colour a row's background draws in its present state (0: none). */
    private static int rowColour(View row) {
        // getCurrent gives the drawable a state-list background shows for the row's present state,
        // such as chosen.
        Drawable d = row.getBackground() == null ? null : row.getBackground().getCurrent();
        // A background that is not a GradientDrawable, or none at all, gives 0, so two such rows
        // compare equal.
        return d instanceof GradientDrawable ? ((GradientDrawable) d).getColor().getDefaultColor() : 0;
    }

    private static ExamAnswerActivity startAnswering() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc", "taskId", "1005", "taskName", "单元测验：内容运营", "isTeacher", false);
        ExamDescriptionActivity desc = Flows.next(ExamDescriptionActivity.class);
        // Waits for the loaded count of three questions before starting; the tests answer exactly
        // three.
        Flows.until(() -> "共3题".equals(desc.getBinding().tvSubjectNum.getText().toString()));
        assertEquals("单元测验：内容运营", desc.getTitle().toString());
        desc.getBinding().tvStartAnswer.performClick();
        return Flows.next(ExamAnswerActivity.class);
    }

    @Test
    public void theChosenOptionLooksChosen() {
        ExamAnswerActivity exam = startAnswering();
        // Option B, row 1, is chosen: its colour must differ from A's, while A and C, both
        // unchosen, must match each other.
        choose(exam, 1);
        ListView options = question(exam, 0).getBinding().lvSubjectChoice;
        assertNotEquals(rowColour(options.getChildAt(0)), rowColour(options.getChildAt(1)));
        assertEquals(rowColour(options.getChildAt(0)), rowColour(options.getChildAt(2)));
    }

    @Test
    public void answersAreScoredOnTheResultPage() {
        ExamAnswerActivity exam = startAnswering();
        choose(exam, 1);                       // B: right
        exam.getBinding().tvNextSubject.performClick();
        choose(exam, 0, 2);                    // A and C: right
        exam.getBinding().tvNextSubject.performClick();
        // the last question is still open: submitting is not allowed yet
        Flows.until(() -> "提交（还有1题未答）".equals(exam.getBinding().tvExamSubmit.getText().toString()));
        // After two answered questions the submit text names one unanswered question, and the
        // button stays disabled.
        assertFalse(exam.getBinding().tvExamSubmit.isEnabled());
        choose(exam, 0);                       // √: wrong, the statement is false
        // Answering the last question enables submit.
        Flows.until(() -> exam.getBinding().tvExamSubmit.isEnabled());
        exam.getBinding().tvExamSubmit.performClick();

        ExamResultActivity result = Flows.next(ExamResultActivity.class);
        Flows.until(() -> result.findViewById(R.id.tv_core) != null);
        // Two right and one wrong must show a score of 20; score, right count and wrong count are
        // read from their views by id.
        assertEquals("20", ((android.widget.TextView) result.findViewById(R.id.tv_core)).getText().toString());
        assertEquals("2", ((android.widget.TextView) result.findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("1", ((android.widget.TextView) result.findViewById(R.id.tv_error_num)).getText().toString());
        // each number stands over its word, and the question numbers sit centred in their marks
        assertEquals("[20, 得分]", Ui.texts((View) result.findViewById(R.id.tv_core).getParent()).toString());
        // Each parent's texts are compared as a list, with the number first and its caption
        // second.
        assertEquals("[2, 答对]", Ui.texts((View) result.findViewById(R.id.tv_correct_num).getParent()).toString());
        assertEquals("[1, 答错]", Ui.texts((View) result.findViewById(R.id.tv_error_num).getParent()).toString());
        // The mark taken from child 1 of the result list must show 1, centred, in a box as wide as
        // it is tall.
        TextView mark = result.getBinding().rcyExamResult.getChildAt(1).findViewById(R.id.tv_choice_result);
        assertEquals("1", mark.getText().toString());
        assertEquals(Gravity.CENTER, mark.getGravity());
        assertEquals(mark.getWidth(), mark.getHeight());
    }

    @Test
    public void aWrongAnswerOffersTheExamAgain() {
        ExamAnswerActivity exam = startAnswering();
        choose(exam, 1);                       // B: right
        exam.getBinding().tvNextSubject.performClick();
        choose(exam, 0, 2);                    // A and C: right
        exam.getBinding().tvNextSubject.performClick();
        choose(exam, 0);                       // √: wrong
        Flows.until(() -> exam.getBinding().tvExamSubmit.isEnabled());
        exam.getBinding().tvExamSubmit.performClick();

        ExamResultActivity result = Flows.next(ExamResultActivity.class);
        Flows.until(() -> result.findViewById(R.id.tv_core) != null);
        // After a wrong answer the retake button is visible and the button to the next task is
        // gone.
        assertEquals(View.VISIBLE, result.getBinding().tvReAnswer.getVisibility());
        assertEquals(View.GONE, result.getBinding().tvNextTask.getVisibility());
    }
}
