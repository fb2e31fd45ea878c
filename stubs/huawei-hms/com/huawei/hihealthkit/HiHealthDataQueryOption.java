// Stand-in for the Huawei Health Kit (HiHealth) class com.huawei.hihealthkit.HiHealthDataQueryOption.
package com.huawei.hihealthkit;

public class HiHealthDataQueryOption {
}
