package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.studyclass.ImprovingStudentDataActivity;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * L30, the student data form: a new student's class page asks for his data first; the form refuses
 * a missing required field and a wrong phone number, then saves, and the class page lets him in.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentDataFormTest {

    @Test
    public void newStudentFillsTheForm() {
        StudentStudyPageActivity page = StudyClassTest.openClass("lgenrolled");
        Screens.until("the improve dialog", () -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.tv_tips) != null);
        Dialog ask = Screens.dialog();
        assertEquals("请完善学员资料，以便加入新媒体运营训练营的学习", ((TextView) ask.findViewById(R.id.tv_tips)).getText().toString());
        Screens.forgetStarted();
        ask.findViewById(R.id.tv_go_improve).performClick();
        ImprovingStudentDataActivity form = Screens.startNext();
        Screens.pass(200);
        assertFalse(Screens.texts(form).contains("去学习")); // the saved panel's, not before saving

        // a required field left empty: the first one missing is named, nothing is sent
        type(form, R.id.et_name, "王小新");
        form.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("请选择城市！"));

        // the city and the work years from their pickers, a tap on the row's 选择 opening each
        Screens.touch(form.findViewById(R.id.itv_choice_city));
        Screens.withText(Screens.dialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京北京市", ((TextView) form.findViewById(R.id.et_choice_city)).getText().toString());
        type(form, R.id.et_wechat, "wx_xin");
        type(form, R.id.et_phone, "12345");
        type(form, R.id.et_email, "xin@example.com");
        type(form, R.id.et_company, "星海科技");
        type(form, R.id.et_position, "运营");
        Screens.touch(form.findViewById(R.id.itv_choice_work_years));
        Screens.withText(Screens.dialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("在校生", ((TextView) form.findViewById(R.id.et_choice_work_years)).getText().toString());

        // a wrong phone number is refused
        form.findViewById(R.id.tv_confirm).performClick();
        List<String> said = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(said.toString(), said.contains("请填写有效的手机号码！"));
        assertFalse(form.findViewById(R.id.lly_improving_detail_ok).isShown());

        // saved: the success panel, the class page's dialog gone; the class page asks no more
        type(form, R.id.et_phone, "13800170702");
        form.findViewById(R.id.tv_confirm).performClick();
        Screens.untilToast("保存成功");
        assertEquals(View.VISIBLE, form.findViewById(R.id.lly_improving_detail_ok).getVisibility());
        assertFalse(ask.isShowing());
        form.findViewById(R.id.tv_go_study).performClick();
        assertTrue(form.isFinishing());
    }

    private static void type(ImprovingStudentDataActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }
}
