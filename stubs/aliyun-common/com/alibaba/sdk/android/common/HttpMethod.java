// Stand-in for the shared classes of the older Aliyun Android SDKs (com.alibaba.sdk.android.common).
package com.alibaba.sdk.android.common;

public enum HttpMethod {
    DELETE, GET, HEAD, POST, PUT, OPTIONS
}
