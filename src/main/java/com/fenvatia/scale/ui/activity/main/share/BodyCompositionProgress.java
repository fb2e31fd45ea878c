/*
 * Shows one body-composition item as a labelled row with an icon, a progress bar and a status
 * block that slides along the bar to mark the current value. The constructor reads the label and
 * icon from the BodyComponentItemView styled attributes, and onFinishInflate inflates the row
 * layout and looks up its child views. Only after that can updateStatus or setImage be called,
 * because both use those child views.
 */
package com.fenvatia.scale.ui.activity.main.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.utils.common.StringUtils;

import logging.Logger;

public class BodyCompositionProgress extends FrameLayout {
    final private Context context;
    private View contentView;
    final private Drawable itemDrawable;
    final private String itemName;

    private TextView nameText;
    private TextView statusText;
    private CustomBlockLayout statusBg;
    private ProgressBar progressBar;

    private ImageView itemImage;

    /**
     * Styled attribute index 0 gives the label and index 1 the icon; both are held in fields until
     * initView applies them, so the TypedArray can be recycled at once.
     */
    public BodyCompositionProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BodyComponentItemView);
        itemDrawable = typedArray.getDrawable(1);
        itemName = typedArray.getString(0);
        typedArray.recycle();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.main_share_body_composition_progress_new, this);
        itemImage = contentView.findViewById(R.id.item_image);
        nameText = contentView.findViewById(R.id.name_text);
        statusText = contentView.findViewById(R.id.status_text);
        statusBg = contentView.findViewById(R.id.status_bg);
        progressBar = contentView.findViewById(R.id.progress_bar);

        nameText.setText(itemName);

        itemImage.setBackgroundDrawable(itemDrawable);
    }

    /**
     * The first string only picks the mode. When it is empty, the text is hidden and the block
     * turns grey, and the bar drawable is left as it was. Otherwise the text shows, and the normal
     * flag picks both the block colour and the bar drawable. The second string is the shown text.
     * max and progress are truncated to int for the bar, so 99.9 becomes 99.
     */
    public void updateStatus(String statusBgType2Showstring, String statusBgType2Showstring2, boolean isNornal,
                             float max, float progress) {
        statusText.setText(statusBgType2Showstring2);
        if (StringUtils.isEmpty(statusBgType2Showstring)) {
            statusText.setVisibility(GONE);
            statusBg.setVisibility(VISIBLE);
            statusBg.setmBackgroundColor(context.getResources().getColor(R.color.main_body_data_no_data_grey));
        } else {
            statusText.setVisibility(VISIBLE);

            statusBg.setVisibility(VISIBLE);
            if (!isNornal) {
                statusBg.setmBackgroundColor(context.getResources().getColor(R.color.vis_yellow));
                progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_body_composition_not_normal));
            } else {
                statusBg.setmBackgroundColor(context.getResources().getColor(R.color.main_body_data_normal));
                progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_body_composition_normal));
            }
        }
        Logger.e("wenny", 
                " statusBg.getMeasuredWidth() = " + statusBg.getMeasuredWidth() + "" +
                        "  progressBar.getMeasuredWidth() = " + progressBar.getMeasuredWidth());

        progressBar.setMax((int) max);
        progressBar.setProgress((int) progress);

        // 布局测量完成后，把状态块移动到进度所在位置
        statusBg.post(new Runnable() {
            @Override
            public void run() {
                if (statusBg == null || progressBar == null) return;
                statusBg.setTranslationX((progress / max) * (progressBar.getMeasuredWidth() - statusBg.getMeasuredWidth() / 2) - statusBg.getMeasuredWidth() / 2);
            }
        });
    }

    public void setBottomLineVisibility(int visibility) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * The background is cleared so the icon from the styled attributes no longer shows behind the
     * new image.
     */
    public void setImage(int imageId) {
        itemImage.setBackgroundDrawable(null);
        itemImage.setImageResource(imageId);
    }
}
