/*
 * Shows a full-width dropdown of media folders in a RecyclerView, over a mask view that fades in
 * and out, and flips an external arrow icon between up and down. The constructor configures the
 * window and calls initViews, which creates the adapter that every other method reads.
 * setArrowView must be called before showing or dismissing, since both use arrowView.
 * updateFolders fills the adapter and caps the list height, and markSelected flags folders that
 * hold selected media.
 */
package picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.imageselector.config.PictureSelectionConfig;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.imageselector.entity.LocalMediaFolder;
import com.fenvatia.imageselector.tool.ScreenUtils;
import com.fenvatia.imageselector.tool.ViewUtils;

import java.io.File;
import java.util.List;

import picture.listener.OnItemClickListener;
import picture.gallery.FolderAdapter;

public class FolderPopup extends PopupWindow {
    public Context context;
    public View contentView;
    public FolderAdapter adapter;
    public RecyclerView folderList;
    public int maxSelectNum;
    public PictureSelectionConfig config;
    public View rootView, maskView;
    public Drawable arrowUp, arrowDown;
    public ImageView arrowView;
    public int maxHeight;

    public FolderPopup(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
        // Holds the config's selectionMode; updateFolders passes it to the adapter as the maximum
        // selection number.
        this.maxSelectNum = config.selectionMode;
        contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        setContentView(contentView);
        // params
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // arrow
        arrowUp = ContextCompat.getDrawable(context, R.drawable.picture_icon_arrow_up);
        arrowDown = ContextCompat.getDrawable(context, R.drawable.picture_icon_arrow_down);
        // max height
        maxHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.6);
        // init view
        initViews();
    }

    /**
     * Blocks re-entry into dismiss while super.dismiss runs; showAsDropDown also clears it after
     * showing.
     */
    public boolean dismissing = false;

    public void updateFolders(List<LocalMediaFolder> folders) {
        adapter.setMaxSelectNum(maxSelectNum);
        adapter.setFolders(folders);
        // More than 8 folders fixes the list at maxHeight so it scrolls; 8 or fewer, or a null
        // list, wraps content.
        folderList.getLayoutParams().height = folders != null && folders.size() > 8 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // The mask fades out in 50 ms, against the 250 ms fade-in that showAsDropDown starts after
        // a 250 ms delay.
        maskView.animate().alpha(0).setDuration(50).start();
        arrowView.setImageDrawable(arrowDown);
        ViewUtils.rotate(arrowView, false);
        dismissing = true;
        super.dismiss();
        dismissing = false;
    }

    public LocalMediaFolder getFolder(int position) {
        // Returns null for an empty list or for a position at or past the end.
        if (adapter.getFolders().size() > 0 && position < adapter.getFolders().size()) {
            return adapter.getFolders().get(position);
        }
        return null;
    }

    public List<LocalMediaFolder> getFolders() {
        return adapter.getFolders();
    }

    public void initViews() {
        maskView = contentView.findViewById(R.id.rootViewBg);
        adapter = new FolderAdapter(config);
        folderList = (RecyclerView) contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(adapter);
        rootView = contentView.findViewById(R.id.rootView);
        // Tapping the mask closes the popup, then reports the click to the analytics helper.
        maskView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public boolean isEmpty() {
        return adapter.getFolders().size() == 0;
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * A folder's checked count becomes 1 if any selected item's parent directory name equals the
     * folder name. A folder with bucket id -1 also gets 1 if anything is selected; every other
     * folder gets 0. Errors are printed and swallowed.
     */
    public void markSelected(List<LocalMedia> selected) {
        try {
            List<LocalMediaFolder> folders = adapter.getFolders();
            int fSize = folders.size();
            // A null selected list throws here, before any folder is touched; the catch only
            // prints the error.
            int iSize = selected.size();
            for (int f = 0; f < fSize; f++) {
                LocalMediaFolder folder = folders.get(f);
                folder.setCheckedNum(0);
                for (int s = 0; s < iSize; s++) {
                    LocalMedia media = selected.get(s);
                    // Only the last directory segment is compared; for example,
                    // /sdcard/DCIM/Camera/a.jpg matches a folder named Camera, so same-named
                    // folders in different paths both match.
                    if (folder.getName().equals(parentName(media.getRealPath()))
                            || folder.getBucketId() == -1) {
                        folder.setCheckedNum(1);
                        break;
                    }
                }
            }
            // Hands the changed list back so the adapter holds the new checked counts.
            adapter.setFolders(folders);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String parentName(String path) {
        if (path == null) {
            return null;
        }
        File parent = new File(path).getParentFile();
        // A path with no directory part, such as a.jpg, gives null, which never equals a folder
        // name.
        return parent == null ? null : parent.getName();
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // On API level 24 the popup is placed by hand at x 0, just below the anchor; an
                // anchor at window y 200 with height 100 gives y 300.
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
            dismissing = false;
            arrowView.setImageDrawable(arrowUp);
            ViewUtils.rotate(arrowView, true);
            maskView.animate().alpha(1).setDuration(250).setStartDelay(250).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
