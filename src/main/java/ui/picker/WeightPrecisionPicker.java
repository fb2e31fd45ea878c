/*
 * Shows a vertical, snapping list of weight precision options in a full-screen, transparent popup
 * and reports the option the user saves. The popup's getLayout runs initView, which inflates the
 * views and sets up the RecyclerView with padding, adapter, snap helper and listeners. It then
 * calls show() to fade the background in and slide the content up. selectedIndex starts at the
 * constructor's initIndex, is scrolled into view 200 ms later, and then follows the item the snap
 * helper centres whenever scrolling stops. Save passes it to the listener through selectEntry,
 * while Cancel or the top view only hide, after which WeightPrecisionAnimationListener dismisses
 * the popup.
 */
package ui.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.activity.setting.WeightPrecisionConfigBean;
import com.fenvatia.haoqing.ui.activity.setting.WeightPrecisionAdapter;
import com.fenvatia.haoqing.ui.activity.setting.ui.WeightPrecisionLayoutManager;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;
import com.fenvatia.scale.R;

import java.util.ArrayList;

import app.date.StringUtil;
import display.DensityUtil;

public class WeightPrecisionPicker {
    private Context context;
    private final ArrayList<WeightPrecisionConfigBean> entries;
    /**
     * Starts as initIndex. Afterwards it changes only through the popup's selectPosition, which
     * also flips the select flag on the old and new beans.
     */
    private int selectedIndex;
    /**
     * bgView, contentView, recyclerView and adapter stay null until initView runs, so show and
     * hide need the layout to be built first.
     */
    private ConstraintLayout bgView;
    private String title;
    private View rootView = null;
    private TextView titleView;
    /**
     * Set by createPopup and set back to null once the hide fade ends; isPopupShowing treats null
     * as not showing.
     */
    private WeightPrecisionPopup popup;
    private RecyclerView recyclerView;

    private Animation translateAnimation;
    private Animation alphaAnimation;

    private View contentView;

    private WeightPrecisionAdapter adapter;

    private OnWeightPrecisionSelectedListener listener;

    public interface OnWeightPrecisionSelectedListener {
        /**
         * Called when an entry is selected.
         *
         * @param index The index of the selected entry.
         * @param bean  The selected entry.
         */
        void onWeightSelected(int index, WeightPrecisionConfigBean bean);
    }

