package com.example.windflowers.ui;

import android.content.Context;
import android.widget.TextView;

import com.example.windflowers.view.widget.picker.ItemPickerBase;

/**
 * Date picker for the profile rows; the chosen yyyy-MM-dd date is written into the row.
 */
class SimpleValuePicker extends ItemPickerBase {

    final UpdateRecordsActivity activity;

    final TextView textView;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(String paramString) {
        this.textView.setText(paramString);
    }

    public SimpleValuePicker(UpdateRecordsActivity activity, Context context, int index, int choise, TextView textView) {
        super(context, index, choise, 1);
        this.activity = activity;
        this.textView = textView;
    }
}
