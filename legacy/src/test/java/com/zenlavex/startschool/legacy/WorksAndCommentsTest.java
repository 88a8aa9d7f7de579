package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.studyclass.ClockWorkDetailActivity;
import com.zenlavex.startschool.ui.studyclass.MyWorkListActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.WorkCommentActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        StudentStudyPageActivity page = StudyClassTest.openClass("lg17xue");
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
}
