// Stand-in for UMeng push's notification-click activity: a plain Activity. When it is opened with a
// pushed message (the "body" extra of the click intent), it hands the intent to onMessage once,
// after the subclass's onCreate has set up its views; subclasses override onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        if (savedInstanceState == null && intent != null && intent.hasExtra("body")) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }

    public void onMessage(UMessage msg) {
    }
}
