/*
 * Wraps a caller's xUtils RequestCallBack<File> and keeps the shared DownloadInfo in step with
 * each download event. On every event it copies the handler's state into the DownloadInfo, and on
 * progress events it also copies the byte counts. It then saves the DownloadInfo through the
 * manager's dbManager and forwards the event to the wrapped callback if one is set.
 * DownloadManager creates one per started download and hands it to HttpUtils.download. A failed
 * save is logged and does not stop the forward.
 */
package com.example.windflowers.downLoad;

import com.example.windflowers.Model.DownloadInfo;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

/**
 * 下载进度回调处理,可以处理用户回调
 */
public class DownloadCallback extends RequestCallBack<File> {

    /**
     * The same DownloadInfo object the manager keeps in its list, so changes written here are
     * visible there.
     */
    private DownloadInfo downloadInfo;
    private RequestCallBack<File> callback;
	/**
	 * Used only to reach dbManager for saving downloadInfo.
	 */
	final DownloadManager manager;
    /**
     * callback may be null; each forward below checks it first.
     */
    DownloadCallback(DownloadManager manager,DownloadInfo downloadInfo, RequestCallBack<File> callback) {
    	this.manager=manager;
        this.callback = callback;
        this.downloadInfo = downloadInfo;
    }

    public RequestCallBack<File> getCallback() {
        return this.callback;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // getHandler() is null until the manager calls setHandler after httpUtils.download returns. Until
        // then the stored state is left unchanged.
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.getState());
        }
        // Only onLoading writes fileLength and progress; the other events save whatever values the
        // last progress event left.
        this.downloadInfo.setFileLength(total);
        this.downloadInfo.setProgress(current);
        try {
            // One database write happens per progress event; a DbException is logged and the event
            // is still passed on.
            manager.dbManager.saveOrUpdate(downloadInfo);
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
        // Forwarded after the save, so a callback reading downloadInfo sees this event's state and
        // counts.
        if(this.callback!=null) {
            this.callback.onLoading(total, current, isUploading);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Unlike onLoading, failure updates only the state before saving; the byte counts stay at
        // their last reported values.
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.getState());
        }
        try {
        	manager.dbManager.saveOrUpdate(downloadInfo);
        } catch (DbException ex) {
            LogUtils.e(ex.getMessage(), ex);
        }
        if(this.callback!=null) {
            this.callback.onFailure(e, s);
        }
    }

    /**
     * Replaces the listener of a running download; later events go to the new callback, and null
     * silences them.
     */
    public void setCallback(RequestCallBack<File> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ResponseInfo<File> fileResponseInfo) {
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.getState());
        }
        try {
            manager.dbManager.saveOrUpdate(downloadInfo);
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
        if(this.callback!=null) {
            this.callback.onSuccess(fileResponseInfo);
        }
    }

    @Override
    public void setUserTag(Object userTag) {
        if(this.callback!=null) {
            this.callback.setUserTag(userTag);
        }
    }

    @Override
    public Object getUserTag() {
        return this.callback == null ? null : this.callback.getUserTag();
    }

    @Override
    public void onStart() {
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.getState());
        }
        try {
        	manager.dbManager.saveOrUpdate(downloadInfo);
        } catch (DbException ex) {
            LogUtils.e(ex.getMessage(), ex);
        }
        if(this.callback!=null) {
            this.callback.onStart();
        }
    }
}
