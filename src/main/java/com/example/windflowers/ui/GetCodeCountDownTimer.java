/*
 * Countdown for the get-code button. On each tick the button stays unclickable and shows the whole
 * seconds left. When the countdown ends, the button shows the re_get_code text and becomes
 * clickable and selected.
 */
package com.example.windflowers.ui;

import android.os.CountDownTimer;

import com.example.windflowers.R;

class GetCodeCountDownTimer extends CountDownTimer {
	final RegisterActivity	activity;

	public GetCodeCountDownTimer(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = registerActivity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setText(activity.activityContext.getResources().getString(R.string.re_get_code));
		activity.getCodeButton.setClickable(true);
		activity.getCodeButton.setSelected(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setClickable(false);
		// Integer division drops the remainder, so 59,500 ms left shows "59".
		activity.getCodeButton.setText(millisUntilFinished / 1000 + "");
	}
}
