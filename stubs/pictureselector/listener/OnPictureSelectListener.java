// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's): what the picture grid tells its screen.
package listener;

import com.fenvatia.imageselector.entity.LocalMedia;

import java.util.List;

public interface OnPictureSelectListener {
    /** The selection changed. */
    void onChange(List<LocalMedia> selected);

    void onSelectClick(LocalMedia media, int position, boolean selected);

    /** The camera cell was tapped. */
    void onTakePhoto();

    /** A cell was tapped to preview it (position without the camera cell). */
    void onPictureClick(LocalMedia media, int position);
}
