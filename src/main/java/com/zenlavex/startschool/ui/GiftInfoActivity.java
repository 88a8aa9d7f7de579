/*
 * Shows the gift claim information screen by inflating act_giftinfo, with no behavior beyond the
 * base activity's creation.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * Description:礼包领取信息填写
 */
public class GiftInfoActivity extends AppBaseUiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_giftinfo);
    }
}
