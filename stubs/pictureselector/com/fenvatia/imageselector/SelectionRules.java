// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's): whether a tapped item may join the selection.
package com.fenvatia.imageselector;

import android.content.Context;

import com.fenvatia.imageselector.config.PictureSelectionConfig;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.scale.R;

import java.util.List;

import mime.MimeTypeUtils;
import toast.ToastUtil;

public final class SelectionRules {
    private SelectionRules() {
    }

    /**
     * A selected item may always be dropped, and in single mode a pick replaces the last one; otherwise
     * a video must stay within the video limit (when set) and any item within the limit, else the tip is shown.
     */
    public static boolean checkSelectable(Context context, PictureSelectionConfig config, List<LocalMedia> selected,
                                          LocalMedia media, boolean isSelected) {
        if (isSelected || config.selectionMode == 1) {
            return true;
        }
        if (MimeTypeUtils.isVideo(media.getMimeType()) && config.maxVideoSelectNum > 0) {
            int videos = 0;
            for (LocalMedia m : selected) {
                if (MimeTypeUtils.isVideo(m.getMimeType())) {
                    videos++;
                }
            }
            if (videos >= config.maxVideoSelectNum) {
                ToastUtil.show(getMaxSelectTip(context, media.getMimeType(), config.maxVideoSelectNum));
                return false;
            }
        }
        if (selected.size() >= config.maxSelectNum) {
            ToastUtil.show(getMaxSelectTip(context,
                    config.chooseMode != MimeTypeUtils.ofAll() ? media.getMimeType() : null, config.maxSelectNum));
            return false;
        }
        return true;
    }

    /** The "at most max" tip, naming videos or audio when the mime type is one (null: any media). */
    public static String getMaxSelectTip(Context context, String mimeType, int max) {
        if (MimeTypeUtils.isVideo(mimeType)) {
            return context.getString(R.string.picture_message_video_max_num, max);
        }
        if (MimeTypeUtils.isAudio(mimeType)) {
            return context.getString(R.string.picture_message_audio_max_num, max);
        }
        return context.getString(R.string.picture_message_max_num, max);
    }
}
