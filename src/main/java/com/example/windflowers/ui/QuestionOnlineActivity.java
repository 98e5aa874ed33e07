/*
 * Runs one chat-style question thread between the user and a doctor. initFields takes the question
 * from the Intent, finds the views and registers messageReceiver for the chat actions. It also
 * puts a doctor header above the message list, sets the open or closed layout from the reply
 * status and ends with initQuestion. initQuestion fills the header and broadcasts a request to
 * load the thread. User actions leave through onClick, mostly as package-restricted broadcasts or
 * by starting other screens, while incoming results reach QuestionOnlineReceiver and the EventBus
 * subscriber. initViews attaches listeners to views assigned in initFields, so it relies on
 * initFields having run first.
 */
package com.example.windflowers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.windflowers.Model.EvetntModel.EvalutionDoctor;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.adapter.ChatAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.base.BasePhotoActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.view.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 在线问答
 */
public class QuestionOnlineActivity extends BasePhotoActivity implements View.OnClickListener, ApiConstants {

    private TextView titleText;
    private ImageButton backButton;
    ListView messageList;
    EditText inputEdit;
    ChatAdapter questionAdapter;
    String questionId;
    private TextView takePictureText;
    private TextView takePhotoText;
    private TextView closeQuestionText;
    private Button evaluationButton;
    private LinearLayout bottomLayout;
    private TextView saveText;
    TextView askTimesLeftText;
    LinearLayout closeLayout;
    LinearLayout editLayout;
    TextView closeTimeText;
    private RoundImageView doctorImage;
    private TextView doctorNameText;
    private TextView doctorHospitalText;
    /**
     * The full question from the Intent; the evaluation screen receives this same object
     * unchanged.
     */
    QuestionBeen questionBeen = null;
    private View headerView;
    private DisplayImageOptions displayOptions;
    String accountId;
    private Button sendButton;
    private LinearLayout toolsBar;
    private Button openToolsButton;
    boolean isClosed = false;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; refreshData receives events only while this
        // registration holds.
        EventBus.getDefault().register(this);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        takePictureText.setOnClickListener(this);
        takePhotoText.setOnClickListener(this);
        closeQuestionText.setOnClickListener(this);
        evaluationButton.setOnClickListener(this);
        openToolsButton.setOnClickListener(this);
        saveText.setOnClickListener(this);
        // Header clicks go to a separate listener object that keeps a reference to this activity.
        headerView.setOnClickListener(new DoctorDetailClickListener(this));
    }

    @Override
    protected void initFields() {
        Intent intent = getIntent();
        questionBeen = (QuestionBeen) intent.getSerializableExtra("QuestionBeen");
        // Id and account are copied out so that later broadcasts can be built without the full
        // question.
        questionId = questionBeen.questionId;
        accountId = questionBeen.accountId;

        titleText = (TextView) findViewById(R.id.textView);
        titleText.setText(getResources().getString(R.string.ask_detail));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        messageList = (ListView) findViewById(R.id.ask_list);
        inputEdit = (EditText) findViewById(R.id.ask_text);
        sendButton = (Button) findViewById(R.id.send);
        openToolsButton = (Button) findViewById(R.id.open);
        evaluationButton = (Button) findViewById(R.id.evalustion);
        takePictureText = (TextView) findViewById(R.id.take_picture);
        takePhotoText = (TextView) findViewById(R.id.take_photo);
        closeQuestionText = (TextView) findViewById(R.id.close_question);
        askTimesLeftText = (TextView) findViewById(R.id.ask_times_left);
        closeTimeText = (TextView) findViewById(R.id.close_time);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        closeLayout = (LinearLayout) findViewById(R.id.close_layout);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        toolsBar = (LinearLayout) findViewById(R.id.tools_bar);
        saveText = (TextView)findViewById(R.id.tv_save);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_GET_NEW_MSG);
        filter.addAction(ACTION_INIT_FIRST);
        filter.addAction(ACTION_DOCTOR_SEND_NEW_MSG);
        filter.addAction(ACTION_CLOSE_QUESTION);
        // Only senders that hold CHAT_PERMISSION can reach messageReceiver; the null Handler means
        // onReceive runs on the main thread.
        registerReceiver(messageReceiver, filter, CHAT_PERMISSION, null);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with the list as parent but not attached, so its layout params suit the
        // ListView; addHeaderView then places it above the messages.
        headerView = inflater.inflate(R.layout.layout_doctor_info_top, messageList, false);
        doctorImage = (RoundImageView) headerView.findViewById(R.id.doctor_img);
        doctorNameText = (TextView) headerView.findViewById(R.id.name);
        doctorHospitalText = (TextView) headerView.findViewById(R.id.doctorDept_hospital);
        // Added before setAdapter because older ListView versions accept header views only before
        // an adapter is set.
        messageList.addHeaderView(headerView);
        // The title-bar text acts as a second close button; onClick handles tv_save exactly like
        // close_question.
        saveText.setText("关闭问题");
        questionAdapter = new ChatAdapter(activityContext);
        messageList.setAdapter(questionAdapter);
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_default_img)
                .showImageOnFail(R.drawable.doctor_default_img)
                .showImageForEmptyUri(R.drawable.doctor_default_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        // A replyStatus of 2 puts the screen in its closed state: it hides the close action, the
        // close time and the whole input area. The close layout is shown only when evaluation is
        // the string "3".
        if(questionBeen.replyStatus  == 2){
            isClosed = true;
            saveText.setVisibility(View.GONE);
            closeTimeText.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            if(questionBeen.evaluation.equals("3")){
                closeLayout.setVisibility(View.VISIBLE);
            }
        }else {
            saveText.setVisibility(View.VISIBLE);
        }
        // Runs last because it needs the header views and displayOptions created above.
        initQuestion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_online;
    }

    /**
     * Delivered on the main thread for each EvalutionDoctor event posted while registered; it
     * hides the entire bottom layout.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(EvalutionDoctor evalutionDoctor) {
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.send:
                // Sending also collapses the tools bar if it is open.
                if (toolsBar.getVisibility() == View.VISIBLE) {
                    toolsBar.setVisibility(View.GONE);
                }
                // The text is not posted directly; it goes out as a broadcast limited to this
                // package by setPackage. It carries a minimal QuestionBeen holding only the
                // question id and the trimmed input.
                Intent userIntent = new Intent("dialog_user_post_message");
                userIntent.setPackage(getPackageName());
                Bundle bundle = new Bundle();
                QuestionBeen userQuestion = new QuestionBeen();
                userQuestion.questionId = questionId;
                userQuestion.text = inputEdit.getText().toString().trim();
                bundle.putSerializable("QuestionBeen", userQuestion);
                userIntent.putExtras(bundle);
                sendBroadcast(userIntent);
                break;
            case R.id.open:
                if (toolsBar.getVisibility() == View.VISIBLE) {
                    toolsBar.setVisibility(View.GONE);
                } else {
                    toolsBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.evalustion:
                Intent evaluationIntent = new Intent(this, EvalustionDoctorActivity.class);
                evaluationIntent.putExtra("QuestionBeen", questionBeen);
                startActivity(evaluationIntent);
                break;
            case R.id.take_picture:
                // Both photo actions use BasePhotoActivity.choosePhoto; the second argument, 0
                // here and 1 below, picks the mode, and each mode has its own listener type.
                choosePhoto(new QuestionImagePostListener(this),0);
                break;
            case R.id.take_photo:
                choosePhoto(new QuestionImageBroadcastListener(this),1);
                break;
            case R.id.close_question:
            case R.id.tv_save:
                // Closing always goes through a confirmation; QuestionCloseListener acts on the
                // user's answer.
                com.example.windflowers.dialog.ConfirmDialog confirmDialog = new com.example.windflowers.dialog.ConfirmDialog((BaseActivity) activityContext, 0, "您确定需要结束当前咨询么？");
                confirmDialog.setActionCallback(new QuestionCloseListener(this));
                confirmDialog.showDialog();
                break;
        }
    }

    /**
     * Both header lines reuse the search_dept_position format with two arguments each. The init
     * broadcast then carries a QuestionBeen holding only the question id.
     */
    void initQuestion() {
        ImageLoader.getInstance().displayImage(questionBeen.imgUrl, doctorImage, displayOptions);
        doctorNameText.setText(String.format(activityContext.getResources().getString(R.string.search_dept_position), questionBeen.accountName, questionBeen.position));
        doctorHospitalText.setText(String.format(activityContext.getResources().getString(R.string.search_dept_position), questionBeen.departmentName, questionBeen.hospital));
        Intent askIntent = new Intent("dialog_user_init");
        askIntent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        QuestionBeen question = new QuestionBeen();
        question.questionId = questionId;
        bundle.putSerializable("QuestionBeen", question);
        askIntent.putExtras(bundle);
        sendBroadcast(askIntent);
    }

    //创建接受回调的Receiver
    private QuestionOnlineReceiver messageReceiver = new QuestionOnlineReceiver(this);
    /**
     * These are the four actions messageReceiver is registered for; ACTION_NEW_MSG is declared
     * alongside them but is not added to that filter.
     */
    public static final String ACTION_CLOSE_QUESTION = "get_dialog_user_close_question";
    public static final String ACTION_INIT_FIRST = "dialog_user_init_first";
    public static final String ACTION_GET_NEW_MSG = "dialog_user_get_newMsg";
    public static final String ACTION_NEW_MSG = "dialog_user_newmsg";
    public static final String ACTION_DOCTOR_SEND_NEW_MSG = "dialog_doctor_send_newmsg";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter's reference to its audio downloader.
        if (questionAdapter != null && questionAdapter.audioDownloader != null) {
            questionAdapter.audioDownloader = null;
        }
        EventBus.getDefault().unregister(this);
        // Must match the registerReceiver call in initFields; Android throws
        // IllegalArgumentException when unregistering a receiver that was never registered.
        unregisterReceiver(messageReceiver);
    }
}
