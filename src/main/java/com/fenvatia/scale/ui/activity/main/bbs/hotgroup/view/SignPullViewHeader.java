/*
 * A pull-to-stretch header for a sign detail list: a white rounded photo card whose height follows
 * the finger and then springs back to a resting height. Callers use updateHeight either to set the
 * card height at once or to start a timed return. During the return, dispatchDraw works out a new
 * height on each frame and setViewHeight applies it, which requests another layout and so brings
 * the next frame. setViewHeight also stretches the photo inside the card once the card grows past
 * the photo's first measured height plus a margin. setData fills the photo, a number and a
 * weight/BMI flag from a SignDetailBean.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.framework.image.callback.ImageLoadListener;
import com.fenvatia.scale.logic.bean.sign.SignDetailBean;
import com.fenvatia.scale.logic.image.ImageLoaderManager;
import app.date.DensityUtils;
import com.fenvatia.utils.common.ScreenUtils;
import com.fenvatia.scale.util.UnitConverter;
import com.fenvatia.scale.util.UnitTextHelper;
import com.fenvatia.scale.util.UserInfoCache;
import com.fenvatia.scale.util.WeightUnit;

public class SignPullViewHeader extends LinearLayout {
    private Context context;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    /**
     * Length of the timed return in milliseconds; it is a float so the elapsed-time division in
     * getHeightByTime keeps its fraction.
     */
    private static final float ANIM_DURATION_MS = 150;
    private CustomSignPhotoView signPhotoView;
    ImageView headerImage;
    CustomSignPhotoView signPhotoCard;
    private TextView valueText;
    private TextView unitText;
    private TextView bmiText;
    private LinearLayout flagLayout;
    private LinearLayout textRow;
    /**
     * Pixels above headerHeight when the timed return began; getHeightByTime shrinks this linearly
     * to zero.
     */
    private float animStartOffset;
    private int state = STATE_IDLE;
    /** 初始背景高度 */
    public int headerHeight = 280;
    /**
     * Photo height from its first layout, in pixels; it stays 0 until the one-shot layout listener
     * in initViews fires.
     */
    int imageBaseHeight = 0;
    /**
     * Given in dp here and converted to pixels by each constructor, like headerHeight.
     */
    private int imageMargin = 55;
    /**
     * True from the start of a timed return until finishAnimRunnable or finishAnimation clears it;
     * while it is true, updateHeight ignores every call.
     */
    boolean animating;
    long animStartTime = -1;

    /**
     * Posted from getHeightByTime, so animating is cleared on a later main-thread pass, after the
     * current draw has applied the final height.
     */
    private Runnable finishAnimRunnable = new Runnable() {
        @Override
        public void run() {
            animating = false;
        }
    };

    public SignPullViewHeader(Context context) {
        super(context);
        headerHeight = DensityUtils.dpToPx(context, headerHeight);
        imageMargin = DensityUtils.dpToPx(getContext(), imageMargin);
        this.context = context;
        initViews();
    }

    public SignPullViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = DensityUtils.dpToPx(context, headerHeight);
        imageMargin = DensityUtils.dpToPx(context, imageMargin);
        this.context = context;
        initViews();
    }

    /**
     * Built as a screen-width square, but initViews adds it with its own params, so the card
     * actually starts MATCH_PARENT wide and headerHeight tall.
     */
    private CustomSignPhotoView createPhotoView() {
        CustomSignPhotoView view = new CustomSignPhotoView(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setRadius(DensityUtils.dpToPx(getContext(), 8.0F), DensityUtils.dpToPx(getContext(), 8.0F));
        view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenWidth(getContext())));
        return view;
    }

    /**
     * Only stores the value; a state equal to the current one is ignored.
     */
    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
    }

    /**
     * Heights at or below headerHeight are raised to it. Without animate, the card takes the
     * height at once. With animate, the current requested height minus the target becomes the
     * start offset, and the card returns to headerHeight over ANIM_DURATION_MS. Example: the card
     * is at headerHeight + 300 and the call passes headerHeight, so the offset is 300 and the card
     * slides from headerHeight + 300 down to headerHeight.
     */
    public void updateHeight(int height, boolean animate, final ListView listView) {
        if (animating == true) {
            return;
        }
        if (height <= headerHeight) {
            height = headerHeight;
        }
        if (animate) {
            animStartTime = System.currentTimeMillis();
            animStartOffset = signPhotoView.getLayoutParams().height - height;
            animating = true;
            invalidate();
        } else {
            setViewHeight(height);
        }
    }

    /**
     * Uses the requested layout height, so it reflects a height set in this frame before layout
     * has run; getPullHeight uses the measured height instead.
     */
    public int getOffsetHeight() {
        return signPhotoView.getLayoutParams().height - headerHeight;
    }

    /**
     * The cast holds because LinearLayout turns the plain params given in initViews into its own
     * LayoutParams on addView. Example with imageBaseHeight 600 and imageMargin 165 px: a height
     * of 900 stretches the photo to 735, and a height of 700 leaves it at wrap content (-2). The
     * photo's params are changed in place; the card's setLayoutParams call requests the layout
     * that applies both.
     */
    private void setViewHeight(int height) {
        LayoutParams layoutParams = (LayoutParams) signPhotoView.getLayoutParams();
        layoutParams.height = height;
        if (imageBaseHeight + imageMargin < height) {
            headerImage.getLayoutParams().height = height - imageMargin;
        } else {
            headerImage.getLayoutParams().height = -2;
        }
        signPhotoView.setLayoutParams(layoutParams);
    }

    public int getVisiableHeight() {
        return signPhotoView.getHeight();
    }

    /**
     * Can be negative before the first layout, while getHeight is still 0.
     */
    public int getPullHeight() {
        return signPhotoView.getHeight() - headerHeight;
    }

    /**
     * Runs after the children are drawn. Each animated frame sets a new height, and the layout
     * request from setViewHeight brings another draw, so the animation keeps itself going until
     * animating is cleared.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animStartTime > 0 && animating == true) {
            int newHeight = getHeightByTime();
            setViewHeight(newHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Linear in time. With an offset of 200 and 75 ms elapsed, progress is 0.5 and the result is
     * 200 - 100 + headerHeight + 0.5, truncated to headerHeight + 100. From 150 ms on it returns
     * headerHeight and posts the runnable that ends the animation; any frames drawn before that
     * runnable runs also get headerHeight.
     */
    private int getHeightByTime() {

        float progess = (System.currentTimeMillis() - animStartTime) / ANIM_DURATION_MS;

        if (progess >= 1) {
            int newHeight = (int) (headerHeight);
            post(finishAnimRunnable);
            return newHeight;
        }

        return (int) (animStartOffset - progess * animStartOffset + headerHeight + 0.5f);
    }

    private void initViews() {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                headerHeight);
        signPhotoView = createPhotoView();
        addView(signPhotoView, lp);
        // Children sit at the bottom, so when this layout is taller than the card, the card stays
        // on its bottom edge.
        setGravity(android.view.Gravity.BOTTOM);
        headerImage = signPhotoView.getImageView();
        headerImage.setImageResource(R.drawable.temp_circle_bg);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Removes itself on the first call, so imageBaseHeight keeps the photo height of the first
        // layout, before any stretch from setViewHeight.
        headerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerImage.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                imageBaseHeight = headerImage.getHeight();
            }
        });
        signPhotoCard = signPhotoView;
        signPhotoCard.getBottomView().setVisibility(View.GONE);
        initFlagView();
    }

    /**
     * The flag is a vertical box holding a value-and-unit row above a BMI line, in white text on
     * the flag drawable. It is attached to the photo card with RelativeLayout rules:
     * right-aligned, 80dp from the top and 10dp from the right. It starts hidden, and setData
     * shows it only when a weight is present.
     */
    private void initFlagView() {
        flagLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, 78.0F), DensityUtils.dpToPx(context, 91.0F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.topMargin = DensityUtils.dpToPx(context, 80.0F);
        layoutParams.rightMargin = DensityUtils.dpToPx(context, 10.0F);
        flagLayout.setLayoutParams(layoutParams);
        flagLayout.setOrientation(LinearLayout.VERTICAL);
        flagLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        flagLayout.setBackgroundResource(R.drawable.sign_detail_flag);
        flagLayout.setVisibility(View.GONE);


        textRow = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textRow.setLayoutParams(layoutParams1);
        textRow.setOrientation(LinearLayout.HORIZONTAL);
        textRow.setGravity(Gravity.CENTER_HORIZONTAL);
        textRow.setGravity(Gravity.BOTTOM);
        valueText = new TextView(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        valueText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParamsValue = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textRow.addView(valueText, layoutParamsValue);
        unitText = new TextView(context);
        unitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        unitText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParamsUnit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsUnit.rightMargin = DensityUtils.dpToPx(context, 3.0F);
        textRow.addView(unitText, layoutParamsUnit);
        flagLayout.addView(textRow);

        bmiText = new TextView(context);
        bmiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bmiText.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParamsBMI = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsBMI.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParamsBMI.rightMargin = DensityUtils.dpToPx(context, 1.0F);
        flagLayout.addView(bmiText, layoutParamsBMI);


        signPhotoCard.addView(flagLayout);
    }

    /**
     * detail must be non-null. The image is requested at screen width with -1 for the height and
     * is then sized by imageLoadCallback. A weight of zero or less hides the flag. Otherwise the
     * weight is converted to the current user's unit and shown with that unit's label and the BMI
     * line.
     */
    public void setData(SignDetailBean detail) {
        ImageLoaderManager.getInstance().displayImage(detail.getImageUrl(), signPhotoCard.getImageView(), ScreenUtils.getScreenWidth(context), -1, imageLoadCallback);
        signPhotoCard.setNumText(detail.getNum() + "");
        if (detail.getWeight() <= 0) {
            flagLayout.setVisibility(View.GONE);
        } else {
            flagLayout.setVisibility(View.VISIBLE);
            String  v=String.valueOf(UnitConverter.convertWeight(WeightUnit.get(UserInfoCache.getInstance().getCurrentUser().getUnit()),detail.getWeight(), 1));
            valueText.setText(v);
            unitText.setText(UnitTextHelper.getUnitText(getContext()));
            bmiText.setText(context.getString(R.string.mainOneBMI) + " " + detail.getBmi());
        }
    }

    /**
     * A null bitmap sets the photo height to headerHeight and leaves its width alone; a loaded
     * bitmap sizes the photo to the bitmap's pixel width and height before showing it.
     */
    private ImageLoadListener imageLoadCallback = new ImageLoadListener() {

        @Override
        public void onLoadingComplete(String imageUri, View arg1, Bitmap arg2) {
            ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
            if (arg2 == null) {
                layoutParams.height = SignPullViewHeader.this.headerHeight;
            } else {
                layoutParams.height = arg2.getHeight();
                layoutParams.width = arg2.getWidth();
                headerImage.setImageBitmap(arg2);
            }
        }
    };

    /**
     * A second return animation that runs on a background thread. doInBackground counts an integer
     * offset down to 0 and publishes each step to the main thread, where applyProgress sets the
     * height to headerHeight plus that offset. onPostExecute then snaps to headerHeight and clears
     * animating. params[0] is the starting offset in pixels.
     */
    public class ViewHeightAnimTask extends AsyncTask<Integer, Float, Integer> {
        private static final float MAX_PROGRESS = 100;
        private float progressStep = 3;

        @Override
        protected Integer doInBackground(Integer... params) {
            return runAnimation(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            finishAnimation(result);
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            applyProgress(values);
        }

        /**
         * Runs off the main thread. The step is start/100, and the compound subtraction truncates
         * to int, so each pass drops the offset by at least 1. Start 300: step 3, offsets 297, 294
         * ... 0, for 100 publishes. Start 50: step 0.5, and 50 - 0.5 truncates to 49, so there are
         * 50 publishes of 1 each. A start of 0 or less publishes nothing. The 1 ms sleep spaces
         * the updates; an interrupt is printed and the loop goes on.
         */
        protected Integer runAnimation(Integer... params) {
            int progress = (int) params[0].intValue();
            progressStep = (float) progress / MAX_PROGRESS;
            while (progress > 0) {
                progress -= progressStep;
                publishProgress(progress + 0.5F);
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        protected void applyProgress(Float... values) {
            super.onProgressUpdate(values);
            // The published value is the integer offset plus 0.5; adding it to the int
            // headerHeight and truncating gives headerHeight plus the offset.
            int newHeight = (int) (headerHeight + values[0]);
            setViewHeight(newHeight);
        }

        protected void finishAnimation(Integer result) {
            super.onPostExecute(result);
            setViewHeight(headerHeight);
            animating = false;
        }
    }
}
