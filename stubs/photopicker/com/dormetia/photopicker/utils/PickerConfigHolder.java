// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): the configuration and callback of the
// picker screen now open.
package com.dormetia.photopicker.utils;

import com.dormetia.photopicker.PickerConfig;
import com.dormetia.photopicker.callback.PhotoPickCallback;

public final class PickerConfigHolder {
    private static final PickerConfigHolder INSTANCE = new PickerConfigHolder();

    private PickerConfig config = new PickerConfig();
    private PhotoPickCallback callback;

    private PickerConfigHolder() {
    }

    public static PickerConfigHolder getInstance() {
        return INSTANCE;
    }

    public PickerConfig getConfig() {
        return config;
    }

    public PhotoPickCallback getCallback() {
        return callback;
    }
}
