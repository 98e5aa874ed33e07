/*
 * Runnable that loads the health records background from imgUrl and passes any non-null bitmap to
 * blurBackground.
 */
package com.example.windflowers.ui;

import com.nostra13.universalimageloader.core.ImageLoader;

class ImageLoadRunnable implements Runnable {

    final HealthRecordsActivity activity;

    @Override
    public void run() {
        // loadImageSync blocks until the image arrives, so this must not run on the main thread.
        activity.backgroundBitmap = ImageLoader.getInstance().loadImageSync(activity.imgUrl);
        if (activity.backgroundBitmap != null) {
            this.activity.blurBackground(this.activity.backgroundBitmap);
        }
    }

    ImageLoadRunnable(HealthRecordsActivity activity) {
        this.activity = activity;
    }
}
