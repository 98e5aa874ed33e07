/*
 * Collects a feedback text of more than ten characters plus up to three photos and posts them.
 * initFields sets the photo limit and builds the photo grid, whose adapter is given the
 * uploadProgress list. onClick validates the text and then either hands the work to handler, when
 * photos are chosen, or calls submitFeedback at once. submitFeedback queues a POST built by
 * FeedbackRequest from this activity.
 */
package com.example.windflowers.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.CountryBeen;
import com.example.windflowers.Model.Msg;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.photo.PhotoConfig;
import com.example.windflowers.photo.PhotoGridAdapter;
import com.example.windflowers.photo.PublishedActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends PublishedActivity implements
		View.OnClickListener, ApiConstants {

	private CountryBeen country;
	private TextView submitText;
	private ImageButton backButton;
	private TextView titleView;
	GridView photoGrid;
	ImageUploadTask uploadTask;

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void initViews() {

		// initFields must have assigned these views first, otherwise these calls throw.
		backButton.setOnClickListener(this);
		submitText.setOnClickListener(this);
	}

	@Override
	protected void initFields() {
		
		// maxSelectCount is static, so setting it here changes the limit for every user of
		// PhotoConfig, not just this screen.
		PhotoConfig.maxSelectCount = 3;

		titleView = (TextView) findViewById(R.id.textView);
		titleView.setText(getResources().getString(R.string.feedback));

		submitText = (TextView) findViewById(R.id.tv_save);
		submitText.setText(getResources().getString(R.string.submit));
		submitText.setVisibility(View.VISIBLE);

		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);

		contentEdit = (EditText) findViewById(R.id.feedback_content);

		photoGrid = (GridView) findViewById(R.id.noScrollgridview);

		// Needs photoGrid, so it runs after the lookup above.
		createImageFile();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn:

			finish();

			break;

		case R.id.tv_save:
			// The trimmed length must exceed 10, so at least 11 characters are needed. For
			// example, "  hello world " trims to 11 characters and passes, while "hello worl" has
			// 10 and fails.
			if (!StringUtils.isEmpty(contentEdit.getText().toString().trim())
					&& contentEdit.getText().toString().trim().length() > 10) {

				// Photos in PhotoConfig.selectedPhotoPaths send the flow through handler's upload
				// step first. With none, the text is posted straight away.
				if (PhotoConfig.selectedPhotoPaths.size() > 0) {

					handler.sendEmptyMessage(MSG_UPLOAD_NEXT);
				} else {
					submitFeedback();
				}
			} else {
				Toast.makeText(activityContext, "反馈内容必须大于10个字", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}


	ArrayList<String> imagePaths = new ArrayList<String>();

	public void createImageFile() {

		// A transparent selector removes the default press highlight on grid items.
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		adapter = new PhotoGridAdapter(this, this);
		adapter.refresh();
		// The adapter is given uploadProgress, the list kept for upload progress.
		adapter.setProgressList(uploadProgress);

		photoGrid.setAdapter(adapter);

		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	private int pendingCount = 0;

	private static final int STATE_IDLE = 0;
	private static final int MSG_UPLOAD_NEXT = 1;
	private static final int MSG_SUBMIT = 2;
	private static final int MSG_LOG_PATH = 3;

	List<Integer> uploadProgress = new ArrayList<Integer>();

	/**
	 * Shows the loading dialog, then queues the POST on the application-wide queue.
	 * FeedbackSubmitListener or FeedbackErrorListener receives the result.
	 */
	void submitFeedback() {

		final String url = "https://api.service.example/api/postUserFeedback";

		final FeedbackSubmitListener listener = new FeedbackSubmitListener(this);
		final FeedbackErrorListener error = new FeedbackErrorListener(this);

		FeedbackRequest request = new FeedbackRequest(this, Request.Method.POST, url,
				Msg.class, listener, error);

		showLoadingDialog(null);
		SystemApplication.getInstance().addToRequestQueue(request);
	}

	EditText contentEdit;

	/**
	 * Runs the upload steps in order (FeedbackHandler): 1 uploads the next photo, 2 posts.
	 */
	Handler handler = new FeedbackHandler(this);

}
