package com.example.windflowers.ui;

import android.content.Context;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

/**
 * Number picker for the profile rows; the row's view id is the picker type, so the counts and the
 * baby's sex get their own words on the wheel.
 */
class RecordValuePicker extends ItemPickerBase {

    final UpdateRecordsActivity activity;

    final TextView textView;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(String value) {
        switch (this.textView.getId()) {
            case R.id.baby_sex:
                // "1" is the first wheel entry, 女; "2" is 男.
                this.activity.babyGender = value;
                this.textView.setText("1".equals(value) ? "女" : "男");
                return;
            case R.id.reproductive_number:
                this.activity.reproductiveNum = value;
                break;
            case R.id.pregnancy_number:
                this.activity.pregnancyNum = value;
                break;
        }
        this.textView.setText(value);
    }

    public RecordValuePicker(UpdateRecordsActivity activity, Context context, int startValue, int endValue, TextView textView) {
        super(context, startValue, endValue, String.valueOf(textView.getId()));
        this.activity = activity;
        this.textView = textView;
    }
}
