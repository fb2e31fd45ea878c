// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): told the picked photos' paths.
package com.dormetia.photopicker.callback;

import java.util.ArrayList;

public interface PhotoPickCallback {
    void onPicked(ArrayList<String> paths);
}
