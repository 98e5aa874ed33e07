/*
 * Shows one task template passed in through the Intent, lets the user add its advice and fetches
 * the template's full details. initFields reads the SystemTemplates extra, fills the header from
 * it, and then requests the template by id. The result goes to TaskDetailTemplatesListener, which
 * is given this activity and so can reach adviceAdapter. Tapping "add now" sends a POST through
 * TaskDetailRequest, which is also built with this activity.
 */
package com.example.windflowers.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.Model.SystemTemplates;
import com.example.windflowers.Model.TemplatesBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.AdviceAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.view.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import volley.toolbox.FastJsonRequest;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity implements
        View.OnClickListener, ApiConstants {

    private RoundImageView avatarView;
    private TextView nameView;
    private TextView adviceCountView;
    private TextView titleView;
    private ImageButton backButton;
    /**
     * Comes from the "SystemTemplates" Intent extra. showTemplate and the id used by loadTemplate
     * both depend on it.
     */
    SystemTemplates template;
    private DisplayImageOptions imageOptions;
    private Button addNowButton;
    String adviceText = "";
    String templateId;
    AdviceAdapter adviceAdapter;
    ListView adviceListView;
    private String cachedUrl;
    private String cachedTitle;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // The adapter is attached here, after initFields has found adviceListView.
        adviceAdapter = new AdviceAdapter(activityContext);
        adviceListView.setAdapter(adviceAdapter);
        backButton.setOnClickListener(this);
        addNowButton.setOnClickListener(this);
    }


    @Override
    protected void initFields() {
        avatarView = (RoundImageView) findViewById(R.id.imageUrl);
        nameView = (TextView) findViewById(R.id.name);
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(getResources().getString(R.string.task_detail));
        adviceCountView = (TextView) findViewById(R.id.advicenum);
        adviceListView = (ListView) findViewById(R.id.list);
        addNowButton = (Button) findViewById(R.id.add_now);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        // Every missing case (loading, failure, empty URI) shows the default doctor image. Decoded
        // bitmaps are cached in memory and on disk at full ARGB_8888 quality.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_default_img)
                .showImageOnFail(R.drawable.doctor_default_img)
                .showImageForEmptyUri(R.drawable.doctor_default_img).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        template = (SystemTemplates) getIntent().getSerializableExtra(
                "SystemTemplates");
        // The template must be read before showTemplate and loadTemplate run, since both use it.
        templateId = template.id;
        showTemplate();
        loadTemplate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.back_btn:
            finish();
            break;

        case R.id.add_now:
            addAdvice();
            break;

        default:
            break;
        }
    }

    void showTemplate() {
        ImageLoader.getInstance()
                .displayImage(template.imageUrl, avatarView, imageOptions);
        nameView.setText(template.name);
        // The count is shown only when advicenum is non-empty and not "0". For example, "3"
        // displays 共3项任务, while "0" leaves the view's text as it was.
        if (!TextUtils.isEmpty(template.advicenum)
                && !template.advicenum.equals("0")) {
            adviceCountView.setText("共" + template.advicenum + "项任务");
        }
    }

    void loadTemplate() {
        // templateId is added to the URL without encoding. The response is parsed into
        // TemplatesBeen.
        String url = "http://templates.example/common/get/getTemplateById.json?id=" + templateId;
        Logger.logError("===url===" + url);
        FastJsonRequest<TemplatesBeen> requst = new FastJsonRequest<TemplatesBeen>(
                Request.Method.GET, url, TemplatesBeen.class,
                new TaskDetailTemplatesListener(this),
                new TaskDetailErrorListener(this));
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(requst);
    }

    void addAdvice() {
        // This POST has no body built here. TaskDetailRequest is built with this activity, so it
        // has access to its state, and the response is parsed as Msg.
        TaskDetailRequest requst = new TaskDetailRequest(this, Request.Method.POST,
                "http://templates.example/common/opt/addUserAdvice.json", Msg.class,
                new TaskDetailAddListener(this), new TaskDetailSubmitErrorListener(this));
        // A loading dialog covers the submission until a listener handles the response.
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(requst);
    }


}
