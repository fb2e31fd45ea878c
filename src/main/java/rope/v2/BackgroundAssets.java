/*
 * Returns the names of the asset files under the background folder, each without its last
 * extension.
 */
package rope.v2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 列出 assets/background 下的文件名（去掉扩展名）
 */
public class BackgroundAssets {

    public static final String BACKGROUND_DIR = "background";

    public static List<String> listBackgroundNames(Context context) {
        AssetManager assetManager = context.getAssets();
        List<String> names = new ArrayList<>();
        try {
            String[] files = assetManager.list(BACKGROUND_DIR);
            for (String file : files) {
                // Each name needs a dot, because the text from the last dot onward is dropped:
                // "sky.png" gives "sky" and "a.b.jpg" gives "a.b".
                names.add(file.substring(0, file.lastIndexOf(".")));
            }
        } catch (IOException e) {
            // An IOException yields the names gathered so far, possibly none.
            e.printStackTrace();
        }
        return names;
    }
}
