/*
 * Bottom menu dialog: newInstance stores a list of labels in the arguments, onCreateView turns
 * each label into a full-width 50dp text row inside llMenuItemsParent with dividers between rows,
 * and onStart pins the window to the bottom of the screen at full width. Tapping a row dismisses
 * the dialog and reports the row's index and text to an optional listener; the cancel button only
 * dismisses.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.dialog.BaseDialogFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 从底部弹出的菜单选择dialog
 */
public class HealthSignMoreDialog extends BaseDialogFragment {

    private static final String KEY_MENU_ITEMS = "MENU_ITEMS_KEY";
    @BindView(R.id.ll_health_sign_in_menu_items_parent)
    LinearLayout llMenuItemsParent;
    private List<String> menuItems;
    private Unbinder unbinder;
    /**
     * Optional; while it is null, tapping a row only dismisses the dialog.
     */
    private OnMenuItemClickListener menuItemClickListener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, String menuText);
    }

    public static HealthSignMoreDialog newInstance(List<String> list) {
        Bundle bundle = new Bundle();
        // The list must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable(KEY_MENU_ITEMS, (Serializable) list);
        HealthSignMoreDialog dialog = new HealthSignMoreDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.imgbtn_health_sign_in_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
        savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_health_sign_in_more_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // A missing list adds no rows.
        menuItems = (List<String>) getArguments().getSerializable(KEY_MENU_ITEMS);
        if (menuItems != null) {
            int size = menuItems.size();
            for (int i = 0; i < size; i++) {
                String item = menuItems.get(i);
                AppCompatTextView menuItem = new AppCompatTextView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getActivity(), 50f));
                menuItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                menuItem.setBackgroundColor(0xffffffff);
                menuItem.setTextColor(0xff323232);
                menuItem.setText(item);
                menuItem.setGravity(Gravity.CENTER);
                // The row's index is kept as its tag so the click handler can report which row was
                // tapped.
                menuItem.setTag(i);
                menuItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Passes the click to GrowingIO's click tracking before handling it.
                        VdsAgent.onClick(this, v);
                        dismiss();
                        if (menuItemClickListener != null) {
                            // Reads the index from the tag and the text from the row itself, so
                            // the reported pair matches what was shown.
                            int position = (int) v.getTag();
                            menuItemClickListener.onMenuItemClick(position, (String) ((AppCompatTextView) v).getText());
                        }
                    }
                });
                llMenuItemsParent.addView(menuItem, params);

                // 菜单项之间的分割线
                if (i != size - 1) {
                    View divider = new View(getActivity());
                    LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setBackgroundColor(0xffe5e5e5);
                    llMenuItemsParent.addView(divider, dlp);
                }

            }

            // Requested here, before the dialog receives its content view, and only when a list
            // was supplied.
            if (getDialog() != null && getDialog().getWindow() != null)
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the fragment's view is gone.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full screen width, keeping the window's current height.
            window.setLayout(DensityUtils.getScreenSize(getActivity()).x, window.getAttributes().height);
            // Transparent window background behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams attributes = window.getAttributes();
            // The attributes are read, changed and written back with setAttributes so the
            // animation style and bottom gravity take effect.
            attributes.windowAnimations = R.style.ExerciseDietDialogWindowAnimation;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }
}
