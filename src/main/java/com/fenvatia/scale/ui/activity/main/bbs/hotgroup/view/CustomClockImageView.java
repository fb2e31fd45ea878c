/*
 * An image view, kept square, that loads a card image at a given width. loadImageWithCard either
 * loads plainly with default placeholders or, when a tip is requested, builds a
 * WatermarkPostprocessor. The processor's mode and text depend on segments that Card.getDataByUrl
 * extracts from the URL. It is handed to AppImageManager so the decoded bitmap is redrawn by
 * ClockImageProcessor.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.IntDef;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.Hex;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AppInfoUtils;
import com.fenvatia.scale.lib.util.ScreenUtil;
import com.fenvatia.scale.imageloader.processor.BitmapPostprocessor;
import display.DensityUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockImageProcessor;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class CustomClockImageView extends ImageDraweeView {
    public CustomClockImageView(Context context) {
        super(context);
    }

    public CustomClockImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads without a card or source tag, so the postprocessor receives neither.
     */
    public void loadImage(String url, boolean withTip, int count, boolean withMark, float scale, int imageWidth) {
        loadImageWithCard(url, withTip, count, withMark, scale, imageWidth, null, null);
    }

    public void loadImageWithCard(String url, boolean withTip, int count, boolean withMark, float scale, int imageWidth, Card card, String tag) {
        int width = imageWidth;
        // Zero falls back to half the screen width after three 12dp margins. On a 1080px screen
        // where 12dp is 36px, that is (1080 - 108) / 2 = 486.
        if (width == 0) {
            width = (ScreenUtil.getScreenSize(getContext()).x - DensityUtil.dip2px(getContext(), 12.f) * 3) / 2;
        }

        // Every tip load uses mode 9 except the one path below that yields mode 8.
        if (withTip) {
            WatermarkPostprocessor postprocessor = null;
            String[] clock = Card.getDataByUrl(url);
            // No segments, or fewer than ten, go straight to mode 9.
            if (clock != null && clock.length > 9
                    ) {
                // Integer.valueOf throws NumberFormatException, a subclass of
                // IllegalArgumentException. So a non-numeric segment 7 and an undecodable hex
                // string both land in the catch and get mode 9.
                try {
                    // 6: the url carries hex-encoded "key=value" data at index 9
                    if (Integer.valueOf(clock[7]) == 6) {
                        String encode = clock[9];
                        String decodeStr = new String(Hex.decodeHex(encode));
                        // Only a split into exactly two parts gives mode 8, with the second part
                        // as watermark text; any other shape gets mode 9.
                        String[] stringArray = decodeStr.split("=");
                        if (stringArray.length == 2) {
                            String hotgroupId = stringArray[1];
                            postprocessor = new WatermarkPostprocessor(width, scale, withMark, WatermarkPostprocessor.PROCESS_MODE_8);
                            postprocessor.setWatermarkText(hotgroupId);
                        } else {
                            postprocessor = new WatermarkPostprocessor(width, scale, withMark, WatermarkPostprocessor.PROCESS_MODE_9);
                        }
                    } else {
                        postprocessor = new WatermarkPostprocessor(width, scale, withMark, WatermarkPostprocessor.PROCESS_MODE_9);
                    }
                } catch (IllegalArgumentException e) {
                    Timber.e(e);
                    postprocessor = new WatermarkPostprocessor(width, scale, withMark, WatermarkPostprocessor.PROCESS_MODE_9);
                }
            } else {
                postprocessor = new WatermarkPostprocessor(width, scale, withMark, WatermarkPostprocessor.PROCESS_MODE_9);
            }
            // count becomes the index text passed to ClockImageProcessor.
            postprocessor.setIndexText(count);
            if (card != null) {
                postprocessor.setCard(card);
            }
            if (tag != null) {
                postprocessor.setSourceTag(tag);
            }

            // The same width serves as the load size here and as the processor's target width.
            AppImageManager.getInstance().loadImageWithProcessor(url, this, width, R.drawable.hotgroup_img_default, postprocessor);
        } else {
            AppImageManager.getInstance().loadImage(url, this, width, R.drawable.hotgroup_img_default, R.drawable.hotgroup_clock_list_default_img);
        }
    }

    /**
     * Animates the given target rather than this view, fading alpha from 1 to 0.5 and back over
     * 360 ms.
     */
    public void playAlphaAnimation(View target) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.5f, 1f);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        int mAnimatorDuration = 360;


        mAnimator.setDuration(mAnimatorDuration);
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the view is always as tall as it is
        // wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Collects drawing parameters through the constructor and setters and forwards them all to
     * ClockImageProcessor in process; fields whose setters are never called stay null.
     */
    public static class WatermarkPostprocessor implements BitmapPostprocessor {

        public static final int PROCESS_MODE_1 = 1;
        public static final int PROCESS_MODE_2 = 2;
        public static final int PROCESS_MODE_3 = 3;
        public static final int PROCESS_MODE_4 = 4;
        public static final int PROCESS_MODE_5 = 5;
        public static final int PROCESS_MODE_6 = 6;
        public static final int PROCESS_MODE_7 = 7;
        public static final int PROCESS_MODE_8 = 8;
        public static final int PROCESS_MODE_9 = 9;
        @IntDef({PROCESS_MODE_1, PROCESS_MODE_2, PROCESS_MODE_3, PROCESS_MODE_4, PROCESS_MODE_5, PROCESS_MODE_6
                , PROCESS_MODE_7, PROCESS_MODE_8, PROCESS_MODE_9})
        @Retention(RetentionPolicy.SOURCE)
        public @interface ProcessorStyle {

        }
        /**
         * Used in the cache key as well as passed to the processor.
         */
        public float scale;

        private int targetWidth;
        private boolean withWatermark = false;

        private String indexText;

        private int mode;

        /**
         * Kept as strings: the float setters convert with String.valueOf, so 1.5f becomes "1.5".
         */
        private String scaleValue;
        private String secondaryText;
        private String extraFloatValue;
        private String sourceTag;
        private Card card;
        private String watermarkText;

        public void setScaleValue(float scaleValue) {
            this.scaleValue = String.valueOf(scaleValue);
        }

        public void setSourceTag(String tag) {
            this.sourceTag = tag;
        }

        public void setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
        }

        public WatermarkPostprocessor(int targetWidth, float scale, boolean withWatermark, int mode) {
            this.targetWidth = targetWidth;
            this.scale = scale;
            this.withWatermark = withWatermark;
            this.mode = mode;
        }

        @Override
        public CloseableReference<Bitmap> process(Bitmap sourceBitmap, CloseableReference<Bitmap> bitmapReferences, PlatformBitmapFactory platformBitmapFactory) {
            //切完图片后进行水印处理
            return ClockImageProcessor.getInstance()
                    .processBitmap(sourceBitmap, withWatermark, scale, targetWidth, indexText
                            , mode, scaleValue, secondaryText, extraFloatValue, platformBitmapFactory, card, sourceTag, watermarkText);
        }

        public void setIndexText(int currentPosition) {
            this.indexText = String.valueOf(currentPosition);
        }

        @Override
        public String getCacheKey(String url) {//返回url的表示
            return url + scale + AppInfoUtils.getAppVersion(MainApplication.mContext);
        }


        public void setCard(Card card) {
            this.card = card;
        }

        public void setWatermarkText(String text) {
            this.watermarkText = text;
        }

        public void setExtraFloatValue(float extraFloatValue) {
            this.extraFloatValue = String.valueOf(extraFloatValue);
        }
    }
}
