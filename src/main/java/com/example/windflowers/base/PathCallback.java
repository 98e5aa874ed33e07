package com.example.windflowers.base;

public interface PathCallback {
	
	/**
	 * 路径被选择
	 * @param path 路径
	 */
	public void onPathSelected(String path);
	
}
