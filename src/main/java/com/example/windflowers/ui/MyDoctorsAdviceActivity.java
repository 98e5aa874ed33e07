/*
 * Shows the doctor advice messages sent to the signed-in user in an animated expandable list, and
 * posts back when an advice has been carried out. initViews registers on the default EventBus and
 * wires the adapter plus group, child, expand and refresh listeners. initFields finds the views,
 * builds image options, sets the shared transition animations and starts the first load. An
 * AddDocAdvices event resets paging and reloads, and submitAdvice sends a POST carrying one advice
 * and its index.
 */
package com.example.windflowers.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.AdviceBeen;
import com.example.windflowers.Model.AnimCommon;
import com.example.windflowers.Model.DoctorsAdviceBeen;
import com.example.windflowers.Model.EvetntModel.AddDocAdvices;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.DoctorsAdviceAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.library.AnimatedExpandableListView;
import com.example.windflowers.view.library.PullToRefreshExpandableListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import volley.toolbox.FastJsonRequest;

public class MyDoctorsAdviceActivity extends BaseActivity implements ApiConstants {

    private ImageButton moreAdviceButton;

    private TextView titleView;

    /**
     * Page number for curPage. Any value below 1 leaves curPage out, which asks for the first
     * page.
     */
    int page;

    PullToRefreshExpandableListView refreshExpandableList;

    AnimatedExpandableListView expandableListView;

    DoctorsAdviceAdapter adapter;

    /**
     * Image options use the same default doctor drawable while loading, on failure and for an
     * empty URI, and cache in memory and on disk.
     */
    private DisplayImageOptions imageOptions;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void initViews() {
        // Registration happens in initViews but unregistration happens in onDestroy, so both must
        // stay in step if either moves.
        EventBus.getDefault().register(this);
        adapter = new DoctorsAdviceAdapter(activityContext);
        // Uses the inner list taken from the pull-to-refresh wrapper in initFields, so initFields
        // has to run first.
        expandableListView.setAdapter(adapter);
        moreAdviceButton.setOnClickListener(new MoreAdviceButtonClickListener(this));
        expandableListView.setOnGroupExpandListener(new GroupExpandLogListener(this));
        expandableListView.setOnGroupClickListener(new GroupClickListener(this));
        expandableListView.setOnChildClickListener(new ChildClickListener(this));
        refreshExpandableList.setOnRefreshListener(new AdviceRefreshListener(this));
    }

    @Override
    protected void initFields() {
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(getResources().getString(R.string.my_doctors_advice));
        moreAdviceButton = (ImageButton) findViewById(R.id.orenge_btn);
        moreAdviceButton.setVisibility(View.VISIBLE);
        refreshExpandableList = (PullToRefreshExpandableListView) findViewById(R.id.expandable_listview);
        expandableListView = refreshExpandableList.getRefreshableView();
        // Passing null removes the default group and child indicators.
        expandableListView.setGroupIndicator(null);
        expandableListView.setChildIndicator(null);
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.doctor_default_img)
                .showImageOnFail(R.drawable.doctor_default_img).showImageForEmptyUri(R.drawable.doctor_default_img).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        // Sets the shared enter and exit animations before any screen is opened from this list.
        AnimCommon.set( R.anim.tran_start_act_in, R.anim.tran_start_act_out);
        loadAdvices(); // 获取医生建议
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_doctors_advice;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 获取所有我的医生建议
    void loadAdvices() {
        // Asks for messages addressed to the account id with receiverType 2. For example, page 2
        // appends "&curPage=2", and page 0 appends nothing.
        String url = "http://clinic.example/common/list/getMessages.json?messageTo=" + PrefsManager.getInstance(activityContext).getAccount().id
                + "&" + "receiverType" + "=2" + (page < 1 ? "" : "&curPage=" + page);
        Logger.logError("===url====" + url);
        FastJsonRequest request = new FastJsonRequest<>(Request.Method.GET, url, DoctorsAdviceBeen.class,
                new AdviceListLoadListener(this), new AdviceListErrorListener(this));
        showLoadingDialog(refreshExpandableList);
        SystemApplication.getInstance().addToRequestQueue(request);
    }

    // 收到建议事件后刷新列表
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(AddDocAdvices advices) {
        // Resetting to 0 makes loadAdvices drop curPage, so the list reloads from its first page
        // after each event.
        page = 0;
        loadAdvices();
    }

    // 提交医生建议的执行
    void submitAdvice(AdviceBeen advice, int adviceIndex) {
        Logger.logError("===url===="+"http://clinic.example/user/opt/executionAdvice.json");
        // The advice and its index go into the request object, and the result is handled by
        // MsgResponseListener or AdviceRefreshErrorListener. Unlike loadAdvices, no loading dialog
        // is shown.
        AdviceSubmitRequest request = new AdviceSubmitRequest(this, Request.Method.POST, "http://clinic.example/user/opt/executionAdvice.json", Msg.class, new MsgResponseListener(this),
                new AdviceRefreshErrorListener(this), advice, adviceIndex);
        SystemApplication.getInstance().addToRequestQueue(request);
    }
}
