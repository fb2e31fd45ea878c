package com.fenvatia.scale.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.circle.PicBean;

import java.util.List;

/**
 * The older version's picture viewer (written from the friend circle post detail): the tapped
 * picture of a post shown full screen on black, growing out of the tapped thumbnail's place; a
 * tap closes it.
 */
public class PicViewer {

    private static final long GROW_MS = 250L;

    private final Context context;

    public PicViewer(Context context) {
        this.context = context;
    }

    /** x, y, width, height: the tapped thumbnail on the screen; index: the picture of pics to show. */
    public void show(int x, int y, int width, int height, List<PicBean> pics, int index) {
        if (pics == null || index < 0 || index >= pics.size()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        PicBean pic = pics.get(index);
        AppImageManager.getInstance().loadImage(pic.getUrl() != null ? pic.getUrl() : pic.getThumbnail(), image, 0, 0);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float start = screenWidth > 0 ? Math.min(1f, (float) width / screenWidth) : 1f;
        ScaleAnimation grow = new ScaleAnimation(start, 1f, start, 1f, x + width / 2f, y + height / 2f);
        grow.setDuration(GROW_MS);
        image.startAnimation(grow);
        dialog.show();
    }
}
