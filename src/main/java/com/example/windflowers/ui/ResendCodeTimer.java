/*
 * Countdown for the forgot-password get-code button. Each tick disables the button and shows the
 * whole seconds left. On finish the button is clickable and selected again, with the re_get_code
 * text.
 */
package com.example.windflowers.ui;

import android.os.CountDownTimer;

import com.example.windflowers.R;

class ResendCodeTimer extends CountDownTimer {

    final ForgotPasswordActivity activity;

    @Override
    public void onFinish() {
        this.activity.getCodeButton.setText(this.activity.activityContext.getResources().getString(R.string.re_get_code));
        this.activity.getCodeButton.setClickable(true);
        this.activity.getCodeButton.setSelected(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.getCodeButton.setClickable(false);
        // Integer division drops the fraction, so 59800 ms left shows 59.
        this.activity.getCodeButton.setText("" + millisUntilFinished / 1000L);
    }

    public ResendCodeTimer(ForgotPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
