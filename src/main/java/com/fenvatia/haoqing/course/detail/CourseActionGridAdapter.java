/*
 * Shows a course's actions in a RecyclerView as two kinds of cards: action cards with a cover
 * image, an optional header image, a name and either a repetition count or a formatted duration,
 * and rest cards with a rounded rest duration. The bean's type picks the card: onCreateViewHolder
 * inflates the rest layout for type 2 and the action layout otherwise, while onBindViewHolder
 * fills type 1 as an action card. Tapping an action card opens a preview dialog for that action's
 * memo URL on ActivityStack's top activity. When tip text is set, the dialog also gets a tip
 * button whose callback dismisses it and then notifies the preview listener.
 */
package com.fenvatia.haoqing.course.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.view.CourseActionPreviewDialog;
import app.ui.ViewClickKt;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import time.format.TimeFormatter;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CourseActionGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and read string resources; the preview dialog is shown from
     * ActivityStack's top activity, not from this one.
     */
    private FragmentActivity activity;

    /**
     * Pixel sizes converted once from dp in the constructor: 138 dp for the cover image, 24 dp for
     * the header image, 16 dp at the list's outer edges and 4 dp between cards.
     */
    private int coverSize;
    private int headerSize;
    private int itemMargin;
    private int edgeMargin;
    /**
     * Starts empty so counting and binding work before setActions, which swaps in the caller's own
     * list reference.
     */
    private List<CourseActionBean> actions;
    private CourseActionPreviewDialog.PreviewClickListener previewListener;
    /**
     * Read on every click rather than at bind time, so a later setTipText applies to the next
     * preview opened.
     */
    private String tipText;

    private class CourseActionViewHolder extends RecyclerView.ViewHolder {

        private ImageDraweeView cover;
        private ImageDraweeView fasciaCover;
        private TextView nameText;
        private TextView numberText;

        public CourseActionViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            fasciaCover = itemView.findViewById(R.id.iv_fascia_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            numberText = itemView.findViewById(R.id.tv_number);
            // Registered once per holder with 1_000L passed as the throttle interval; the item is
            // looked up by adapter position at click time, so a recycled holder always previews
            // its current item.
            ViewClickKt.setThrottledClickListener(itemView, 1_000L, view -> {
                return showPreviewDialog(view);
            });
        }

        /**
         * Returns null as the Unit result the Kotlin click callback expects. Nothing is shown
         * unless the top activity is a FragmentActivity that is not finishing.
         */
        private Unit showPreviewDialog(View view) {
            Activity showFromActivity = ActivityStack.getInstance().getTopActivity();
            if (showFromActivity instanceof FragmentActivity) {
                String dialogTag = CourseActionPreviewDialog.class.getSimpleName();
                FragmentTransaction transaction = ((FragmentActivity)showFromActivity).getSupportFragmentManager().beginTransaction();
                Fragment prev = ((FragmentActivity)showFromActivity).getSupportFragmentManager().findFragmentByTag(dialogTag);
                if (prev != null) {
                    transaction.remove(prev);
                }
                CourseActionPreviewDialog actionDialog = CourseActionPreviewDialog.newInstance6(actions.get(getAdapterPosition()).getMemoUrl());
                if (!actionDialog.isShowing() && !showFromActivity.isFinishing()) {
                    actionDialog.show(((FragmentActivity) showFromActivity).getSupportFragmentManager(), dialogTag);
                    if (tipText.length() > 0) {
                        // The tip button is attached 100 ms after show through ActivityStack's
                        // postDelayed rather than straight away.
                        ActivityStack.getInstance().postDelayed(() -> playTipThenDismiss(actionDialog), 100L);
                    }
                }
            }
            return null;
        }

        /**
         * When the dialog fires the tip button's callback, onPreviewDismissed closes the dialog
         * and then forwards to the preview listener.
         */
        private void playTipThenDismiss(CourseActionPreviewDialog dialog) {
            dialog.setPreviewButton(tipText, () -> onPreviewDismissed(dialog));
        }

        private void onPreviewDismissed(CourseActionPreviewDialog dialog) {
            dialog.dismiss();
            // The listener is optional; without one the tip button only dismisses the dialog.
            if (previewListener != null) {
                previewListener.onClick();
            }
        }
    }

    private class RestViewHolder extends RecyclerView.ViewHolder {

        private TextView restText;

        public RestViewHolder(@NonNull View itemView) {
            super(itemView);
            restText = itemView.findViewById(R.id.tv_rest);
        }
    }

    public CourseActionGridAdapter(FragmentActivity activity) {
        this.activity = activity;
        coverSize = DensityUtils.dp2px(activity, 138.0F);
        headerSize = DensityUtils.dp2px(activity, 24.0F);
        edgeMargin = DensityUtils.dp2px(activity, 16.0F);
        itemMargin = DensityUtils.dp2px(activity, 4.0F);
        actions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used directly as the RecyclerView view type; the code here handles 1
        // for actions and 2 for rests.
        return actions.get(position).getType();
    }

    public void setActions(List<CourseActionBean> actions) {
        this.actions = actions;
        // A full refresh rebinds every card, which also recomputes the first and last card margins
        // when the list length changes.
        notifyDataSetChanged();
    }

    public void setPreviewListener(CourseActionPreviewDialog.PreviewClickListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseActionBean action = actions.get(position);
        View itemView;
        if (getItemViewType(position) == 1) {
            CourseActionViewHolder viewHolder = ((CourseActionViewHolder) holder);
            itemView = viewHolder.itemView;
            viewHolder.cover.loadImageResized(action.getImgUrl(), coverSize);
            // Actions without gardania data, or with an empty preview URL, hide the header image.
            if (action.getGardania() != null) {
                String fasciaUrl = action.getGardania().getHeaderPreviewUrl();
                if (StringUtils.isNotEmpty(fasciaUrl)) {
                    viewHolder.fasciaCover.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.fasciaCover.setVisibility(View.GONE);
                }
                viewHolder.fasciaCover.loadImageResized(fasciaUrl, headerSize);
            } else {
                viewHolder.fasciaCover.setVisibility(View.GONE);
            }
            viewHolder.nameText.setText(action.getName());
            // Action type 1 counts repetitions, e.g. a count of 12 shows 12 followed by the
            // R.string.num text; any other type shows the duration as a time.
            if (action.getActionType() == 1) {
                viewHolder.numberText.setText(action.getActionCount() + activity.getResources().getString(R.string.num));
            } else {
                // The duration is multiplied by 1000 before formatting as milliseconds, e.g. 45.5
                // becomes 45500 ms for formatMillisHms.
                String time = TimeFormatter.formatMillisHms((long) (action.getDuration() * 1000));
                viewHolder.numberText.setText(time);
            }
        } else {
            RestViewHolder viewHolder = ((RestViewHolder) holder);
            itemView = viewHolder.itemView;
            // The rest duration is rounded to a whole number, e.g. 29.6 shows as 30, and inserted
            // into the course_section_rest string.
            String restTime = String.valueOf(Math.round(action.getDuration()));
            viewHolder.restText.setText(activity.getResources().getString(R.string.course_section_rest, restTime));
        }
        // Margins are set on every bind because holders move between positions. First card: 16 dp
        // left, 4 dp right; last card: 0 left, 16 dp right; others: 0 left, 4 dp right. With a
        // single item, position 0 is also the last, and the first branch wins, giving 16 dp left
        // and 4 dp right.
        if (position == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.leftMargin = edgeMargin;
            params.rightMargin = itemMargin;
            itemView.setLayoutParams(params);
        } else if (position == getItemCount() - 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = edgeMargin;
            itemView.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = itemMargin;
            itemView.setLayoutParams(params);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 2 gets the rest layout; every other view type inflates the action card layout.
        if (viewType == 2) {
            return new RestViewHolder(LayoutInflater.from(activity).inflate(R.layout.course_action_grid_rest_item, parent, false));
        }
        return new CourseActionViewHolder(LayoutInflater.from(activity).inflate(R.layout.course_action_grid_item, parent, false));
    }
}
