package com.example.windflowers.base;

/**
 * 路径回调接口
 */
interface ResultCallback {
	/**
	 * 路径被选择
	 * @param path 路径
	 */
	public void onPathSelected(String path);
	
}
