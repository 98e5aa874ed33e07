/*
 * Handles the reply to a submitted question. It first hides the loading dialog. A paid single
 * consult then goes on to PayTimesAskActivity with the returned order. Any other successful reply
 * shows a confirmation dialog whose OK returns to the main screen. A failed reply only shows the
 * server message.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.dialog.ReminderDialog;

class AskOrderSuccessListener implements Response.Listener {
    final AskQuestionActivity activity;

    AskOrderSuccessListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissLoadingDialog();
        OrderBeen order = (OrderBeen) response;
        if (order.success) {


            // The payment page is chosen only for consultType "1" with a timesPrice other than
            // "0". For example, type "1" with price "0", or type "0", falls through to the dialog
            // branch.
            if ("1".equals(activity.sendQuestionBeen.consultType)
                    && !activity.sendQuestionBeen.timesPrice.equals("0")) {

                /**
                 * 单次支付
                 */
                Intent intent = new Intent(activity.activityContext,
                        PayTimesAskActivity.class);
                intent.putExtra("OrderBeen", order.data);
                activity.startActivity(intent);
                activity.finish();


            } else {
                // Marks the question as sent before the dialog is shown.
                activity.submitted = true;

                ReminderDialog reminder = new ReminderDialog(
                        (BaseActivity) activity.activityContext,
                        1,
                        "问题已经提交，医生将会尽快答复你的问题。");
                reminder.setActionCallback(new OrderPaymentCallback(this));
                reminder.showDialog();
            }


        } else {
            Toast.makeText(activity.activityContext,
                    order.message, Toast.LENGTH_SHORT).show();
        }
    }
}
