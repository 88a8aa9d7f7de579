package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.LivePlayerActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.stubserver.Data;
import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * L12, the live room's questions and rewards: a member who is not the room's host asks the
 * teacher a question (an empty one refused), the teacher picks it to answer and it is put into the
 * chat room; a reward of an amount from the server's config makes an order the payment stand-in
 * leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveQuestionRewardTest {

    /** The room on air, opened from its course's page by lgqasker (a member signed up for the course). */
    private static LivePlayerActivity askersRoom() {
        LiveCourseDetailActivity detail = LiveRoomTest.liveCourse("lgqasker");
        LiveRoomTest.tapRoom(detail.findViewById(R.id.livecoursedetail_listview), "第2讲 留存与活跃");
        LivePlayerActivity live = Screens.startNext();
        Screens.until("in the room", () -> live.findViewById(R.id.chatroom_reward_btn) != null);
        return live;
    }

    /** The showing dialog that holds this view, once there is one. */
    private static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        Screens.until("a dialog with " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static JsonObject question(String text) {
        JsonObject room = null;
        for (JsonElement e : LegacyServer.get().data.section("legacyCourse").getAsJsonArray("liveRooms")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1602) room = e.getAsJsonObject();
        }
        for (JsonElement e : room.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("comment").getAsString().equals(text)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aMemberAsksAndTheTeacherAnswersInTheRoom() {
        LivePlayerActivity asker = askersRoom();
        View panel = asker.findViewById(R.id.layout_chat_room_question);
        asker.findViewById(R.id.chatroom_question_btn).performClick();
        assertTrue(panel.isShown());
        asker.findViewById(R.id.tv_send_chat_room_question).performClick();
        Screens.untilToast("问题不能为空");
        ((EditText) asker.findViewById(R.id.et_question)).setText("次日留存怎么算？");
        asker.findViewById(R.id.tv_send_chat_room_question).performClick();
        Screens.until("the question saved", () -> question("次日留存怎么算？") != null);
        Screens.settle(); // the list refreshed
        assertEquals(10650, question("次日留存怎么算？").get("uid").getAsInt());
        assertFalse(Screens.texts(panel).contains("选择回答")); // only the teacher and the hosts answer

        // the teacher, on his own device, enters the room as the course's page does
        Screens.forgetStarted();
        asker.startActivity(new Intent(asker, AccountLoginActivity.class));
        Screens.logIn("linlaoshi", "123456");
        Screens.forgetStarted();
        LivePlayerActivity.showPage(asker, "184", 0, 1, "1602", false);
        LivePlayerActivity teacher = Screens.startNext();
        Screens.until("in the room", () -> teacher.findViewById(R.id.chatroom_question_btn) != null);
        assertFalse(teacher.findViewById(R.id.chatroom_reward_btn).isShown());
        View list = teacher.findViewById(R.id.layout_chat_room_question);
        teacher.findViewById(R.id.chatroom_question_btn).performClick();
        assertFalse(teacher.findViewById(R.id.lly_chat_room_question_send).isShown()); // he asks none
        Screens.untilShown(list, "次日留存怎么算？");
        Screens.withText(list, "选择回答").performClick();
        Dialog sure = dialogWith(R.id.msgcontent);
        assertEquals("确定回答该问题?\n问题将插入聊天室", ((TextView) sure.findViewById(R.id.msgcontent)).getText().toString());
        sure.findViewById(R.id.logout_login).performClick(); // "确定"
        Screens.until("answered on the server", () -> question("次日留存怎么算？").get("isRead").getAsInt() == 1);
        String answer = "问题1：次日留存怎么算？——问十六";
        Screens.untilShown(teacher.findViewById(R.id.messageListView), answer);
        assertFalse(list.isShown());
        // the asker's room, open in this same process, lists it too: here through the app's own broadcast
        // (between two devices NIM carries it; its stand-in does not pass messages between accounts)
        Screens.untilShown(asker.findViewById(R.id.messageListView), answer);
    }

    /** The teacher picks a question to answer, then declines in the dialog: it stays unanswered. */
    @Test
    public void aQuestionTheTeacherDeclinesStaysUnanswered() {
        MainActivity main = AccountTest.loggedIn("linlaoshi", "123456");
        JsonArray asked = Data.find(LegacyServer.get().data.section("legacyCourse").getAsJsonArray("liveRooms"), "id", 1602)
                .getAsJsonArray("questions");
        asked.add(Json.obj("id", Data.nextId(asked, "id"), "uid", 10650, "comment", "留存曲线怎么看？",
                "createTime", System.currentTimeMillis(), "isRead", 0));
        LivePlayerActivity.showPage(main, "184", 0, 1, "1602", false);
        LivePlayerActivity teacher = Screens.startNext();
        Screens.until("in the room", () -> teacher.findViewById(R.id.chatroom_question_btn) != null);
        teacher.findViewById(R.id.chatroom_question_btn).performClick();
        View list = teacher.findViewById(R.id.layout_chat_room_question);
        Screens.untilShown(list, "留存曲线怎么看？");
        Screens.withText(list, "选择回答").performClick();
        dialogWith(R.id.msgcontent).findViewById(R.id.logout_back).performClick(); // "取消"
        Screens.settle();
        assertEquals(0, question("留存曲线怎么看？").get("isRead").getAsInt());
    }

    /** The question list opened as a dialog from the room: the dialog lists the room's questions. */
    @Test
    public void theQuestionListDialogListsTheQuestions() {
        LivePlayerActivity live = askersRoom();
        Data.find(LegacyServer.get().data.section("legacyCourse").getAsJsonArray("liveRooms"), "id", 1602).getAsJsonArray("questions")
                .add(Json.obj("id", 1, "uid", 10650, "comment", "留存曲线怎么看？", "createTime", System.currentTimeMillis(), "isRead", 0));
        CustomDialogShowMsg.showChatRoomQuesListDialog(live, live, false, false, "184", "1602", "nim1602");
        Screens.untilShown(dialogWith(R.id.lly_question_list_container).findViewById(R.id.lly_question_list_container), "留存曲线怎么看？");
    }

    @Test
    public void aRewardOrderStaysUnpaid() {
        LivePlayerActivity live = askersRoom();
        live.findViewById(R.id.chatroom_reward_btn).performClick();
        Dialog reward = dialogWith(R.id.layout_liveplayer_reward_gridview);
        GridView amounts = reward.findViewById(R.id.layout_liveplayer_reward_gridview);
        Screens.untilShown(amounts, "10元"); // the config from the server
        assertEquals(List.of("2元", "5元", "10元"), Screens.texts(amounts));
        assertTrue(Screens.texts(reward.getWindow().getDecorView()).contains("老师辛苦了"));
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        reward.findViewById(R.id.layout_liveplayer_reward_paychange).performClick();
        dialogWith(R.id.liveplayer_pay_zfb).findViewById(R.id.liveplayer_pay_zfb).performClick();
        assertEquals("使用支付宝支付付款，", ((TextView) reward.findViewById(R.id.layout_liveplayer_reward_default_paytv)).getText().toString());
        reward.findViewById(R.id.layout_liveplayer_reward_rewardbtn).performClick();
        Screens.untilToast("取消打赏"); // Alipay's stand-in cancels

        JsonObject order = null;
        for (JsonElement e : LegacyServer.get().data.section("orders").getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("uid").getAsInt() == 10650) order = e.getAsJsonObject();
        }
        assertEquals(6, order.get("ptype").getAsInt());
        assertEquals(1602, order.get("productId").getAsInt());
        assertEquals(5.0, order.get("totalFee").getAsDouble(), 0.001);
        assertEquals(0, order.get("state").getAsInt());
    }
}
