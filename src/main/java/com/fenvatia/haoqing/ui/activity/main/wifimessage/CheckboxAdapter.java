/*
 * Base adapter for lists with multi-select. It wraps each item layout in a RelativeLayout with a
 * hidden checkbox image and records checked positions in a SparseArray. Long-pressing a wrapped
 * item shows selectLayout and turns on edit mode. onBindViewHolder then shows the checkbox, shifts
 * the content right and installs a click handler that toggles the row's position. setEditMode
 * always clears the selection, so entering or leaving edit mode starts with nothing checked.
 * getItemCount returns 0 here, so selectAll marks nothing unless a subclass overrides it.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

/**
 * 有多选功能的adapter，使用时需要继承此adapter
 */
public abstract class CheckboxAdapter<T> extends RecyclerView.Adapter {
    /**
     * Fixed view id that onBindViewHolder uses with findViewById to locate the checkbox inside the
     * wrapper.
     */
    private static final int CHECKBOX_ID = 0x12345678;

    private LayoutInflater inflater;

    /** 用于记录哪些item需要被选中。int为position,Integer为是否选中 */
    private SparseArray<Integer> checkedPositions = new SparseArray<>();
    /** 是否进入了编辑模式 */
    private boolean editMode;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Only subclasses assign this. The long-press handlers call setVisibility on it, so it must be
     * set before any long press.
     */
    protected SelectLayout selectLayout;
    /**
     * Set by selectAll(). Cleared by clearSelection and whenever any row is unchecked.
     */
    private boolean selectAll;

    /**
     * 用checkbox包裹view
     *
     * @param context context
     * @param view    需要被包裹的view
     * @return 已包裹的view
     */
    private RelativeLayout wrapWithCheckbox(Context context, View view) {
        // The checkbox is added first so it is child 0 and the item view is child 1;
        // onBindViewHolder relies on this order through getChildAt(1).
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ImageDraweeView checkbox = new ImageDraweeView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f));
        layoutParams.leftMargin = DensityUtils.dp2px(15f);
        layoutParams.rightMargin = DensityUtils.dp2px(5f);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkbox.setLayoutParams(layoutParams);
        checkbox.setId(CHECKBOX_ID);
        checkbox.setVisibility(View.GONE);
        relativeLayout.addView(checkbox);
        relativeLayout.addView(view);
        return relativeLayout;
    }

    @Override
    public int getItemCount() {
        // Subclasses replace this with their data size; the base reports no rows.
        return 0;
    }

    public void selectAll(){
        selectAll = true;
        int itemCount = getItemCount();

        // Marks every position from 0 to count - 1. For example, a count of 3 stores keys 0, 1 and
        // 2, each with the value 1.
        for (int i = 0; i < itemCount; i++) {
            checkedPositions.put(i, 1);
        }
        notifyDataSetChanged();
    }

    /**
     * 创建item的view
     *
     * @param context  context
     * @param layoutId layoutId
     */
    public View createItemView(Context context, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Inflating with a null root drops the root view's XML layout parameters;
        // createItemViewWithParent keeps them.
        View view = inflater.inflate(layoutId, null);
        view = wrapWithCheckbox(context, view);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectLayout.setVisibility(View.VISIBLE);
                // Besides setting the flag, this clears the selection and notifies the adapter,
                // which rebinds every row with a visible checkbox.
                setEditMode(true);
                return false;
            }
        });
        return view;
    }

    /**
     * 创建item的view，此方法为layout传入了parent，按需调用
     *
     * @param context  context
     * @param layoutId layoutId
     */
    public View createItemViewWithParent(Context context, ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(layoutId, parent, false);
        view = wrapWithCheckbox(context, view);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectLayout.setVisibility(View.VISIBLE);
                setEditMode(true);
                return false;
            }
        });
        return view;
    }

    /**
     * 获取哪些数据被选中了
     */
    public int[] getCheckedIds() {
        // Returns adapter positions, not data ids. SparseArray keeps keys sorted, so the positions
        // come out in ascending order.
        int[] positions = new int[checkedPositions.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = checkedPositions.keyAt(i);
        }
        return positions;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 清空选中的view
     */
    public void clearSelection() {
        selectAll = false;
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * 抽象出Checkbox加载到View
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Views a subclass inflates without createItemView have no checkbox, and binding stops
        // here for them.
        ImageDraweeView checkbox = viewHolder.itemView.findViewById(CHECKBOX_ID);
        if (checkbox == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) viewHolder.itemView;
        // Skips a wrapper that holds no item view beside the checkbox.
        if (viewGroup.getChildCount() <= 1) {
            return;
        }
        if (editMode) {
            checkbox.setVisibility(View.VISIBLE);
            // 40dp equals the checkbox's left margin, width and right margin added together: 15 +
            // 20 + 5.
            viewGroup.getChildAt(1).setX(DensityUtils.dp2px(40f));
            if (checkedPositions.get(position) != null) {
                checkbox.setImageResourceId(R.drawable.weight_history_item_choose);
            } else {
                checkbox.setImageResourceId(R.drawable.icon_message_center_nochoose);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // A row bound in edit mode keeps this listener after leaving it, unless its own
                    // bind sets another, so it does nothing then.
                    if (!editMode) {
                        return;
                    }
                    if (checkedPositions.get(position) != null) {
                        // Unchecking any row clears selectAll. Checking the last unchecked row
                        // again does not set it back.
                        checkedPositions.remove(position);
                        selectAll = false;
                    } else {
                        checkedPositions.put(position, 1);
                    }
                    // Rebinding only this row swaps its checkbox image.
                    notifyItemChanged(position);
                    if (itemClickListener != null) {
                        // Passes null as the AdapterView and the clicked view's id as the id
                        // argument.
                        itemClickListener.onItemClick(null, viewHolder.itemView, position, v.getId());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Resets the offset that a recycled row may keep from an earlier bind in edit mode.
            viewGroup.getChildAt(1).setX(0f);
            checkbox.setVisibility(View.GONE);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        clearSelection();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        // The listener is called only for clicks made in edit mode, after the row's checked state
        // has been toggled.
        this.itemClickListener = itemClickListener;
    }
}
