// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): what the picker screen shows and
// returns (values chosen here, as in the screen's own defaults where it has them: 9 photos, 3 columns).
package com.dormetia.photopicker;

import java.util.ArrayList;

public class PickerConfig {
    private int maxCount = 9;
    private int columnCount = 3;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private boolean showGif;
    private boolean showCamera = true;
    private boolean previewEnabled = true;
    /** Aspect of the crop after a photo is taken. */
    private int cropWidth = 1;
    private int cropHeight = 1;
    /** Pixels and JPEG quality of a compressed photo. */
    private int compressMaxWidth = 1280;
    private int compressMaxHeight = 1280;
    private int compressQuality = 80;

    public int getMaxCount() {
        return maxCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public boolean isShowGif() {
        return showGif;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getCompressMaxWidth() {
        return compressMaxWidth;
    }

    public int getCompressMaxHeight() {
        return compressMaxHeight;
    }

    public int getCompressQuality() {
        return compressQuality;
    }
}
