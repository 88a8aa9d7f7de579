package com.zenlavex.startschool.bdspplayer;

public class VideoPlayActivity extends com.zenlavex.startschool.ui.base.AppBaseUiActivity {
}
