/*
 * Path callback that logs the chosen path, then broadcasts "dialog_user_post_message". The
 * broadcast carries a QuestionBeen with the activity's questionId and the path as its image.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;

import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.base.PathCallback;
import com.example.windflowers.helper.Logger;

class QuestionImagePostListener implements PathCallback
{
    final QuestionOnlineActivity     activity;

    QuestionImagePostListener(QuestionOnlineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path)
    {
        Logger.logError("====path=====" + path);
        Intent intent = new Intent("dialog_user_post_message");
        // Restricting the intent to this package keeps the broadcast inside the app.
        intent.setPackage(activity.getPackageName());
        Bundle bundle = new Bundle();
        QuestionBeen question = new QuestionBeen();
        question.questionId = activity.questionId;
        question.image = path;
        // Receivers read the bean as a Serializable extra under the key "QuestionBeen".
        bundle.putSerializable("QuestionBeen", question);
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
    }
}
