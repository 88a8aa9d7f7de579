package com.zenlavex.startschool.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.base.adapter.BasePagerAdapter;
import com.zenlavex.lib.utils.ImageTools;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

/**
 * 启动页
 *
 */
public class SplashActivity extends AppBaseActivity {

    private LocalViewPager vpSplash;
    private BasePagerAdapter<Integer, ImageView> mAdapter;
    private TextView tvEntrance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        translucentStatusBar();
        setContentView(R.layout.act_splash);
        initView();
    }

    private void initView() {
        vpSplash = (LocalViewPager) findViewById(R.id.splash_vp);
        mAdapter = new BasePagerAdapter<Integer, ImageView>(this) {
            @Override
            public ImageView getView(LayoutInflater inflater, int position, Integer data, ImageView itemView) {
                // A recycled ImageView keeps its layout params and scale type, so only a new view
                // needs setting up.
                if (itemView == null) {
                    itemView = new ImageView(getContext());
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                itemView.setImageDrawable(ImageTools.getBitMapDrawable(mContext, data));
                return itemView;
            }
        };
        // The array order is the page order. Index 2 is the last page, the one that shows the
        // entrance button.
        mAdapter.setPagerData(new Integer[]{
                R.drawable.splash_8,
                R.drawable.splash_9,
                R.drawable.splash_7});
        vpSplash.setAdapter(mAdapter);
        vpSplash.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The entrance is visible only while the third page is the left-most visible page.
                // Change the 2 if the image count changes.
                tvEntrance.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvEntrance = (TextView) findViewById(R.id.splash_entrance);
        tvEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click is the only way to leave the splash, because the back key is
                // swallowed below. It stores the seen flag first.
                PMNewsSpf.getInstance().updateSplashShowStatus(true);
                finish();
            }
        });

    }

    @Override
    protected boolean isIgnoreCheckNeedChangeStatusbarTextColor() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be left before the entrance is tapped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter.release();
        }
        super.onDestroy();
    }
}
