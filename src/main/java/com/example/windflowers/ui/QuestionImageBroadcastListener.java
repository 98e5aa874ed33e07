/*
 * Path callback that posts a picked image to the current question. It broadcasts
 * "dialog_user_post_message" within the app package, with a QuestionBeen holding the activity's
 * questionId and the image path.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.base.PathCallback;

class QuestionImageBroadcastListener implements PathCallback
{
    final QuestionOnlineActivity     activity;

    QuestionImageBroadcastListener(QuestionOnlineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path)
    {
        Intent intent = new Intent("dialog_user_post_message");
        intent.setPackage(activity.getPackageName());
        Bundle bundle = new Bundle();
        QuestionBeen question = new QuestionBeen();
        question.questionId = activity.questionId;
        // Only questionId and image are set, so other fields of the bean keep their defaults.
        question.image = path;
        bundle.putSerializable("QuestionBeen", question);
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
    }
}
