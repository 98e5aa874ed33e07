/*
 * Base for publish screens with a photo grid. It adds gallery or camera results to the shared
 * selection up to the limit and refreshes the subclass's adapter on each add and on return from
 * the viewer.
 */
package com.example.windflowers.photo;

import android.content.Intent;

import com.example.windflowers.base.BaseActivity;

/**
 * 带选图网格的发布页基类；PhotoPopupWindow 选到的图加进 PhotoConfig.selectedPhotoPaths
 */
public abstract class PublishedActivity extends BaseActivity {

	public PhotoGridAdapter adapter;

	@Override
	protected void onRestart() {
		super.onRestart();
		// 从 PhotoActivity 回来时可能删了图
		if (adapter != null) {
			adapter.refresh();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled or failed picks add nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		// Gallery results need a content URI in the intent; it is copied to a local file first.
		if (requestCode == PhotoPopupWindow.REQUEST_GALLERY && data != null && data.getData() != null) {
			path = PhotoPopupWindow.copyToFile(this, data.getData());
		} else if (requestCode == PhotoPopupWindow.REQUEST_CAMERA) {
			// A camera result may carry a null intent; saveCameraImage then returns null.
			path = PhotoPopupWindow.saveCameraImage(this, data);
		}
		// Once the selection is at maxSelectCount, further picks are dropped without notice.
		if (path != null && PhotoConfig.selectedPhotoPaths.size() < PhotoConfig.maxSelectCount) {
			PhotoConfig.selectedPhotoPaths.add(path);
			// The subclass must have set adapter before any result arrives.
			adapter.refresh();
		}
	}
}
