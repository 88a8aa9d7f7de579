package com.zenlavex.startschool.blwsplayer;

public class MyMediaController extends android.widget.FrameLayout {
}
