/*
 * Runnable that puts the drawable given at construction into the health records activity's bgPic
 * view. Since it touches a view, it must run on the main thread.
 */
package com.example.windflowers.ui;

import android.graphics.drawable.Drawable;

class DrawableSetRunnable implements Runnable{

    final HealthRecordsActivity activity;
    final Drawable drawable;

    @Override
    public void run() {
        this.activity.bgPic.setImageDrawable(this.drawable);
    }

    DrawableSetRunnable(HealthRecordsActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }
}
