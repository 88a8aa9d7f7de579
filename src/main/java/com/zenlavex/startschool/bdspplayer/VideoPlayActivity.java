package com.zenlavex.startschool.bdspplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.listener.OnChangeCurrentPlayPos;
import com.zenlavex.startschool.listener.OnStudyRightNowListener;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * The course player of player type 0, opened with the course's id (key_courseId); its directory
 * and comment tabs are told when the lesson changes or "study now" is tapped.
 */
public class VideoPlayActivity extends AppBaseUiActivity {

    private static OnChangeCurrentPlayPos sOnChangeCurrentPlayPos;
    private static OnStudyRightNowListener sRightNowListener;

    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("key_courseId", courseId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setOnChangeCurrentPlayPos(OnChangeCurrentPlayPos listener) {
        sOnChangeCurrentPlayPos = listener;
    }

    public static void setRightNowListener(OnStudyRightNowListener listener) {
        sRightNowListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_videoplay);
    }
}
