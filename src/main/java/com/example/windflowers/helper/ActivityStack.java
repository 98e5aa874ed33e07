/*
 * Tracks the activities that BaseActivity adds in onCreate and removes in onDestroy, so they can
 * be finished by class or all at once.
 */
package com.example.windflowers.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的 Activity
 */
public class ActivityStack {

	private static ActivityStack instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void finishActivity(Class<?> cls) {
		// Iterates over a copy, so removals from the list during the loop cannot break the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			// Exact class match: instances of subclasses of cls are not finished.
			if (activity.getClass().equals(cls)) {
				activity.finish();
			}
		}
	}

	public void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
