/*
 * Plays one audio file at a time with MediaPlayer and reports starts and stops to an optional
 * PlaybackCallback.
 */
package com.example.windflowers.helper;

import android.media.MediaPlayer;

import com.example.windflowers.callback.PlaybackCallback;

/**
 * 语音播放
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener {

	private MediaPlayer mediaPlayer;
	private PlaybackCallback playbackCallback;

	public void setPlaybackCallback(PlaybackCallback callback) {
		this.playbackCallback = callback;
	}

	/** 播放一个文件，正在播放的先停掉 */
	public void play(String path) {
		// Stopping first releases any previous player and reports it as interrupted (false).
		stop();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		try {
			mediaPlayer.setDataSource(path);
			// prepare is synchronous, so start runs only once the source is ready. Any failure
			// releases the player and reports false.
			mediaPlayer.prepare();
			mediaPlayer.start();
			if (playbackCallback != null) {
				playbackCallback.onPlaybackStarted(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			stop();
		}
	}

	private void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			if (playbackCallback != null) {
				playbackCallback.onPlaybackStopped(false);
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Natural end: the player is released and the stop is reported as completed (true).
		mp.release();
		mediaPlayer = null;
		if (playbackCallback != null) {
			playbackCallback.onPlaybackStopped(true);
		}
	}
}
