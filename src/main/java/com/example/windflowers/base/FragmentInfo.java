/*
 * Holds a fragment's tag, class and arguments, plus a fragment reference, the only field not fixed
 * at construction.
 */
package com.example.windflowers.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentInfo {

	FragmentInfo(String tag, Class<?> fragmentClass, Bundle args) {
		this.fragmentClass = fragmentClass;
		this.tag = tag;
		this.args = args;
	}
	
	final String tag;
	Fragment fragment;
	final Class<?> fragmentClass;
	final Bundle args;

}
