/*
 * Shows one emoji image in a transparent, full-screen dialog window anchored to the bottom, placed
 * at the x and y given to setStartXAndY; a tap on the content layout dismisses the dialog. The
 * position is read only once, when the view is built, so setStartXAndY has to be called before the
 * dialog creates its view.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import app.dialog.BaseDialogFragment;

public class WeightChatEmojiDialog extends BaseDialogFragment {

    private FrameLayout contentLayout;
    private View rootView;
    private ImageView emojiImage;


    private int startY;
    private int startX;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onActivityCreated, because the dialog's
        // content view is set there and window features cannot be requested after that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        //去除dialog默认的padding
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_weight_chat_emoji, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        emojiImage = (ImageView) rootView.findViewById(R.id.iv_emoji_chat);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.fl_content);

        FrameLayout.LayoutParams LayoutParams = (FrameLayout.LayoutParams) emojiImage.getLayoutParams();
        LayoutParams.leftMargin = startX;
        // The top margin is startY minus the status bar height: a startY of 500 with a 60px status
        // bar gives 440.
        LayoutParams.topMargin = startY - StatusBarUtils.getStatusBarHeight(getContext());
        emojiImage.setLayoutParams(LayoutParams);

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * If this is not called before onCreateView, both values stay 0 and the image sits at the
     * top-left, offset only by the status bar adjustment.
     */
    public void setStartXAndY(int startX, int startY) {
        this.startX = startX;
        this.startY = startY;
    }

}
