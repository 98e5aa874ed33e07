/*
 * Starts a submission only when the trimmed text is longer than 10 characters. If photos are
 * selected, they are uploaded first through the handler; if none are, the question is submitted at
 * once. Shorter text only shows a hint.
 */
package com.example.windflowers.ui;

import android.view.View;
import android.widget.Toast;

import com.example.windflowers.R;
import com.example.windflowers.photo.PhotoConfig;

import java.util.ArrayList;

class AskQuestionSubmitClickListener implements View.OnClickListener {

    final AskQuestionActivity activity;

    AskQuestionSubmitClickListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.questionEdit.getText().toString().trim().length() > 10) {
            // Cleared on each attempt, so URLs from an earlier, partly finished upload are not
            // sent a second time.
            activity.uploadedUrls.clear();
            if (PhotoConfig.selectedPhotoPaths.size() > 0) {
                // A copy, so the upload task's removals leave PhotoConfig.selectedPhotoPaths whole and a
                // retry after a failed submit uploads every photo again.
                activity.selectedPaths = new ArrayList<String>(PhotoConfig.selectedPhotoPaths);
                // Reset because each upload task appends its own progress slot.
                activity.uploadProgress.clear();
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.submitQuestion();
            }
        } else {
            Toast.makeText(activity.activityContext, activity.activityContext.getResources().getString(R.string.ask_least_test), Toast.LENGTH_SHORT).show();
        }
    }
}
