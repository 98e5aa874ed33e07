/*
 * Runs VersionUpdateDialog.download off the main thread; the dialog posts its own view updates
 * back.
 */
package com.example.windflowers.dialog;

class DownloadRunnable implements Runnable {

	final VersionUpdateDialog dialog;

	DownloadRunnable(VersionUpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.download();
	}
}
