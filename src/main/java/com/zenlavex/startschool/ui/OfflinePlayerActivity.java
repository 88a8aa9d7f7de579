package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * Plays an offline course's introduction video from its address (key_url).
 */
public class OfflinePlayerActivity extends AppBaseUiActivity {

    public static void showPage(Context context, String url) {
        Intent intent = new Intent(context, OfflinePlayerActivity.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_videoplay);
    }
}
