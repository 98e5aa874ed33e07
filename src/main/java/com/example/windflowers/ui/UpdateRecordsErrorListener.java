package com.example.windflowers.ui;

import android.widget.Toast;

import volley.VolleyError;
import volley.a.aj;
import volley.a.am;

/**
 * Error handler for the profile submit; it stops the dialog before toasting.
 */
class UpdateRecordsErrorListener extends aj {

    final UpdateRecordsActivity activity;

    @Override
    public void a(VolleyError volleyError) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.activityContext, am.a(volleyError, this.activity.activityContext), 0).show();
    }

    UpdateRecordsErrorListener(UpdateRecordsActivity paramUpdateRecordsActivity) {
        this.activity = paramUpdateRecordsActivity;
    }
}
