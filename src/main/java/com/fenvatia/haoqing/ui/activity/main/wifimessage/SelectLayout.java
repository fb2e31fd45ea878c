/*
 * Bottom bar for selection mode, with select-all, delete and cancel buttons. Its child views are
 * looked up once inflation finishes. Clicks are handled through the SelectableMessageAdapter
 * passed to setup, which must be called before any button is pressed. Delete hands the adapter's
 * selected ids to the DeleteListener, and cancel hides the bar and turns selection mode off.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

public class SelectLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives the array returned by the adapter's getSelectedIds when delete is pressed.
     */
    public interface DeleteListener {
        void onDelete(int[] selectedPositions);
    }

    public TextView allSelectTv;
    public TextView deleteSelectTv;
    public TextView cancelSelectTv;
    public SelectLayout selectModelLayout;
    public SelectableMessageAdapter selectController;
    public DeleteListener deleteListener;

    public SelectLayout(Context context) {
        super(context);
    }

    public SelectLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 退出选择模式
     */
    public void exitSelectMode() {
        // Also resets the select-all label, so the next entry into selection mode starts with the
        // select action shown.
        setVisibility(View.GONE);
        selectController.setSelectionMode(false);
        allSelectTv.setText(R.string.message_center_all_select);
    }

    /**
     * Finds the three buttons and the layout by id within the given view and makes this bar the
     * click handler for the buttons.
     */
    public final void bindViews(View view) {
        allSelectTv = view.findViewById(R.id.all_select_tv);
        allSelectTv.setOnClickListener(this);
        deleteSelectTv = view.findViewById(R.id.delete_select_tv);
        deleteSelectTv.setOnClickListener(this);
        cancelSelectTv = view.findViewById(R.id.cancel_select_tv);
        cancelSelectTv.setOnClickListener(this);
        selectModelLayout = view.findViewById(R.id.select_model_ll);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.all_select_tv) {
            // The label names the action the next press will take: it switches to cancel-all after
            // everything is selected and back after the selection is cleared.
            if (selectController.isSelectAll()) {
                selectController.cancelSelection();
                allSelectTv.setText(R.string.message_center_all_select);
            } else {
                allSelectTv.setText(R.string.message_center_cancel_all_select);
                selectController.selectAll();
            }
        } else if (v.getId() == R.id.delete_select_tv) {
            if (deleteListener != null) {
                // The bar stays visible after delete; leaving selection mode goes through
                // exitSelectMode.
                int[] buff = selectController.getSelectedIds();
                deleteListener.onDelete(buff);
            }
        } else if (v.getId() == R.id.cancel_select_tv) {
            exitSelectMode();
        }
        // Runs for every click, whichever button was pressed, to report it to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds against this layout, so the buttons must be its descendants in the inflated XML.
        bindViews(this);
    }

    public void setOnDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setup(SelectableMessageAdapter selectController) {
        this.selectController = selectController;
    }
}
