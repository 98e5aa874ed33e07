/*
 * Item click handler for the advice template list that opens TaskDetailActivity with the tapped
 * item as the SystemTemplates extra.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.windflowers.Model.SystemTemplates;

class MoreAdviceItemClickListener implements AdapterView.OnItemClickListener {

    final MoreAdviceActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list position is reduced by one before the adapter lookup, so position 1 maps to
        // adapter item 0.
        SystemTemplates templates = (SystemTemplates) this.activity.adapter.getItem(position - 1);
        Intent intent = new Intent(this.activity.activityContext, TaskDetailActivity.class);
        intent.putExtra("SystemTemplates", templates);
        this.activity.startActivity(intent);
    }

    MoreAdviceItemClickListener(MoreAdviceActivity activity) {
        this.activity = activity;
    }
}
