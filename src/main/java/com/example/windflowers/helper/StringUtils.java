/*
 * Static string checks for empty, blank or "null" text and for email shape, plus a lookup of the
 * app's version name.
 */
package com.example.windflowers.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 空、全是空白或者是 "null" */
	public static boolean isNull(String str) {
		// Trims before both checks, so "   " and " NULL " also count as null, unlike isEmpty.
		return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
	}

	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives an empty string, never null.
			return "";
		}
	}
}
