/*
 * Confirmation callback for closing a question. On a positive result, it broadcasts
 * "dialog_user_close_question" with a QuestionBeen that carries only the activity's questionId.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.callback.ActionCallback;

class QuestionCloseListener implements ActionCallback
{
    final QuestionOnlineActivity     activity;

    QuestionCloseListener(QuestionOnlineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean state)
    {
        if (state)
        {
            Intent intent = new Intent("dialog_user_close_question");
            // Setting the package limits delivery to receivers within this app.
            intent.setPackage(activity.getPackageName());
            Bundle bundle = new Bundle();
            QuestionBeen question = new QuestionBeen();
            question.questionId = activity.questionId;
            bundle.putSerializable("QuestionBeen", question);
            intent.putExtras(bundle);
            activity.sendBroadcast(intent);
        }
    }

    /**
     * A cancelled dialog sends nothing.
     */
    @Override
    public void onCancel()
    {
    }

}
