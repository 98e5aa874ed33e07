/*
 * Tap handler for a question row's avatar: starts DoctorDetailActivity with the question's
 * accountId under the "doctorId" key, the same key DoctorClickListener uses, without setting a
 * transition animation.
 */
package com.example.windflowers.adapter;

import android.content.Intent;
import android.view.View;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.ui.DoctorDetailActivity;

class QuestionClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    final int position;

    QuestionClickListener(QuestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(adapter.context, DoctorDetailActivity.class);
        it.putExtra("doctorId", adapter.questions.get(position).accountId);
        adapter.context.startActivity(it);
    }
}
