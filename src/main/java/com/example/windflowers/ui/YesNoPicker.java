package com.example.windflowers.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

/**
 * Yes/no picker for the pregnancy and marriage rows. The wheel gives "0" for 是 and "1" for 否;
 * the stored codes are "2" for yes and "1" for no.
 */
class YesNoPicker extends ItemPickerBase {

    final UpdateRecordsActivity activity;

    final TextView textView;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(String value) {
        boolean yes = "0".equals(value);
        this.textView.setText(yes ? "是" : "否");
        if (this.textView.getId() == R.id.is_in_pregnant) {
            this.activity.isPregnanting = yes ? "2" : "1";
            // The hospital and due date rows only belong to a pregnancy.
            this.activity.hospitalLayoutView.setVisibility(yes ? View.VISIBLE : View.GONE);
            this.activity.dueDateLayout.setVisibility(yes ? View.VISIBLE : View.GONE);
        } else {
            this.activity.isMarried = yes ? "2" : "1";
        }
    }

    public YesNoPicker(UpdateRecordsActivity activity, Context context, TextView textView) {
        super(context, String.valueOf(textView.getId()));
        this.activity = activity;
        this.textView = textView;
    }
}
