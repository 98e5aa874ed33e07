/*
 * Lists the appreciations a user has given to one doctor, whose id comes from the "doctorId"
 * extra. initFields finds the pull-to-refresh container and its inner list, then calls loadData
 * right away. loadData builds a GET request and queues it, and its result goes to
 * UserRegardSuccessListener or UserRegardErrorListener. initViews creates the RegardAdapter and
 * gives this activity to both the back and refresh listeners.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.UserRegardBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.RegardAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.view.library.PullToRefreshListView;

import volley.toolbox.FastJsonRequest;

/**
 * 获取用户赞赏医生的列表
 */
public class UserAppreciatesActivity extends BaseActivity implements ApiConstants {
    RegardAdapter adapter;
    PullToRefreshListView listContainer;

    private TextView titleView;
    private ListView listView;
    private ImageButton backButton;
    private String doctorId = null;
    /**
     * When this is null or empty, no id parameter is added to the query; otherwise it is sent as
     * id=<value>.
     */
    String regardId = null;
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
        // The adapter is created here, while loadData has already been called from initFields.
        adapter = new RegardAdapter(activityContext);
        listView.setAdapter(adapter);
        backButton.setOnClickListener(new UserAppreciatesFinishListener(this));
        listContainer.setOnRefreshListener(new UserAppreciatesRefreshListener(this));
    }

    @Override
    protected void initFields() {
        doctorId = getIntent().getStringExtra("doctorId");
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(activityContext.getResources().getString(R.string.userAppreciates));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        listContainer = (PullToRefreshListView) findViewById(R.id.pull_to_refresh);
        // The ListView used for the adapter is the refreshable view inside the pull-to-refresh
        // container, not a separate view.
        listView = listContainer.getRefreshableView();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_appreciates;
    }
    /**
     * 加载医生赞赏列表
     */
    void loadData() {
        // For example, doctorId "42", type 1 and a null regardId give a query ending in
        // "doctorId=42&type=1&", and a regardId of "7" makes it end in "&type=1&id=7". A null
        // doctorId is concatenated as the text "null".
        String url = "http://api.clinic.example/api/order/user/getUserRegardedList?appsecret=YOUR_APP_SECRET&doctorId=" + doctorId + "" + "&" + "type" + "=" + type + "&" + (StringUtils.isEmpty(regardId) ? "" : ("id=" + regardId));
        Logger.logError("===url===" + url);
        FastJsonRequest request = new FastJsonRequest<UserRegardBeen>(Request.Method.GET, url, UserRegardBeen.class, new UserRegardSuccessListener(this), new UserRegardErrorListener(this));
        // The loading dialog is given the list container and is shown before the request is
        // queued.
        showLoadingDialog(listContainer);
        SystemApplication.getInstance().addToRequestQueue(request);
    }
}
