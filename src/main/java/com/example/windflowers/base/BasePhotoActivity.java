/*
 * Lets a subclass get a picture from the gallery or the camera. choosePhoto starts one source
 * directly, and showPhotoPicker shows the PhotoPopup chooser. Both store the callback first.
 * onActivityResult turns the returned picture into a local file path in imagePath and, if that
 * succeeds, runs UploadPhotoTask on this activity.
 */
package com.example.windflowers.base;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.example.windflowers.photo.PhotoPopupWindow;

/**
 * 选图（相册 / 拍照）并上传的 Activity 基类；上传后的地址交给 photoCallback
 */
public abstract class BasePhotoActivity extends BaseActivity {

	/**
	 * Request codes that let onActivityResult tell the two sources apart.
	 */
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
		// Created after super.onCreate has already run the init hooks, so those hooks must not
		// call showPhotoPicker.
		photoChooser = new PhotoPopup(this, this, "photo");
	}

	/**
	 * 直接选图
	 * @param type 0 相册，1 拍照
	 */
	public void choosePhoto(PathCallback callback, int type) {
		photoCallback = callback;
		// Any type other than 1 opens the gallery.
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves imagePath unchanged and uploads nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		// A gallery result must carry a content uri. It is copied to a local file so that
		// imagePath holds a file path.
		if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			imagePath = PhotoPopupWindow.copyToFile(this, data.getData());
			if (imagePath != null) {
				new UploadPhotoTask(this).execute();
			}
		} else if (requestCode == REQUEST_CAMERA) {
			// data is passed through even if it is null, since the camera intent here sets no
			// output uri.
			imagePath = PhotoPopupWindow.saveCameraImage(this, data);
			if (imagePath != null) {
				new UploadPhotoTask(this).execute();
			}
		}
	}
}
