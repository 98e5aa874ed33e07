/*
 * Lets the user rate a doctor's answer to a question, pick keyword tags, write a comment and post
 * the rating. initFields reads the QuestionBeen extra, fills the doctor labels and starts a GET
 * for the keyword groups, whose result arrives through KeywordListener. Tapping one of the three
 * rating rows clears the chosen tags, rebuilds the tag chips from the matching keyword group,
 * records the rating code in evaluationType and presets or clears the comment. Submit checks the
 * comment with isReasonValid and then queues a POST built by EvaluationRequest, which is handed
 * this activity. evaluationType, selectedKeywords and the anonymous view's selected flag are the
 * state shared between the clicks and the submit.
 */
package com.example.windflowers.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.KeywordBeen;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import volley.toolbox.FastJsonRequest;

public class EvalustionDoctorActivity extends BaseActivity implements View.OnClickListener,ApiConstants{

	LinearLayout verySatisfiedLayout;
	private LinearLayout satisfiedLayout, notSatisfiedLayout, anonymousLayout;
	private TextView verySatisfiedText, satisfiedText, notSatisfiedText,namePosition,doctorDeptHospital;
	private ImageView verySatisfiedImg, satisfiedImg, notSatisfiedImg;
	ImageView anonymousImg;
	private ImageButton backButton;
	private TextView titleView;
	private Button submitButton;
	private FlowLayout flowLayout;
	EditText evaluationEdit;
	/**
	 * Rating code as the click branches set it: "2" very satisfied, "1" satisfied, "0" not
	 * satisfied. The same number picks the keyword group in showSubKeywords, and it starts at "2".
	 */
	String evaluationType = "2";
	
	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void initViews() {

		// Uses views that initFields assigns, so initFields must have run first or these calls
		// throw NullPointerException.
		backButton.setOnClickListener(this);

		verySatisfiedLayout.setOnClickListener(this);
		satisfiedLayout.setOnClickListener(this);
		notSatisfiedLayout.setOnClickListener(this);
		anonymousLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initFields() {
		
		titleView = (TextView) findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.evalustion_doctor));
		
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		
		verySatisfiedLayout = (LinearLayout) findViewById(R.id.very_satisfied);
		satisfiedLayout = (LinearLayout) findViewById(R.id.satisfied);
		notSatisfiedLayout = (LinearLayout) findViewById(R.id.not_satisfied);
		anonymousLayout = (LinearLayout) findViewById(R.id.anonymous_evaluation);
		
		verySatisfiedText = (TextView) findViewById(R.id.very_satisfied_text);
		satisfiedText = (TextView) findViewById(R.id.satisfied_text);
		notSatisfiedText = (TextView) findViewById(R.id.not_satisfied_text);
		
		verySatisfiedImg = (ImageView) findViewById(R.id.very_satisfied_img);
		satisfiedImg = (ImageView) findViewById(R.id.satisfied_img);
		notSatisfiedImg = (ImageView) findViewById(R.id.not_satisfied_img);
		anonymousImg = (ImageView) findViewById(R.id.anonymous_evaluation_img);
		
		namePosition = (TextView) findViewById(R.id.name_position);
		doctorDeptHospital = (TextView) findViewById(R.id.doctorDept_hospital);
		
		// The anonymous option starts selected, and its on/off state is kept only in this view's
		// selected flag.
		anonymousImg.setSelected(true);
		evaluationEdit = (EditText) findViewById(R.id.evalustion_edit);
		
		// Without this extra the result is null and the next line throws, so callers must pass a
		// QuestionBeen.
		questionBeen = (QuestionBeen) getIntent().getSerializableExtra("QuestionBeen");
		
		questionId = questionBeen.questionId;
		accountId = questionBeen.accountId;
		
		// Both labels reuse the search_dept_position format with two arguments: name and position
		// here, department and hospital below.
		namePosition.setText(String.format(activityContext.getResources().getString(R.string.search_dept_position), questionBeen.accountName,questionBeen.position));
		doctorDeptHospital.setText(String.format(activityContext.getResources().getString(R.string.search_dept_position), questionBeen.departmentName,questionBeen.hospital));
		
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setSelected(true);

		flowLayout = (FlowLayout) findViewById(R.id.all_flow_layout);
		
		// Runs last, so the keyword request starts once the labels and flowLayout are in place;
		// showSubKeywords later draws into flowLayout.
		loadKeywords();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_evalustion_doctor;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn:

			finish();

			break;
		case R.id.submit:

			if (isReasonValid()) {

				submitEvaluation();
			}

			break;
		case R.id.very_satisfied:

			// The isSelected guard turns a repeat tap on the current rating into a no-op, so
			// chosen tags and typed text are kept.
			if (!verySatisfiedText.isSelected()) {

				// Tags belong to one rating group, so they are dropped before the chips are
				// rebuilt. The argument 2 matches the code set just below.
				selectedKeywords.clear();
				
				showSubKeywords(2);
				
				evaluationType = "2"; 
				
				resetSelection();

				verySatisfiedText.setSelected(true);
				verySatisfiedImg.setSelected(true);

				evaluationEdit.setText(activityContext.getResources().getString(R.string.very_satisfied_text));
				// Puts the cursor after the preset text so typing appends to it.
				evaluationEdit.setSelection(evaluationEdit.length());
			}

			break;
		case R.id.satisfied:

