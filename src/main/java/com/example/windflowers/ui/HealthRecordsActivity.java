/*
 * Shows the signed-in user's health-records page. It has the nickname and avatar from the stored
 * account, a blurred copy of the avatar as the header background, and a pull-to-refresh list of
 * the user's questions fetched page by page. Clicks open profile editing, consultation, orders,
 * settings and messages, or broadcast ASK_ACTION for MainActivity's receiver. The activity
 * subscribes to the event bus in initViews and unsubscribes in onDestroy. AttentDoctorEvent
 * reloads the list from page 1, ChangeInfoEvent reloads avatar and name, and RedDocEvent
 * recomputes the notice dot. Avatar blurring runs on a separate thread and posts its result back
 * to the background view.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.Model.AnimCommon;
import com.example.windflowers.Model.EvetntModel.AttentDoctorEvent;
import com.example.windflowers.Model.EvetntModel.ChangeInfoEvent;
import com.example.windflowers.Model.EvetntModel.RedDocEvent;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.QuestionAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.AnalyticsHelper;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.BitmapBlur;
import com.example.windflowers.helper.LoginHelper;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.RoundImageView;
import com.example.windflowers.view.library.PullToRefreshBase;
import com.example.windflowers.view.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import volley.toolbox.FastJsonRequest;

public class HealthRecordsActivity extends BaseActivity implements View.OnClickListener ,ApiConstants{
    private RoundImageView userIcon;
    private Button inputInfoButton;
    private Button askDoctorButton;
    private ImageButton orangeButton,backButton;
    private TextView nickText;
    TextView privateDoctorsText;
    TextView totalOrderText;

    ImageView bgPic;

    /**
     * Public pull-to-refresh wrapper; its inner ListView, held in listView, is the one given the
     * adapter.
     */
    public PullToRefreshListView refreshListView;
    private ListView listView;
    ScrollView nullLayout;

    QuestionAdapter questionAdapter;

    private RelativeLayout topBar,topLayout;
    private LinearLayout orderLayout,bindDoctorLayout;
    private TextView bindDoctorText;
    private ImageView leftRedDot;

    /**
     * Stored account from preferences. initFields reads true_name from it with no null check, so a
     * stored account must exist when this screen opens.
     */
    private AccountBeen account;

    Bitmap backgroundBitmap;

    /**
     * Avatar URL from the last loadUserIcon call; when it is empty, no background blur is started.
     */
    String imgUrl = "";
    /**
     * 1-based page number sent as page_cur; reset to 1 when an AttentDoctorEvent arrives.
     */
    int pageNumber = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // subscribe this activity to the event bus
        EventBus.getDefault().register(this);

        // The adapter is set on the inner ListView, not on the pull-to-refresh wrapper.
        questionAdapter = new QuestionAdapter(activityContext);
        listView.setAdapter(questionAdapter);

        inputInfoButton.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        askDoctorButton.setOnClickListener(this);
        orangeButton.setOnClickListener(this);
        privateDoctorsText.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        bindDoctorLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        refreshListView.setOnRefreshListener(new HealthRecordsRefreshListener(this));
        refreshListView.setOnItemClickListener(new HealthRecordItemClickListener(this));
    }

    @Override
    protected void initFields() {
        account = PrefsManager.getInstance(activityContext).getAccount();

        topBar = (RelativeLayout)findViewById(R.id.top_bar);
        topLayout = (RelativeLayout)findViewById(R.id.top_layout);
        userIcon=(RoundImageView)findViewById(R.id.user_icon);
        inputInfoButton=(Button)findViewById(R.id.input_info);
        askDoctorButton=(Button)findViewById(R.id.ask_doctor);
        orangeButton=(ImageButton)findViewById(R.id.orenge_btn);
        backButton=(ImageButton)findViewById(R.id.back_btn);
        // The back button slot is reused: it is made visible, given the message icon, and routed
        // to MessageActivity in onClick.
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageDrawable(activityContext.getResources().getDrawable(R.drawable.message_icon));
        nickText=(TextView)findViewById(R.id.nick);
        nickText.setText(account.true_name);
        privateDoctorsText=(TextView)findViewById(R.id.private_doctors);
        totalOrderText=(TextView)findViewById(R.id.total_order);

        refreshListView = (PullToRefreshListView)findViewById(R.id.pull_to_refresh);
        listView = refreshListView.getRefreshableView();
        // BOTH enables both pulling down and pulling up on the list.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        nullLayout = (ScrollView) findViewById(R.id.null_layout);

        leftRedDot=(ImageView)findViewById(R.id.left_red_doc);
        orderLayout=(LinearLayout)findViewById(R.id.order);
        bindDoctorLayout=(LinearLayout)findViewById(R.id.bind_doctor);

        // Stores the transition pair that MainActivity.onPause applies when both values are
        // non-zero.
        AnimCommon.set(R.anim.tran_start_act_in, R.anim.tran_start_act_out);

        bgPic = (ImageView)findViewById(R.id.bg_pic);

        // The network load, notice dot and avatar start only after every view above has been
        // found, because each of them writes to those views.
        loadQuestions();
        updateLeftRedDot();
        loadUserIcon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_records;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_icon:
                AnalyticsHelper.trackEvent(HealthRecordsActivity.this, "user_icon");
                // The avatar and the input_info button lead to the same screen,
                // UpdateRecordsActivity with isUpdate set to true.
                Intent profileIntent = new Intent(activityContext,UpdateRecordsActivity.class);
                profileIntent.putExtra("isUpdate",true);
                startActivity(profileIntent);
                break;
            case R.id.input_info://编辑个人资料
                AnalyticsHelper.trackEvent(HealthRecordsActivity.this, "input_info");
                Intent intent = new Intent(activityContext,UpdateRecordsActivity.class);
                intent.putExtra("isUpdate",true);
                startActivity(intent);
                break;
            case R.id.ask_doctor://一对一咨询
                AnalyticsHelper.trackEvent(HealthRecordsActivity.this, "ask_doctor");
                startActivity(new Intent(activityContext,FirstAskActivity.class));
                break;
            case R.id.order:
                AnalyticsHelper.trackEvent(HealthRecordsActivity.this, "order");
                startActivity(new Intent(activityContext,MyOrderActivity.class));
                break;
            case R.id.private_doctors:
                // Only records the analytics event; no screen is opened.
                AnalyticsHelper.trackEvent(HealthRecordsActivity.this, "private_doctors");
                break;
            case R.id.bind_doctor:
                // Broadcast with ASK_ACTION, the action MainActivity registers doctorAskReceiver
                // for.
                sendBroadcast(new Intent(MainActivity.ASK_ACTION));
                break;
            case R.id.orenge_btn:
                AnalyticsHelper.trackEvent(HealthRecordsActivity.this, "orenge_btn");
                startActivity(new Intent(activityContext,SettingActivity.class));
                break;
            case R.id.back_btn:
                startActivity(new Intent(activityContext,MessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // remove this activity from the event bus
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    private void updateLeftRedDot(){
        // Uses the same LoginHelper.hasOtherNotice check as MainActivity's records-tab dot, so
        // both dots agree after a RedDocEvent.
        if(LoginHelper.hasOtherNotice(HealthRecordsActivity.this))
            leftRedDot.setVisibility(View.VISIBLE);
        else
            leftRedDot.setVisibility(View.GONE);
    }

    void loadUserIcon(){
        // Re-reads the account from preferences on each call, so a ChangeInfoEvent picks up edited
        // data instead of the copy read in initFields.
        account = PrefsManager.getInstance(activityContext).getAccount();
        imgUrl = account.img_url;
        // The blur thread starts only when a URL exists, but the round avatar is handed to
        // ImageLoader either way, even with an empty URL.
        if(!StringUtils.isEmpty(imgUrl))
            new Thread(loadBackgroundTask).start();

        ImageLoader.getInstance().displayImage(imgUrl, userIcon);
    }

    void loadQuestions(){
        // The query carries the stored user id and pageNumber; with pageNumber 1 it asks for
        // page_cur=1.
        String url =  "http://api2.ask.sample-app.example/api/ask/getAllQuestions?userId="
                + PrefsManager.getInstance(activityContext).getAccount().id + "&page_cur=" + pageNumber + "&appsecret=YOUR_APP_SECRET";
        Logger.logError("===url===="+url);
        FastJsonRequest getAllQuestionsRequest = new FastJsonRequest<QuestionBeen>(Request.Method.GET,url, QuestionBeen.class,new HealthRecordsResponseListener(HealthRecordsActivity.this),new HealthRecordsErrorListener(HealthRecordsActivity.this));

        // The loading dialog is given the list view; the response and error listeners handle the
        // reply.
        showLoadingDialog(refreshListView);
        SystemApplication.getInstance().addToRequestQueue(getAllQuestionsRequest);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(AttentDoctorEvent event) {
        // Restores both pull directions and page 1 before reloading, so this refresh starts from
        // the first page whatever was loaded before.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pageNumber = 1;
        loadQuestions();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(ChangeInfoEvent event) {
        Logger.logError("=====ChangeInfoEvent======");
        // loadUserIcon refreshes account first, so the nickname set next comes from the updated
        // record.
        loadUserIcon();
        nickText.setText(account.true_name);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(RedDocEvent event) {
        updateLeftRedDot();
    }
    /**
     * Created in a field initializer, so the runnable holds this activity from construction;
     * loadUserIcon starts a new Thread on it each time.
     */
    Runnable loadBackgroundTask = new ImageLoadRunnable(this);

    void blurBackground(Bitmap image) {
        // Blurs with radius 15, then posts the drawable to bgPic so the view is changed on its UI
        // thread even when this method runs on the loader thread.
        Bitmap blurredImage = BitmapBlur.blurBitmap(this, image, 15);
        BitmapDrawable drawable = new BitmapDrawable(blurredImage);
        bgPic.post(new DrawableSetRunnable(HealthRecordsActivity.this, drawable));
    }
}
