package com.example.windflowers.view.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.example.windflowers.R;

/**
 * Pull to refresh around a ViewPager: pulling right on the first page refreshes from the start,
 * pulling left on the last page from the end.
 */
public class PullToRefreshViewPager extends PullToRefreshBase<ViewPager> {

    public PullToRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewPager createRefreshableView(Context context) {
        ViewPager viewPager = new ViewPager(context);
        viewPager.setId(R.id.viewpager);
        return viewPager;
    }

    @Override
    protected boolean pullsVertically() {
        return false;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return refreshableView.getAdapter() != null && refreshableView.getCurrentItem() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        PagerAdapter adapter = refreshableView.getAdapter();
        return adapter != null && refreshableView.getCurrentItem() == adapter.getCount() - 1;
    }
}
