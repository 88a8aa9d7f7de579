package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A study class course (key_courseId): cover, title, tabs (TaskSourceAdapter) and the buy / study
 * bar; the views are the ones its committed ButterKnife binding names.
 */
public class StudyCourseDetailActivity extends AppBaseActivity {

    @BindView(R.id.iv_course_bg) ImageView mIvCourseBg;
    @BindView(R.id.itv_back) IconTextView mItvBack;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.itv_collect) IconTextView mItvCollect;
    @BindView(R.id.itv_share) IconTextView mItvShare;
    @BindView(R.id.lly_play_title) LinearLayout mLlTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.collapsingToolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.itv_back_tab) IconTextView mItvBackTab;
    @BindView(R.id.tabLayout) TabLayout mTabLayout;
    @BindView(R.id.itv_collect_tab) IconTextView mItvCollectTab;
    @BindView(R.id.itv_share_tab) IconTextView mItvShareTab;
    @BindView(R.id.appbar) AppBarLayout mAppbar;
    @BindView(R.id.vp_content) ViewPager mVpContent;
    @BindView(R.id.bottom) View bottom;
    @BindView(R.id.lly_bottom_qq) LinearLayout mLlyBottomQQ;
    @BindView(R.id.lly_bottom_phone) LinearLayout mLlyBottomPhone;
    @BindView(R.id.tv_buy_course) TextView mTvBuyCourse;
    @BindView(R.id.tv_study_course) TextView mTvStudyCourse;
    @BindView(R.id.tv_open_member) TextView mTvOpenMember;
    @BindView(R.id.lly_bottom) LinearLayout mLlyBottom;

    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, StudyCourseDetailActivity.class);
        intent.putExtra("key_courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_study_course_detail);
        ButterKnife.bind(this);
    }
}
