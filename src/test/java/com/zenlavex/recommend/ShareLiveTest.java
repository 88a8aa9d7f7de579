package com.zenlavex.recommend;

import static com.zenlavex.recommend.MainRecommendTabTest.types;
import static com.zenlavex.recommend.Steps.row;
import static com.zenlavex.testing.Flows.until;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R3: a live held in WeChat is forwarded there; without WeChat the app says so. */
@RunWith(RobolectricTestRunner.class)
public class ShareLiveTest {

    @Test
    public void weChatLiveIsForwardedToWeChat() {
        MainRecommendChildFragment feed = TabHost.feed(TabHost.open());
        until(() -> types(feed).contains(16));
        RecyclerView lives = row(feed.mRvList, types(feed).indexOf(4)).findViewById(R.id.rcy_recent_lives);
        // the second live is held in WeChat (platType 41)
        lives.findViewHolderForAdapterPosition(1).itemView.performClick();
        Steps.confirmDialog("这场直播需要在微信中报名观看，转发到微信后打开即可学习");
        Steps.waitForToast("未检测到微信客户端，请安装后重试");

        Screens.install("com.tencent.mm");
        lives.findViewHolderForAdapterPosition(1).itemView.performClick();
        Steps.confirmDialog("这场直播需要在微信中报名观看，转发到微信后打开即可学习");
        // the user backs out in WeChat without sending: the share reports cancelled
        Steps.waitForToast("分享已取消");
    }
}
