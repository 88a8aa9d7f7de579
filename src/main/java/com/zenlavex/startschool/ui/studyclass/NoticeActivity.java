package com.zenlavex.startschool.ui.studyclass;

public class NoticeActivity extends com.zenlavex.startschool.ui.base.AppBaseUiActivity {
}
