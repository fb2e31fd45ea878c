/*
 * Title bar view that inflates custom_title_view into itself and configures it from the
 * CustomTitle styled attributes. The attrs constructor only keeps the typed array, and
 * onFinishInflate then calls initViews. initViews finds the child views, hides saveLayout and
 * calls applyStyleAttributes, which applies each attribute and recycles the array. The no-attrs
 * constructor calls initViews directly, so every attribute takes its default. The finish,
 * right-text, camera and avatar modes share saveLayout and the right-side views, so each enabled
 * mode can change visibilities set by an earlier one.
 */
package com.fenvatia.scale.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.view.CustomTextView;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;

public class CustomTilteView extends RelativeLayout {

    private RelativeLayout inflatedLayout = null;
    private TypedArray styledAttributes;
    private RelativeLayout avatarLayout = null;
    private CustomTextView titleView;
    public ImageView closeButton;
    private Context context;

    private ImageView finishImage;
    private TextView rightText;

    private ImageView cameraImage;
    private TextView cameraText;

    private View avatarImage;

    private LinearLayout saveLayout;
    private ProgressBar loadingBar;

    /**
     * Records the camera-mode attribute so that a disabled avatar mode does not hide the
     * saveLayout that camera mode showed.
     */
    private Boolean saveVisibleFlag = false;


    public CustomTilteView(Context context) {
        super(context);
        this.context = context;
        if (this.context == null) {
            Context mContext = MainApplication.mContext;
        }
        // With null attrs, every index read in applyStyleAttributes yields its default value.
        styledAttributes = this.context.obtainStyledAttributes(null, R.styleable.CustomTitle);
        initViews();
    }

    @SuppressLint("Recycle")
    public CustomTilteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (this.context == null) {
            Context mContext = MainApplication.mContext;
        }

        // Kept until its values are read in onFinishInflate, then recycled.
        styledAttributes = this.context.obtainStyledAttributes(attrs, R.styleable.CustomTitle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Inflating with this as root returns this view itself, which is why the result can be
        // cast to RelativeLayout; the null check keeps a repeated initViews from inflating a
        // second copy.
        if (null == inflatedLayout) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflatedLayout = (RelativeLayout) inflater.inflate(
                    R.layout.custom_title_view, this);
        }

        closeButton = (ImageView) inflatedLayout.findViewById(R.id.close_button);
        titleView = (CustomTextView) inflatedLayout.findViewById(R.id.titleview_tv);
        saveLayout = (LinearLayout) inflatedLayout.findViewById(R.id.imgSave);
        loadingBar = (ProgressBar) inflatedLayout.findViewById(R.id.loadingPb);

        rightText = (TextView) inflatedLayout.findViewById(R.id.rightText);
        finishImage = (ImageView) inflatedLayout.findViewById(R.id.imgFinish);

        cameraImage = (ImageView) inflatedLayout.findViewById(R.id.imgCamera);
        cameraText = (TextView) inflatedLayout.findViewById(R.id.rightTextCamera);

        // Looked up through this view rather than inflatedLayout, which is the same tree because
        // inflatedLayout is this view.
        avatarLayout = (RelativeLayout) findViewById(R.id.AvatarLayout);
        avatarImage = findViewById(R.id.user_img_Avatar);

        // Hidden by default; the modes applied next show it again when they are enabled.
        saveLayout.setVisibility(View.GONE);

        // initViews must run only once per typed array, because applyStyleAttributes recycles the
        // array at its end.
        this.applyStyleAttributes();

    }

    // Indices refer to the attributes of R.styleable.CustomTitle
    private void applyStyleAttributes() {
        // The height arrives in pixels and is truncated when the layout params are built, so 50.7
        // px becomes 50.
        setTitleHeight(styledAttributes.getDimension(0,
                getResources().getDimension(R.dimen.dp50)));

        if (styledAttributes.getString(1) != null) {
            setTitleResource(styledAttributes.getString(1));
        }
        // getDimension already returns pixels, which is why setTitleSize applies the size with
        // COMPLEX_UNIT_PX.
        setTitleSize(styledAttributes.getDimension(2,
                getResources().getDimension(R.dimen.textSP18)));

        setTitleColor(styledAttributes.getColor(3,
                getResources().getColor(R.color.white)));

        if (styledAttributes.getDrawable(8) != null) {
            setBackIconDrawable(styledAttributes
                    .getDrawable(8));
        }

        if (styledAttributes.getDrawable(9) != null) {
            setUploadIcon(styledAttributes
                    .getDrawable(9));
        }

        // Camera mode is applied before avatar mode, so saveVisibleFlag is already set when
        // setAvatarMode decides whether to hide saveLayout. Finish and right-text modes come last:
        // with camera and right-text both on, rightText ends up visible beside the camera views,
        // which right-text mode leaves untouched.
        saveVisibleFlag = styledAttributes.getBoolean(6, false);
        setCameraMode(saveVisibleFlag);

        setAvatarMode(styledAttributes.getBoolean(7, false));

        setTitleVisible(styledAttributes.getBoolean(5, true));

        setFinishMode(styledAttributes.getBoolean(4, false));

        setRightTextMode(styledAttributes.getBoolean(10, false));
        styledAttributes.recycle();
    }

    public void setTitleHeight(float titleHeight) {
        // Replaces this view's layout params with the inflated layout's current width and the
        // given height.
        this.setLayoutParams(new LayoutParams(inflatedLayout.getWidth(),
                (int) titleHeight));

    }

    public void setTitleResource(String title) {
        titleView.setText(title);
    }

    public void setTitleSize(float textSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTitleColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setBackIconDrawable(Drawable drawable) {
        closeButton.setBackgroundDrawable(drawable);
    }

    public void setUploadIcon(Drawable drawable) {
        // The upload drawable takes the right text's place, so rightText is hidden.
        saveLayout.setBackgroundDrawable(drawable);
        rightText.setVisibility(View.GONE);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Setting the text also switches to right-text mode, which shows saveLayout and rightText
        // and hides finishImage.
        setRightTextMode(true);
    }

    public void setFinishMode(boolean enabled) {
        // Only enabling changes anything; passing false leaves the current visibilities as they
        // are.
        if (enabled) {
            saveLayout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            finishImage.setVisibility(View.VISIBLE);
        }
    }


    public void setTitleVisible(boolean enabled) {
        if (enabled) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setRightTextMode(boolean enabled) {
        // As with finish mode, false is a no-op, so turning this mode off does not hide rightText.
        if (enabled) {
            saveLayout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            finishImage.setVisibility(View.GONE);
        }
    }

    public void setCameraMode(boolean enabled) {
        if (enabled) {
            saveLayout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            finishImage.setVisibility(View.GONE);
            cameraImage.setVisibility(View.VISIBLE);
            cameraText.setVisibility(View.VISIBLE);

            // Camera mode hides the avatar area; disabling camera mode hides the whole saveLayout.
            avatarLayout.setVisibility(View.GONE);

        } else {
            saveLayout.setVisibility(View.GONE);
        }
    }

    public void setAvatarMode(boolean enabled) {
        if (enabled) {
            saveLayout.setVisibility(View.VISIBLE);
            avatarLayout.setVisibility(View.VISIBLE);

            rightText.setVisibility(View.GONE);
            finishImage.setVisibility(View.GONE);
            cameraImage.setVisibility(View.GONE);
            cameraText.setVisibility(View.GONE);
            avatarImage.setVisibility(View.VISIBLE);
        } else {
            // saveLayout stays visible when camera mode has already shown it.
            if (!saveVisibleFlag) {
                saveLayout.setVisibility(View.GONE);
            }
        }
    }

}
