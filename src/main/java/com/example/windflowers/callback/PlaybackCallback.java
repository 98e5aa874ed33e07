package com.example.windflowers.callback;

/**
 * 语音播放开始、结束
 */
public interface PlaybackCallback {

	void onPlaybackStarted(boolean started);

	/** 播完为 true，被打断为 false */
	void onPlaybackStopped(boolean completed);
}
