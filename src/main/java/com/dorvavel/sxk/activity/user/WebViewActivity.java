/*
 * Loads one URL in an in-app WebView with JavaScript and DOM storage on, and shows each page's
 * title in the title bar. The system back key first walks back through page history before
 * leaving. The title-bar arrow closes the screen at once.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

/**
 * Shows the page at the "url" extra; the title follows the page's title.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.mwebview)
    WebView mwebview;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        mwebview.getSettings().setJavaScriptEnabled(true);
        mwebview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes tapped links load inside this WebView instead of being
        // handed to another app.
        mwebview.setWebViewClient(new WebViewClient());
        mwebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tv_titlename.setText(title);
            }
        });
        mwebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first moves one page back; the screen closes only when there is no history left.
        if (mwebview.canGoBack()) {
            mwebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
