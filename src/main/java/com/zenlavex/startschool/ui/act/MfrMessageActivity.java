/*
 * Landing screen for vendor-channel push clicks delivered through UMeng. Both onMessage variants
 * pass the JSON push body to handlePushBody. That method fills the title and text views and arms
 * the content area so that a tap routes by the message's page URL.
 */
package com.zenlavex.startschool.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.zenlavex.common.entity.push.PushMsgBodyEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.startschool.R;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MfrMessageActivity";
    private ConstraintLayout pushContentLayout;
    private TextView titleView;
    private TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_push_notify_auxiliary);

        pushContentLayout = findViewById(R.id.cly_push_content);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message_content);
    }

    @Override
    public void onMessage(UMessage msg) {
        super.onMessage(msg);

        // The raw message JSON is passed as a string, so both callbacks share one parsing path.
        handlePushBody(msg.getRaw().toString());
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }

        // The intent carries the payload in its "body" extra; the bundle is only logged.
        handlePushBody(intent.getStringExtra("body"));
    }

    /**
     * An empty body or a parse result of null leaves the views untouched and sets no click
     * listener. Title and text are set only when the inner body exists. A tap uses the extra's
     * pageURL with source "fromPush", or opens /App/Main when there is no extra. The activity is
     * not finished here.
     */
    private void handlePushBody(String body) {
        Log.d(TAG, "body: " + body);
        if (!TextUtils.isEmpty(body)) {
            PushMsgBodyEntity entity = JsonParseUtil.parseToObject(body, PushMsgBodyEntity.class);
            if (entity != null) {
                if (entity.getBody() != null) {
                    titleView.setText(entity.getBody().getTitle());
                    messageView.setText(entity.getBody().getText());
                }

                pushContentLayout.setOnClickListener(v -> {
                    if (entity.getExtra() != null) {
                        ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromPush",
                                entity.getExtra().getPageURL());
                    } else {
                        ARouterHelper.getInstance().startActivity("/App/Main");
                    }
                });
            }
        }
    }
}
