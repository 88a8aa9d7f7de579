package com.zenlavex.startschool.ui;

public class MyMsgActivity extends com.zenlavex.startschool.ui.base.AppBaseUiActivity {
}
