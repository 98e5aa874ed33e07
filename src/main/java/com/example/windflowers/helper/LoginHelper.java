/*
 * Static helpers tied to the signed-in account. The notice helpers open an xUtils database named
 * after the current account id, load every NotificationBeen and split them by whether source
 * equals DOC_ADV. The has* checks and clear* deletes share that filter, and a database error
 * counts as no notices. The other helpers register push with the account id, compute an age from a
 * birthday string and show ShareDialog.
 */
package com.example.windflowers.helper;

import android.app.Activity;
import android.content.Context;

import com.example.windflowers.Model.NotificationBeen;
import com.example.windflowers.dialog.ShareDialog;
import com.example.windflowers.storage.PrefsManager;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 登录用户相关：推送注册、消息红点（XGReceiver 存在以账号 id 命名的库里）、年龄、分享
 */
public class LoginHelper {

	public static boolean hasDocAdvNotice(Context context) {
		return !findNotices(context, true).isEmpty();
	}

	public static boolean hasOtherNotice(Context context) {
		return !findNotices(context, false).isEmpty();
	}

	public static void clearDocAdvNotices(Context context) {
		deleteNotices(context, true);
	}

	public static void clearOtherNotices(Context context) {
		deleteNotices(context, false);
	}

	private static DbUtils openDb(Context context) {
		// The database is named by the account id, so each account sees only its own notices.
		// getAccount must return an account here.
		return DbUtils.create(context, PrefsManager.getInstance(context).getAccount().id);
	}

	/** 医嘱消息（source 为 DOC_ADV）或其他消息 */
	private static List<NotificationBeen> findNotices(Context context, boolean docAdv) {
		List<NotificationBeen> result = new ArrayList<NotificationBeen>();
		try {
			// Loads all rows and filters them in memory rather than querying by source.
			List<NotificationBeen> all = openDb(context).findAll(Selector.from(NotificationBeen.class));
			if (all != null) {
				for (NotificationBeen notice : all) {
					// Keeps a notice when its DOC_ADV test matches the flag, so the two lists
					// never overlap.
					if ((notice.source == NotificationBeen.DOC_ADV) == docAdv) {
						result.add(notice);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static void deleteNotices(Context context, boolean docAdv) {
		List<NotificationBeen> notices = findNotices(context, docAdv);
		// With nothing to delete, the database is not opened a second time.
		if (notices.isEmpty()) {
			return;
		}
		try {
			openDb(context).deleteAll(notices);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/** 用账号 id 注册信鸽推送 */
	public static void registerPush(Context context, String accountId) {
		XGPushManager.registerPush(context, accountId);
	}

	/** 生日（年-月-日）到今天的周岁 */
	public static String getAge(String birthday) {
		// Expects year-month-day. With fewer than three parts only the year is used, and a
		// non-numeric part throws NumberFormatException.
		String[] parts = birthday.split("-");
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - Integer.parseInt(parts[0].trim());
		if (parts.length >= 3) {
			int month = Integer.parseInt(parts[1].trim());
			int day = Integer.parseInt(parts[2].trim());
			// Calendar months start at 0, hence +1 to compare with the 1-based month in the
			// string.
			int nowMonth = now.get(Calendar.MONTH) + 1;
			// Subtracts one if the birthday has not yet come this year. For example, birth month
			// 10 and day 5 with today at month 10 and day 3 takes one off the year difference.
			if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
				age--;
			}
		}
		return String.valueOf(age);
	}

	/** 分享网页到微信好友或朋友圈 */
	public static void showShareDialog(Activity activity, String imagePath, String title, String description,
			String url) {
		new ShareDialog(activity, imagePath, title, description, url).showDialog();
	}
}
