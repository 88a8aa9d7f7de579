/*
 * Logs in as a classmate, opens the answer list of clock-in task 1003 and reads its detail list
 * fragment, then opens answer 502 in a dialog to praise it and comment on it. inDialog looks every
 * control up in the window of the latest dialog, so each step waits for that dialog or the comment
 * input to appear before clicking. The last check reads the praise count from the same row object
 * the adapter holds.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.skillclass.ClockWorkAnswerListActivity;
import com.zenlavex.studycenter.ui.skillclass.ClockWorkDetailListFragment;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** S8: a classmate's answer opened from the answer list, praised and commented on (an empty comment is refused). */
@RunWith(RobolectricTestRunner.class)
public class ClassmatesAnswersTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    /**
     * Looks a view up in whichever dialog was shown last; with no dialog shown yet getLatestDialog
     * gives null, which is why the first wait checks for a dialog before calling this.
     */
    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void praiseAndCommentAClassmatesAnswer() {
        Login.as("huangtx", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkAnswerList", "courseId", 104, "taskId", "1003", "taskName", "第一次打卡");
        ClockWorkAnswerListActivity answers = Flows.next(ClockWorkAnswerListActivity.class);
        ClockWorkDetailListFragment list = (ClockWorkDetailListFragment) answers.getSupportFragmentManager().findFragmentById(R.id.detail_list_fragment);
        // At least two rows must be loaded, since the first row's uid is checked and the loop
        // below searches the rows for id 502.
        Flows.until(() -> list.getAdapter().getData().size() >= 2);
        List<WorkAnswerListEntity.WorkListBean> rows = list.getAdapter().getData();
        assertEquals(10103, rows.get(0).getUid());
        int row = 0;
        while (rows.get(row).getId() != 502) row++;
        list.mRvList.findViewHolderForAdapterPosition(row).itemView.performClick();

        Flows.until(() -> ShadowDialog.getLatestDialog() != null && inDialog(R.id.tv_praise_num) != null);
        inDialog(R.id.tv_praise_num).performClick();
        Flows.until(() -> "点赞成功".equals(Flows.toast()));

        // The comment button opens an input whose send control and text field come from the common
        // module's resources, hence the com.zenlavex.common.R ids.
        inDialog(R.id.tv_publish_comment).performClick();
        Flows.until(() -> inDialog(com.zenlavex.common.R.id.tv_send) != null);
        inDialog(com.zenlavex.common.R.id.tv_send).performClick();
        // Sending with no text is refused with a toast before any comment is posted.
        assertEquals("请输入评论内容", Flows.toast());
        ((EditText) inDialog(com.zenlavex.common.R.id.et_input)).setText("想法很好，一起把社群做起来");
        inDialog(com.zenlavex.common.R.id.tv_send).performClick();
        Flows.until(() -> "评论成功".equals(Flows.toast()));
        // The row was praised once, and the bean the adapter holds now counts that praise.
        assertEquals(1, rows.get(row).getPraiseNum());
    }
}
