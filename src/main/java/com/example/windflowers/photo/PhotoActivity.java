/*
 * Full-screen viewer over PhotoConfig.selectedPhotoPaths, opened at the page given by the "ID"
 * extra. In edit mode the delete button removes the current page's path from that shared list, so
 * the publish grid sees the deletion when it comes back. Every other button just closes the
 * screen.
 */
package com.example.windflowers.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.example.windflowers.R;
import com.example.windflowers.base.BaseActivity;

/**
 * 看已选的图；编辑模式（"isEdit"）下可以删，从第 "ID" 张开始
 */
public class PhotoActivity extends BaseActivity implements View.OnClickListener {

	private boolean isEdit;
	private int startIndex;
	private ViewPager viewPager;
	private Button exitButton;
	private Button deleteButton;
	private Button doneButton;
	private PhotoPagerAdapter pagerAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_photo;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		// Defaults to the first page when no "ID" extra is given.
		startIndex = getIntent().getIntExtra("ID", 0);
	}

	@Override
	protected void initFields() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		exitButton = (Button) findViewById(R.id.photo_bt_exit);
		deleteButton = (Button) findViewById(R.id.photo_bt_del);
		doneButton = (Button) findViewById(R.id.photo_bt_enter);
		// This reads isEdit, so initData must have read the intent before this runs.
		deleteButton.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		pagerAdapter = new PhotoPagerAdapter(this, PhotoConfig.selectedPhotoPaths);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startIndex);
	}

	@Override
	protected void initViews() {
		exitButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
	}

	@Override
	protected void bindEvents() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_bt_del:
			// The int argument selects List.remove(int index), so the path at the current page is
			// dropped from the shared list itself.
			PhotoConfig.selectedPhotoPaths.remove(viewPager.getCurrentItem());
			if (PhotoConfig.selectedPhotoPaths.isEmpty()) {
				// Deleting the last photo leaves nothing to show, so the screen closes instead of
				// showing an empty pager.
				finish();
			} else {
				pagerAdapter.notifyDataSetChanged();
			}
			break;
		// Exit and done both land here and simply close the screen.
		default:
			finish();
			break;
		}
	}
}
