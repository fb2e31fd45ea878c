/*
 * Backs a selectable grid of quit reasons. setItems swaps in the list and redraws it, and each row
 * shows one reason's name. Tapping a row stores its position and hands the reason to the
 * registered listener. Binding paints the row at selectedPosition with skin drawables and colors,
 * and every other row with the plain unchecked look. getSelectedReason lets the caller read the
 * choice back later, clamped into the list.
 */
package com.fenvatia.haoqing.course.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.bean.CourseReasonBean;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import colorutil.SkinManager;
import app.util7.UserInfoUtil;

public class CourseQuitFBAcapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CourseReasonBean> items;
    /**
     * -1 means no row has been picked yet; each row compares its position against this when bound.
     */
    public int selectedPosition = -1;
    public OnReasonSelectedListener listener;
    public Context context;

    public interface OnReasonSelectedListener {
        void onReasonSelected(int position, CourseReasonBean bean);
    }

    public CourseQuitFBAcapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clamps the stored position into the list: -1 or 0 yields the first reason, and anything at
     * or past the last index yields the last. So with no pick yet, the first reason comes back.
     * The list must not be empty.
     */
    public CourseReasonBean getSelectedReason() {
        if (selectedPosition <= 0) {
            return items.get(0);
        }
        if (selectedPosition >= items.size() - 1) {
            return items.get(items.size() - 1);
        }
        return items.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CourseReasonBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseReasonViewHolder courseReasonViewHolder = (CourseReasonViewHolder) holder;
        CourseReasonBean item = items.get(position);
        courseReasonViewHolder.nameView.setText(item.getName());
        // Recycled holders keep whatever look they last had, so every non-selected row is reset
        // here as well.
        if (selectedPosition == position) {
            courseReasonViewHolder.nameView.setBackground(SkinManager.getInstance().getDrawable(R.drawable.skin_course_quit_feedback_checked));
            courseReasonViewHolder.nameView.setTextColor(SkinManager.getInstance().getResourceId(R.color.skin_new_theme_blue));
        } else {
            courseReasonViewHolder.nameView.setBackground(ContextCompat.getDrawable(BaseApplication.mContext, com.fenvatia.haoqing.course.R.drawable.course_quit_feedback_uncheck));
            courseReasonViewHolder.nameView.setTextColor(ContextCompat.getColor(BaseApplication.mContext, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseReasonViewHolder(LayoutInflater.from(context).inflate(com.fenvatia.haoqing.course.R.layout.course_quit_feedback_dialog_item, parent, false));
    }

    public class CourseReasonViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CourseReasonViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.checkbox);

            itemView.setOnClickListener(v -> {
                // When the current user's id equals this fixed id, the tap goes through the
                // login-intercept listener and no row is selected.
                if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {// 体验用户需先登录
                    new LoginInterceptClickListener(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                    return;
                }

                // Can be NO_POSITION (-1) while the adapter is updating; the range check below
                // filters that out.
                int adapterPosition = getAdapterPosition();
                // No selection is stored unless a listener is set, so the listener must be
                // registered first.
                if (listener != null && adapterPosition >= 0 && adapterPosition < items.size()) {
                    // This only requests a redraw. Rows rebind on the next layout pass, after
                    // selectedPosition is set below, so the old row loses its highlight and the
                    // new one gains it.
                    notifyDataSetChanged();
                    selectedPosition = adapterPosition;
                    listener.onReasonSelected(selectedPosition, items.get(selectedPosition));
                }
            });

        }
    }
}
