/*
 * Keeps an in-memory list of DownloadInfo tasks mirrored in an xUtils database and starts
 * downloads through HttpUtils. Each download gets a DownloadCallback that keeps its row updated.
 * Callers can pause, stop, resume, remove or replace tasks by list index or by object. Each start
 * builds a new HttpUtils with a pool size of maxDownloadThread, stores the returned handler and
 * its state on the DownloadInfo, and then saves it. Rows loaded in the constructor carry no
 * handler until resumeDownload runs, so pause and stop leave them alone. Index methods follow list
 * order: loaded rows first, then added tasks.
 */
package com.example.windflowers.downLoad;

import android.content.Context;

import com.example.windflowers.Model.DownloadInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

	private Context context;
	/**
	 * Holds the same DownloadInfo objects that the DownloadCallbacks update; the constructor
	 * guarantees it is non-null afterwards.
	 */
	private List<DownloadInfo> downloadInfos;
	private int maxDownloadThread = 3;
	/**
	 * Package-private so DownloadCallback can save through it.
	 */
	DbUtils dbManager;

	DownloadManager(Context context) {
		// HandlerStateConverter is registered for HttpHandler.State before the stored
		// DownloadInfo rows are read below.
		ColumnConverterFactory.registerColumnConverter(HttpHandler.State.class, new HandlerStateConverter(this));
		this.context = context;
		this.dbManager = DbUtils.create(context);
		try {
			downloadInfos = dbManager.findAll(Selector.from(DownloadInfo.class));
		} catch (DbException e) {
			LogUtils.e(e.getMessage(), e);
		}
		// Covers both a failed read and a null result, so the count and index methods never see a
		// null list.
		if (downloadInfos == null) {
			downloadInfos = new ArrayList<DownloadInfo>();
		}
	}

	public int getDownloadCount() {
		return downloadInfos.size();
	}

	public DownloadInfo getDownloadInfo(int index) {
		return downloadInfos.get(index);
	}

	/**
	 * index is a position in downloadInfos; an out-of-range value throws IndexOutOfBoundsException
	 * before any download starts.
	 */
	public void resumeDownload(int index, RequestCallBack<File> callback) throws DbException {
		DownloadInfo downloadInfo = downloadInfos.get(index);
		resumeDownload(downloadInfo, callback);
	}

	/**
	 * Starts a fresh request for downloadInfo without adding it to the list, so an entry not
	 * already listed is saved but unreachable by index.
	 */
	public void resumeDownload(DownloadInfo downloadInfo, RequestCallBack<File> callback) throws DbException {
		HttpUtils httpUtils = new HttpUtils();
		// maxDownloadThread is read at each start, so setMaxDownloadThread affects only downloads
		// started after it.
		httpUtils.configRequestThreadPoolSize(maxDownloadThread);

		HttpHandler<File> handler = httpUtils.download(
				downloadInfo.getDownloadUrl(),
				downloadInfo.getFileSavePath(),
				downloadInfo.isAutoResume(),
				downloadInfo.isAutoRename(),
				new DownloadCallback(this, downloadInfo, callback));
		// The handler exists only once download returns, which is why DownloadCallback checks
		// getHandler for null.
		downloadInfo.setHandler(handler);
		downloadInfo.setState(handler.getState());
		dbManager.saveOrUpdate(downloadInfo);
	}

	/**
	 * Looks for stored rows with the trimmed URL; if any match, nothing starts and callback is
	 * never invoked.
	 */
	public void addDownload(String downloadUrl, String fileName, String savePath, boolean autoResume,
			boolean autoRename, RequestCallBack<File> callback) throws DbException {

		List<DownloadInfo> infos = dbManager.findAll(Selector.from(DownloadInfo.class).where("downloadUrl", "=",
				downloadUrl.trim()));
		if (infos == null || infos.size() <= 0) {
			DownloadInfo downloadInfo = new DownloadInfo();
			downloadInfo.setDownloadUrl(downloadUrl);
			downloadInfo.setAutoRename(autoRename);
			downloadInfo.setAutoResume(autoResume);
			downloadInfo.setFileName(fileName);
			downloadInfo.setFileSavePath(savePath);
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.configRequestThreadPoolSize(maxDownloadThread);

			HttpHandler<File> handler = httpUtils.download(downloadUrl, savePath, autoResume, autoRename,
					new DownloadCallback(this, downloadInfo, callback));
			downloadInfo.setHandler(handler);
			downloadInfo.setState(handler.getState());
			downloadInfos.add(downloadInfo);
			// Inserts the new row and binds its generated id to downloadInfo, so later
			// saveOrUpdate calls update that row.
			dbManager.saveBindingId(downloadInfo);

		}
	}

	/**
	 * Saves every entry after cancelling without reading handler states again, unlike
	 * updateAllStates.
	 */
	public void pauseAll() throws DbException {
		for (DownloadInfo downloadInfo : downloadInfos) {
			HttpHandler<File> handler = downloadInfo.getHandler();
			// Entries read in the constructor have no handler until resumeDownload sets one, so
			// they are skipped. cancel(true) is called only when isCancelled() is false.
			if (handler != null && !handler.isCancelled()) {
				handler.cancel(true);
			}
		}
		dbManager.saveOrUpdateAll(downloadInfos);
	}

	public void removeDownload(int index) throws DbException {
		DownloadInfo downloadInfo = downloadInfos.get(index);
		removeDownload(downloadInfo);
	}

	/**
	 * 替换下载
	 */
	public void replaceDownload(String downloadUrl, String fileName, String savePath, boolean autoResume,
			boolean autoRename, RequestCallBack<File> callback) throws DbException {
		List<DownloadInfo> infos = dbManager.findAll(Selector.from(DownloadInfo.class).where("downloadUrl", "=",
				downloadUrl.trim()));
		// Matching tasks are stopped and dropped from memory, matching stored rows go through
		// dbManager.deleteAll, and a new task is then started whether or not one existed.
		for (DownloadInfo oldInfo : new ArrayList<DownloadInfo>(downloadInfos)) {
			// A copy of the list is iterated because removeDownload removes from downloadInfos;
			// removing during the original iteration would throw ConcurrentModificationException.
			if (downloadUrl.trim().equals(oldInfo.getDownloadUrl())) {
				removeDownload(oldInfo);
			}
		}
		// Also deletes matching rows that were never loaded into downloadInfos.
		if (infos != null && infos.size() > 0) {

			dbManager.deleteAll(infos);// 移除已经有的下载
		}
		// 替换下载任务
		DownloadInfo downloadInfo = new DownloadInfo();
		downloadInfo.setDownloadUrl(downloadUrl);
		downloadInfo.setAutoRename(autoRename);
		downloadInfo.setAutoResume(autoResume);
		downloadInfo.setFileName(fileName);
		downloadInfo.setFileSavePath(savePath);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configRequestThreadPoolSize(maxDownloadThread);

		HttpHandler<File> handler = httpUtils.download(downloadUrl, savePath, autoResume, autoRename,
				new DownloadCallback(this, downloadInfo, callback));
		downloadInfo.setHandler(handler);
		downloadInfo.setState(handler.getState());
		downloadInfos.add(downloadInfo);
		dbManager.saveBindingId(downloadInfo);

	}

	/**
	 * Refreshes state only for entries with a handler, then saves all entries, including unchanged
	 * ones.
	 */
	public void updateAllStates() throws DbException {
		for (DownloadInfo downloadInfo : downloadInfos) {
			HttpHandler<File> handler = downloadInfo.getHandler();
			if (handler != null) {
				downloadInfo.setState(handler.getState());
			}
		}
		dbManager.saveOrUpdateAll(downloadInfos);
	}

	public void stopDownload(int index) throws DbException {
		DownloadInfo downloadInfo = downloadInfos.get(index);
		stopDownload(downloadInfo);
	}

	public int getMaxDownloadThread() {
		return maxDownloadThread;
	}

	/**
	 * Not validated; the value is passed straight to configRequestThreadPoolSize on the next
	 * start.
	 */
	public void setMaxDownloadThread(int maxDownloadThread) {
		this.maxDownloadThread = maxDownloadThread;
	}

	/**
	 * Cancels the request, drops the entry from the list and deletes its row; the index of every
	 * later entry shifts down by one.
	 */
	public void removeDownload(DownloadInfo downloadInfo) throws DbException {
		HttpHandler<File> handler = downloadInfo.getHandler();
		if (handler != null && !handler.isCancelled()) {
			handler.cancel(true);
		}
		downloadInfos.remove(downloadInfo);
		dbManager.delete(downloadInfo);
	}

	/**
	 * Unlike removeDownload, the entry stays in the list and its row is saved with the state it
	 * currently holds.
	 */
	public void stopDownload(DownloadInfo downloadInfo) throws DbException {
		HttpHandler<File> handler = downloadInfo.getHandler();
		if (handler != null && !handler.isCancelled()) {
			handler.cancel(true);
		}
		dbManager.saveOrUpdate(downloadInfo);
	}

}
