/*
 * Shows a full-screen popup holding a vertical list of MoreItem rows inside an arrow-shaped
 * rounded panel over a dimmed background. Callers set items and the arrow position, then call
 * showBottom, which stores y as the panel's top margin, shows the window and starts the entry
 * animation. getLayout inflates the views, applies topMargin, and sets up the list and the
 * background tap. Because topMargin and arrowPosition are read only in getLayout and
 * setupRecycler, they take effect only if set before those run. Tapping the background plays the
 * exit animation, and the window is dismissed as that animation begins.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ArrowRoundRectView;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

import java.util.List;

import app.util7.UserInfoUtil;
import app.date.DensityUtils;

/**
 * Popup whose panel position and contents come from caller-set fields. The window itself always
 * covers the screen.
 */
public class BodyCompositeMorePopupWindow extends AbstractPopupWindow {
    public LayoutInflater inflater = null;
    public View rootView = null;
    public List<MoreItem> items = null;
    public RecyclerView recyclerView = null;
    public FrameLayout bgLayout = null ;
    public ArrowRoundRectView arrowView = null;
    /**
     * Top margin of the arrow panel, taken from showBottom's y and applied in getLayout.
     */
    public int topMargin = 0;
    public Animation enterAnim = null;
    public Animation exitAnim = null;
    public ValueAnimator alphaAnimator = null;
    public Context context;
    public MoreAdapter adapter = null;
    /**
     * Horizontal anchor for the arrow, passed to ArrowRoundRectView in setupRecycler.
     */
    public int arrowPosition = 0;

    public BodyCompositeMorePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BodyCompositeMorePopupWindow(Context context, int viewResId) {
        super(context, viewResId);
        this.context = context;
        initView();
    }

    private void initView() {
        setTouchable(true);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initData();
    }

    private void initData() {
        // The window is sized to the whole screen so the dim layer and its tap target cover
        // everything.
        setWidth(DensityUtils.getScreenSize(context).x);
        setHeight(DensityUtils.getScreenSize(context).y);
        enterAnim = AnimationUtils.loadAnimation(context, R.anim.more_body_composite_anim_enter);
        exitAnim = AnimationUtils.loadAnimation(context, R.anim.more_body_composite_anim_out);
        enterAnim.setFillBefore(true);
        exitAnim.setFillBefore(false);
        // Dismissal happens when the exit animation starts, not when it ends.
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public View getLayout() {
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.popup_body_composite_more, null);
        recyclerView = rootView.findViewById(com.fenvatia.scale.R.id.merge_recycler_view);
        bgLayout = rootView.findViewById(R.id.id_window_more_bg_layout);
        arrowView = rootView.findViewById(R.id.id_frame_layout);
        // Pushes the arrow panel down by topMargin inside the full-screen layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
        layoutParams.topMargin = topMargin;

        setupRecycler();
        initEvent();
        return rootView;
    }

    private void initEvent() {
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Ignores taps while the window isn't showing, so a dismissed popup doesn't replay
                // the exit animation.
                if (isShowing()) {
                    animateVisibility(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    // 显示时先渐变背景再播放进入动画，隐藏时直接播放退出动画
    public final void animateVisibility(boolean isVisible) {
        // Hiding skips the background fade and only plays the exit animation, whose listener
        // dismisses the window.
        if(!isVisible){
            arrowView.startAnimation(exitAnim);
            return;
        }
        // When showing, the value animates from 0 to 30 over 120 ms. Dividing by 100 in the update
        // makes the background alpha go from 0 to 0.3.
        alphaAnimator = ValueAnimator.ofFloat(isVisible ? 0 : 30, !isVisible ? 0 : 30);
        alphaAnimator.setDuration(120);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                bgLayout.setAlpha(val / 100);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The panel stays hidden while the background fades in, then becomes visible and
                // plays the enter animation at the end.
                if (isVisible)
                    arrowView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isVisible)
                    arrowView.setVisibility(View.VISIBLE);
                if(isVisible) {
                    arrowView.startAnimation(enterAnim);
                }else{
                    arrowView.startAnimation(exitAnim);
                }
            }
        });
        alphaAnimator.start();
    }

    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MoreAdapter();
        recyclerView.setAdapter(adapter);
        // The guard keeps the 10 dp bottom spacing from being added more than once to the same
        // RecyclerView.
        if(recyclerView.getItemDecorationCount()<=0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getLayoutManager() == null) {
                        return;
                    }
                    outRect.bottom = DensityUtils.dp2px(context, 10);
                }
            });
        }
        // Gives the arrow panel 32 dp of extra height and places the arrow at arrowPosition before
        // it is laid out again.
        arrowView.setExcessHeight(DensityUtils.dp2px(context,32)).setAnchorX(arrowPosition).invalidateLayout();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * The adapter reads this list directly in getItemCount and onBindViewHolder. A null list shows
     * no rows.
     */
    public void setItems(List<MoreItem> items) {
        this.items = items;
    }

    public void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
    }

    @Override
    public void showBottom(int x, int y, int marginTop) {
        topMargin = y;
        super.showBottom(0, 0, marginTop);
        animateVisibility(true);
    }

    public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ItemHolder> {
        /**
         * Sum of the measured heights of every row view created so far. Rebound, recycled holders
         * are not counted again.
         */
        public int totalHeight = 0;

        public int getTotalHeight() {
            return totalHeight;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.popup_body_composite_more_item, null);
            // Measures with unspecified size so the row's natural height is known before it is
            // attached.
            v.measure(0, 0);
            totalHeight += v.getMeasuredHeight();
            return new ItemHolder(v);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(MoreAdapter.ItemHolder holder, int position) {
            MoreItem data = items.get(position);
            holder.icon.setImageResource(data.getIconRes());
            holder.titleView.setText(data.getTitle() != null ? data.getTitle() : "");
            // A positive value is shown with the user's weight unit appended, for example 52.5
            // followed by the unit name. Zero or a negative value shows "0" without a unit.
            if (data.getValue() > 0) {
                holder.valueView.setText(data.getValue() + UserInfoUtil.getInstance().getWeightUnitName());
            } else {
                holder.valueView.setText("0");
            }
            holder.subtitleView.setText(data.getSubtitle() != null ? data.getSubtitle() : "");
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public ImageView icon = null;
            public TextView titleView = null;
            public TextView valueView = null;
            public TextView subtitleView = null;

            public ItemHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.id_item_icon_iv);
                titleView = itemView.findViewById(R.id.id_item_title_tv);
                valueView = itemView.findViewById(R.id.id_item_title_val_tv);
                subtitleView = itemView.findViewById(R.id.id_item_content_tv);
            }
        }
    }


    /**
     * Plain data for one row. A null title or subtitle is shown as empty text.
     */
    public static class MoreItem {
        public int iconRes = 0;
        public String title = null;
        public float value = 0;
        public String subtitle = null;

        public String getSubtitle() {
            return subtitle;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public float getValue() {
            return value;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
