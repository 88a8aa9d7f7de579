/*
 * Robolectric test of the member experience card screen. It waits for the day text to load, checks
 * the card counts, follows the share button into the inviting cards, and then starts the screen
 * with an unknown subject to get the refusal toast.
 */
package com.zenlavex.distribution;

import static com.zenlavex.testing.Screens.text;
import static com.zenlavex.testing.Flows.toast;
import static com.zenlavex.testing.Flows.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zenlavex.distribution.ui.act.InvitingCardsActivity;
import com.zenlavex.distribution.ui.act.MemberExperienceActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M15 experience cards: the member's card, shared through the inviting cards; an unknown card is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceCardTest {

    @Test
    public void memberCardShowsItsCardsAndDaysAndIsSharedAsACard() {
        Login.as("zhangsan", "123456");
        MemberExperienceActivity card = AppRoutes.start("/Distribution/MemberExperience", "subjectId", 5001);
        until(() -> text(card.findViewById(R.id.tv_ex_use_day)).length() > 0);
        assertEquals("每张体验卡可免费体验7天", text(card.findViewById(R.id.tv_ex_use_day)));
        assertEquals("可赠送3张体验卡，好友领取即可免费体验", text(card.findViewById(R.id.tv_ex_count_tips)));

        // The share intent carries subject type 5, the card's subject id and its 7 days.
        card.getBinding().tvShareMemberEx.performClick();
        Intent share = AppRoutes.nextIntent();
        assertEquals(InvitingCardsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(5, share.getIntExtra("subjectType", 0));
        assertEquals(5001, share.getIntExtra("subjectId", 0));
        assertEquals(7, share.getIntExtra("freeDay", 0));

        AppRoutes.start("/Distribution/MemberExperience", "subjectId", 9999);
        until(() -> toast().equals("体验卡不存在"));
    }
}
