/*
 * Shows scanned devices in a full-screen, transparent dialog, as a vertical list separated by thin
 * inset dividers. Devices are appended through refreshData, which does nothing until onCreateView
 * has built the adapter, so showData shows the dialog and adds its first device after a short
 * delay. The close button and touches outside the list dismiss it.
 */
package com.fenvatia.haoqing.ems.activity.search;

import app.dialog.BaseDialogFragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.ble.bean.BleDevice;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.DensityUtils;

public class EmsSearchResultDialog extends BaseDialogFragment {
    private View view;
    RecyclerView emsSearchResultRcy;
    private EmsSearchAdapter emsSearchAdapter;

    /**
     * Builds the adapter and the list. Dividers are 0.5 dp tall, start 10 dp from the left and use
     * the black_10 color; called from onCreateView once the RecyclerView has been found.
     */
    private void init() {
        emsSearchAdapter = new EmsSearchAdapter(getLifecycleActivity());
        int dividerHeight = DensityUtils.dp2px(getLifecycleActivity(), 0.5f);
        int dividerLeft = DensityUtils.dp2px(getLifecycleActivity(), 10f);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        emsSearchResultRcy.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        emsSearchResultRcy.setAdapter(emsSearchAdapter);
        emsSearchResultRcy.addItemDecoration(new DividerItemDecoration(dividerHeight, dividerLeft, getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_10)));
    }

    /**
     * Dismissal is posted rather than done at once. It is skipped when there is no current
     * activity or that activity is finishing, and when the dialog is no longer showing.
     */
    public void dismissAnim() {
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(ActivityStack.getInstance().getCurrentActivity() ==null || ActivityStack.getInstance().getCurrentActivity().isFinishing()){
                    return;
                }

                if(isShowing()) {
                    dismiss();
                }
            }
        },5);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup needs the dialog to exist, so it happens here: transparent background,
        // width and height matching the parent, and cancel on an outside touch.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getLifecycleActivity()).inflate(com.fenvatia.haoqing.ems.R.layout.ems_search_device_layout, null);
        emsSearchResultRcy = view.findViewById(com.fenvatia.haoqing.ems.R.id.ems_search_result_rcy);
        view.findViewById(com.fenvatia.haoqing.ems.R.id.ems_search_result_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAnim();
            }
        });
        init();
        // requestFeature must come before the window's content is set, which DialogFragment does
        // only after this view has been returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call adds one device wrapped in an EmsItem; before onCreateView runs, the call is
     * ignored.
     */
    public void refreshData(BleDevice deviceInfo) {
        if (emsSearchAdapter != null) {
            emsSearchAdapter.refreshDataBean(new EmsItem(0, deviceInfo));
        }
    }


    /**
     * Clears the list through the adapter; ignored before the view exists.
     */
    public void resetDataList() {
        if (emsSearchAdapter != null) {
            emsSearchAdapter.resetData();
        }
    }

    /**
     * show only queues the fragment transaction, so the adapter may not exist yet. The device is
     * added after a delay of 50, and refreshData drops it if the adapter is still missing.
     */
    public void showData(FragmentManager manager, String tag, BleDevice devicebean) {
        super.show(manager, tag);
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData(devicebean);
            }
        }, 50);
    }

    /**
     * Draws a solid bar of mDividerHeight below each item except the last, from mDividerLeft
     * pixels to the list's right padding.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private final int mDividerHeight;
        private final Paint dividerPaint;
        private final int mDividerLeft;


        public DividerItemDecoration(int mDividerHeight, int mDividerLeft, int dividerColor) {
            this.mDividerHeight = mDividerHeight;
            this.mDividerLeft = mDividerLeft;
            dividerPaint = new Paint();
            dividerPaint.setColor(dividerColor);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Space is reserved under every item, including the last, even though no bar is drawn
            // there.
            outRect.bottom = mDividerHeight; // 中间的分隔线高度
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            final int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            // Loops over the visible children only, stopping before the last. Example: 4 visible
            // items draw 3 bars, each running from the child's bottom to that bottom plus
            // mDividerHeight.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final float top = child.getBottom();
                final float bottom = child.getBottom() + mDividerHeight;
                if (i >= 0 && i < childCount - 1) {
                    c.drawRect(mDividerLeft, top, right, bottom, dividerPaint);
                } else {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        }
    }


}
