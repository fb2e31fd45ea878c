// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns).
package com.alibaba.sdk.android.mns.model;

import java.util.List;

/** One page of a listing and the marker where the next page starts. */
public class PagingListResult<T> {
    private String marker;
    private List<T> result;

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
