package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.windflowers.photo.PhotoActivity;
import com.example.windflowers.photo.PhotoConfig;
import com.example.windflowers.photo.PhotoPopupWindow;

/**
 * Handles taps on the photo grid, where one extra slot after the photos opens the picker.
 */
class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    final AskQuestionActivity activity;

    PhotoGridItemClickListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the slot after the last selected photo opens the picker
        if (position == PhotoConfig.selectedPhotoPaths.size()) {
            // The popup gets the activity twice, once as context and once as its callback, and is
            // anchored on the photo grid.
            new PhotoPopupWindow(activity, activity, activity.photoGrid);
        } else {
            // Any other cell opens that photo in edit mode; "ID" carries the tapped index.
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("isEdit", true);
            intent.putExtra("ID", position);
            activity.startActivity(intent);
        }
    }
}
