/*
 * Full-screen popup, shown at the bottom of the anchor as soon as it is built, offering gallery,
 * camera or cancel. Its gallery and camera buttons start activities for result with the two
 * request codes. The static helpers turn those results into local file paths in a cache directory,
 * returning null on failure; PublishedActivity.onActivityResult calls them and adds the paths to
 * the selection.
 */
package com.example.windflowers.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.windflowers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 发布页的相册 / 拍照 / 取消弹窗，创建即显示
 */
public class PhotoPopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * PublishedActivity.onActivityResult compares against these two codes to choose the matching
	 * helper.
	 */
	static final int REQUEST_GALLERY = 2001;
	static final int REQUEST_CAMERA = 2002;

	private final Activity activity;

	public PhotoPopupWindow(Context context, Activity activity, View anchor) {
		super(View.inflate(context, R.layout.layout_photo_pop, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		this.activity = activity;
		View view = getContentView();
		view.findViewById(R.id.take_picture).setOnClickListener(this);
		view.findViewById(R.id.take_photo).setOnClickListener(this);
		view.findViewById(R.id.cancle).setOnClickListener(this);
		// The backdrop also gets this listener, so tapping outside the buttons reaches onClick,
		// which dismisses the popup and matches no case.
		view.findViewById(R.id.layout_photo_pop).setOnClickListener(this);
		setAnimationStyle(R.style.basepop);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		// Together with the transparent background and focus, this lets outside touches and back
		// close the popup.
		setOutsideTouchable(true);
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	private static File photoDir(Context context) {
		// External cache can be unavailable and return null, so internal cache is used instead.
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir;
	}

	/** 相机返回的图（extras 里的 "data"）存成文件 */
	public static String saveCameraImage(Context context, Intent data) {
		// Returns null when there is no result intent, no extras, or "data" is not a Bitmap.
		if (data == null || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
			return null;
		}
		// Millisecond timestamps keep names apart, for example photo_<millis>.jpg.
		File file = new File(photoDir(context), "photo_" + System.currentTimeMillis() + ".jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			// Callers treat null as no photo and add nothing.
			return null;
		}
	}

	/** 相册给的是 content 地址，先复制成本地文件 */
	public static String copyToFile(Context context, Uri uri) {
		// Uses a "pick_" prefix and the same cache directory as camera photos.
		File file = new File(photoDir(context), "pick_" + System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int count;
			// Copies in 8 KB chunks until read returns -1 at end of stream.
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

	@Override
	public void onClick(View v) {
		// Dismissing before the switch closes the popup for every button, including cancel and the
		// backdrop, which have no case.
		dismiss();
		switch (v.getId()) {
		case R.id.take_picture:
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(intent, REQUEST_GALLERY);
			break;
		case R.id.take_photo:
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
			break;
		}
	}
}
