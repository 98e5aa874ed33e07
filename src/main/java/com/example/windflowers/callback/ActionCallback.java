package com.example.windflowers.callback;

/**
 * 对话框结果
 */
public interface ActionCallback {

	/** 点了按钮：确定为 true，取消为 false */
	void onResult(boolean confirmed);

	/** 对话框被取消（返回键、点外面） */
	void onCancel();
}
