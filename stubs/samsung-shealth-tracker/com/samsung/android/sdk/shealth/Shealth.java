// Stand-in for the Samsung Health SDK's private entry class (com.samsung.android.sdk.shealth.Shealth),
// which the sources' PluginContentProvider copy asks for the SDK's version code.
package com.samsung.android.sdk.shealth;

public class Shealth {
    /** The version code of this stand-in SDK (a value chosen here: the sources give none). */
    private static final int VERSION_CODE = 1;

    public int getVersionCode() {
        return VERSION_CODE;
    }
}
