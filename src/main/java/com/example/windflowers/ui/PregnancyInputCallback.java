/*
 * Picker callback for the two pregnancy count questions in FirstAskActivity. A selection echoes
 * the value into the chat, stores it in the sendQuestion field chosen by picker type, and queues
 * the next step a second later. Cancelling does nothing.
 */
package com.example.windflowers.ui;

import android.content.Context;
import android.os.Message;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

import java.util.ArrayList;
import java.util.List;

class PregnancyInputCallback extends ItemPickerBase {

    final FirstAskActivity activity;

    /**
     * The picker type given at construction; it is compared with the pregnancy_number id as a
     * string to choose the field.
     */
    String questionType;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(String value) {
        List<QuestionBeen> listQuestions = new ArrayList<QuestionBeen>();
        QuestionBeen bean = new QuestionBeen();
        bean.isUser = true;
        bean.isTest = true;
        bean.text = value;
        listQuestions.add(bean);
        this.activity.adapter.addMessages(listQuestions);

        Message msg = new Message();

        // For the pregnancy_number picker, "0" queues 1004 and any other value 1007, so "2" queues
        // 1007. The other picker always queues 1004.
        if (this.questionType.equals(String.valueOf(R.id.pregnancy_number))) {
            this.activity.sendQuestion.pregnantNum = value;
            if (value.equals("0")) {
                msg.what = 1004;
            } else {
                msg.what = 1007;
            }
        } else {
            this.activity.sendQuestion.gnantNum = value;
            msg.what = 1004;
        }

        this.activity.handler.sendMessageDelayed(msg, 1000L);
    }

    public PregnancyInputCallback(FirstAskActivity activity, Context context, int startValue, int endValue,
                                         String pickerType) {
        super(context, startValue, endValue, pickerType);
        this.activity = activity;
        this.questionType = pickerType;
    }
}
