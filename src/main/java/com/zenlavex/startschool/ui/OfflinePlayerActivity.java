/*
 * Plays a video from the address passed in its intent. showPage packs the address under key_url,
 * and onCreate sets up a VideoView with a MediaController and a prepared listener before handing
 * it the URI. The loading view stays visible until the player is prepared, and onDestroy stops
 * playback.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * Plays an offline course's introduction video from its address (key_url) with the platform's
 * video view; the toolbar's back or the back key closes it.
 */
public class OfflinePlayerActivity extends AppBaseUiActivity {

    private VideoView videoView;

    public static void showPage(Context context, String url) {
        Intent intent = new Intent(context, OfflinePlayerActivity.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_offlineplayer);
        final View loading = findViewById(R.id.offlineplayer_loading);
        videoView = (VideoView) findViewById(R.id.offlineplayer_videoview);
        videoView.setMediaController(new MediaController(this));
        // The listener is set before setVideoURI below so it is in place when preparation
        // finishes. It hides the loading view and starts playback with no tap needed.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loading.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("key_url")));
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and the player released before the base class tears the activity
        // down.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