    public void setListener(OnWeightPrecisionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * initIndex is not range-checked here; the delayed initial scroll skips it when it lies
     * outside the entries.
     */
    public WeightPrecisionPicker(Context context, ArrayList<WeightPrecisionConfigBean> entries, int initIndex) {
        this.selectedIndex = initIndex;
        this.entries = entries;
        createPopup(context);
    }

    /**
     * The title is read only in initView, so it must be set before the layout is built to appear.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fades the background from opaque to clear over 250 ms. The listener starts sliding the
     * content down by its own full height at the same moment, then dismisses the popup when the
     * fade ends.
     */
    public void hide() {
        translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, // X轴坐标不改变
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f // Y轴下移100%
        );
        translateAnimation.setDuration(250);
        alphaAnimation = new AlphaAnimation(1f, 0.0f);
        alphaAnimation.setDuration(250);
        bgView.startAnimation(alphaAnimation);
        // The listener is attached right after startAnimation, but the animation begins only on
        // the next drawn frame, so its start callback still fires.
        alphaAnimation.setAnimationListener(new WeightPrecisionAnimationListener(this));
    }
    /**
     * Stores the context used later for inflation and for the layout manager, and replaces the
     * popup field with a new popup.
     */
    public WeightPrecisionPopup createPopup(Context context) {
        this.context = context;
        popup = new WeightPrecisionPicker.WeightPrecisionPopup(context);
        return popup;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public WeightPrecisionPopup getPopup() {
        return popup;
    }

    /**
     * Package-private accessors and setter used by WeightPrecisionAnimationListener to run the
     * slide and clear the popup after hiding.
     */
    View getContentView() {
        return contentView;
    }

    Animation getTranslateAnimation() {
        return translateAnimation;
    }

    ConstraintLayout getBgView() {
        return bgView;
    }

    void setPopup(WeightPrecisionPopup popup) {
        this.popup = popup;
    }

    /**
     * With no listener set, Save does nothing: the popup neither hides nor reports. Otherwise hide
     * only starts the animation, and the listener is called at once with the bean at index.
     */
    private void selectEntry(int index) {
        if (listener == null) {
            return;
        }
        hide();
        listener.onWeightSelected(index, entries.get(index));
    }

    public boolean isPopupShowing() {
        if (popup == null) {
            return false;
        }
        return popup.isShowing();
    }

    /**
     * Mirror of hide. The background fades in from transparent over 250 ms while the content
     * slides up from one own height below to its resting place; nothing runs at the end.
     */
    public void show() {
        translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, // X轴坐标不改变
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE, 0.0f // Y轴上滑到0%
        );
        translateAnimation.setDuration(250);
        // 渐变：从透明到不透明
        alphaAnimation = new AlphaAnimation(0.0f, 1f);
        alphaAnimation.setDuration(250);
        bgView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentView.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Full-screen popup whose getLayout builds the picker's views and routes the Cancel, Save and
     * top-view clicks to onClick. It writes straight into the outer picker's fields.
     */
    public class WeightPrecisionPopup extends AbstractPopupWindow implements View.OnClickListener {

        public WeightPrecisionPopup(Context context) {
            super(context);
        }

        @SuppressLint("DefaultLocale")
        private ArrayList<WeightPrecisionConfigBean> getEntries() {
            return entries;
        }

        private void initView() {
            rootView = LayoutInflater.from(WeightPrecisionPicker.this.context).inflate(R.layout.weight_precision_picker_layout, null);
            contentView = rootView.findViewById(com.meishu.sdk.R.id.content);
            bgView = rootView.findViewById(R.id.bg_view);
            titleView = rootView.findViewById(R.id.tv_titile);

            rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
            rootView.findViewById(R.id.tv_save).setOnClickListener(this);
            rootView.findViewById(R.id.top_view).setOnClickListener(this);

            // 获取RecyclerView并设置LayoutManager
            recyclerView = rootView.findViewById(R.id.rv_weight_precision);

            // The list is set up before show runs, and setup also schedules the delayed scroll to
            // the initial selection.
            setupRecyclerView();

            recyclerView.setFocusableInTouchMode(true);

            // The title is applied only when StringUtil.hasValue accepts it; otherwise the
            // layout's own text stays.
            if (StringUtil.hasValue(title)) {
                titleView.setText(title);
            }
            WeightPrecisionPicker.this.show();
        }


        /**
         * Returns early if the layout has no list. The manager is kept in a local so that the
         * item-click handler can call its smoothScrollBetween.
         */
        private void setupRecyclerView() {
            if (recyclerView == null) {
                return;
            }
            // 垂直列表
            WeightPrecisionLayoutManager manager = new WeightPrecisionLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // A view being removed can report NO_POSITION (-1); that value falls through
                    // to the zero-offset branch.
                    int position = parent.getChildAdapterPosition(view);
                    int mItemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                    if (mItemCount == 0) {
                        return;
                    }

                    // Adds 74 dp above the first item and below the last. For example, three items
                    // get offsets of top 74 dp, none, then bottom 74 dp. With a single item, only
                    // the top pad applies, because position 0 is tested first.
                    if (position == 0) {
                        outRect.set(0, DensityUtil.dpToPx(74.0F), 0, 0);
                    } else if (position == mItemCount - 1) {
                        outRect.set(0, 0, 0, DensityUtil.dpToPx(74.0F));
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                }
            });

            // 创建Adapter
            adapter = new WeightPrecisionAdapter();
            recyclerView.setAdapter(adapter);
            // 吸附移动
            SnapHelper snapHelper = new LinearSnapHelper();
            // The snap helper settles each scroll with one item at the list's centre, and the
            // scroll listener below reads that item back from the same helper.
            snapHelper.attachToRecyclerView(recyclerView);
            // 设置数据
            adapter.setList(getEntries());
            // Tapping scrolls from the current selection to the tapped row. The selection itself
            // is changed only by the idle-scroll listener, not here.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                manager.smoothScrollBetween(recyclerView, new RecyclerView.State(), selectedIndex, position);
            });
            // 监听滚动事件（用于检测选中项）
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only a fully stopped scroll updates the selection, so positions passed
                    // during a fling are ignored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 滚动停止后，查找当前居中的项
                        WeightPrecisionLayoutManager layoutManager =
                                (WeightPrecisionLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            View snapView = snapHelper.findSnapView(layoutManager);
                            if (snapView != null) {
                                int centerItemPosition = layoutManager.getPosition(snapView);
                                selectPosition(centerItemPosition);
                            }
                        }
                    }
                }
            });
            // 延迟滚动到指定位置
            recyclerView.postDelayed(() -> {
                if (!getEntries().isEmpty() && selectedIndex >= 0 && selectedIndex < getEntries().size() &&
                        getPopup() != null && getPopup().isShowing()) {
                    recyclerView.scrollToPosition(selectedIndex);
                }
            }, 200);

        }

        /**
         * 选中指定位置的项
         */
        private void selectPosition(int position) {
            // Nothing changes when the position is already selected. The payloads false and true
            // are passed to notifyItemChanged so the adapter can rebind only the changed part.
            if (selectedIndex != position) {
                // 更新之前选中项的状态
                if (selectedIndex >= 0) {
                    WeightPrecisionConfigBean oldItem = adapter.getItemOrNull(selectedIndex);
                    if (oldItem != null) {
                        oldItem.setSelect(false);
                        adapter.notifyItemChanged(selectedIndex, false);
                    }
                }
                // 更新新选择项的状态
                WeightPrecisionConfigBean newItem = adapter.getItemOrNull(position);
                if (newItem != null) {
                    newItem.setSelect(true);
                    adapter.notifyItemChanged(position, true);
                    selectedIndex = position;
                }
            }
        }


        /**
         * Makes the popup fill the screen and take focus, with a fully transparent background, so
         * only the inflated layout is visible.
         */
        @Override
        public View getLayout() {
            setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
            setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);

            /*设置可触*/
            setFocusable(true);
            /*背景透明*/
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            initView();
            return rootView;
        }

        @Override
        @SuppressLint("NonConstantResourceId")
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Cancel and the top view close without reporting. Save reports the current
            // selectedIndex, which also starts hiding when a listener is set. Every click is then
            // passed to the analytics click tracker.
            int id = v.getId();
            if (id == R.id.top_view || id == R.id.tv_cancel) {
                WeightPrecisionPicker.this.hide();
            } else if (id == R.id.tv_save) {
                selectEntry(selectedIndex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Only delegates to the base class.
         */
        @Override
        public void showBottom() {
            super.showBottom();
        }
    }
}
