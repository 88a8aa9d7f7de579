package com.zenlavex.startschool.ui.studyclass;

public class MyWorkListActivity extends com.zenlavex.startschool.ui.base.AppBaseUiActivity {
}