			if (!satisfiedText.isSelected()) {

				selectedKeywords.clear();
				
				showSubKeywords(1);
				
				evaluationType = "1"; 
				
				resetSelection();
				
				satisfiedText.setSelected(true);
				satisfiedImg.setSelected(true);

				evaluationEdit.setText(activityContext.getResources().getString(R.string.satisfied_text));
				evaluationEdit.setSelection(evaluationEdit.length());
			}

			break;
		case R.id.not_satisfied:

			if (!notSatisfiedText.isSelected()) {

				selectedKeywords.clear();

				showSubKeywords(0);
				
				evaluationType = "0"; 
				
				resetSelection();
				
				notSatisfiedText.setSelected(true);
				notSatisfiedImg.setSelected(true);
				
				// Not satisfied starts with an empty comment and only a hint, which together with
				// isReasonValid makes the user type a reason.
				evaluationEdit.setText("");
				evaluationEdit.setHint(activityContext.getResources().getString(R.string.not_satisfied_text));
			}

			break;
		case R.id.anonymous_evaluation:
		
			// Flips the flag: selected becomes unselected and the reverse.
			anonymousImg.setSelected(anonymousImg.isSelected() ? false : true);
			
			break;
		}
	}

	/**
	 * Replaces the chips with one per entry of keywords.results.get(pos). keywords must already
	 * hold at least pos + 1 groups, otherwise this throws. removeAllViews and keywordViews.clear
	 * keep the layout and the view list in step.
	 */
	void showSubKeywords(int pos){
		
		subKeywords = keywords.results.get(pos).subKeywords;
		
		flowLayout.removeAllViews();
		keywordViews.clear();
		
		int size = subKeywords.size();
		
		for(int i=0; i<size; i++){
			
			// Final so the click listener below keeps the entry it was created for.
			final KeywordBeen k = subKeywords.get(i);
			
			// Inflated with attachToRoot false so it takes flowLayout's layout params but is
			// attached only by the explicit addView below.
			TextView textView = (TextView) LayoutInflater.from(activityContext).inflate(R.layout.item_evalutions_keywords_layout, flowLayout, false);
			textView.setText(subKeywords.get(i).name);
			textView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if (!v.isSelected()) {

						v.setSelected(true);

						// The contains check keeps each id at most once in selectedKeywords, so
						// the single remove in the else branch is enough to drop it.
						if (!selectedKeywords.contains(k.id)) {

							selectedKeywords.add(k.id);
						}

					} else {

						v.setSelected(false);

						selectedKeywords.remove(k.id);
					}
				}
			});
			keywordViews.add(textView);
			flowLayout.addView(textView);
		}
	}
	
	/**
	 * Clears all three rating rows. Each rating branch calls this and then selects its own row, so
	 * exactly one row ends up selected.
	 */
	void resetSelection() {
		
		verySatisfiedText.setSelected(false);
		satisfiedText.setSelected(false);
		notSatisfiedText.setSelected(false);

		verySatisfiedImg.setSelected(false);
		satisfiedImg.setSelected(false);
		notSatisfiedImg.setSelected(false);
	}

	QuestionBeen questionBeen;
	String questionId = "";
	String accountId = "";
	
	/**
	 * Only a "not satisfied" rating needs text. With evaluationType "0" and an empty comment it
	 * shows a toast and returns false, while "2" with empty text returns true. Length counts
	 * characters, so a single space passes.
	 */
	boolean isReasonValid(){
	
		boolean isValid = false;
		
		if("0".equals(evaluationType) && evaluationEdit.length()<1){

			Toast.makeText(activityContext, activityContext.getResources().getString(R.string.not_satisfied_reason), Toast.LENGTH_SHORT).show();
			
		}else{

			isValid = true;
		}
		
		return isValid;
	}
	
	KeywordBeen keywords;
	/**
	 * Chip views currently in flowLayout, kept in step by showSubKeywords.
	 */
	private List<TextView> keywordViews = new ArrayList<TextView>();
	private List<KeywordBeen> subKeywords = new ArrayList<KeywordBeen>();
	/**
	 * Ids of the chips currently selected, cleared on each rating change.
	 */
	List<String> selectedKeywords = new ArrayList<String>();
	
	
	void loadKeywords(){
		
		// The user id comes from the account stored in PrefsManager.
		String url = "https://api.service.example/api/ask/user/evaludatedKeywords?appsecret=YOUR_APP_SECRET&userId="+PrefsManager.getInstance(activityContext).getAccount().id;
		// the query carries the app secret, so only the path is logged
		Logger.logError("===="+"url"+"===="+url.substring(0, url.indexOf('?')));
		final KeywordListener listener = new KeywordListener(this);

		final EvaluationErrorListener error = new EvaluationErrorListener(this);


		FastJsonRequest<KeywordBeen> request = new FastJsonRequest<KeywordBeen>(Request.Method.GET, url, KeywordBeen.class,listener, error);
		// The loading dialog is shown before the request joins the application-wide Volley queue.
		// KeywordListener or EvaluationErrorListener receives the outcome.
		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(request);
		
	}

	void submitEvaluation(){
		
		String url = "https://api.service.example/api/ask/user/evaludatedDoctor";
		
		final EvaluationSubmitListener listener = new EvaluationSubmitListener(this);
		final EvaluationSubmitErrorListener error = new EvaluationSubmitErrorListener(this);
	
		// The request gets this activity as well as the URL and listeners, and the response is
		// parsed as Msg.
		EvaluationRequest request = new EvaluationRequest(this, Request.Method.POST, url, Msg.class, listener, error);

		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(request);
	}
	
}
