package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * Shows the act_payplay_list layout, whose PayPlayListFragment loads the series courses.
 */
public class PayPlayListActivity extends AppBaseUiActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payplay_list);
	}
}
