/*
 * Shows the collection screen by loading the act_mycollect layout after the shared base activity
 * setup, with no other logic.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

public class MyCollectionActivity extends AppBaseUiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mycollect);
    }
}
