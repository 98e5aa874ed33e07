/*
 * Drives a keyword-based doctor search. initFields finds the views and requests the keyword list
 * for the signed-in account. addKeywordViews turns the loaded keywords into clickable labels in a
 * flow layout. searchDoctors fetches one page of doctors for the current keyword and pageIndex.
 * Results go into a pull-to-refresh list backed by DoctorAdapter, and pulls are handled by
 * SearchDoctorRefreshListener. The search state fields are not private, leaving them open to the
 * listener and callback classes built with this activity.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.KeywordBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.DoctorAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.FlowLayout;
import com.example.windflowers.view.library.PullToRefreshListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import volley.toolbox.FastJsonRequest;

/**
 * 搜索医生
 */
public class SearchDoctorActivity extends BaseActivity implements View.OnClickListener,ApiConstants{
    private TextView titleText;
    private ImageButton backButton;
    FlowLayout keywordsLayout;
    PullToRefreshListView doctorListView;
    private ListView resultListView;
    DoctorAdapter doctorAdapter;
    private LinearLayout searchLayout;
    LinearLayout nullLayout;
    private Button askDoctorButton;
    /**
     * One label per keyword, kept in the same order as keywords.
     */
    private List<TextView> keywordViews = new ArrayList<>();
    List<KeywordBeen> keywords = new ArrayList<>();
    String keyword = null;
    /**
     * Cleared at the start of every searchDoctors call.
     */
    boolean canLoadMore = true;
    /**
     * Sent as page_cur and starting at 1.
     */
    int pageIndex = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        doctorAdapter = new DoctorAdapter(activityContext);
        resultListView.setAdapter(doctorAdapter);
        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        askDoctorButton.setOnClickListener(this);
        doctorListView.setOnRefreshListener(new SearchDoctorRefreshListener(this));
    }

    @Override
    protected void initFields() {
        titleText = (TextView) findViewById(R.id.textView);
        titleText.setText(getResources().getString(R.string.search_doctor));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        keywordsLayout = (FlowLayout) findViewById(R.id.all_flow_layout);
        searchLayout = (LinearLayout) findViewById(R.id.search);
        nullLayout = (LinearLayout) findViewById(R.id.null_layout);
        this.askDoctorButton = (Button)findViewById(R.id.ask_doctor);
        doctorListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh);
        // The inner ListView of the pull-to-refresh wrapper; initViews sets the adapter on it.
        resultListView = doctorListView.getRefreshableView();
        // Needs an account stored in PrefsManager, because loadKeywords reads its id.
        loadKeywords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_doctor;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                Intent intent = new Intent(activityContext,SearchListActivity.class);
                startActivity(intent);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.ask_doctor:
                Intent questionIntent = new Intent(activityContext,FirstAskActivity.class);
                startActivity(questionIntent);
                break;
        }
    }

    /**
     * Appends without clearing, so each call adds another full set of labels. Each label gets its
     * own click listener.
     */
    final void addKeywordViews() {
        int size = keywords.size();
        for (int i = 0; i < size; i++) {
            // Inflated against keywordsLayout without attaching, so layout params come from the
            // flow layout; the label is added explicitly below.
            TextView view = (TextView) LayoutInflater.from(activityContext).inflate(R.layout.item_keywords_layout, keywordsLayout, false);
            view.setText(keywords.get(i).name);
            view.setOnClickListener(new SearchKeywordClickListener(this));
            keywordViews.add(view);
            keywordsLayout.addView(view);
        }
    }

    void loadKeywords() {
        String url = "http://api2.ask.app.example/api/ask/user/searchDoctorKeywords?userId=" + PrefsManager.getInstance(activityContext).getAccount().id + "&appsecret=YOUR_APP_SECRET";
        // Masks the secret before logging: the regex replaces everything from "appsecret=" up to
        // the next "&" or the end, so "x?appsecret=k&y=1" logs as "x?appsecret=***&y=1".
        Logger.logError("====url=====" + url.replaceAll("appsecret=[^&]*", "appsecret=***"));
        FastJsonRequest<KeywordBeen> request = new FastJsonRequest<KeywordBeen>(Request.Method.GET, url, KeywordBeen.class, new SearchKeywordCallback(this), new SearchKeywordErrorListener(this));
        showLoadingDialog(doctorListView);
        SystemApplication.getInstance().addToRequestQueue(request);
    }

    void searchDoctors() {
        canLoadMore = false;
        String utf8Name = null;
        try {
            // URL-encodes the keyword as UTF-8; a space becomes "+" and each non-ASCII character
            // becomes %XX escapes of its UTF-8 bytes.
            utf8Name = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The query combines the encoded keyword, the stored account id and the current page
        // number.
        String url = "http://api2.ask.app.example/api/ask/user/searchDoctors?keyWords=" + utf8Name + "&appsecret=YOUR_APP_SECRET&userId=" + PrefsManager.getInstance(activityContext).getAccount().id + "&page_cur=" + pageIndex;
        Logger.logError("===url====" + url.replaceAll("appsecret=[^&]*", "appsecret=***"));
        FastJsonRequest<DoctorBeen> request = new FastJsonRequest<>(Request.Method.GET, url, DoctorBeen.class, new SearchDoctorCallback(this), new SearchDoctorErrorListener(this));
        // The loading dialog is anchored on the list view, as in loadKeywords.
        showLoadingDialog(doctorListView);
        SystemApplication.getInstance().addToRequestQueue(request);
    }
}
