// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): a tap on a photo of the grid.
package com.dormetia.photopicker.event;

import android.view.View;

public interface OnPhotoItemClickListener {
    /** position counts the camera cell when showCamera. */
    void onPhotoClick(View view, int position, boolean showCamera);
}
