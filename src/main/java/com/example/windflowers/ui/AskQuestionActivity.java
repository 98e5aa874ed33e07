/*
 * Collects a question text and photos for a doctor and submits them as a new consultation order.
 * The photo grid is backed by PhotoGridAdapter and the static PhotoConfig selection, which is
 * capped at 8 here and cleared in onDestroy. The back key and the back button both lead to
 * handleExit. It asks for confirmation while unsent text or photos exist, and otherwise opens
 * MainActivity.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.Model.SendQuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.dialog.ConfirmDialog;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.photo.PhotoConfig;
import com.example.windflowers.photo.PhotoGridAdapter;
import com.example.windflowers.photo.PublishedActivity;

import java.util.ArrayList;
import java.util.List;

public class AskQuestionActivity extends PublishedActivity implements ApiConstants{

	private ImageButton backButton ;//退出按钮
	private  TextView submitView ; //submit
	private TextView titleView ;
	EditText questionEdit; //期望医生帮你做什么描述
	GridView photoGrid; //照片网格
	
	SendQuestionBeen sendQuestionBeen;
	QuestionImageUploadTask uploadTask; //图片上传
	
	private static final int STATE_NONE = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_SUCCESS = 2;
	private static final int STATE_FAILURE = 3;
	
	/**
	 * Once this is true, handleExit leaves without asking.
	 */
	boolean submitted = false;
	ArrayList<String> selectedPaths = new ArrayList<String>();
	List<String> uploadedUrls = new ArrayList<String>();
	/**
	 * createImageFile hands this same list object to the grid adapter.
	 */
	List<Integer> uploadProgress = new ArrayList<Integer>();
	Handler handler = new AskQuestionHandler(this);
	ConfirmDialog exitDialog;
	private long startTime;

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// Only the first down event of back is handled here, and returning true keeps the default
		// handling from seeing it.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN){
            handleExit();
            return true;
        }
		
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 *  exit the current activity.
	 */
	void handleExit() {
		// Example: with empty text, two photos selected and nothing submitted, the dialog shows. A
		// second back press while the dialog is showing fails this check and leaves.
		if(!submitted && !exitDialog.isDialogShowing() &&
				(questionEdit.length() > 0 || PhotoConfig.selectedPhotoPaths.size() > 0)){
			exitDialog.showDialog();
		}else{
			// Leaving opens MainActivity explicitly rather than returning to whichever screen
			// started this one.
			Intent intent = new Intent(activityContext, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void bindEvents() {
		
	}
	
	@Override
	protected void initViews() {
		backButton.setOnClickListener(new AskQuestionBackClickListener(this));
		submitView.setOnClickListener(new AskQuestionSubmitClickListener(this));
	}

	@Override
	protected void initFields() {
		sendQuestionBeen = (SendQuestionBeen) getIntent().getSerializableExtra("SendQuestionBeen");
		// This setting is static, so it also applies to any other picker that reads PhotoConfig
		// after this screen opens.
		PhotoConfig.maxSelectCount = 8;
		titleView = (TextView)findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.consult_doctor));
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		submitView = (TextView) findViewById(R.id.tv_save);
		submitView.setText(getResources().getString(R.string.submit));
		submitView.setMaxEms(130);
		submitView.setVisibility(View.VISIBLE);
		questionEdit= (EditText) findViewById(R.id.text);

		photoGrid =  (GridView) findViewById(R.id.noScrollgridview);

		// Needs photoGrid, which is found just above.
		createImageFile();
		// handleExit dereferences exitDialog, which is created here.
		exitDialog = new ConfirmDialog((BaseActivity)activityContext, 0, "您还有未提交的问题，确定退出当前咨询么？");
		exitDialog.setActionCallback(new AskQuestionReturnCallback(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_ask_question;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// selectedPhotoPaths is static and outlives this activity, so it is emptied here.
		if(PhotoConfig.selectedPhotoPaths.size() > 0){
			PhotoConfig.selectedPhotoPaths.clear();
		}
	}
	
	public void createImageFile() {
		
		// 为图片容器设置适配器
		// selector
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// adapter is an inherited field. It is refreshed and given the progress list before the
		// grid receives it.
		adapter = new PhotoGridAdapter(this, this);
		adapter.refresh();
		adapter.setProgressList(uploadProgress);
		
		photoGrid.setAdapter(adapter);
		// 为图片容器设置常规点击事件
		photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
	}
	
	void submitQuestion() { // 提交咨询请求
		
		AskQuestionRequest questionRequest = new AskQuestionRequest(this,
				Request.Method.POST,"http://api2.ask.service.example/api/order/user/createQuestion", 
				OrderBeen.class,
				new AskOrderSuccessListener(this),
				new AskQuestionErrorListener(this));
		// The loading dialog shows before the request is queued. AskOrderSuccessListener receives
		// the OrderBeen response and AskQuestionErrorListener receives failures.
		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(questionRequest);
	}

}
