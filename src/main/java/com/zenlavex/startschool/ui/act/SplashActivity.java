/*
 * Guide pages shown as a three-image banner with circle indicators. The enter button appears only
 * on the last page. Tapping it stores the current app version name through PmCacheHelper, opens
 * /App/Main and finishes. Back presses are swallowed, so the enter button is the only exit handled
 * here.
 */
package com.zenlavex.startschool.ui.act;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.startschool.databinding.ActSplashBinding;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/App/Splash")
public class SplashActivity extends BaseBindingActivity<BasePresenter, ActSplashBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter, so null is returned to the base activity.
        return null;
    }

    private void initView() {
        // The order of this list is the page order. Its size decides which page shows the enter
        // button.
        List<Integer> resImageList = new ArrayList<>();
        resImageList.add(R.drawable.bg_splash1);
        resImageList.add(R.drawable.bg_splash2);
        resImageList.add(R.drawable.bg_splash3);

        getBinding().bannerSplash.setIndicator(new CircleIndicator(getContext()))
                .setAdapter(new BannerImageAdapter<Integer>(resImageList) {

                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        // A null resource id leaves the holder's image view as it was rather than
                        // calling setImageResource with it.
                        if (data != null) {
                            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            holder.imageView.setImageResource(data);
                        }
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The button shows only on the final page. With three images, that is
                        // position 2; positions 0 and 1 hide it.
                        getBinding().tvEnter.setVisibility(position == resImageList.size() - 1 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        getBinding().tvEnter.setOnClickListener(v -> {
            // The version must be saved before routing. finish() follows so the splash is not
            // returned to from main.
            PmCacheHelper.getInstance().updateShowSplashPageLastVersion(AppUtils.getAppVersionName(getApplicationContext()));
            ARouterHelper.getInstance().startActivity("/App/Main");
            finish();
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK consumes the back press. Every other key goes to the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public ActSplashBinding initViewBinding() {
        return ActSplashBinding.inflate(getLayoutInflater());
    }
}
