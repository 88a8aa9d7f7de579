package com.zenlavex.startschool.blwsplayer.view;

public class VideoViewContainer extends android.widget.RelativeLayout {
}
