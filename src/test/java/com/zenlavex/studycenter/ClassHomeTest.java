package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlavex.lib_base.helper.ARouterHelper;

import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassHomeTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    @Test
    public void classHomeShowsTheStudentTheClassAndTheToDos() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", 104);
        StudentStudyPageActivity page = Flows.next(StudentStudyPageActivity.class);
        Flows.until(() -> page.getBinding().tvStudentName.getText().toString().equals("Hi，陈小明"));
        assertEquals("新媒体运营训练营", page.getBinding().tvClassName.getText().toString());
        assertTrue(page.getBinding().tvProgressTotal.getText().toString().endsWith("/10"));
    }
}
