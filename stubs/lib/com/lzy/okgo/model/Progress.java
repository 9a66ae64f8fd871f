// Stand-in for OkGo 3.x (not served): progress of a download.
package com.lzy.okgo.model;

public class Progress {

    public String url;
    public String filePath;
    public String fileName;
    public long currentSize;
    public long totalSize = -1;
    public float fraction;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", fileName=" + fileName + ", filePath=" + filePath + ", url=" + url + "}";
    }
}
