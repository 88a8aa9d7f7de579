package com.zenlavex.startschool.ui;

public class OfflinePlayerActivity extends com.zenlavex.startschool.ui.base.AppBaseUiActivity {
}
