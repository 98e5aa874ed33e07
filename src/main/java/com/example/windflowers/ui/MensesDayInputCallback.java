/*
 * Picker callback for the menstrual-day question in FirstAskActivity. A selection records the
 * value in sendQuestion, echoes it into the chat as a user message and queues the next step on the
 * activity's handler a second later. Cancelling does nothing.
 */
package com.example.windflowers.ui;

import android.content.Context;
import android.os.Message;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

import java.util.ArrayList;
import java.util.List;

class MensesDayInputCallback extends ItemPickerBase {

    final FirstAskActivity activity;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(String mensesDay) {
        this.activity.sendQuestion.mensesDay = mensesDay;

        List<QuestionBeen> listQuestions = new ArrayList<QuestionBeen>();
        QuestionBeen bean = new QuestionBeen();
        bean.isUser = true;
        bean.isTest = true;
        bean.text = mensesDay;
        listQuestions.add(bean);
        this.activity.adapter.addMessages(listQuestions);

        Message msg = new Message();
        // The activity's handler receives message code 1005 one second after the echo.
        msg.what = 1005;
        this.activity.handler.sendMessageDelayed(msg, 1000L);
    }

    public MensesDayInputCallback(FirstAskActivity activity, Context context, int index, int choise) {
        super(context, index, choise, 1);
        this.activity = activity;
    }
}
