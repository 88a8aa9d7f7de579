/*
 * Shows the transit layout under a transparent bar with a white navigation bar and dark icons,
 * then starts WelcomeActivity with no transition animation. It finishes itself on the first pause,
 * so it does not remain beneath the welcome screen.
 */
package com.zenlavex.startschool.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.startschool.R;

public class DefaultWelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_scene_transit);

        ImmersionBar.with(this)
                .transparentBar()
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        startActivity(new Intent(this, WelcomeActivity.class));
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
