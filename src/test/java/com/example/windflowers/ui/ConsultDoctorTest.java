package com.example.windflowers.ui;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsultDoctorTest {

    @Test
    public void probe() {
        signIn();
        ConsultDoctorActivity a = start(ConsultDoctorActivity.class);
        waitFor("recommendations", () -> a.listAdapter.getCount() > 0);
        System.out.println("PROBE list=" + a.listView.getVisibility() + " pager=" + a.refreshLayout.getVisibility()
            + " w=" + a.refreshLayout.getWidth() + " lw=" + a.listView.getWidth() + " h=" + a.listView.getHeight() + " children=" + a.listView.getChildCount());
    }
}
