package com.example.windflowers.viewstmp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.windflowers.R;
import com.example.windflowers.view.DropDownMenu;
import com.example.windflowers.view.FlowLayout;
import com.example.windflowers.view.OnSlideListener;
import com.example.windflowers.view.SlideView;
import com.example.windflowers.view.library.OnRefreshListener2;
import com.example.windflowers.view.library.PullToRefreshBase;
import com.example.windflowers.view.library.PullToRefreshListView;
import com.example.windflowers.view.library.PullToRefreshViewPager;
import com.example.windflowers.view.widget.OnWheelChangedListener;
import com.example.windflowers.view.widget.WheelView;
import com.example.windflowers.view.widget.adapter.NumericWheelAdapter;
import com.example.windflowers.view.widget.picker.ItemPickerBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ViewsTmpCheck {

    static long t0;

    static MotionEvent ev(int action, float x, float y) {
        return MotionEvent.obtain(t0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void drag(View v, float x0, float y0, float x1, float y1, int steps) {
        t0 = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x0, y0));
        for (int i = 1; i <= steps; i++) {
            SystemClock.sleep(100);
            v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps));
        }
        SystemClock.sleep(300);
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x1, y1));
        SystemClock.sleep(300);
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x1, y1));
    }

    static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    final List<String> log = new ArrayList<String>();

    @Test
    public void all() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();

        // pull to refresh list
        PullToRefreshListView ptr = new PullToRefreshListView(a, null);
        a.setContentView(ptr);
        ListView lv = ptr.getRefreshableView();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < 40; i++) items.add("item " + i);
        ptr.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, items));
        ptr.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> v) { log.add("down"); }
            public void onPullUpToRefresh(PullToRefreshBase<ListView> v) { log.add("up"); }
        });
        idle(50);
        assertEquals(1, lv.getHeaderViewsCount());
        System.out.println("ptr " + ptr.getWidth() + "x" + ptr.getHeight() + " lv children " + lv.getChildCount());
        drag(ptr, 100, 100, 100, 500, 10);
        idle(50);
        { View root = a.getWindow().getDecorView();
        android.graphics.Bitmap shot3 = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot3));
        shot3.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/views-ptr.png")); }
        System.out.println("header h=" + ptr.getChildAt(0).getHeight() + " log=" + log);
        assertEquals(Arrays.asList("down"), log);
        assertTrue(ptr.getChildAt(0).getLayoutParams().height > 0);
        ptr.f();
        idle(50);
        assertEquals(0, ptr.getChildAt(0).getHeight());
        // scroll list to end then pull up
        lv.setSelection(items.size());
        idle(50);
        System.out.println("last visible " + lv.getLastVisiblePosition() + " of " + lv.getCount());
        drag(ptr, 100, 500, 100, 100, 10);
        idle(50);
        System.out.println("log=" + log + " footer=" + ptr.getChildAt(2).getHeight());
        assertEquals(Arrays.asList("down", "up"), log);
        ptr.f();
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        drag(ptr, 100, 500, 100, 100, 10);
        idle(50);
        assertEquals(2, log.size());
        // small pull does not refresh
        lv.setSelection(0);
        idle(50);
        drag(ptr, 100, 100, 100, 140, 3);
        idle(50);
        assertEquals(2, log.size());

        // view pager
        PullToRefreshViewPager pvp = new PullToRefreshViewPager(a, null);
        a.setContentView(pvp);
        ViewPager vp = pvp.getRefreshableView();
        vp.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int p) { TextView t = new TextView(c.getContext()); t.setText("p" + p); c.addView(t); return t; }
            public void destroyItem(ViewGroup c, int p, Object o) { c.removeView((View) o); }
        });
        pvp.setOnRefreshListener(new OnRefreshListener2<ViewPager>() {
            public void onPullDownToRefresh(PullToRefreshBase<ViewPager> v) { log.add("pdown"); }
            public void onPullUpToRefresh(PullToRefreshBase<ViewPager> v) { log.add("pup"); }
        });
        idle(50);
        drag(pvp, 20, 300, 340, 300, 10);
        idle(50);
        System.out.println("vp log=" + log);
        assertTrue(log.contains("pdown"));
        pvp.f();

        // wheel
        FrameLayout box = new FrameLayout(a);
        WheelView wheel = new WheelView(a, null);
        box.addView(wheel, new FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT));
        a.setContentView(box);
        wheel.setViewAdapter(new NumericWheelAdapter(a, 0, 59));
        wheel.addChangedListener(new OnWheelChangedListener() {
            public void onChanged(WheelView w, int o, int n) { log.add("w" + o + ">" + n); }
        });
        idle(50);
        System.out.println("wheel " + wheel.getWidth() + "x" + wheel.getHeight());
        assertTrue(wheel.getHeight() > 0);
        int ih = wheel.getHeight() / 5;
        drag(wheel, 150, wheel.getHeight() - 5, 150, wheel.getHeight() - 5 - ih * 2, 6);
        idle(2000);
        System.out.println("wheel current " + wheel.getCurrentItem() + " log " + log);
        assertTrue(wheel.getCurrentItem() >= 2);
        wheel.setCurrentItem(10, true);
        idle(2000);
        assertEquals(10, wheel.getCurrentItem());
        wheel.setCurrentItem(5);
        assertEquals(5, wheel.getCurrentItem());
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(300, wheel.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        wheel.draw(new android.graphics.Canvas(bm));

        // picker
        final List<String> picked = new ArrayList<String>();
        ItemPickerBase picker = new ItemPickerBase(a, 50, 0, 1) {
            public void onSelected(String s) { picked.add(s); }
            public void onCancel() { picked.add("cancel"); }
        };
        picker.show();
        idle(50);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View decor = d.getWindow().getDecorView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(shot));
        shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/views-date.png"));
        d.findViewById(R.id.confirm).performClick();
        idle(50);
        System.out.println("picked " + picked);
        assertTrue(picked.get(0).matches("\\d{4}-\\d\\d-\\d\\d"));

        // slide view
        SlideView sv = new SlideView(a);
        TextView content = new TextView(a);
        content.setText("row");
        sv.setContentView(content);
        sv.setOnSlideListener(new OnSlideListener() {
            public void onSlide(View v, int action) { log.add("slide" + action); }
        });
        FrameLayout holderBox = new FrameLayout(a);
        holderBox.addView(sv, new FrameLayout.LayoutParams(360, 60));
        a.setContentView(holderBox);
        idle(50);
        assertNotNull(sv.findViewById(R.id.holder));
        assertNotNull(sv.findViewById(R.id.delete));
        System.out.println("holder w " + sv.findViewById(R.id.holder).getWidth() + " content w " + sv.getmViewContent().getWidth());
        t0 = SystemClock.uptimeMillis();
        sv.handleTouch(ev(MotionEvent.ACTION_DOWN, 300, 30));
        for (int i = 1; i <= 10; i++) sv.handleTouch(ev(MotionEvent.ACTION_MOVE, 300 - i * 20, 30));
        sv.handleTouch(ev(MotionEvent.ACTION_UP, 100, 30));
        idle(1000);
        System.out.println("slide scrollX " + sv.getScrollX() + " log " + log);
        assertTrue(log.contains("slide1"));
        sv.reset();
        assertEquals(0, sv.getScrollX());

        // drop down
        DropDownMenu menu = new DropDownMenu(a, null);
        List<View> pops = new ArrayList<View>();
        pops.add(new ListView(a));
        pops.add(new ListView(a));
        TextView main = new TextView(a);
        menu.setDropDownMenu(Arrays.asList("Area", "Dept"), pops, main);
        menu.setTabClickable(true);
        a.setContentView(menu);
        idle(50);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        tabs.getChildAt(1).performClick();
        ((ListView) pops.get(1)).setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, Arrays.asList("a","b","c")));
        idle(50);
        View root = a.getWindow().getDecorView();
        android.graphics.Bitmap shot2 = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot2));
        shot2.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("/tmp/views-menu.png"));
        assertEquals(View.VISIBLE, pops.get(1).getVisibility());
        menu.setTabText("Surgery");
        assertEquals("Surgery", ((TextView) tabs.getChildAt(1)).getText().toString());
        menu.closeMenu();
        assertEquals(View.GONE, pops.get(1).getVisibility());

        // flow
        FlowLayout flow = new FlowLayout(a, null);
        for (int i = 0; i < 10; i++) {
            TextView t = (TextView) a.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, flow, false);
            t.setText("keyword" + i);
            t.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 40));
            flow.addView(t);
        }
        layout(flow, 360, 1000);
        flow.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        System.out.println("flow h " + flow.getMeasuredHeight());
        assertEquals(160, flow.getMeasuredHeight());
    }
}
