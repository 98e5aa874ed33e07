package com.example.windflowers.downLoad;

import com.example.windflowers.Model.DownloadInfo;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;

import java.io.File;

/**
 * 下载进度回调处理,可以处理用户回调
 */
public class DownloadCallback extends d<File> {

    private DownloadInfo downloadInfo;
    private d<File> callback;
	final DownloadManager manager;
    /**
     * callback may be null. Every forward checks it, so the wrapper then only keeps downloadInfo
     * and dbManager in step.
     */
    DownloadCallback(DownloadManager manager,DownloadInfo downloadInfo, d<File> callback) {
    	this.manager=manager;
        this.callback = callback;
        this.downloadInfo = downloadInfo;
    }

    public d<File> getCallback() {
        return this.callback;
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        // getHandler() is null until the manager calls setHandler after httpUtils.a returns. Until
        // then the stored state is left unchanged.
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.a());
        }
        // total becomes the file length and current the progress, and both are saved before the
        // user callback sees them.
        this.downloadInfo.setFileLength(total);
        this.downloadInfo.setProgress(current);
        // A DbException is logged and not rethrown, so the user callback below still runs.
        try {
            manager.dbManager.a(downloadInfo);
        } catch (DbException e) {
            com.lidroid.xutils.util.d.b(e.getMessage(), e);
        }
        if(this.callback!=null) {
            this.callback.a(total, current, isUploading);
        }
    }

    @Override
    public void a(HttpException e, String s) {
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.a());
        }
        try {
        	manager.dbManager.a(downloadInfo);
        } catch (DbException ex) {
            com.lidroid.xutils.util.d.b(ex.getMessage(), ex);
        }
        if(this.callback!=null) {
            this.callback.a(e, s);
        }
    }

    public void setCallback(d<File> callback) {
        this.callback = callback;
    }

    @Override
    public void a(f<File> fileResponseInfo) {
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.a());
        }
        try {
            manager.dbManager.a(downloadInfo);
        } catch (DbException e) {
            com.lidroid.xutils.util.d.b(e.getMessage(), e);
        }
        if(this.callback!=null) {
            this.callback.a(fileResponseInfo);
        }
    }

    @Override
    public void a(Object userTag) {
        if(this.callback!=null) {
            this.callback.a(userTag);
        }
    }

    @Override
    public Object b() {
        // Returns null when there is no user callback.
        return this.callback == null ? null : this.callback.b();
    }

    @Override
    public void c() {
        HttpHandler<File> handler = this.downloadInfo.getHandler();
        if (handler != null) {
            this.downloadInfo.setState(handler.a());
        }
        try {
        	manager.dbManager.a(downloadInfo);
        } catch (DbException ex) {
            com.lidroid.xutils.util.d.b(ex.getMessage(), ex);
        }
        if(this.callback!=null) {
            this.callback.c();
        }
    }
}
