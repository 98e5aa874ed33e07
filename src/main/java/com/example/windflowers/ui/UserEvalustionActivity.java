/*
 * Lists the evaluations a user has written about one doctor, whose id comes from the "doctorId"
 * extra. initFields finds the pull-to-refresh container and its inner list, then calls loadData at
 * once. loadData queues a GET request whose response goes to UserEvalustionLoadSuccessListener or
 * UserEvalustionLoadErrorListener. initViews sets up the EvaluateAdapter and gives this activity
 * to the back and refresh listeners.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.EvaluateBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.EvaluateAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.view.library.PullToRefreshListView;

import volley.toolbox.FastJsonRequest;

/**
 * 获取用户评论医生的列表
 */
public class UserEvalustionActivity extends BaseActivity implements ApiConstants {
    private TextView titleView;
    private ListView listView;
    private ImageButton backButton;
    PullToRefreshListView listContainer;
    EvaluateAdapter adapter;
    private String doctorId = null;
    /**
     * When this is null or empty, the id parameter is left out of the query; otherwise it is added
     * as id=<value>.
     */
    String evaluationId = null;
    /**
     * Sent as the type query value, starting at 1.
     */
    int type = 1;
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        adapter = new EvaluateAdapter(activityContext);
        listView.setAdapter(adapter);
        backButton.setOnClickListener(new UserEvalustionFinishListener(this));
        listContainer.setOnRefreshListener(new UserEvalustionRefreshListener(this));
    }

    @Override
    protected void initFields() {
        doctorId = getIntent().getStringExtra("doctorId");
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(activityContext.getResources().getString(R.string.userEvaluation));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        listContainer = (PullToRefreshListView) findViewById(R.id.pull_to_refresh);
        // The adapter is attached to this inner refreshable list, not to the container itself.
        listView = listContainer.getRefreshableView();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_evalustion;
    }
    /**
     * 加载医生评论列表
     */
    void loadData() {
        // For example, doctorId "42", type 1 and a null evaluationId give a query ending in
        // "doctorId=42&type=1&", and an evaluationId of "9" makes it end in "&type=1&id=9". A null
        // doctorId becomes the text "null".
        String url = "http://api.clinic.example/api/ask/user/getDoctorEvaluatedByUser?appsecret=YOUR_APP_SECRET&doctorId=" + doctorId + "" + "&" + "type" + "=" + type + "&" + (StringUtils.isEmpty(evaluationId) ? "" : ("id=" + evaluationId));
        Logger.logError("===url===" + url);
        FastJsonRequest request = new FastJsonRequest<EvaluateBeen>(Request.Method.GET, url, EvaluateBeen.class, new UserEvalustionLoadSuccessListener(this), new UserEvalustionLoadErrorListener(this));
        // The loading dialog is given the list container and is shown before the request is
        // queued.
        showLoadingDialog(listContainer);
        SystemApplication.getInstance().addToRequestQueue(request);
    }
}
