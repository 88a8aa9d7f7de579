package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C14: class packages: a package's courses and price, bought through its order page; an advanced member needs none; a course of it studied opens as its kind. */
@RunWith(RobolectricTestRunner.class)
public class ClassPackageTest {

    @Test
    public void packageIsBoughtThroughItsOrderPage() {
        Login.as("xueyuan1", "123456");
        Activity detail = openPackage();
        Screens.waitFor(detail, "新媒体运营训练营");
        Screens.waitFor(detail, "1357.6");
        Screens.tap(detail, "立即购买");
        String order = AppRoutes.nextIntent().getStringExtra("webUrl");
        assertTrue(order, order.endsWith(EncryptDecryptUtils.encodeId(401)));
    }

    @Test
    public void advancedMemberNeedsNoPackage() {
        Login.as("xueyuan3", "123456");
        Activity detail = openPackage();
        Screens.tap(detail, "您已是高级会员");
        assertTrue(Ui.toast(), Ui.toast().contains("您已是高级会员，可以直接开始学习"));
    }

    /** A study class of the package that the user studies opens through the main screen's can-watch check: his class. */
    @Test
    public void studyClassOfThePackageOpensTheClass() {
        Login.as("xiaoming", "123456");
        AppRoutes.start("/App/Main");
        Activity detail = openPackage();
        Screens.waitFor(detail, "新媒体运营训练营");
        RecyclerView courses = detail.findViewById(R.id.rcy_package_content);
        courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_study).performClick();
        Intent page = AppRoutes.nextIntent();
        assertEquals(StudentStudyPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(104, page.getIntExtra("courseId", 0));
    }

    static Activity openPackage() {
        Activity list = Screens.open("/Course/ClassPackageList");
        Screens.tap(list, "运营+数据双修");
        return Screens.started();
    }
}
