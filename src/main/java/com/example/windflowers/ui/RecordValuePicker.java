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
    public void onSelected(String paramString) {
        switch (this.textView.getId()) {
            case R.id.baby_sex:
                // "1" is the first wheel entry, 女; "2" is 男.
                this.activity.babyGender = paramString;
                this.textView.setText("1".equals(paramString) ? "女" : "男");
                return;
            case R.id.reproductive_number:
                this.activity.reproductiveNum = paramString;
                break;
            case R.id.pregnancy_number:
                this.activity.pregnancyNum = paramString;
                break;
        }
        this.textView.setText(paramString);
    }

    public RecordValuePicker(UpdateRecordsActivity activity, Context context, int index, int choise, TextView textView) {
        super(context, index, choise, String.valueOf(textView.getId()));
        this.activity = activity;
        this.textView = textView;
    }
}
