/*
 * Full-screen popup offering gallery pick, camera capture and cancel for a BasePhotoActivity.
 * Gallery and camera taps call the activity's pickFromGallery or takePhoto, while cancel and taps
 * on the popup's root layout close it. Because dismissBeforeClick keeps its default of true, the
 * window is already dismissed by the time handleClick runs.
 */
package com.example.windflowers.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.windflowers.R;

class PhotoPopup extends BasePopup {

	/**相册选择*/
	private TextView takePictureView;
	/**拍照*/
	private TextView takePhotoView;
	/**取消*/
	private TextView cancelView;
	/**布局*/
	private RelativeLayout popupLayout;
	
	private TextView tipView;
	
	private String tag;
	
	public PhotoPopup(BasePhotoActivity activity, FragmentActivity context, String tag) {
		super(context, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Only when the window's whole soft input mode is unspecified is the keyboard state set to
		// hidden; any mode already set is kept.
		if (context.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
			context.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		this.tag = tag;
		// Assigned after super returns, so it is null while BasePopup's constructor runs initViews
		// and initListeners; it is only read later in handleClick.
		this.photoActivity = activity;
	}

	final BasePhotoActivity photoActivity;
	
	@Override
	protected void initListeners() {
		takePictureView.setOnClickListener(this);
		takePhotoView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		popupLayout.setOnClickListener(this);
	}

	@Override
	protected void handleClick(View v, PopupWindow window) {
		switch (v.getId()) {
		case R.id.take_picture:
			photoActivity.pickFromGallery();
			break;
		case R.id.take_photo:
			photoActivity.takePhoto();
			break;
		case R.id.cancle:
			dismiss();
			break;
		case R.id.layout_photo_pop:
			dismiss();
			break;
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onPreShow() {
		super.onPreShow();
	}

	@Override
	protected void initViews() {
		takePhotoView = findView(R.id.take_photo);
		takePictureView = findView(R.id.take_picture);
		cancelView = findView(R.id.cancle);
		popupLayout = findView(R.id.layout_photo_pop);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_photo_pop;
	}

}
