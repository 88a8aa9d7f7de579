/*
 * Hosts a web page in DefaultWebViewFragment under a title bar with back and refresh buttons.
 * checkParams takes the title and URL from the launch bundle. onCreate reads url after
 * super.onCreate and turns a bare path into a full address under the "startschool.server" system
 * property. Every load goes through refresh, which appends the stored access token pair when the
 * target host matches that server. The page's own title fills the bar when none was passed in, and
 * a "from" extra of "loadingad" makes back go to MainActivity.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.zenlavex.startschool.R;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.startschool.listener.OnPageTitleChangedListener;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.ui.frag.DefaultWebViewFragment;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 通用网页加载适配类
 */
public class DefaultWebViewActivity extends AppBaseUiActivity implements OnPageTitleChangedListener {

    private String title;
    private String url;

    private IconTextView back;
    private DefaultWebViewFragment fragment;

    public static void showPage(AppBaseActivity page, int titleResId, String url) {
        showPage(page, page.getString(titleResId), url);
    }

    /**
     * Only an empty title is replaced, so a title passed in the intent wins; if the page reports
     * an empty title, the next report is still accepted.
     */
    @Override
    public void onTitleChanged(String title) {
        if (TextUtils.isEmpty(this.title)) {
            this.title = title;
            setTitle(title);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first; if it handles the key, the activity does nothing more.
        if (fragment.onKeyDown(keyCode)) {
            return true;
        }
        // Even after the jump to the main page, the key is still passed on to the superclass
        // handler.
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("loadingad")) {
            jumpToMainPage();

        }
        return super.onKeyDown(keyCode, event);
    }

    public static void showPage(AppBaseActivity page, String title, String url) {
        Intent intent = new Intent(page, DefaultWebViewActivity.class);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_url", url);
        page.startActivity(intent);

    }

    @Override
    protected boolean checkParams(Bundle bundle) {
        // A missing bundle leaves title and url unset, and an empty or missing url makes this
        // return false.
        if (bundle != null) {
            title = bundle.getString("webview_title", "");
            url = bundle.getString("webview_url", "");
        }
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 站内网页（如协议页）只给出路径，地址在服务地址之下
        if (url != null && url.startsWith("/")) {
            url = System.getProperty("startschool.server", "") + url;
        }
        setContentView(R.layout.act_default_webview);
        setTitle(title);
        fragment = (DefaultWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.def_webview_frag);
        fragment.registTitleChangedListener(this);
        refresh();
        back = (IconTextView) findViewById(R.id.page_back_iv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "from" value other than "loadingad" makes this click do nothing; only a
                // missing "from" closes the page.
                if (getIntent().getStringExtra("from") != null) {
                    if (getIntent().getStringExtra("from").equals("loadingad")) {
                        jumpToMainPage();
                    }
                } else {
                    finish();
                }
            }

        });

        IconTextView refresh = (IconTextView) findViewById(R.id.itv_title_right);
        refresh.setVisibility(View.VISIBLE);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    private void refresh() {
        LoginEntity.PMCookieBean cookie = PMNewsSpf.getInstance().getPMCookie();
        String loadUrl = url;
        // A server URL that already contains "?" gets
        // "&COMMON_ACCESS_TOKEN=…&COMMON_ACCESS_TOKEN_SECRET=…" appended, and one without it gets
        // the same pair after "?". Other hosts, or a missing stored cookie, load the URL
        // unchanged.
        if (cookie != null && isServerUrl(url)) {
            loadUrl = url + (url.contains("?") ? "&" : "?") + "COMMON_ACCESS_TOKEN=" + cookie.getToken() + "&COMMON_ACCESS_TOKEN_SECRET=" + cookie.getTokenSecret();
        }
        fragment.loadUrl(loadUrl);
    }

    private boolean isServerUrl(String target) {
        String server = System.getProperty("startschool.server", "");
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(target)) {
            return false;
        }
        String serverHost = Uri.parse(server).getHost();
        // Hosts are compared without regard to case; a server address with no parsable host gives
        // null, which never matches.
        return serverHost != null && serverHost.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns to the page, picking up any token stored in the meantime.
        refresh();
    }

    /**
     * 跳转首页
     */
    private void jumpToMainPage() {

        Intent it = new Intent(mContext, MainActivity.class);
        this.startActivity(it);
        finish();


    }
}
