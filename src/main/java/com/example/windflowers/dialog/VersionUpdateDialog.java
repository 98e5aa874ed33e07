/*
 * Asks whether to update, downloads the install package on a background thread, then opens the
 * system installer. The field state drives the confirm button. In ASK it starts DownloadRunnable;
 * during DOWNLOADING the button is disabled; in DONE it launches the install intent for apkFile.
 * download reports through handler on the main looper because the views may only be touched there,
 * and a failure returns to ASK so that confirm retries.
 */
package com.example.windflowers.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.windflowers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 新版本：确定后下载安装包，下载完提示安装
 */
public class VersionUpdateDialog extends Dialog implements View.OnClickListener {

	private static final int STATE_ASK = 0;
	private static final int STATE_DOWNLOADING = 1;
	private static final int STATE_DONE = 2;

	private final Activity activity;
	private final String downloadUrl;
	private final TextView contentView;
	private final View confirmView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int state = STATE_ASK;
	private File apkFile;

	public VersionUpdateDialog(Activity activity, String downloadUrl) {
		super(activity, R.style.Theme_dialog);
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		setContentView(R.layout.pop_sure_cancel);
		contentView = (TextView) findViewById(R.id.content);
		contentView.setText(R.string.update_ask);
		confirmView = findViewById(R.id.queding_text);
		confirmView.setOnClickListener(this);
		findViewById(R.id.quxiao_text).setOnClickListener(this);
	}

	public void showDialog() {
		show();
	}

	public void dismissDialog() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		// Any button other than confirm closes the dialog, even mid-download; the download thread
		// keeps running.
		if (v.getId() != R.id.queding_text) {
			dismiss();
		} else if (state == STATE_ASK) {
			state = STATE_DOWNLOADING;
			// Disabled so that a second tap cannot start another download thread.
			confirmView.setEnabled(false);
			// Shows 0 percent until the first chunk arrives.
			contentView.setText(activity.getString(R.string.update_downloading, 0));
			new Thread(new DownloadRunnable(this)).start();
		} else if (state == STATE_DONE) {
			dismiss();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// File uri of the saved package with the Android package MIME type, which the system
			// installer handles.
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}

	/** 外部存储的下载目录，没有时用缓存目录 */
	private File targetFile() {
		// getExternalFilesDir returns null when external storage is unavailable, hence the
		// fallback to the cache directory.
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null) {
			dir = activity.getCacheDir();
		}
		dir.mkdirs();
		// The file name is fixed, so each download overwrites the previous package.
		return new File(dir, "windflowers_update.apk");
	}

	void download() {
		File file = targetFile();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			// -1 when the server sends no length; in that case no progress is posted.
			int total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int current = 0;
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				current += count;
				if (total > 0) {
					// Uses long arithmetic: 30,000,000 of 60,000,000 bytes gives 3,000,000,000 /
					// 60,000,000 = 50, and that product overflows an int. A progress update is
					// posted for every chunk read.
					postProgress((int) (current * 100L / total));
				}
			}
			out.close();
			in.close();
			connection.disconnect();
			postDone(file);
		} catch (IOException e) {
			e.printStackTrace();
			// null marks failure, and postDone maps it back to ASK.
			postDone(null);
		}
	}

	private void postProgress(final int percent) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				contentView.setText(activity.getString(R.string.update_downloading, percent));
			}
		});
	}

	private void postDone(final File file) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Re-enabled after both success and failure.
				confirmView.setEnabled(true);
				if (file == null) {
					state = STATE_ASK;
					contentView.setText(R.string.update_failed);
				} else {
					state = STATE_DONE;
					apkFile = file;
					contentView.setText(R.string.update_downloaded);
				}
			}
		});
	}
}
