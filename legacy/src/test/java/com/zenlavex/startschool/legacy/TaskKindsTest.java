package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonElement;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.ExamAnswerFragmentAdapter;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.studyclass.ClockWorkActivity;
import com.zenlavex.startschool.ui.studyclass.ExamAnswerActivity;
import com.zenlavex.startschool.ui.studyclass.ExamDescriptionActivity;
import com.zenlavex.startschool.ui.studyclass.ExamResultActivity;
import com.zenlavex.startschool.ui.studyclass.ImageOrTextTaskActivity;
import com.zenlavex.startschool.ui.studyclass.OfflineTaskActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyLivePlayerActivity;
import com.zenlavex.startschool.ui.studyclass.TaskListActivity;
import com.zenlavex.startschool.ui.studyclass.VideoTaskActivity;
import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * L27, a task of each kind from the class's task list: video (played to its end, then rated: stars
 * and a tag or text required), image and text, in person, live (its own screen: the task's chat room
 * entered, its recording played, its intro; an empty message refused, a message shown; a live with no
 * room of its own in the data entered in the one its class gives it),
 * clock-in work (an empty answer refused, then submitted) and exam (submit refused while a question is
 * unanswered; answered, its score, and full marks recorded as the task done; a wrong answer: part of the
 * marks, a retest, the task not done).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {

    /** The class's task list, as this student sees it. */
    private static ExpandableListView taskList(String login) {
        StudentStudyPageActivity page = StudyClassTest.openClass(login);
        Screens.untilShown(page.getWindow().getDecorView(), "新媒体运营训练营");
        page.findViewById(R.id.lly_study_task).performClick();
        TaskListActivity list = Screens.startNext();
        ExpandableListView units = list.findViewById(R.id.elv_my_task);
        // the units listed (the list opens on the task last studied; each tap below opens the unit it needs)
        Screens.until("the units listed", () -> units.getExpandableListAdapter() != null && units.getExpandableListAdapter().getGroupCount() > 0);
        return units;
    }

    /** Whether the server has the exam (task 1005) done for this student. */
    private static boolean examDone(int uid) {
        for (JsonElement st : Json.arr(Json.arr(LegacyServer.get().data.section("study"), "classes").get(0).getAsJsonObject(), "students")) {
            if (Json.num(st.getAsJsonObject(), "uid") == uid) return Json.contains(Json.arr(st.getAsJsonObject(), "done"), 1005);
        }
        return false;
    }

    @Test
    public void eachKindOfTaskOpensAndIsDone() {
        ExpandableListView units = taskList("lgtask");

        // video: played to its end, then rated: both stars and a text needed
        VideoTaskActivity video = open(units, 0, "新媒体的底层逻辑");
        IjkVideoView player = video.findViewById(R.id.video_view);
        Screens.pass(200);
        player.start(); // the play button
        Screens.until("the video plays", player::isPlaying);
        player.seekTo(player.getDuration() - 50);
        Screens.pass(200);
        Screens.until("the rating form", () -> video.findViewById(R.id.tv_submit_evaluate).isShown());
        video.findViewById(R.id.tv_submit_evaluate).performClick();
        assertEquals("请评星一下内容质量！", ShadowToast.getTextOfLatestToast());
        tapEnd(video.findViewById(R.id.star_bar_quality));
        tapEnd(video.findViewById(R.id.star_bar_teaching));
        video.findViewById(R.id.tv_submit_evaluate).performClick();
        assertEquals("请标签评价或发表下文字评价吧！", ShadowToast.getTextOfLatestToast());
        ((EditText) video.findViewById(R.id.et_evaluate_intro)).setText("讲得清楚");
        video.findViewById(R.id.tv_submit_evaluate).performClick();
        Screens.untilToast("评论成功");

        ImageOrTextTaskActivity text = open(units, 0, "运营岗位全景图");
        Screens.untilShown(text.getWindow().getDecorView(), "运营岗位全景图");


        // live (a video live, over): the task's room entered, its recording offered and played, its intro; the chat
        tap(units, 0, "开班直播：运营人的成长路径");
        Intent intent = Screens.nextIntent();
        assertEquals("1004", intent.getStringExtra("taskId"));
        ActivityController<StudyLivePlayerActivity> room = Robolectric.buildActivity(StudyLivePlayerActivity.class, intent).setup();
        StudyLivePlayerActivity live = room.get();
        Screens.until("in the task's chat room", () -> "nim1701".equals(PMNewsSpf.getInstance().getCurrentNimRoomId()));
        Screens.untilShown(live.findViewById(R.id.container), "观看回放");
        Screens.withText(live.findViewById(R.id.container), "观看回放").performClick();
        Screens.until("the recording plays", ((IjkVideoView) live.findViewById(R.id.videoview))::isPlaying);
        ViewPager pages = live.findViewById(R.id.lvp_content);
        pages.setCurrentItem(1); // 介绍
        Screens.until("the live's intro", () -> Screens.texts(pages).toString().contains("开班直播：新媒体运营人的成长路径与训练营安排。"));
        pages.setCurrentItem(0); // 聊天室
        Screens.until("the chat", () -> live.findViewById(R.id.editTextMessage) != null);
        EditText say = live.findViewById(R.id.editTextMessage);
        live.findViewById(R.id.buttonSendMessage).performClick();
        Screens.untilToast("请输入消息内容");
        say.setText("老师好，我到了");
        live.findViewById(R.id.buttonSendMessage).performClick();
        Screens.untilShown(live.findViewById(R.id.messageListView), "老师好，我到了");
        live.findViewById(R.id.itv_player_back).performClick();
        assertTrue(live.isFinishing());
        room.pause().stop().destroy(); // as Android ends a finished screen: its player, report timer and room let go

        // a live about to start, with no room of its own in the data: the room its class gives it entered
        tap(units, 1, "直播答疑：爆款选题");
        ActivityController<StudyLivePlayerActivity> soon = Robolectric.buildActivity(StudyLivePlayerActivity.class, Screens.nextIntent()).setup();
        Screens.until("in the task's chat room", () -> "nim1006".equals(PMNewsSpf.getInstance().getCurrentNimRoomId()));
        Screens.settle(); // the screen's requests answered
        soon.get().findViewById(R.id.itv_player_back).performClick();
        soon.pause().stop().destroy();

        // clock-in: an empty answer is refused, both answered are submitted
        ClockWorkActivity work = open(units, 0, "第一次打卡：写下你的运营目标");
        View w = work.getWindow().getDecorView();
        Screens.untilShown(w, "1、你为什么想做新媒体运营？");
        work.findViewById(R.id.tv_submit_answer).performClick();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).toString(),
                Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("请完成全部内容后再提交"));
        List<EditText> inputs = edits(w);
        assertEquals(2, inputs.size());
        inputs.get(0).setText("想把写作变成职业。");
        inputs.get(1).setText("每周一篇原创。");
        work.findViewById(R.id.tv_submit_answer).performClick();
        Screens.until("the work submitted", () -> work.findViewById(R.id.lly_submit_answer_ok).isShown());

        // in person: the place
        OfflineTaskActivity offline = open(units, 1, "线下工作坊：选题策划");
        Screens.untilShown(offline.getWindow().getDecorView(), "杭州市西湖区文三路 88 号 3 楼");

        // exam: its description, the answer sheet (submit waits for every question), the score
        ExamDescriptionActivity exam = open(units, 1, "单元测验：内容运营");
        Screens.untilShown(exam.getWindow().getDecorView(), "共3题，满分30分，提交后可查看解析。");
        exam.findViewById(R.id.tv_start_answer).performClick();
        ExamAnswerActivity answer = Screens.startNext();
        TextView submit = answer.findViewById(R.id.tv_exam_submit);
        choose(answer, 1); // B
        answer.findViewById(R.id.tv_next_subject).performClick();
        choose(answer, 0, 2); // A and C
        answer.findViewById(R.id.tv_next_subject).performClick();
        assertTrue(submit.isShown());
        assertFalse(submit.isEnabled());
        assertEquals("还有1题未作答", submit.getText().toString());
        choose(answer, 1); // ×
        assertTrue(submit.isEnabled());
        submit.performClick();
        ExamResultActivity result = Screens.startNext();
        Screens.untilShown(result.getWindow().getDecorView(), "总分30分");
        assertEquals("30", ((TextView) result.findViewById(R.id.tv_core)).getText().toString());
        Screens.until("the full marks recorded as the task done", () -> examDone(10704));
    }

    /** The exam with its first question answered wrong: 20 of 30, a retest offered, no next task, the task not done. */
    @Test
    public void examPartlyWrongOffersARetest() {
        ExamDescriptionActivity exam = open(taskList("lgexam"), 1, "单元测验：内容运营");
        Screens.untilShown(exam.getWindow().getDecorView(), "共3题，满分30分，提交后可查看解析。");
        exam.findViewById(R.id.tv_start_answer).performClick();
        ExamAnswerActivity answer = Screens.startNext();
        choose(answer, 0); // A, not B
        answer.findViewById(R.id.tv_next_subject).performClick();
        choose(answer, 0, 2);
        answer.findViewById(R.id.tv_next_subject).performClick();
        choose(answer, 1);
        answer.findViewById(R.id.tv_exam_submit).performClick();
        ExamResultActivity result = Screens.startNext();
        Screens.untilShown(result.getWindow().getDecorView(), "总分30分");
        assertEquals("20", ((TextView) result.findViewById(R.id.tv_core)).getText().toString());
        assertTrue(result.findViewById(R.id.tv_retest).isShown());
        assertFalse(result.findViewById(R.id.tv_next_task).isShown());
        Screens.pass(1000);
        assertFalse(examDone(10705));
        result.findViewById(R.id.tv_retest).performClick(); // the answer sheet again
        assertEquals(ExamAnswerActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /**
     * Each task page, once loaded, shows what the code decided and nothing of its error panel: no 点击重试 or
     * 查看更多课程, no rating form or 评论成功 before the video has played, only 开始答题 for a student, no
     * 继续学习 before the work is submitted.
     */
    @Test
    public void loadedTaskPagesShowNoErrorOrLaterViews() {
        ExpandableListView units = taskList("lgexam");
        OfflineTaskActivity offline = open(units, 1, "线下工作坊：选题策划");
        Screens.untilShown(offline.getWindow().getDecorView(), "杭州市西湖区文三路 88 号 3 楼");
        assertLoaded(offline);
        ExamDescriptionActivity exam = open(units, 1, "单元测验：内容运营");
        Screens.untilShown(exam.getWindow().getDecorView(), "共3题，满分30分，提交后可查看解析。");
        assertLoaded(exam);
        assertTrue(Screens.texts(exam).contains("开始答题"));
        VideoTaskActivity video = open(units, 0, "新媒体的底层逻辑");
        Screens.settle();
        assertLoaded(video);
        ImageOrTextTaskActivity text = open(units, 0, "运营岗位全景图");
        Screens.untilShown(text.getWindow().getDecorView(), "运营岗位全景图");
        assertLoaded(text);
        ClockWorkActivity work = open(units, 0, "第一次打卡：写下你的运营目标");
        Screens.untilShown(work.getWindow().getDecorView(), "1、你为什么想做新媒体运营？");
        assertLoaded(work);
    }

    private static void assertLoaded(Activity page) {
        List<String> shown = Screens.texts(page);
        for (String never : List.of("点击重试", "查看更多课程", "提交评价", "评论成功", "继续学习", "查看题目")) {
            assertFalse(page.getClass().getSimpleName() + " shows " + never + ": " + shown, shown.contains(never));
        }
        assertFalse(page.getClass().getSimpleName(), page.findViewById(R.id.error_img_view) != null && page.findViewById(R.id.error_img_view).isShown());
    }

    /** The exam question's type is a small tag beside its number whose words can be read on it. */
    @Test
    public void examQuestionTypeIsASmallReadableTag() {
        ExamDescriptionActivity exam = open(taskList("lgexam"), 1, "单元测验：内容运营");
        Screens.untilShown(exam.getWindow().getDecorView(), "共3题，满分30分，提交后可查看解析。");
        exam.findViewById(R.id.tv_start_answer).performClick();
        ExamAnswerActivity answer = Screens.startNext();
        Screens.pass(200);
        ViewPager pager = answer.findViewById(R.id.vp_exam_content);
        TextView tag = ((ExamAnswerFragmentAdapter) pager.getAdapter()).getCurrentAnswerItem().getView().findViewById(R.id.tv_subject_type);
        assertEquals("单选", tag.getText().toString());
        assertTrue("tag width " + tag.getWidth() + " of " + pager.getWidth(), tag.isShown() && tag.getWidth() > 0 && tag.getWidth() < pager.getWidth() / 4);
        assertEquals(1, tag.getLineCount());
        assertEquals(0, tag.getLayout().getEllipsisCount(0));
        assertTrue(tag.getLayout().getLineWidth(0) <= tag.getWidth() - tag.getTotalPaddingLeft() - tag.getTotalPaddingRight() + 1);
        int fill = ((android.graphics.drawable.GradientDrawable) tag.getBackground()).getColor().getDefaultColor();
        double a = luminance(fill), b = luminance(tag.getCurrentTextColor());
        assertTrue("words on their tag: contrast " + (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05),
                (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 1.5);
    }

    /** The relative luminance of a colour (as contrast ratios are reckoned). */
    private static double luminance(int color) {
        double l = 0;
        double[] weight = {0.2126, 0.7152, 0.0722};
        int[] channel = {android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double c = channel[i] / 255.0;
            l += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Picks these rows of the question on the answer sheet's current page. */
    private static void choose(ExamAnswerActivity a, int... rows) {
        Screens.idle();
        ViewPager pager = a.findViewById(R.id.vp_exam_content);
        ListView list = ((ExamAnswerFragmentAdapter) pager.getAdapter()).getCurrentAnswerItem().getView().findViewById(R.id.lv_subject_choice);
        for (int r : rows) list.performItemClick(list.getChildAt(r), r, list.getItemIdAtPosition(r));
        Screens.idle();
    }

    private static View endingWith(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = endingWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<EditText> edits(View v) {
        List<EditText> out = new ArrayList<>();
        if (v instanceof EditText && v.isShown()) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(edits(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A tap at the right end of a star bar: all its stars. */
    private static void tapEnd(View bar) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
    }

    /** Taps the task of this name in its unit (that one opened, the others closed); the screen it opens. */
    private static <T extends Activity> T open(ExpandableListView units, int unit, String name) {
        tap(units, unit, name);
        return Screens.startNext();
    }

    private static void tap(ExpandableListView units, int unit, String name) {
        Screens.forgetStarted();
        for (int g = 0; g < units.getExpandableListAdapter().getGroupCount(); g++) {
            if (g == unit) units.expandGroup(g); else units.collapseGroup(g);
        }
        units.setSelectedGroup(unit);
        Screens.until(name + " listed", () -> endingWith(units, "." + name) != null);
        View row = endingWith(units, "." + name);
        while (row.getParent() != units) row = (View) row.getParent();
        int pos = units.getPositionForView(row);
        units.performItemClick(row, pos, units.getItemIdAtPosition(pos));
    }
}
