package com.example.windflowers.photo;

import android.content.Intent;
import android.net.Uri;

import com.example.windflowers.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == PhotoPopupWindow.REQUEST_GALLERY && data != null && data.getData() != null) {
			path = copyToFile(data.getData());
		} else if (requestCode == PhotoPopupWindow.REQUEST_CAMERA) {
			path = PhotoPopupWindow.saveCameraImage(this, data);
		}
		if (path != null && PhotoConfig.selectedPhotoPaths.size() < PhotoConfig.maxSelectCount) {
			PhotoConfig.selectedPhotoPaths.add(path);
			adapter.refresh();
		}
	}

	/** 相册给的是 content 地址，先复制成本地文件 */
	private String copyToFile(Uri uri) {
		File file = new File(PhotoPopupWindow.photoDir(this), "pick_" + System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
