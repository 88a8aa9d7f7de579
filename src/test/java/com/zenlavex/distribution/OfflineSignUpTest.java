/*
 * Robolectric tests for the in-person sign-up form and the group status screen it leads to. The
 * form tests log in, start the form for course 108 and wait for its title before touching fields.
 * The tests check validation, the data stored in the test server's course section, the layout
 * order of label and field pairs, and the sex choice. The status test counts the group down and
 * shares it through Shares into the inviting cards.
 */
package com.zenlavex.distribution;

import static com.zenlavex.distribution.Shares.share;
import static com.zenlavex.testing.Flows.tapInDialog;
import static com.zenlavex.testing.Flows.until;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.zenlavex.distribution.databinding.ActOfflineImprovingDataBinding;
import com.google.gson.JsonObject;
import com.zenlavex.distribution.ui.act.InvitingCardsActivity;
import com.zenlavex.distribution.ui.act.OfflineGroupStatusActivity;
import com.zenlavex.distribution.ui.act.OfflineImprovingDataActivity;
import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** M16 in-person sign-up data, stored by the server, then the group the user is in; M17 that group's status, shared as a poster. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSignUpTest {

    @Test
    public void signUpDataIsCheckedStoredAndLeadsToTheGroup() {
        Login.as("fxoffline", "123456");
        OfflineImprovingDataActivity form = AppRoutes.start("/Distribution/OfflineImprovingData", "courseId", 108);
        until(() -> form.getBinding().tvTitle.length() > 0);
        // Submitting the empty form shows the name error and goes no further.
        form.getBinding().tvConfirm.performClick();
        assertEquals(View.VISIBLE, form.getBinding().tvNameError.getVisibility());

        form.getBinding().etName.setText("李雷");
        form.getBinding().etPhone.setText("13800000202");
        form.getBinding().etEmail.setText("lilei@example.com");
        form.getBinding().etCompany.setText("星海科技");
        form.getBinding().etPosition.setText("产品经理");
        // The work-years field opens a dialog. Its picker is found by climbing two parents up from
        // the 确定 button and taking child 1, then set to 3 before confirming.
        form.getBinding().etChoiceWorkYears.performClick();
        View confirm = Flows.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((NumberPicker) ((ViewGroup) confirm.getParent().getParent()).getChildAt(1)).setValue(3);
        tapInDialog("确定");
        assertEquals("3年", text(form.getBinding().etChoiceWorkYears));
        form.getBinding().tvConfirm.performClick();

        // A valid form leads to the group status for subject 6101 and closes the form.
        Intent group = AppRoutes.nextIntent();
        assertEquals(OfflineGroupStatusActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(6101, group.getIntExtra("subjectId", 0));
        assertTrue(form.isFinishing());
        JsonObject stored = null;
        // The stored sign-up is the last entry for uid 10202. Its workyear is a year number: 3
        // years of work is stored as the current calendar year minus 3.
        for (JsonElement e : Json.arr(TestServer.get().data.section("course"), "offlineSignUps")) {
            if (Json.num(e.getAsJsonObject(), "uid") == 10202) stored = e.getAsJsonObject();
        }
        assertEquals("李雷", Json.str(stored, "name"));
        assertEquals(1081, Json.num(stored, "sid"));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 3, Json.num(stored, "workyear"));
    }

    @Test
    public void formingGroupCountsDownAndIsSharedAsAPoster() {
        Login.as("fxoffline", "123456");
        OfflineGroupStatusActivity status = AppRoutes.start("/Distribution/OfflineGroupStatus", "courseId", 108, "subjectId", 6101);
        until(() -> status.getBinding().tvLastCountTips.length() > 0);
        assertEquals("还差1人拼团成功", text(status.getBinding().tvLastCountTips));
        assertEquals("已有1人参团", text(status.getBinding().tvReadyCountTips));
        assertTrue(text(status.getBinding().tvCountDown).endsWith("结束"));

        status.getBinding().tvShareGroup.performClick();
        // After share(2), the next intent is the inviting cards for the same subject with subject
        // type 4.
        share(2);
        Intent poster = AppRoutes.nextIntent();
        assertEquals(InvitingCardsActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(6101, poster.getIntExtra("subjectId", 0));
        assertEquals(4, poster.getIntExtra("subjectType", 0));
    }

    @Test
    public void eachFieldLiesBesideItsLabelInTheFormsOrder() {
        Login.as("fxoffline", "123456");
        OfflineImprovingDataActivity form = AppRoutes.start("/Distribution/OfflineImprovingData", "courseId", 108);
        until(() -> form.getBinding().tvTitle.length() > 0);
        ActOfflineImprovingDataBinding f = form.getBinding();
        // rows has eight entries, labels and fields have six. The first loop checks only the
        // labelled rows; the second checks that all eight rows, sex and confirm included, run
        // strictly downwards.
        View[] rows = {f.rlyName, f.rlyPhone, f.rlyEmail, f.rlyCompany, f.rlyPosition, f.rlyWorkYears, f.rlySex, f.tvConfirm};
        String[] labels = {"姓名", "手机号", "邮箱", "公司", "职位", "工作年限"};
        View[] fields = {f.etName, f.etPhone, f.etEmail, f.etCompany, f.etPosition, f.etChoiceWorkYears};
        for (int i = 0; i < labels.length; i++) {
            View label = Flows.find(rows[i], labels[i]);
            assertTrue(labels[i], label != null && rows[i].findViewById(fields[i].getId()) == fields[i]);
            int[] l = new int[2];
            int[] e = new int[2];
            label.getLocationInWindow(l);
            fields[i].getLocationInWindow(e);
            // The label must end at or left of the field's start. The two vertical spans must
            // overlap, so the field sits beside its label and not above or below it.
            assertTrue(labels[i], l[0] + label.getWidth() <= e[0]);
            assertTrue(labels[i], e[1] < l[1] + label.getHeight() && l[1] < e[1] + fields[i].getHeight());
        }
        for (int i = 1; i < rows.length; i++) {
            assertTrue(rows[i].getTop() > rows[i - 1].getTop());
        }
    }

    @Test
    public void tappingTheWordForASexChoosesIt() {
        Login.as("fxoffline", "123456");
        OfflineImprovingDataActivity form = AppRoutes.start("/Distribution/OfflineImprovingData", "courseId", 108);
        until(() -> form.getBinding().tvTitle.length() > 0);
        ((View) Flows.find(form.getBinding().getRoot(), "女").getParent()).performClick();
        // A chosen sex is shown by the icon view taking the text of the lib_base ic_success_ok
        // string.
        assertEquals(form.getString(com.zenlavex.lib_base.R.string.ic_success_ok), text(form.getBinding().itvCheckWoman));
    }
}
