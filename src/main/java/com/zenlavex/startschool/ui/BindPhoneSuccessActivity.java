/*
 * Sets the act_bindphone_success layout as the content of the app's base UI activity and adds no
 * other logic.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * Shown once a phone number is bound.
 */
public class BindPhoneSuccessActivity extends AppBaseUiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bindphone_success);
    }
}
