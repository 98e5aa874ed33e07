/*
 * Holds one download record that is stored in the xUtils database and looked up by its
 * downloadUrl. Setters fill it in as a download runs. Only some fields have getters here: the url,
 * the save path and the two options.
 */
package com.example.windflowers.Model;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * 下载记录（存在 xUtils 数据库里，按 downloadUrl 查找）
 */
public class DownloadInfo {

    /**
     * Row id of the record. This class has no accessor for it.
     */
    private long id;
    /** 正在运行的下载，不存库 */
    private transient HttpHandler<File> handler;
    /**
     * HttpHandler state of the download, written through setState.
     */
    private HttpHandler.State state;
    private String downloadUrl;
    private String fileName;
    private String fileSavePath;
    /**
     * Bytes received so far, read together with fileLength, the total size in bytes.
     */
    private long progress;
    private long fileLength;
    /**
     * Two download options kept with the record and read back through isAutoResume and
     * isAutoRename.
     */
    private boolean autoResume;
    private boolean autoRename;

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }

    public void setState(HttpHandler.State state) {
        this.state = state;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }
}
