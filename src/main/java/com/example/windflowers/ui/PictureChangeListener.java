/*
 * Page change listener that records the selected page in the activity's startPosition. Scroll
 * callbacks are ignored.
 */
package com.example.windflowers.ui;

import android.support.v4.view.ViewPager;

class PictureChangeListener implements ViewPager.OnPageChangeListener
{
    final PictureViewPagerActivity  activity;

    PictureChangeListener(PictureViewPagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps startPosition in step with swipes, so the activity can read which page is current.
        activity.startPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
