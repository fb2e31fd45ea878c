/*
 * Binds a list of course action and rest cards to a RecyclerView, with each bean's getType
 * choosing the card layout and the binding path. Pixel sizes are converted from dp once in the
 * constructor and reused on every bind for image resizing and margins. setActions swaps the list
 * and redraws everything, while setHeading and setListener configure the preview dialog that
 * tapping an action card opens. A tap shows a CourseActionPreviewDialog for that item's memo URL
 * on the top activity and, when a heading is set, adds a bottom button that closes the dialog and
 * calls the listener.
 */
package app.course.view;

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

import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.imageselector.tool.TimeFormatUtils;
import com.fenvatia.maiutils.R;

import java.util.ArrayList;
import java.util.List;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.course.CourseActionPreviewDialog;
import app.date.DensityUtils;
import app.date.StringUtil;
import app.ui.ViewClickKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FragmentActivity activity;
    public List<CourseActionBean> actions;
    /**
     * Width in px of an action card, passed as the target size when its cover image is loaded.
     */
    public int itemWidth;
    /**
     * Target px size for the fascia cover image, much smaller than the card cover.
     */
    public int restWidth;
    /**
     * Margin in px on the outer side of the first and last cards.
     */
    public int edgeMargin;
    /**
     * Margin in px to the right of every card except the last.
     */
    public int itemMargin;
    public CourseActionPreviewDialog.ClickListener listener;
    /**
     * Label for the preview dialog's bottom button; it must be set before any action card is
     * tapped, since the tap handler reads its length, and an empty string leaves the dialog
     * without the button.
     */
    public String heading;

    public CourseActionAdapter(FragmentActivity activity) {
        this.activity = activity;
        itemWidth = DensityUtils.dpToPx(activity, 138);
        restWidth = DensityUtils.dpToPx(activity, 24);
        edgeMargin = DensityUtils.dpToPx(activity, 16);
        itemMargin = DensityUtils.dpToPx(activity, 4);
        // Starts empty so getItemCount returns 0 before setActions is called.
        actions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged: onCreateViewHolder treats 2 as a rest card and
        // any other value as an action card, while onBindViewHolder treats 1 as an action card and
        // any other value as a rest card.
        return actions.get(position).getType();
    }

    public void setActions(List<CourseActionBean> actions) {
        // The caller's list reference is stored, not copied, so later changes to it appear only
        // after another notify call.
        this.actions = actions;
        // Every item is rebound, since no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    public void setListener(CourseActionPreviewDialog.ClickListener listener) {
        this.listener = listener;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseActionBean action = actions.get(position);
        View view;
        if (getItemViewType(position) == 1) {//动作
            ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            view = actionViewHolder.itemView;
            actionViewHolder.coverOf(actionViewHolder)
                    .loadImageResized(action.getImgUrl(), itemWidth);

            // The fascia cover shows only when the bean has a gardania object whose header preview
            // URL has a value; in every other case it is hidden.
            if (action.getGardania() != null) {
                String headerPreviewUrl = action.getGardania().getHeaderPreviewUrl();
                if (StringUtil.hasValue(headerPreviewUrl)) {
                    actionViewHolder.fasciaCoverOf(actionViewHolder).setVisibility(View.VISIBLE);
                } else {
                    actionViewHolder.fasciaCoverOf(actionViewHolder).setVisibility(View.GONE);
                }
                // The load is requested even when the URL is empty and the view was just hidden.
                actionViewHolder.fasciaCoverOf(actionViewHolder)
                        .loadImageResized(headerPreviewUrl, restWidth);
            } else {
                actionViewHolder.fasciaCoverOf(actionViewHolder).setVisibility(View.GONE);
            }

            actionViewHolder.nameOf(actionViewHolder).setText(action.getName());
            // Action type 1 shows the count followed by the num string; any other type treats the
            // duration as seconds and multiplies it by 1000 for formatDuration, so 2.5 becomes
            // 2500 ms.
            if (action.getActionType() == 1) {
                actionViewHolder.numberOf(actionViewHolder).setText(action.getActionCount() + activity.getResources().getString(R.string.num));
            } else {
                actionViewHolder.numberOf(actionViewHolder).setText(TimeFormatUtils.formatDuration((long) (action.getDuration() * 1000)));
            }
        } else {//休息
            RestViewHolder restViewHolder = (RestViewHolder) holder;
            view = restViewHolder.itemView;
            // The rest text formats the duration rounded to a whole number, so 29.6 is shown as 30
            // inside course_section_rest.
            restViewHolder.restOf(restViewHolder)
                    .setText(activity.getResources()
                    .getString(com.fenvatia.haoqing.course.R.string.course_section_rest, String.valueOf(Math.round(
                            action.getDuration()))));
        }

        // The first item gets the left edge margin and the last the right edge margin. Middle
        // items get no left margin and itemMargin on the right. With a single item the first-item
        // margins are set.
        if (position == 0) {
            // Each branch sets both margins and reassigns the params, so a recycled view drops the
            // margins it had at its previous position.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.leftMargin = edgeMargin;
            params.rightMargin = itemMargin;
            view.setLayoutParams(params);
        } else if (position == getItemCount() - 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = edgeMargin;
            view.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = itemMargin;
            view.setLayoutParams(params);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 2 inflates the rest layout; every other type gets the action layout.
        if (viewType == 2) {
            return new RestViewHolder(LayoutInflater.from(activity)
                    .inflate(com.fenvatia.haoqing.course.R.layout.course_action_grid_rest_item, parent, false));
        }
        return new ActionViewHolder(LayoutInflater.from(activity)
                .inflate(com.fenvatia.haoqing.course.R.layout.course_action_grid_item, parent, false));
    }

    /**
     * Holds the action card views and installs the tap handler once per holder, reading the item
     * position at tap time so a recycled holder opens the action it currently shows.
     */
    public class ActionViewHolder extends RecyclerView.ViewHolder {

        public ImageDraweeView coverView;

        public ImageDraweeView fasciaCoverView;

        public TextView nameView;

        public TextView numberView;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.iv_cover);
            fasciaCoverView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.iv_fascia_cover);
            nameView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_name);
            numberView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_number);
            // The tap is registered through ViewClickKt.setThrottledClickListener with a 1000 ms
            // window.
            ViewClickKt.setThrottledClickListener(itemView, 1000L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The dialog goes on whatever activity is on top of ActivityStack, not on the
                    // adapter's activity, and nothing happens when that activity is not a
                    // FragmentActivity.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity activity1 = (FragmentActivity) activity;
                        FragmentTransaction ft = activity1.getSupportFragmentManager()
                                .beginTransaction();
                        String tag = CourseActionPreviewDialog.class.getSimpleName();
                        Fragment preFrag = activity1.getSupportFragmentManager()
                                .findFragmentByTag(tag);
                        // An earlier preview dialog with the same tag is removed in its own
                        // transaction before the new one is shown, so only one stays attached
                        // under that tag.
                        if (preFrag != null) {
                            ft.remove(preFrag);
                            ft.commit();
                        }
                        // getAdapterPosition is read at tap time, giving the item's current
                        // position in the list.
                        CourseActionPreviewDialog dialog = CourseActionPreviewDialog
                                .newInstance5(
                                actions.get(getAdapterPosition()).getMemoUrl());
                        // Showing is skipped while the activity is finishing.
                        if (!dialog.isShowing() && !activity.isFinishing()) {
                            dialog.show(activity1.getSupportFragmentManager(), tag);
                            // A non-empty heading adds the bottom button 100 ms after show through
                            // ActivityStack.postDelayed; pressing it dismisses the dialog first,
                            // then calls the listener if one is set.
                            if (heading.length() > 0) {
                                ActivityStack.getInstance().postDelayed(() -> dialog
                                        .setBottomButton(heading, () -> {
                                    dialog.dismiss();
                                    if (listener != null) {
                                        listener.onClick();
                                    }
                                }), 100);
                            }
                        }
                    }
                    // Returns null as the Kotlin Unit result that the Function1 signature
                    // requires.
                    return null;
                }
            });
        }

        /**
         * These accessors take the holder explicitly and return its field; onBindViewHolder always
         * passes the holder they are called on.
         */
        private ImageDraweeView coverOf(ActionViewHolder holder) {
            return holder.coverView;
        }

        private ImageDraweeView fasciaCoverOf(ActionViewHolder holder) {
            return holder.fasciaCoverView;
        }

        private TextView nameOf(ActionViewHolder holder) {
            return holder.nameView;
        }

        private TextView numberOf(ActionViewHolder holder) {
            return holder.numberView;
        }
    }

    /**
     * Holds the single text view of a rest card; rest cards get no tap handler.
     */
    public class RestViewHolder extends RecyclerView.ViewHolder {

        public TextView restView;

        public RestViewHolder(@NonNull View itemView) {
            super(itemView);
            restView = itemView.findViewById(com.fenvatia.haoqing.course.R.id.tv_rest);
        }

        private TextView restOf(RestViewHolder holder) {
            return holder.restView;
        }
    }
}
