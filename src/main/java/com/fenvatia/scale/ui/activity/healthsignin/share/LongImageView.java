package com.fenvatia.scale.ui.activity.healthsignin.share;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * The long picture view of the older check-in share dialog (HealthSignInShareDialog's
 * bimg_long_image; its class stands nowhere in the sources). Written from the dialog's calls: a
 * SubsamplingScaleImageView filling the view (getSSIV), its first scale type (setInitScaleType,
 * SubsamplingScaleImageView's SCALE_TYPE_ values) and the picture file it shows (showImage).
 */
public class LongImageView extends FrameLayout {

    private final SubsamplingScaleImageView ssiv;

    public LongImageView(Context context) {
        this(context, null);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ssiv = new SubsamplingScaleImageView(context);
        addView(ssiv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SubsamplingScaleImageView getSSIV() {
        return ssiv;
    }

    public void setInitScaleType(int scaleType) {
        ssiv.setMinimumScaleType(scaleType);
    }

    public void showImage(Uri uri) {
        ssiv.setImage(ImageSource.uri(uri));
    }
}
