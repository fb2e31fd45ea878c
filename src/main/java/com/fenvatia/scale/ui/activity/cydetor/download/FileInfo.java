/*
 * Carries what is known about one downloadable file: its URL, size, a save path, a save-path
 * suffix and a list of child file names, all read and written through plain accessors.
 */
package com.fenvatia.scale.ui.activity.cydetor.download;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件信息
 */
public class FileInfo implements Serializable {
    /**
     * Public like mUrl, so code may change it directly without calling setSize. As an int, it
     * cannot hold values above Integer.MAX_VALUE.
     */
    public int mSize = 0;//文件大小
    public String mUrl = null;//下载链接
    private String mFileSavePathSuffix = null;//文件保存路径的后缀
    private String mFileSavePath = null;//文件保存路径
    /**
     * Starts as an empty list, so getChildrenFileName is non-null until setChildrenFileName is
     * given null. The setter keeps the list it is given rather than copying it.
     */
    private List<String> mChildrenFileName = new ArrayList<>();//子文件名

    public List<String> getChildrenFileName() {
        return mChildrenFileName;
    }

    public String getFileSavePath() {
        return mFileSavePath;
    }

    public String getFileSavePathSuffix() {
        return mFileSavePathSuffix;
    }

    public int getSize() {
        return mSize;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setChildrenFileName(List<String> childrenFileName) {
        mChildrenFileName = childrenFileName;
    }

    public void setFileSavePath(String fileSavePath) {
        mFileSavePath = fileSavePath;
    }

    public void setFileSavePathSuffix(String fileSavePathSuffix) {
        mFileSavePathSuffix = fileSavePathSuffix;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Prints the two path strings and the URL in single quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "FileInfo{" +
                "mSize=" + mSize +
                ", mUrl='" + mUrl + '\'' +
                ", mFileSavePathSuffix='" + mFileSavePathSuffix + '\'' +
                ", mFileSavePath='" + mFileSavePath + '\'' +
                ", mChildrenFileName=" + mChildrenFileName +
                '}';
    }
}
