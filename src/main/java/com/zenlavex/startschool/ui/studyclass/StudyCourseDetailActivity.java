/*
 * Shows a course's detail screen. onCreate binds the views, registers this page with
 * StudyCourseDetailFragment and sets up a three-tab pager, and when the fragment reports the
 * loaded detail, getCourseDetailSuccess fills the title. One onClick switch handles the back, QQ,
 * phone, buy and membership controls. The registration made in onCreate is undone in onDestroy, so
 * the two calls must stay paired.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.zenlavex.startschool.adapter.TaskSourceAdapter;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.classbean.StudyCourseDetailBean;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.BuyMemberActivity;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CompatUtils;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A study class course (key_courseId) for one who may not study it yet: title, the intro / task
 * list / reviews tabs (TaskSourceAdapter) and the contact / buy / membership bar; the views are the
 * ones its committed ButterKnife binding names.
 */
public class StudyCourseDetailActivity extends AppBaseActivity implements View.OnClickListener,
        StudyCourseDetailFragment.OnGetCourseDetailListener {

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

    /**
     * The buy button later reads the course id back from this same intent.
     */
    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, StudyCourseDetailActivity.class);
        intent.putExtra("key_courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_study_course_detail);
        // Must follow setContentView, because the binding looks the views up in the layout just
        // set and the lines below use them.
        ButterKnife.bind(this);
        // Registered through a static call on the fragment class before the adapter is set, so the
        // listener is in place when the pager's pages are created.
        StudyCourseDetailFragment.setOnGetCourseDetailListener(this);
        mVpContent.setAdapter(new TaskSourceAdapter(getSupportFragmentManager(), Arrays.asList("简介", "目录", "评论")));
        // A limit of 2 keeps both neighbours of any page alive, so with three tabs all pages stay
        // loaded while switching.
        mVpContent.setOffscreenPageLimit(2);
        // The tabs are built from the pager's adapter, so their count and labels follow it.
        mTabLayout.setupWithViewPager(mVpContent);
        // Only these six controls are wired to onClick, and its switch needs a case for each id it
        // should act on.
        for (View v : new View[]{mItvBack, mItvBackTab, mLlyBottomQQ, mLlyBottomPhone, mTvBuyCourse, mTvOpenMember}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void getCourseDetailSuccess(StudyCourseDetailBean.RESULTBean courseDetailEntity) {
        // The bean or its course may be null, and then the title stays unchanged.
        if (courseDetailEntity != null && courseDetailEntity.getCourse() != null) {
            mTvTitle.setText(courseDetailEntity.getCourse().getName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itv_back:
            case R.id.itv_back_tab:
                finish();
                break;
            case R.id.lly_bottom_qq:
                // With the QQ client installed, the mqqwpa link opens a chat with QQ_CONTACT;
                // otherwise that number's web page opens in the app's web view.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Configs.QQ_URL + Configs.QQ_CONTACT + Configs.QQ_URL_VERSION)));
                } else {
                    DefaultWebViewActivity.showPage(this, "", Configs.QQ_HREF + Configs.QQ_CONTACT + Configs.QQ_HREF_KEYS);
                }
                break;
            case R.id.lly_bottom_phone:
                // ACTION_DIAL only fills the dialer with PHONE_CONTACT, and the user still places
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Configs.PHONE_CONTACT)));
                break;
            case R.id.tv_buy_course:
                // Buying and membership both need a signed-in user; when checkLogin returns false,
                // nothing opens here.
                if (BizUtils.checkLogin(this, true)) {
                    BuyCourseActivity.showPage(this, getIntent().getStringExtra("key_courseId"), -1);
                }
                break;
            case R.id.tv_open_member:
                if (BizUtils.checkLogin(this, true)) {
                    BuyMemberActivity.showPage(this, false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static registration so the fragment class no longer points at this closed
        // page.
        StudyCourseDetailFragment.setOnGetCourseDetailListener(null);
        super.onDestroy();
    }
}
