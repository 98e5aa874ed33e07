/*
 * Shows a full-screen, swipeable gallery of the images attached to a question passed in through
 * the launching Intent. initFields reads the question, builds one black-backed ImageView per image
 * and lets Universal Image Loader fill each one in the background. It then hands the view list to
 * a PictureAdapter on the ViewPager and jumps to the page given in the Intent. Page changes go to
 * a PictureChangeListener built with this activity.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.windflowers.Model.Image;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.R;
import com.example.windflowers.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PictureViewPagerActivity extends BaseActivity {

    private ViewPager viewPager;
    private PictureAdapter pagerAdapter;
    /**
     * Created lazily by addImageView, so it stays null if the question carries no images.
     */
    private ArrayList<View> imageViews = null;    //用来装ImageView
    int startPosition;
    private QuestionBeen questionBeen;
    private DisplayImageOptions displayOptions;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initFields() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Built before addImageView runs, because every displayImage call takes these options. One
        // placeholder covers loading, failure and an empty URI, and loaded bitmaps are cached both
        // in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading_img)
                .showImageOnFail(R.drawable.loading_img)
                .showImageForEmptyUri(R.drawable.loading_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        Intent intent = getIntent();
        // Index of the page shown first, defaulting to 0 when the extra is absent; for example
        // "ID" = 2 with three images opens the third one.
        int position = intent.getIntExtra("ID", 0);
        questionBeen = (QuestionBeen) intent.getSerializableExtra("QuestionBeen");
        // Views are added in list order, so page i always shows images.get(i).
        for (int i = 0; i < questionBeen.images.size(); i++) {
            addImageView(questionBeen.images.get(i));
        }
        pagerAdapter = new PictureAdapter(PictureViewPagerActivity.this, imageViews);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so that the index refers to pages that already exist.
        viewPager.setCurrentItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_view_pager;
    }

    private void addImageView(Image image) {
        if (imageViews == null) {
            imageViews = new ArrayList<>();
        }
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // Loading is asynchronous; the placeholder shows until the bitmap arrives or the load
        // fails.
        ImageLoader.getInstance().displayImage(image.image, imageView, displayOptions);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageViews.add(imageView);
    }

    /**
     * Field initializers run when the activity is constructed, before initFields, so this listener
     * already exists when it is registered on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PictureChangeListener(this);
}
