package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import com.zenlavex.studycenter.ui.skillclass.AddHeadTeacherWeChatActivity;
import com.zenlavex.studycenter.ui.skillclass.ImprovingStudentDataActivity;
import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S3: a new student taps the class in the study-center tab, completes the profile, is shown the head teacher's WeChat and goes into the class. */
@RunWith(RobolectricTestRunner.class)
public class EnterClassTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    @Test
    public void profileThenHeadTeacherWeChatThenClassHome() {
        Login.as("xinsheng", "123456");
        // the class in the study-center tab; the main screen's gate finds the profile missing
        StudyCenterTabTest.courses(StudyCenterTabTest.showTab(), 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        ImprovingStudentDataActivity form = Flows.next(ImprovingStudentDataActivity.class);
        Flows.until(() -> "保存并继续".equals(form.getBinding().tvSave.getText().toString()));

        // the name is required
        form.getBinding().tvSave.performClick();
        assertEquals("姓名不能为空", Flows.toast());

        form.getBinding().etName.setText("林小新");
        form.getBinding().etWechat.setText("lin_xiaoxin");
        form.getBinding().etPhone.setText("13800000104");
        form.getBinding().etChoiceWorkYears.performClick();
        Flows.tapInDialog("确定");
        form.getBinding().etChoiceCity.performClick();
        Flows.tapInDialog("确定");
        assertEquals("北京北京市", form.getBinding().etChoiceCity.getText().toString());
        form.getBinding().tvSave.performClick();

        AddHeadTeacherWeChatActivity weChat = Flows.next(AddHeadTeacherWeChatActivity.class);
        assertEquals("通过微信搜索：xinmeiti_banzhang", weChat.getBinding().tvWeChatTips.getText().toString());
        weChat.getBinding().tvGoClass.performClick();
        StudentStudyPageActivity home = Flows.next(StudentStudyPageActivity.class);
        Flows.until(() -> "Hi，林小新".equals(home.getBinding().tvStudentName.getText().toString()));
    }
}
