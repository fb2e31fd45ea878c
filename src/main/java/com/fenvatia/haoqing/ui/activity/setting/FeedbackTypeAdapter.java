/*
 * Lists feedback types as tappable rows, at most one of them selected, tracked by its position in
 * the list. A tap stores the row's adapter position, refreshes the whole list so the previous and
 * new rows restyle, and then notifies the listener; selectByCode picks the row whose type code
 * matches instead. getSelectedCode and getSelectedName return "" unless the stored position lies
 * inside the current list. Selected rows are drawn with skinned resources, others with plain ones.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTypeBean;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import colorutil.SkinManager;
import app.date.StringUtil;

/**
 * 意见反馈类型适配器
 */
public class FeedbackTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<FeedbackTypeBean> items;
    /**
     * -1 stands for no selection; replacing the items keeps this value, so it may exceed the new
     * list's size.
     */
    private int selectedPosition = -1;
    private String selectedCode;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public FeedbackTypeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Rebinds every row, since the row losing the selection and the row gaining it both need new
     * styling.
     */
    private void updateSelection(int newPosition) {
        selectedPosition = newPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获取选中的type的code
     */
    public String getSelectedCode() {
        // With a stale position, e.g. 5 after setItems gave a three-item list, this returns ""
        // instead of reading out of range.
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return "";
        }
        return items.get(selectedPosition).getCode();
    }

    /**
     * 获取选中的位置
     *
     * @return -1代表未选
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 获取选中的类型名称
     */
    public String getSelectedName() {
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition).getName();
        }
        return "";
    }

    /**
     * 根据code选中
     */
    public void selectByCode(String code) {
        selectedCode = code;
        // A code that hasValue rejects leaves the selection untouched; an unmatched code keeps the
        // old position but still triggers a refresh.
        if (StringUtil.hasValue(selectedCode)) {
            for (int i = 0; i < items.size(); i++) {
                // When several items share a code, the loop stops at the first.
                if (items.get(i).getCode().equals(code)) {
                    selectedPosition = i;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder viewHolder = (TypeViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).getName());
        if (selectedPosition == position) {
            viewHolder.layout.setBackground(SkinManager.getInstance().getDrawable(R.drawable.shape_feedback_select_type_yes));
            viewHolder.nameView.setTextColor(SkinManager.getInstance().getResourceId(R.color.skin_new_theme_blue));
        } else {
            viewHolder.layout.setBackground(context.getResources().getDrawable(R.drawable.shape_feedback_select_type_no));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.theme_text_color));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }


    public void setItems(List<FeedbackTypeBean> types) {
        this.items = types;
        notifyDataSetChanged();
    }

    private class TypeViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final LinearLayout layout;

        public TypeViewHolder(View parent) {
            super(parent);
            layout = parent.findViewById(R.id.ll_layout);
            nameView = parent.findViewById(R.id.tv_name);
            layout.setOnClickListener(view -> {
                // An unbound holder yields RecyclerView.NO_POSITION (-1) here, which the getters
                // treat as nothing selected.
                selectedPosition = getAdapterPosition();
                updateSelection(selectedPosition);
                if (listener != null) {
                    listener.onSelect(selectedPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
