package com.example.windflowers.helper;

/**
 * 上传进度
 */
public interface UploadCallback {

	/**
	 * @param total 总字节数
	 * @param current 已上传字节数
	 * @param percent 百分比
	 */
	void onProgress(int total, int current, int percent);
}
