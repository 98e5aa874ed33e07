package com.example.windflowers.ui;

import android.content.Context;
import android.os.Message;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker callback for birthday questions; the activity's askingBabyBirthday decides whether the
 * value is the baby's birthday or the user's own.
 */
class BirthdayInputCallback extends ItemPickerBase {

    final FirstAskActivity activity;

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(String birthday) {
        List<QuestionBeen> listQuestions = new ArrayList<QuestionBeen>();
        QuestionBeen bean = new QuestionBeen();
        bean.isUser = true;
        bean.isTest = true;
        bean.text = birthday;
        listQuestions.add(bean);
        // Echoed as a user bubble in both branches, before the flag is checked.
        this.activity.adapter.addMessages(listQuestions);

        Message msg = new Message();
        // Each branch writes a different field and queues a different message, so changing
        // askingBabyBirthday between pickers changes where the answer lands.
        if (this.activity.askingBabyBirthday) {
            this.activity.sendQuestion.babyBirthday = birthday;
            msg.what = FirstAskActivity.MSG_ASK_BABY_GENDER;
            this.activity.handler.sendMessageDelayed(msg, 1000L);
        } else {
            this.activity.sendQuestion.birthday = birthday;
            msg.what = FirstAskActivity.MSG_ASK_PREGNANCY_NUMBER;
            this.activity.handler.sendMessageDelayed(msg, 1000L);
        }
    }

    public BirthdayInputCallback(FirstAskActivity activity, Context context, int index, int choise) {
        super(context, index, choise, 1);
        this.activity = activity;
    }
}
