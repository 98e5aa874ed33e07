/*
 * Item click handler for the health records question list. It opens QuestionOnlineActivity with
 * the tapped question as the QuestionBeen extra when the question has an accountId. Otherwise it
 * toasts that the question is still waiting for a doctor's answer.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;

class HealthRecordItemClickListener implements AdapterView.OnItemClickListener {

    final HealthRecordsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Logger.logError("====position====" + position);
        // The list position is reduced by one before the adapter lookup, so position 1 maps to
        // adapter item 0.
        QuestionBeen bean = (QuestionBeen) this.activity.questionAdapter.getItem(position - 1);
        if (!StringUtils.isEmpty(bean.accountId)) {
            Intent intent = new Intent(this.activity.activityContext, QuestionOnlineActivity.class);
            intent.putExtra("QuestionBeen", bean);
            this.activity.startActivity(intent);
            return;
        }
        Toast.makeText(this.activity.activityContext, "当前问题正在等待医生回答，请稍后！", Toast.LENGTH_SHORT).show();
    }

    HealthRecordItemClickListener(HealthRecordsActivity activity) {
        this.activity = activity;
    }
}
