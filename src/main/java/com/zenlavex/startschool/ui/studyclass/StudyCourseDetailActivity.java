package com.zenlavex.startschool.ui.studyclass;

public class StudyCourseDetailActivity extends com.zenlavex.startschool.ui.base.AppBaseActivity {
}
