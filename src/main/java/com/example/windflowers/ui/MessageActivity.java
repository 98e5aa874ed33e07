/*
 * Shows the signed-in user's message list and lets the user clear it. initFields finds the views
 * and starts the first GET, and initViews attaches the MessageAdapter and the click and
 * pull-to-refresh listeners. Both the load and the delete-all POST show a loading dialog over the
 * list and go onto the shared application request queue. Their outcomes go to separate response
 * and error listener objects that are given this activity.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.MessageBeen;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.MessageAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.library.PullToRefreshListView;

import volley.toolbox.FastJsonRequest;

public class MessageActivity extends BaseActivity implements View.OnClickListener, ApiConstants {

    private ImageButton backButton;

    private TextView titleView;

    private TextView saveView;

    PullToRefreshListView refreshListView;

    MessageAdapter adapter;

    private ListView listView;

    /**
     * Sent as the type query parameter by loadMessages. It starts at 1, and nothing in this class
     * changes it.
     */
    int page = 1;

    /**
     * Optional message id sent as the id parameter. It starts null, so the first request carries
     * no id.
     */
    String lastMessageId = null;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // Binds to the inner ListView that initFields takes from the pull-to-refresh view, so
        // initFields must run before this method or listView is still null.
        adapter = new MessageAdapter(activityContext, listView);
        listView.setAdapter(adapter);
        backButton.setOnClickListener(this);
        saveView.setOnClickListener(this);
        refreshListView.setOnRefreshListener(new MessageRefreshListener(this));
    }

    @Override
    protected void initFields() {
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(getResources().getString(R.string.message));
        saveView = (TextView) findViewById(R.id.tv_save);
        saveView.setText(getResources().getString(R.string.delete_all));
        saveView.setVisibility(View.VISIBLE);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh);
        listView = refreshListView.getRefreshableView();
        // Fetches messages as soon as the views are bound, using the current page and
        // lastMessageId.
        loadMessages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish(); //返回按钮事件
                break;
            case R.id.tv_save:
                // Sends the clear request only when the list already has rows. With no adapter yet
                // or zero items, the tap does nothing.
                if (adapter != null && adapter.getCount() > 0)
                    clearMessages();
                break;
        }
    }

    //获取消息
    void loadMessages() {
        // Builds the query from the stored account id, page as type, the optional id and the app
        // secret. With page 1 and lastMessageId null, the id parameter is simply left out.
        String url = "http://consult.example/api/userAllMessages?userId=" + PrefsManager.getInstance(activityContext).getAccount().id + "&"
                + "type" + "=" + page + "&" + (StringUtils.isEmpty(lastMessageId) ? "" : "id=" + lastMessageId) + "&" + "appsecret" + "="
                + "YOUR_APP_SECRET";
        Logger.logError("===url===" + url);
        FastJsonRequest request = new FastJsonRequest<>(Request.Method.GET, url, MessageBeen.class, new MessageResponseListener(this), new MessageErrorListener(this));
        showLoadingDialog(refreshListView);
        SystemApplication.getInstance().addToRequestQueue(request);
    }

    //清空消息
    void clearMessages() {
        // The request object is given this activity along with the response and error listeners
        // for the delete result.
        MessageClearRequest request = new MessageClearRequest(this, Request.Method.POST, "http://consult.example/api/message/clear", Msg.class, new MessageDeleteResponseListener(this), new MessageDeleteErrorListener(this));
        showLoadingDialog(refreshListView);
        SystemApplication.getInstance().addToRequestQueue(request);
    }
}
