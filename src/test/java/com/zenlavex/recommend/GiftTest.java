package com.zenlavex.recommend;

import static com.zenlavex.testing.Flows.until;
import static com.zenlavex.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.recommend.ui.act.GiftInfoActivity;
import com.zenlavex.recommend.ui.act.ReceiveGiftSuccessActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R5: the new-user gift offered by the main screen's pop-up is claimed once; a second claim is refused. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void giftIsClaimedOnce() {
        Login.as("lisi", "abc12345");
        // the gift as the main screen's pop-up request hands it over
        Bundle gift = new Bundle();
        gift.putSerializable(com.zenlavex.common.constants.Keys.PAGE_JUMP.GIFT_INFO_BEAN, AppApiManager.getInstance().getApis().mainPop().blockingFirst().getResult().getGiftInfo());
        GiftInfoActivity page = AppRoutes.start("/Recommend/NewGiftInfo", "Bundle", gift);
        until(() -> texts(page.findViewById(R.id.rcy_gift_course)).containsAll(
                java.util.List.of("产品经理入门30讲", "数据分析实战")));

        page.findViewById(R.id.tv_receive).performClick();
        Steps.waitForToast("领取成功");
        ReceiveGiftSuccessActivity done = AppRoutes.startNext();
        assertTrue(texts(done.getWindow().getDecorView()).contains("礼包领取成功"));

        page.findViewById(R.id.tv_receive).performClick();
        Steps.waitForToast("您已领取过新人礼包");
    }
}
