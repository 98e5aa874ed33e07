package com.example.windflowers.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选图（相册 / 拍照）并上传的 Activity 基类；上传后的地址交给 photoCallback
 */
public abstract class BasePhotoActivity extends BaseActivity {

	private static final int REQUEST_GALLERY = 1001;
	private static final int REQUEST_CAMERA = 1002;

	/** 本地图片路径 */
	String imagePath;
	/** 上传后的图片地址 */
	String photoPath;
	PathCallback photoCallback;
	PhotoPopup photoChooser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoChooser = new PhotoPopup(this, this, "photo");
	}

	/**
	 * 直接选图
	 * @param type 0 相册，1 拍照
	 */
	public void choosePhoto(PathCallback callback, int type) {
		photoCallback = callback;
		if (type == 1) {
			takePhoto();
		} else {
			pickFromGallery();
		}
	}

	/** 弹出相册 / 拍照 / 取消 */
	public void showPhotoPicker(PathCallback callback) {
		photoCallback = callback;
		photoChooser.show();
	}

	void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	void takePhoto() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
	}

	private File photoDir() {
		File dir = getExternalCacheDir();
		if (dir == null) {
			dir = getCacheDir();
		}
		return dir;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			imagePath = copyToFile(data.getData());
			if (imagePath != null) {
				new UploadPhotoTask(this).execute();
			}
		} else if (requestCode == REQUEST_CAMERA) {
			imagePath = saveCameraImage(data);
			if (imagePath != null) {
				new UploadPhotoTask(this).execute();
			}
		}
	}

	/** 相机返回的图（extras 里的 "data"）存成文件 */
	private String saveCameraImage(Intent data) {
		if (data == null || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
			return null;
		}
		File file = new File(photoDir(), "photo_" + System.currentTimeMillis() + ".jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 相册给的是 content 地址，先复制成本地文件 */
	private String copyToFile(Uri uri) {
		File file = new File(photoDir(), "pick_" + System.currentTimeMillis() + ".jpg");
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
