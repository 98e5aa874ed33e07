/*
 * Shows one web page under a title bar. initFields reads the "title" and "webUrl" extras, turns on
 * JavaScript and zoom support with the built-in zoom controls turned off, and loads the URL
 * immediately. Page navigation is handled by WebActivityUrlClient and the back button by
 * WebActivityBackListener, and both receive this activity. onDestroy tears the WebView down.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;

public class WebActivity extends BaseActivity implements ApiConstants {
    private TextView titleView;
    private ImageButton backButton;
    private String pageTitle;
    private String pageUrl;
    private WebView webView;
    private WebSettings webSettings;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        backButton.setOnClickListener(new WebActivityBackListener(this));
    }

    @Override
    protected void initFields() {
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        pageUrl = intent.getStringExtra("webUrl");
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(pageTitle);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        webView = (WebView) findViewById(R.id.webView);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLightTouchEnabled(true);
        webSettings.setSupportZoom(true);
        webView.setHapticFeedbackEnabled(false);
        // The client is set before loadUrl, so it also handles this first load.
        webView.setWebViewClient(new WebActivityUrlClient(this));
        webView.loadUrl(pageUrl);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initFields has found the view.
        // Loading is stopped and child views are removed before destroy(), because a WebView
        // should not be used after destroy(). All of this is done before super.onDestroy().
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
