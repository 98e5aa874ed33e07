/*
 * Runs a chat-style questionnaire that gathers the details of a question before it is sent to a
 * doctor. initFields loads the stored SendQuestionBeen, sets a ChatAdapter on the list and starts
 * a Timer that runs AskTimerTask every second. Most answer buttons write a field of sendQuestion,
 * post a Message whose obj is the answer text to handler (FirstAskHandler) and hide their own row.
 * The city picker's result reaches handler the same way through onActivityResult. The insert
 * button saves the bean, adds the doctor's details and opens AskQuestionActivity, and onDestroy
 * stops the timer.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.SendQuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.adapter.ChatAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;

import java.util.Timer;
import java.util.TimerTask;

public class FirstAskActivity extends BaseActivity implements View.OnClickListener,ApiConstants{

	private static final int MSG_CHECK_START = 3000;
	private static final int MSG_CHECK_STOP = 3001;
	private static final int MSG_CHECK_RETRY = 3002;
	private static final int MSG_CHECK_DONE = 3003;

	/**
	 * One per screen, so a stopped timer's last tick cannot move the next visit's start; stopTimer
	 * sets it to 0 and startTimer sets it back to 1.
	 */
	int timerState =1 ;
	/**
	 * Static and not final, so a change applies to every instance: the first run comes after 1000
	 * ms, then one every 1000 ms.
	 */
	private static int initialDelay = 1000;
	private static int period = 1000;
	
	ListView listView;
	private ImageButton backButton;
	private TextView titleView;
	
	LinearLayout bottomLayout;
	LinearLayout selectTypeLayout;
	private TextView gynaecologyText,pregnantText,inPregnancyText,postpartumText,pediatricText,leftText,rightText,inPregnancyOption,notInPregnancyOption,hasHospitalText,notHasHospitalText,updateText,notUpdateText;
	LinearLayout inPregnantLayout,hospitalLayout,updateLayout;
	TextView insertText;

	private DoctorBeen doctor;
	
	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void initViews() {

		backButton.setOnClickListener(this);
		gynaecologyText.setOnClickListener(this);
		pregnantText.setOnClickListener(this);
		inPregnancyText.setOnClickListener(this);
		postpartumText.setOnClickListener(this);
		pediatricText.setOnClickListener(this);
		leftText.setOnClickListener(this);
		rightText.setOnClickListener(this);
		insertText.setOnClickListener(this);
		inPregnancyOption.setOnClickListener(this);
		notInPregnancyOption.setOnClickListener(this);
		hasHospitalText.setOnClickListener(this);
		notHasHospitalText.setOnClickListener(this);
		updateText.setOnClickListener(this);
		notUpdateText.setOnClickListener(this);
		
	}

	@Override
	protected void initFields() {

		// Null when the screen opens without a doctor; the insert branch then falls back to
		// consultType "2".
		doctor = (DoctorBeen) getIntent().getSerializableExtra("DoctorBeen");
		
		titleView = (TextView) findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.consult_doctor));
		
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		
		listView = (ListView) findViewById(R.id.listView);
		selectTypeLayout = (LinearLayout) findViewById(R.id.select_type);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		inPregnantLayout = (LinearLayout) findViewById(R.id.is_in_pregnant);
		hospitalLayout = (LinearLayout) findViewById(R.id.is_has_hospital);
		updateLayout = (LinearLayout) findViewById(R.id.is_update);
		
		gynaecologyText = (TextView) findViewById(R.id.gynaecology);
		pregnantText = (TextView) findViewById(R.id.pregnant);
		inPregnancyText = (TextView) findViewById(R.id.In_pregnancy);
		postpartumText = (TextView) findViewById(R.id.postpartum);
		pediatricText = (TextView) findViewById(R.id.pediatric);
		leftText = (TextView) findViewById(R.id.leftText);
		rightText = (TextView) findViewById(R.id.rightText);
		insertText = (TextView) findViewById(R.id.insert);
		inPregnancyOption = (TextView) findViewById(R.id.in_pregnancy);
		notInPregnancyOption = (TextView) findViewById(R.id.not_in_pregnancy);
		hasHospitalText = (TextView) findViewById(R.id.has_hospital);
		notHasHospitalText = (TextView) findViewById(R.id.not_has_hospital);
		updateText = (TextView) findViewById(R.id.update);
		notUpdateText = (TextView) findViewById(R.id.not_update);
		
		adapter = new ChatAdapter(this);
		listView.setAdapter(adapter);
		
		// Replaces the new bean from the field initializer with the one stored in preferences.
		sendQuestion = PrefsManager.getInstance(activityContext).getSendQuestion();
		
		// Started last, after the adapter and sendQuestion exist.
		startTimer();
	}
	

	boolean checkStarted = false;
	boolean checkFinished = false;
	private Timer timer = null;
	private TimerTask timerTask = null;
	
	/**
	 * A TimerTask cannot be scheduled twice and a cancelled Timer cannot be reused, so stopTimer
	 * nulls both and a restart has to go through stop first.
	 */
	private void startTimer() {
		timerState = 1;
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new AskTimerTask(this);
		}

		if (timer != null && timerTask != null) {
			// Timer.schedule with a period is fixed-delay, so each run starts about one period
			// after the previous one started. The task runs on the Timer's own thread, not the
			// main thread.
			timer.schedule(timerTask, initialDelay, period);
		}
	}

	
	private int elapsed = 0;
	private int count = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_first_ask;
	}

	private String city = null;
	private String mongoId = null;
	
	static int MSG_ASK_BIRTHDAY = 1001;
	static int MSG_ASK_BABY_GENDER = 1002;
	static int MSG_ASK_PREGNANCY_NUMBER = 1003;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Logger.logError("====requestCode"+"====="+requestCode+"===="+"resultCode"+"====="+resultCode);

		// resultCode is tested before requestCode. So a result of 3 from any request counts as a
		// chosen city, and a result of 2 closes this screen.
		if (resultCode == 3) {

			city = data.getStringExtra("city");
			mongoId = data.getStringExtra("mongoId");
			
			Logger.logError("==="+"city"+"==="+city+"==="+"mongoId"+"==="+mongoId);
			
			sendQuestion.hospital = city;
			sendQuestion.hospitalId = mongoId;
			
			// Posts the chosen city as the user's answer with what 1009.
			Message msg = new Message();
			msg.what = 1009;
			msg.obj = city;
			handler.sendMessage(msg);
			
			hospitalLayout.setVisibility(View.GONE);
			
		}else if(resultCode == 2){
			
			finish();
			
		} else if(requestCode == 2) {
			
			Message msg = new Message();
			msg.what = 1009;
			msg.obj = activityContext.getResources().getString(R.string.not_has_hospital);
			handler.sendMessage(msg);
			
			hospitalLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The null checks make a second call harmless.
	 */
	final void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}

		timerState = 0;
	}
	
	ChatAdapter adapter;
	
	/**
	 * Message.obtain takes a pooled message with only what set, and nothing is sent while handler
	 * is null.
	 */
	public void sendMessage(int what) {
		if (handler != null) {
			Message message = Message.obtain(handler, what);
			handler.sendMessage(message);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.back_btn:
			
			finish();
			
			break;
		// Each category sets isBaby and isGynaecology as a pair plus a classificationId, then
		// posts its label with what 1000. Only pediatric sets isBaby true.
		case R.id.gynaecology:{
			
			sendQuestion.isBaby = false;
			sendQuestion.isGynaecology = true;
			sendQuestion.classificationId = "54488c0e01c8253c6cd3ade9";
			
			Message msg = new Message();
			msg.what = 1000;
			msg.obj = activityContext.getResources().getString(R.string.gynaecology);
			handler.sendMessage(msg);
			
			break;
		}
		case R.id.pregnant:{
			
			sendQuestion.isBaby = false;
			sendQuestion.isGynaecology = true;
			sendQuestion.classificationId = "54488bf101c8253c6cd3ade6";
			
			Message msg = new Message();
			msg.what = 1000;
			msg.obj = activityContext.getResources().getString(R.string.pregnant);
			handler.sendMessage(msg);
			
			break;
		}
		case R.id.In_pregnancy:{
			
			sendQuestion.isBaby = false;
			sendQuestion.isGynaecology = true;
			sendQuestion.classificationId = "54488bfe01c8253c6cd3ade7";
			
			Message msg = new Message();
			msg.what = 1000;
			msg.obj = activityContext.getResources().getString(R.string.In_pregnancy);
			handler.sendMessage(msg);
			
			break;
		}
		case R.id.postpartum:{
			
			sendQuestion.isBaby = false;
			sendQuestion.isGynaecology = true;
			sendQuestion.classificationId = "566e7e1a249aec413c51931b";
			
			Message msg = new Message();
			msg.what = 1000;
			msg.obj = activityContext.getResources().getString(R.string.postpartum);
			handler.sendMessage(msg);
			
			break;
		}
		case R.id.pediatric:{
			
			sendQuestion.isBaby = true;
			sendQuestion.isGynaecology = false;
			sendQuestion.classificationId = "54488c0701c8253c6cd3ade8";
			
			Message msg = new Message();
			msg.what = 1000;
			msg.obj = activityContext.getResources().getString(R.string.pediatric);
			handler.sendMessage(msg);
			
			break;
		}
			
		// Boy is stored as "1" and girl (rightText) as "0". Both post what 1009 and hide
		// bottomLayout.
		case R.id.leftText:{
			
			sendQuestion.babyGender = "1";
		
			Message msg = new Message();
			msg.what = 1009;
			msg.obj = activityContext.getResources().getString(R.string.boy);
			handler.sendMessage(msg);
			
			bottomLayout.setVisibility(View.GONE);
			
			break;
		}
		case R.id.rightText:{
			
			sendQuestion.babyGender = "0";
		
			Message msg = new Message();
			msg.what = 1009;
			msg.obj = activityContext.getResources().getString(R.string.girl);
			handler.sendMessage(msg);
			
			bottomLayout.setVisibility(View.GONE);
			
			break;
		}
			
		// In pregnancy stores isPregnanting "2" and posts what 1006. Not in pregnancy instead
		// stores "1" and posts 1009.
		case R.id.in_pregnancy:{
			
			sendQuestion.isPregnanting = "2";
			
			Message msg = new Message();
			msg.what = 1006;
			msg.obj = activityContext.getResources().getString(R.string.in_pregnancy);
			handler.sendMessage(msg);
			
			inPregnantLayout.setVisibility(View.GONE);
			
			break;
		}
		case R.id.not_in_pregnancy:{
			
			sendQuestion.isPregnanting = "1";
			
			Message msg = new Message();
			msg.what = 1009;
			msg.obj = activityContext.getResources().getString(R.string.not_in_pregnancy);
			handler.sendMessage(msg);
			
			inPregnantLayout.setVisibility(View.GONE);
			
			break;
		}
		case R.id.has_hospital:
			
			// Request code 2 is the code onActivityResult checks for the picker's non-city
			// outcomes.
			startActivityForResult(new Intent(activityContext, SelectCityActivity.class), 2);
			
			break;
		case R.id.not_has_hospital:
			
			Message msg = new Message();
			msg.what = 1009;
			msg.obj = activityContext.getResources().getString(R.string.not_has_hospital);
			handler.sendMessage(msg);
			
			hospitalLayout.setVisibility(View.GONE);
			
			break;
			
		case R.id.insert:
			
			// Sets one of two preference flags by category; a bean with isGynaecology false counts
			// as baby.
			if(sendQuestion.isGynaecology){
				PrefsManager.getInstance(activityContext).setGynaecology(true);
			}else{
				PrefsManager.getInstance(activityContext).setBaby(true);
			}
			
			PrefsManager.getInstance(activityContext).setSendQuestion(sendQuestion);
			Intent intent = new Intent(activityContext, AskQuestionActivity.class);
			
			// The doctor's id, consult type, price, name and serial number are copied only when a
			// doctor was passed in; otherwise consultType is "2".
			if(doctor != null){
				sendQuestion.doctorId = doctor.doctorId;
				sendQuestion.consultType = doctor.consultType;
				sendQuestion.timesPrice = doctor.timesPrice;
				sendQuestion.doctorName = doctor.doctorName;
				sendQuestion.serialNum = doctor.serialNum;
				
			}else{
				sendQuestion.consultType = "2";
			}
				
			// An unanswered update question defaults to "1", the same value the update button
			// sets.
			if(StringUtils.isEmpty(sendQuestion.isUpdate)){
				sendQuestion.isUpdate = "1";
			}
			
			intent.putExtra("SendQuestionBeen",sendQuestion);
			startActivity(intent);
			getIntent().putExtra("animition", false);
			// Finishing after startActivity removes this questionnaire from the back stack, so
			// going back from AskQuestionActivity skips it.
			finish();
			
			break;
		case R.id.update:{
			
			// Update posts what 1000, while not_update posts 1009.
			sendQuestion.isUpdate = "1";
			
			Message updateMsg = new Message();
			updateMsg.what = 1000;
			updateMsg.obj = activityContext.getResources().getString(R.string.update);
			handler.sendMessage(updateMsg);
			
			updateLayout.setVisibility(View.GONE);
			
			break;
		}
		
		case R.id.not_update:{
			
			sendQuestion.isUpdate = "0";
			
			Message updateMsg = new Message();
			updateMsg.what = 1009;
			updateMsg.obj = activityContext.getResources().getString(R.string.not_update);
			handler.sendMessage(updateMsg);
			
			updateLayout.setVisibility(View.GONE);
			
			break;
		}
		}
	}

	SendQuestionBeen sendQuestion = new SendQuestionBeen();
	
	/**
	 * Created with this activity when the object is built, so it already exists when startTimer
	 * runs in initFields.
	 */
	Handler handler = new FirstAskHandler(this);

	/**
	 * timerPaused pauses the timer task; askingBabyBirthday is set while the baby's birthday is
	 * asked.
	 */
	boolean timerPaused = false;
	boolean askingBabyBirthday = false;

	@Override
	protected void onDestroy() {
		
		// Stopped before super.onDestroy so no further AskTimerTask runs happen for a destroyed
		// screen.
		stopTimer();
		// Drops the adapter's audioDownloader reference when there is one.
		if(adapter != null && adapter.audioDownloader != null){
			adapter.audioDownloader = null;
		}

		super.onDestroy();
		
	}
	
}
