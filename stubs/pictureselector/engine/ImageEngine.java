// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's): the image loader type the config holds;
// nothing calls its members.
package engine;

public interface ImageEngine {
}
