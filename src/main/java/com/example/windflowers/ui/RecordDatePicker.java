package com.example.windflowers.ui;

import android.content.Context;
import android.widget.TextView;

import com.example.windflowers.view.widget.picker.ItemPickerBase;

/**
 * Date picker for the profile rows; the chosen yyyy-MM-dd date is written into the row.
 */
class RecordDatePicker extends ItemPickerBase {

    final UpdateRecordsActivity activity;

    final TextView textView;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(String date) {
        this.textView.setText(date);
    }

    public RecordDatePicker(UpdateRecordsActivity activity, Context context, int minYearOffset, int maxYearOffset, TextView textView) {
        super(context, minYearOffset, maxYearOffset, 1);
        this.activity = activity;
        this.textView = textView;
    }
}
