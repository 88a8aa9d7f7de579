/*
 * Sets the act_my_msg layout as the content of the app's base UI activity; this class does nothing
 * beyond that.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * The user's messages (MyMsgFragment, hosted by the layout).
 */
public class MyMsgActivity extends AppBaseUiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_msg);
    }
}
