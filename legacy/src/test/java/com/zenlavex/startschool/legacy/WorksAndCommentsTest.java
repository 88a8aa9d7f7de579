package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.studyclass.ClockWorkDetailActivity;
import com.zenlavex.startschool.ui.studyclass.MyWorkListActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.WorkCommentActivity;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * L28, works and comments: the student's works of the class (done, to do, on the PC only), his
 * clock-in work with its answers, the teacher's comment and the classmates' comments; a praise
 * is counted; an empty comment is refused, a comment is added.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksAndCommentsTest {

    @Test
    public void myWorkPraisedAndCommented() {
        StudentStudyPageActivity page = StudyClassTest.openClass("lgxue");
        Screens.untilShown(page.getWindow().getDecorView(), "新媒体运营训练营");
        page.findViewById(R.id.lly_my_work).performClick();
        MyWorkListActivity works = Screens.startNext();
        View list = works.getWindow().getDecorView();
        Screens.untilShown(list, "第一次打卡：写下你的运营目标");
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("已完成", "查看", "单元测验：内容运营", "前往考试", "PC作业：运营方案", "PC端提交")));

        View row = Screens.withText(list, "第一次打卡：写下你的运营目标");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ClockWorkDetailActivity detail = Screens.startNext();
        View d = detail.getWindow().getDecorView();
        Screens.untilShown(d, "想做出有影响力的内容。");
        texts = Screens.texts(d);
        assertTrue(texts.toString(), texts.containsAll(List.of("王班员", "三个月涨粉一千。", "林老师", "评论(1)", "(0)")));

        // a praise
        detail.findViewById(R.id.lly_praise_num).performClick();
        Screens.untilToast("点赞+1"); // its answer in ("(1)" shows elsewhere on the page too)
        Screens.untilShown(d, "(1)");

        // an empty comment is refused; a comment is sent and the detail shows it
        Screens.forgetStarted();
        detail.findViewById(R.id.tv_commit_comment).performClick();
        WorkCommentActivity comment = Screens.startNext();
        comment.tvRight.performClick();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("请输入评论内容"));
        ((EditText) comment.findViewById(R.id.et_comment_input)).setText("谢谢大家");
        comment.tvRight.performClick();
        Screens.untilToast("发表评论成功");
        assertTrue(comment.isFinishing());
        Screens.untilShown(d, "评论(2)");
    }

    /** A classmate's work with no comments yet: a tap on its comment count opens the comment screen, whose comment goes to that work. */
    @Test
    public void firstCommentOnAClassmatesWorkGoesToThatWork() {
        ClockWorkDetailActivity detail = openMyFirstWork();
        Screens.untilShown(detail.getWindow().getDecorView(), "周同学");
        View work = Screens.withText(detail.getWindow().getDecorView(), "周同学");
        while (!(work.getParent() instanceof android.widget.ListView)) work = (View) work.getParent();

        Screens.forgetStarted();
        work.findViewById(R.id.lly_comment_num).performClick();
        WorkCommentActivity comment = Screens.startNext();
        ((EditText) comment.findViewById(R.id.et_comment_input)).setText("沙发");
        comment.tvRight.performClick();
        Screens.untilToast("发表评论成功");
        JsonObject classmates = null;
        for (JsonElement e : LegacyServer.get().data.section("study").getAsJsonArray("works")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 502) classmates = e.getAsJsonObject();
        }
        assertTrue(classmates.getAsJsonArray("comments").toString().contains("沙发"));
    }

    /**
     * My work's classmates' comments show whole (name, time and text), and a tap on the 评论(n) drawn over
     * them closes and opens them again. Text measured as a phone measures it (native graphics).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentsShowWholeAndTheirCountOpensAndClosesThem() {
        ClockWorkDetailActivity detail = openMyFirstWork();
        View d = detail.getWindow().getDecorView();
        Screens.untilShown(d, "一起加油！");
        Screens.pass(200);

        View comment = (View) Screens.withText(d, "一起加油！").getParent();
        TextView name = comment.findViewById(R.id.tv_comment_name);
        assertEquals("吴同学", name.getText().toString());
        for (int id : new int[]{R.id.tv_comment_name, R.id.tv_comment_time, R.id.tv_comment_content}) {
            assertWhole(comment.findViewById(id));
        }

        View header = comment;
        while (!(header.getParent() instanceof android.widget.ListView)) header = (View) header.getParent();
        View count = header.findViewById(R.id.tv_comment_num);
        Screens.touch(count);
        assertFalse(Screens.texts(d).contains("一起加油！"));
        Screens.touch(count);
        assertTrue(Screens.texts(d).contains("一起加油！"));
    }

    /** The text is laid out in full inside the view: no line cut short, none past its width or height. */
    /** lgxue's class, 我的作业, its first check-in work: the work's page with the classmates' works. */
    private static ClockWorkDetailActivity openMyFirstWork() {
        StudentStudyPageActivity page = StudyClassTest.openClass("lgxue");
        Screens.untilShown(page.getWindow().getDecorView(), "新媒体运营训练营");
        page.findViewById(R.id.lly_my_work).performClick();
        MyWorkListActivity works = Screens.startNext();
        Screens.untilShown(works.getWindow().getDecorView(), "第一次打卡：写下你的运营目标");
        View row = Screens.withText(works.getWindow().getDecorView(), "第一次打卡：写下你的运营目标");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ClockWorkDetailActivity detail = Screens.startNext();
        return detail;
    }

    private static void assertWhole(TextView view) {
        String text = view.getText().toString();
        Layout layout = view.getLayout();
        assertTrue(text + " shown", view.isShown() && layout != null && text.length() > 0);
        int width = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
        int height = view.getHeight() - view.getTotalPaddingTop() - view.getTotalPaddingBottom();
        assertTrue(text + ": " + layout.getHeight() + " high in " + height, layout.getHeight() <= height);
        for (int line = 0; line < layout.getLineCount(); line++) {
            assertEquals(text, 0, layout.getEllipsisCount(line));
            assertTrue(text + ": " + layout.getLineWidth(line) + " wide in " + width, layout.getLineWidth(line) <= width + 1);
        }
        assertEquals(text, layout.getText().length(), layout.getLineEnd(layout.getLineCount() - 1));
    }
}
