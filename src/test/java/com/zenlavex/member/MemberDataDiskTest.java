package com.zenlavex.member;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.zenlavex.member.ui.other.MemberDataDiskActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M4: the member data disk shows the link and code from the global config; copy puts its text on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class MemberDataDiskTest {

    @Test
    public void showsLinkAndCodeAndCopies() throws Exception {
        Login.as("zhangsan", "123456");
        MemberDataDiskActivity page = AppRoutes.start("/Member/MemberDataDisk");
        await(() -> !text(page.findViewById(R.id.tv_extraction_code)).isEmpty());
        assertEquals("8866", text(page.findViewById(R.id.tv_extraction_code)));
        assertEquals(true, text(page.findViewById(R.id.tv_data_link)).endsWith("/web/member/data-disk.html"));

        page.findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会员资料库", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，可前往\"百度网盘\"领取", Screens.lastToast());
    }
}
