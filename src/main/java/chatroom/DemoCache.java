package chatroom;

import android.content.Context;

import com.zenlavex.startschool.StartSchoolApplication;

/**
 * The chat room's account (the user's instant messaging account) and the context it runs in.
 */
public class DemoCache {

    private static String account;

    public static Context getContext() {
        return StartSchoolApplication.getInstance();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
