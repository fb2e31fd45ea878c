/*
 * A screenshot view that stacks a map image, a route line image and a data image, and scales the
 * data image to the screen width minus side margins. The path-taking constructor stores the paths
 * and record before calling initViews, because initViews loads the images from those fields. The
 * AttributeSet constructors leave the paths null, so their images are skipped. setPrivateMode
 * switches between the map and the line image and shows or hides a colored cover.
 */
package com.fenvatia.haoqing.running.activity.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.loader.Loader;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.Downloader;

import java.io.File;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DensityUtils;
import app.date.StringUtil;

public class RunShareScreenShotView extends FrameLayout implements Loader {
    public String dataImagePath;
    public ImageDraweeView dataView;
    public ImageDraweeView lineView;
    public String linePath;
    public ImageDraweeView mapView;
    public String mapPath;
    public View coverView;
    public RunRecordBean runRecord;

    public RunShareScreenShotView(@NonNull Context context, String dataImagePath, String mapPath, String linePath, RunRecordBean runRecordBean) {
        super(context);
        this.mapPath = mapPath;
        this.dataImagePath = dataImagePath;
        this.linePath = linePath;
        this.runRecord = runRecordBean;
        initViews();
    }

    /**
     * Image loading needs a live current activity from ActivityStack; without one the views are
     * inflated but no image is set.
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.run_share_all_screenshot_view, this);
        this.mapView = (ImageDraweeView) root.findViewById(R.id.run_mapview);
        this.lineView = (ImageDraweeView) root.findViewById(R.id.run_lineview);
        this.coverView = root.findViewById(R.id.view_cover);
        this.dataView = (ImageDraweeView) root.findViewById(R.id.run_dataview);
        // The target width is the screen width minus 16 dp on each side.
        int screenWidth = DensityUtils.getScreenWidth(getContext()) - (DensityUtils.dp2px(getContext(), 16.0f) * 2);
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            if (StringUtil.hasValue(this.mapPath)) {
                this.mapView.setImageURI(Downloader.getFileUri(activity, new File(this.mapPath)));
            }
            if (StringUtil.hasValue(this.linePath)) {
                this.lineView.setImageURI(Downloader.getFileUri(activity, new File(this.linePath)));
            }
            // Returning here without a data image path skips only the data image; the map and line
            // images above are already set.
            if (!StringUtil.hasValue(this.dataImagePath)) {
                return;
            }
            // Read only the image bounds to scale the data image to the available width
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.dataImagePath, options);
            int outWidth = options.outWidth;
            // Height keeps the image's aspect ratio at the target width. For example, a 1080 by
            // 2400 image at a width of 1000 px gets 2400 * 1000 / 1080 = 2222 px.
            this.dataView.getLayoutParams().height = (int) (options.outHeight * screenWidth / (outWidth * 1.0f));
            this.dataView.getLayoutParams().width = screenWidth;
            Uri dataImageUri = Uri.fromFile(new File(this.dataImagePath));
            // The corner radius is set to zero before the data image is loaded from its file URI.
            this.dataView.setCornerRadius(0.0f).setImageURI(dataImageUri);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void load() {
    }

    /**
     * Private mode shows the line image, hides the map and shows the cover in the privacy color.
     * Normal mode reverses both images, hides the cover and clears its background.
     */
    public void setPrivateMode(boolean privateMode) {
        int mapVisibility;
        this.lineView.setVisibility(privateMode ? 0 : 8);
        ImageDraweeView imageDraweeView = this.mapView;
        if (privateMode) {
            mapVisibility = 8;
        } else {
            mapVisibility = 0;
        }
        imageDraweeView.setVisibility(mapVisibility);
        this.coverView.setVisibility(privateMode ? 0 : 8);
        int color = ContextCompat.getColor(getContext(), R.color.run_privacy_bg_color);
        if (privateMode) {
            this.coverView.setBackgroundColor(color);
        } else {
            this.coverView.setBackground(null);
        }
    }

    public RunShareScreenShotView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public RunShareScreenShotView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }
}
