/*
 * Entry point for qidianla-scheme links and for push clicks relayed by UMeng. It extracts a target
 * page URL and passes it to ScenesJumpHelper.checkJumpByType, tagged "fromExternalLink" or
 * "fromPush". It then finishes itself. onCreate and onNewIntent both route links through
 * checkIntent, and onMessage handles the push body.
 */
package com.zenlavex.startschool.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.umeng.message.UmengNotifyClickActivity;
import com.zenlavex.common.entity.push.PushMsgBodyEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;

public class SceneTransitActivity extends UmengNotifyClickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_scene_transit);

        LogUtils.logD("ScenesJump onCreate:" + getIntent());

        Uri data = getIntent().getData();
        // With no data URI, nothing is routed in onCreate; the activity is left to onResume or
        // onMessage to finish it.
        if(data == null) {
            return;
        }

        if ("qidianla".equals(data.getScheme())) {
            checkIntent(getIntent());
        }
    }


    private void checkIntent(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                LogUtils.logD("ScenesJump checkIntent: host>>" + uri.getHost() + "  path>>" + uri.getPath() + "  Query>>" + uri.getQuery() + "\n" + uri.toString());

                if (!TextUtils.isEmpty(uri.getQueryParameter("params"))) {
                    LogUtils.logD("ScenesJump checkIntent: params>>" + uri.getQueryParameter("params"));
                    String paramJson;
                    try {
                        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed
                        // input, which is caught below and ends the activity.
                        paramJson = new String(Base64.decode(uri.getQueryParameter("params").getBytes(), Base64.DEFAULT));
                    } catch (IllegalArgumentException e) {
                        LogUtils.logD("ScenesJump checkIntent: params decode failed");
                        finish();
                        return;
                    }
                    LogUtils.logD("ScenesJump checkIntent: paramJson>>" + paramJson);

                    PushMsgBodyEntity.ExtraBean scenesJumpEntity = JsonParseUtil.parseToObject(paramJson, PushMsgBodyEntity.ExtraBean.class);
                    // A parse failure or empty pageURL skips the jump, but the finish below still
                    // runs.
                    if (scenesJumpEntity != null && !TextUtils.isEmpty(scenesJumpEntity.getPageURL())) {
                        ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromExternalLink",
                                scenesJumpEntity.getPageURL());
                    }

                } else if (!TextUtils.isEmpty(uri.getQueryParameter("pageURL"))) {
                    ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromExternalLink", uri.getQueryParameter("pageURL"));
                }
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any intent that carries extras ends the activity here, even if it was not routed.
        if(getIntent().getExtras() != null) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.logD("ScenesJump onNewIntent:" + intent.getDataString());
        // setIntent must come first so that checkIntent and the later onResume check see the new
        // intent rather than the launch one.
        setIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            LogUtils.logD("ScenesJump onNewIntent Scheme:" + uri.getScheme());
            if ("qidianla".equals(uri.getScheme())) {
                checkIntent(getIntent());
            }
        }

    }

    @Override
    public void onMessage(Intent data) {
        super.onMessage(data);
        if (data != null) {
            String body = data.getStringExtra("body");
            LogUtils.logD("ScenesJump UMengPmPush--Activity：厂商MESSAGE_BODY>>" + body);
            // The activity finishes once an intent arrives, whether or not the body parsed into an
            // entity with an extra.
            PushMsgBodyEntity entity = JsonParseUtil.parseToObject(body, PushMsgBodyEntity.class);
            if (entity != null && entity.getExtra() != null) {
                ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromPush",
                        entity.getExtra().getPageURL());
            }
            finish();
        }
    }
}
