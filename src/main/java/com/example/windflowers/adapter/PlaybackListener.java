package com.example.windflowers.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.example.windflowers.R;
import com.example.windflowers.callback.PlaybackCallback;

/**
 * Ties the player's start and stop events to one voice icon's animation.
 */
class PlaybackListener implements PlaybackCallback {

    final AnimationDrawable animation;
    final AudioPlayClickListener holder;

    PlaybackListener(AudioPlayClickListener holder, AnimationDrawable animation) {
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onPlaybackStopped(boolean flag1) {
        // On stop the icon goes back to the still image playc and the animation stops.
        holder.imageView.setBackgroundResource(R.drawable.playc);
        animation.stop();

    }

    @Override
    public void onPlaybackStarted(boolean flag1) {
        animation.start();
    }
}
