/*
 * Shows the signed-in user's orders in a pull-to-refresh list. initFields finds the views and
 * sends a GET built from the account id, an optional orderId and orderType. initViews then
 * attaches a ButtonRowAdapter and the back and refresh listeners, and the request shows a loading
 * dialog before joining the shared queue.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.ButtonRowAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.library.PullToRefreshListView;

import volley.toolbox.FastJsonRequest;

public class MyOrderActivity extends BaseActivity implements ApiConstants {

    private ImageButton backButton;

    private TextView titleView;

    ButtonRowAdapter adapter;

    PullToRefreshListView refreshListView;

    private ListView listView;

    /**
     * Sent as the type parameter. It starts at 1, and nothing in this class changes it.
     */
    int orderType = 1;

    /**
     * Optional order filter. It starts null, so the first request has no orderId parameter.
     */
    String orderId = null;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        adapter = new ButtonRowAdapter(activityContext);
        // The adapter is set on the pull-to-refresh view itself rather than on the inner ListView.
        refreshListView.setAdapter(adapter);
        backButton.setOnClickListener(new FinishOnClickListener(this));
        refreshListView.setOnRefreshListener(new OrderRefreshListener(this));
    }

    @Override
    protected void initFields() {
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(getResources().getString(R.string.my_order));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh);
        listView = refreshListView.getRefreshableView();
        loadOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * With orderId null and orderType 1, the query carries userId, type=1 and appsecret, and the
     * empty orderId slot contributes only its separator.
     */
    void loadOrders() {
        String url = "http://consult.example/api/orderUserList?userId=" + PrefsManager.getInstance(activityContext).getAccount().id
                + "&" + (StringUtils.isEmpty(orderId) ? "" : "orderId=" + orderId) + "&" + "type" + "=" + orderType + "&" + "appsecret"
                + "=" + "YOUR_APP_SECRET";
        Logger.logError("====url====" + url);
        FastJsonRequest request = new FastJsonRequest<>(Request.Method.GET, url, OrderBeen.class, new OrderListLoadListener(this),
                new OrderErrorListener(this));
        // The loading dialog is anchored to the list and shown before the request is queued.
        showLoadingDialog(refreshListView);
        SystemApplication.getInstance().addToRequestQueue(request);
    }
}
