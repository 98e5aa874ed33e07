package com.example.windflowers.ui;

import android.view.View;
import android.widget.Toast;

import com.example.windflowers.R;
import com.example.windflowers.photo.PhotoConfig;

/**
 * Validates the question text and then either uploads the photos first or submits right away.
 */
class AskQuestionSubmitClickListener implements View.OnClickListener {

    final AskQuestionActivity activity;

    AskQuestionSubmitClickListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trimmed text must be longer than 10 characters; exactly 10 is rejected.
        if (activity.questionInput.getText().toString().trim().length() > 10) {
            if (PhotoConfig.selectedPhotos.size() > 0) {
                // This shares the selected-path list itself, so the upload task's removals shrink
                // PhotoConfig.selectedPaths too.
                activity.uploadPaths = PhotoConfig.selectedPaths;
                activity.uploadHandler.sendEmptyMessage(1);
            } else {
                activity.submitQuestion();
            }
        } else {
            // Duration 0 is the short toast length.
            Toast.makeText(activity.activityContext, activity.activityContext.getResources().getString(R.string.ask_least_test), 0).show();
        }
    }
}
