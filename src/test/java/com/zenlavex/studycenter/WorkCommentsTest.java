/*
 * Logs a user in, opens a work's comment list through the router, waits for it to load, then opens
 * the write page from the list's edit control. It taps submit once with an empty input to check
 * the refusal toast, then again with text. It waits for the write page to finish and for the new
 * comment to appear as the list's first item.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlavex.common.entity.studycenter.studyclass.WorkCommentBean;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.skillclass.WorkCommentActivity;
import com.zenlavex.studycenter.ui.skillclass.WorkCommentListActivity;
import com.zenlavex.studycenter.ui.skillclass.WorkCommentListFragment;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** S9: the comments of a work, and a comment written on its own page (an empty one is refused). */
@RunWith(RobolectricTestRunner.class)
public class WorkCommentsTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    @Test
    public void commentsListedAndANewOneAdded() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/WorkCommentList", "workId", "501", "publish", true);
        // Flows.next waits until the started intent names this activity, then opens it so
        // closeScreens destroys it later.
        WorkCommentListActivity page = Flows.next(WorkCommentListActivity.class);
        WorkCommentListFragment list = Flows.fragment(page, WorkCommentListFragment.class);
        // Replies arrive on other threads, so this idles the main looper until data shows, failing
        // after 10 s.
        Flows.until(() -> !list.getAdapter().getData().isEmpty());

        Flows.find(page.getWindow().getDecorView(), page.getString(com.zenlavex.lib_base.R.string.ic_edit_comment)).performClick();
        WorkCommentActivity write = Flows.next(WorkCommentActivity.class);
        Flows.find(write.getWindow().getDecorView(), "评论").performClick();
        assertEquals("请输入评论内容", Flows.toast());
        write.getBinding().etCommentInput.setText("目标写得很具体，值得学习");
        Flows.find(write.getWindow().getDecorView(), "评论").performClick();
        // The page finishing marks the post as answered, so the toast is read only after it.
        Flows.until(write::isFinishing);
        assertEquals("发表评论成功", Flows.toast());

        List<WorkCommentBean.WorkCommentListBean> comments = list.getAdapter().getData();
        Flows.until(() -> "目标写得很具体，值得学习".equals(list.getAdapter().getData().get(0).getComment()));
        assertTrue(comments.size() >= 1);
    }
}
