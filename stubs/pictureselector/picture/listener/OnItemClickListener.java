// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's): a tap on a folder of the folder list.
package picture.listener;

import com.fenvatia.imageselector.entity.LocalMediaFolder;

public interface OnItemClickListener {
    void onItemClick(int position, LocalMediaFolder folder);
}
