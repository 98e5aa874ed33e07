/*
 * Timer tick for FirstAskActivity: it sends the current timerState, sleeps in one-second steps
 * until timerPaused is clear, then increments timerState for the next tick.
 */
package com.example.windflowers.ui;

import java.util.TimerTask;

class AskTimerTask extends TimerTask {
    final FirstAskActivity activity;

    AskTimerTask(FirstAskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sendMessage(activity.timerState);
        do {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        } while (activity.timerPaused);
        activity.timerState++;

    }
}
