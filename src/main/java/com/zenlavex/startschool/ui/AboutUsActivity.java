/*
 * Shows the about screen by inflating the act_aboutus layout and filling its version label with a
 * fixed prefix followed by AppRuntime.ver_name; it keeps no state and handles no input.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zenlavex.base.AppRuntime;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.widget.MyTextView;

public class AboutUsActivity extends AppBaseUiActivity {
    private MyTextView textView1;
    private MyTextView textView2;
    private MyTextView textView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aboutus);

        ((TextView) findViewById(R.id.aboutus_version)).setText("版本 v" +
                AppRuntime.ver_name);
    }
}
