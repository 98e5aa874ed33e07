/*
 * Signs in a fresh user, then opens every activity the manifest declares and checks that each one
 * shows a content view. Each intent carries one question, order, doctor and template extra,
 * whether or not the screen reads them. Failures are collected with their stack traces instead of
 * ending the loop, so one run reports every screen that fails to open.
 */
package com.example.windflowers;

import static com.example.windflowers.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.Model.OrderBeen;
import com.example.windflowers.Model.QuestionBeen;
import com.example.windflowers.Model.SystemTemplates;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity in the manifest opens, with its layout, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyManifestActivityOpens() throws Exception {
        // Screens that need a signed-in user would otherwise leave or fail, so the account is set
        // up once for the whole loop.
        signIn();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            // Throwable is caught so that errors as well as exceptions count as a failed screen
            // and the loop goes on.
            try {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                // the screens that are always opened with the item they show
                QuestionBeen question = new QuestionBeen();
                question.questionId = "q1";
                // The list is set to an empty one rather than left unset for screens that read the
                // question's images.
                question.images = new ArrayList<>();
                intent.putExtra("QuestionBeen", question);
                OrderBeen order = new OrderBeen();
                order.doctorName = "Dr. Li";
                intent.putExtra("OrderBeen", order);
                DoctorBeen doctor = new DoctorBeen();
                doctor.doctorName = "Dr. Li";
                intent.putExtra("DoctorBeen", doctor);
                SystemTemplates template = new SystemTemplates();
                template.id = "t1";
                intent.putExtra("SystemTemplates", template);
                Activity activity = start(cls, intent);
                // The android.R.id.content container exists only once the activity has built its
                // window.
                assertNotNull(info.name, activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        // The message lists every failed class with its exception.
        assertTrue(failed.toString(), failed.isEmpty());
        // Guards against a manifest query that returns too few activities, which would make the
        // loop check almost nothing.
        assertTrue(activities.length >= 36);
    }
}
