/*
 * Handles taps on the feedback photo grid. The cell just past the selected photos opens
 * PhotoPopupWindow to add a photo. Any other cell opens PhotoActivity in edit mode for that
 * photo's index.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.windflowers.photo.PhotoActivity;
import com.example.windflowers.photo.PhotoConfig;
import com.example.windflowers.photo.PhotoPopupWindow;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final FeedbackActivity activity;

    PhotoItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // For example, with two photos, positions 0 and 1 open the viewer and position 2 opens the
        // popup.
        if (position == PhotoConfig.selectedPhotoPaths.size()) {
            new PhotoPopupWindow(activity, activity, activity.photoGrid);
        } else {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("isEdit", true);
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}
