/*
 * Shows a full-screen guide overlay for the centre measure tab on a dimmed background. Before
 * display, the tab image and label colour are themed through ResIdMapper. Tapping the root layout
 * dismisses the overlay.
 */
package com.fenvatia.scale.ui.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.theme.ResIdMapper;
import app.dialog.BaseDialogFragment;

public class GuideMainTabCenterDialog extends BaseDialogFragment {
    
    private View rootView;
    private ImageView tabMeasureImg;
    private TextView tabMeasureText;
    private LinearLayout layout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The title feature must be requested before super attaches content to the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.black_70);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_guide_tab_center, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        // The colour and drawable come from ResIdMapper lookups keyed by the fixed numbers given
        // here, so the guide follows whatever those keys map to in the current theme.
        int measureColor = getResources().getColor(ResIdMapper.getColorRes(110));
        tabMeasureImg = (ImageView) rootView.findViewById(R.id.tab_measure_img);
        tabMeasureText = (TextView) rootView.findViewById(R.id.tab_measure_text);

        tabMeasureImg.setImageResource(ResIdMapper.getDrawableRes(102));
        tabMeasureText.setTextColor(measureColor);

        layout = (LinearLayout) rootView.findViewById(R.id.layout);
        // One tap anywhere on the full-screen container dismisses the guide.
        layout.setOnClickListener(v -> {
            dismiss();
        });
    }

}
