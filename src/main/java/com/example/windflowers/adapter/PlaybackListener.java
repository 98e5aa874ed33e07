/*
 * Playback callback for one voice click. On stop it restores the icon's static background and
 * halts the animation; on start it starts the animation.
 */
package com.example.windflowers.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.example.windflowers.R;
import com.example.windflowers.callback.PlaybackCallback;

class PlaybackListener implements PlaybackCallback {

    final AnimationDrawable animation;
    final AudioPlayClickListener clickListener;

    PlaybackListener(AudioPlayClickListener clickListener, AnimationDrawable animation) {
        this.clickListener = clickListener;
        this.animation = animation;
    }

    @Override
    public void onPlaybackStopped(boolean completed) {
        // Runs whether or not playback completed; the completed flag is not read.
        clickListener.imageView.setBackgroundResource(R.drawable.playc);
        animation.stop();

    }

    @Override
    public void onPlaybackStarted(boolean started) {
        animation.start();
    }
}
