/*
 * Drives a home-screen card with two panels: a body-size entry panel and a menstrual panel that
 * shows either an empty start-recording state or today's cycle info with a circular calendar.
 * onCreateHolder inflates the layout, binds views, attaches click listeners, registers on EventBus
 * and, for signed-in users, decides panel visibility and starts loading. Loading runs in two
 * steps. Settings come from MenstruationRepository, with defaults on error; then records and cell
 * states come from the MenstruationManager singleton, and updateCardContent picks the empty state
 * or the calendar. EventBus handlers rerun parts of this chain when settings, records, gender or
 * config change.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.account.export.AccountEvents.UserGenderChangeEvent;
import com.fenvatia.haoqing.bodysize.BodySizeActivity;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.eventbus.CollectEvents.ConfigChangedEvent;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.main.widget.PeriodCircularView;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.menstruation.export.MenstruationCellStates;
import com.fenvatia.haoqing.menstruation.export.MenstruationSetNavigator;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationCardInfoBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationCycleBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstrualSetDefaults;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationDialogs;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationManager;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationRepository;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import unnamed.EventMessages.MenstrualChangeEvent;
import unnamed.EventMessages.ShowMenstrualCardEvent;
import app.registry.ServiceRegistry;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyCircumferenceItem extends AbstractMainCard {

    //data变量
    private List<MenstruationRecord> records;
    /**
     * Cell states read from MenstruationManager together with records; null until the first load
     * finishes, and while null bindMenstrualCalendar shows the empty state.
     */
    private HashMap<Integer, MenstruationMonthBean.CellState> cellStates;
    /**
     * Cycle settings; null for guests and until the repository answers, and while null both
     * updateCardContent and a period-panel click do nothing. A period or days value of 0 counts as
     * not configured.
     */
    private MenstrualSetBean menstrualSet;
    //view变量
    private Context context;
    /**
     * Created in onCreateHolder before bindViews runs, because bindViews and the update methods it
     * triggers reach every view through this field.
     */
    private BodyCircumferenceViewHolder holder2;

    /**
     * Rebuilt on every bindClickListeners call, so the guest check behind its intercept type is
     * redone each time.
     */
    private VisitorInterceptClickListener clickListener;

    /**
     * Whether the body icon is pinned to the parent's start edge; set from DeviceUtils.isRtl on
     * the current activity and later overwritten by applyIconAlignment.
     */
    private boolean iconAtStart;

    public BodyCircumferenceItem(View view) {
        super(view);
    }

    /**
     * With loadRecord true a fresh records request is made through MenstruationManager; with false
     * only the records the manager already holds are reread. Guests get neither, so menstrualSet
     * keeps its old value.
     */
    private void loadMenstrualSet(boolean loadRecord) {
        boolean isGuest = isGuestUser();
        if (!isGuest) {
            MenstruationRepository repository = new MenstruationRepository();
            repository.getMenstrualSet().subscribe(new Observer<MenstrualSetBean>() {

                @Override
                public void onNext(MenstrualSetBean bean) {
                    menstrualSet = bean;
                    if (loadRecord) {
                        loadMenstrualRecords();
                    } else {
                        reloadRecords();
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed settings request still leads to a render, using the default
                    // settings instead of leaving the card unfilled.
                    menstrualSet = MenstrualSetDefaults.getDefault();
                    if (loadRecord) {
                        loadMenstrualRecords();
                    } else {
                        reloadRecords();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    /**
     * Skips until holder2 exists. The intercept type follows the guest state at call time; both
     * panels share one listener and onItemClick tells them apart by view identity.
     */
    private void bindClickListeners() {
        if (holder2 == null) {
            return;
        }

        VisitorInterceptType type = isGuestUser() ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT : VisitorInterceptType.NOT_INTERCEPT;
        clickListener = new VisitorInterceptClickListener(type) {
            @Override
            public void onValidClick(View v) {
                onItemClick(v);
            }
        };
        if (holder2.cardBody != null) {
            holder2.cardBody.setOnClickListener(clickListener);
        }
        if (holder2.periodCard != null) {
            holder2.periodCard.setOnClickListener(clickListener);
        }
    }

    /**
     * The list handed to the callback is ignored; onMenstrualDataLoaded rereads records and cell
     * states from the manager.
     */
    private void loadMenstrualRecords() {
        //月经记录数据请求
        MenstruationManager.getInstance().requestData();
        MenstruationManager.getInstance().observeData(data -> onMenstrualDataLoaded(data));
    }

    /**
     * Chooses between the empty card and the calendar. Example: settings with period 28 and days 0
     * count as not configured and show the empty state, while a null menstrualSet draws nothing at
     * all.
     */
    private void updateCardContent() {
        if (holder2 == null || holder2.itemView == null) {
            return;
        }
        if (menstrualSet == null) {
            return;
        }
        if (menstrualSet.getPeriod() == 0 || menstrualSet.getDays() == 0) {
            showEmptyStateCard();
            return;
        }
        bindMenstrualCalendar();
    }


    /**
     * Needs at least one record and a cell-state map, and a today index above 0 from the cycle
     * bean; failing any of these shows the empty state. On success the start-recording hint is
     * hidden here because showMenstrualInfo never touches it.
     */
    private void bindMenstrualCalendar() {
        if (records == null || records.size() <= 0 || cellStates == null) {
            showEmptyStateCard();
            return;
        }
        CustomDate date = new CustomDate();
        MenstruationCycleBean bean = MenstruationManager.getInstance().getCycleBean(date);
        if (bean.getTodayIndex() <= 0) {
            showEmptyStateCard();
            return;
        }
        //数据更新信息块
        MenstruationCardInfoBean cardInfo = bean.getCardInfoBean();
        if (cardInfo != null) {
            showMenstrualInfo(cardInfo.getState(), cardInfo.getDay(), cardInfo.getColor(), cardInfo.getDesc());
        }
        holder2.startRecordingTv.setVisibility(View.GONE);
        holder2.calendarView.bind(bean.getMenstrualCellList(), bean.getOvulationCellList(), bean.getOvulationDateCell(), bean.getTodayIndex(), bean.getPeriod());
    }

    private void bindTitles() {
        holder2.bodyTitle.setText(context.getString(R.string.body_circumference));
        holder2.periodTitle.setText(context.getString(R.string.menstruation));
    }

    /**
     * Same as reloadRecords except that clearCache is called on the manager before the records and
     * cell states are reread.
     */
    private void onMenstrualDataLoaded(List data) {
        MenstruationManager.getInstance().clearCache();
        records = MenstruationManager.getInstance().getRecords();
        cellStates = MenstruationManager.getInstance().getCellStates();
        updateCardContent();
    }

    /**
     * Ignored when there is no current activity or it is finishing. The period panel opens setup
     * when period or days is 0 and edit otherwise, tracking true for setup and false for edit.
     */
    private void onItemClick(View v) {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        if (v == holder2.cardBody) {
            BodySizeActivity.to(currentActivity);
            SensorsTracker.getInstance().trackClick("RecordBodyBannerClick");
        } else if (v == holder2.periodCard) {
            if (menstrualSet == null) {
                return;
            }
            if (menstrualSet.getPeriod() == 0 || menstrualSet.getDays() == 0) {
                MenstruationSetNavigator.openSetup(currentActivity);
                SensorsTracker.getInstance().trackMenstrualClick(true);
            } else {
                MenstruationSetNavigator.openEdit(currentActivity);
                SensorsTracker.getInstance().trackMenstrualClick(false);
            }
        }
    }

    /**
     * Icon follows MenstruationManager.isFemale, so it must be rerun when the gender changes.
     */
    private void updateIconBackground() {
        if (holder2 == null || holder2.itemView == null) {
            return;
        }
        if (MenstruationManager.getInstance().isFemale()) {
            holder2.bodyIcon.setBackgroundResource(R.drawable.icon_item_body_female);
        } else {
            holder2.bodyIcon.setBackgroundResource(R.drawable.icon_item_body_male);
        }
    }

    /**
     * Female users always see the period panel; for others the config flag for the current user
     * decides. In both cases settings and a fresh records request follow, so this is also the load
     * entry point for signed-in users.
     */
    private void updateCardVisibility() {
        if (holder2 == null || holder2.itemView == null) {
            return;
        }
        if (MenstruationManager.getInstance().isFemale()) {
            holder2.periodCard.setVisibility(View.VISIBLE);
        } else {
            //判断隐藏
            boolean isShowCard = ServiceRegistry.getInstance().getConfig().isShowBodyCard(getCurrentUserId());
            if (isShowCard) {
                holder2.periodCard.setVisibility(View.VISIBLE);
            } else {
                holder2.periodCard.setVisibility(View.GONE);
            }
        }
        loadMenstrualSet(true);
    }

    /**
     * The four period states and the ovulation-day state show the day number in the given color
     * with desc; STATE_OVULATION shows only the ovulation text; the two forecast states show the
     * forecast row with desc and differ only in the forecast-period label. Any other state leaves
     * all visibility unchanged.
     */
    private void showMenstrualInfo(int state, int day, int color, String desc) {
        if (state == MenstruationCellStates.STATE_PERIOD_DAY
                || state == MenstruationCellStates.STATE_PERIOD_END
                || state == MenstruationCellStates.STATE_PERIOD_START
                || state == MenstruationCellStates.STATE_PERIOD_MID) {
            holder2.forecastLayout.setVisibility(View.GONE);
            holder2.dayGroup.setVisibility(View.VISIBLE);
            holder2.ovulationTv.setVisibility(View.GONE);
            holder2.dayValue.setText(String.valueOf(day));
            holder2.dayValue.setTextColor(color);
            holder2.descTv.setText(desc);

        } else if (state == MenstruationCellStates.STATE_OVULATION_DAY) {
            holder2.forecastLayout.setVisibility(View.GONE);
            holder2.dayGroup.setVisibility(View.VISIBLE);
            holder2.ovulationTv.setVisibility(View.GONE);
            holder2.dayValue.setText(String.valueOf(day));
            holder2.dayValue.setTextColor(color);
            holder2.descTv.setText(desc);

        } else if (state == MenstruationCellStates.STATE_OVULATION) {
            holder2.forecastLayout.setVisibility(View.GONE);
            holder2.dayGroup.setVisibility(View.GONE);
            holder2.ovulationTv.setVisibility(View.VISIBLE);
        } else if (state == MenstruationCellStates.STATE_FORECAST) {
            holder2.forecastLayout.setVisibility(View.VISIBLE);
            holder2.dayGroup.setVisibility(View.GONE);
            holder2.ovulationTv.setVisibility(View.GONE);

            holder2.forecastLayout.setVisibility(View.VISIBLE);
            holder2.forecastPeriodTv.setVisibility(View.GONE);
            holder2.forecastValueTv.setText(desc);
        } else if (state == MenstruationCellStates.STATE_FORECAST_PERIOD) {
            holder2.forecastLayout.setVisibility(View.VISIBLE);
            holder2.dayGroup.setVisibility(View.GONE);
            holder2.ovulationTv.setVisibility(View.GONE);

            holder2.forecastLayout.setVisibility(View.VISIBLE);
            holder2.forecastPeriodTv.setVisibility(View.VISIBLE);
            holder2.forecastValueTv.setText(desc);
        }
    }

    /**
     * Hides every info view except the start-recording hint and resets the calendar with empty
     * lists, a blank ovulation cell, and a today index and period of 0. Has no null check, so
     * holder2 must already be set.
     */
    private void showEmptyStateCard() {
        holder2.startRecordingTv.setVisibility(View.VISIBLE);
        holder2.dayGroup.setVisibility(View.GONE);
        holder2.ovulationTv.setVisibility(View.GONE);
        holder2.forecastLayout.setVisibility(View.GONE);
        holder2.calendarView.bind(new ArrayList<>(), new ArrayList<>(), new MenstruationMonthBean.CellState(), 0, 0);
    }

    /**
     * Rereads the manager's current records and cell states without a new request, then
     * re-renders.
     */
    private void reloadRecords() {
        records = MenstruationManager.getInstance().getRecords();
        cellStates = MenstruationManager.getInstance().getCellStates();
        updateCardContent();
    }

    /**
     * 显示或隐藏身体围度或月经卡片
     *
     * @param type    208（身体围度）， 209（月经）
     * @param visible True：可见，False：不可见
     */
    public void setViewVisible(int type, boolean visible) {
        if (holder2 == null || holder2.itemView == null) {
            return;
        }
        // Type codes other than 208 and 209 fall through and change nothing.
        switch (type) {
            case 208:
                holder2.cardBody.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;

            case 209:
                holder2.periodCard.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public int getCardType() {
        return 417;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        if (holder2 != null) {
            // The event value becomes the new icon-at-start flag, which is also stored in the
            // outer field.
            holder2.applyIconAlignment(event.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaleShowMenstrulCardEvent(ShowMenstrualCardEvent event) {
        if (event != null) {
            // Sets period-panel visibility straight from the event, overriding what
            // updateCardVisibility chose.
            holder2.periodCard.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenstrulChangeEvent(MenstrualChangeEvent event) {
        if (event != null) {
            if (event.getType() == 0) {//月经设置更新
                // Refetches settings from the repository, then rereads the manager's records
                // without a new data request.
                loadMenstrualSet(false);
            } else {//月经数据更新
                // Settings come from the manager here, not the repository.
                menstrualSet = MenstruationManager.getInstance().getMenstrualSet();
                reloadRecords();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserGenderChangeEvent(UserGenderChangeEvent gender) {
        updateIconBackground();
        // Besides visibility this reloads settings and requests fresh records, so a gender change
        // fully re-renders the period panel.
        updateCardVisibility();
        if (!MenstruationManager.getInstance().isFemale()) {
            MenstruationDialogs.show(context);
        }

    }

    @Override
    public int getPriority() {
        // onCreateHolder inflates the layout resource returned here.
        return R.layout.item_main_body_circumference;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public void onHide() {
        super.onHide();
        // Listeners are rebuilt so a change in guest state takes effect; the register check is
        // needed because EventBus rejects a subscriber that is already registered.
        bindClickListeners();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Read before bindViews, which applies it to the icon constraints.
        iconAtStart = DeviceUtils.isRtl(ActivityStack.getInstance().getCurrentActivity());
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(getPriority(), parent, false);
        holder2 = new BodyCircumferenceViewHolder(itemView);

        // Must follow the holder2 assignment, since bindViews and the loaders it starts reach the
        // views through holder2.
        holder2.bindViews();

        // holder2 is set by now, so bindClickListeners does not skip and the listeners are
        // attached.
        onHide();
        bindTitles();

        return holder2;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Pairs with the registration in onHide, so the released card stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Holds view references for both panels; bindViews must run once after construction before any
     * update method uses them.
     */
    private class BodyCircumferenceViewHolder extends RecyclerView.ViewHolder {

        //views
        private ConstraintLayout cardBody, periodCard;
        private ImageView bodyIcon;
        private TextView bodyTitle, periodTitle;
        //月经卡view
        private TextView startRecordingTv, ovulationTv, dayValue, descTv;
        private PeriodCircularView calendarView;
        private Group dayGroup;
        private LinearLayout forecastLayout;
        private TextView forecastPeriodTv, forecastValueTv;

        BodyCircumferenceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindViews() {
            cardBody = (ConstraintLayout) itemView.findViewById(R.id.cl_card_body);
            periodCard = (ConstraintLayout) itemView.findViewById(R.id.cl_card_period);

            // Each panel's shared title bar has its bottom line and right icon made INVISIBLE, so
            // their space in the layout is kept.
            cardBody.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);
            cardBody.findViewById(R.id.id_title_right_icon).setVisibility(View.INVISIBLE);
            periodCard.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);
            periodCard.findViewById(R.id.id_title_right_icon).setVisibility(View.INVISIBLE);
            bodyTitle = (TextView) cardBody.findViewById(R.id.id_title_tv);
            periodTitle = (TextView) periodCard.findViewById(R.id.id_title_tv);
            bodyIcon = (ImageView) cardBody.findViewById(R.id.iv_body);

            //月经卡
            startRecordingTv = (TextView) periodCard.findViewById(R.id.tv_start_recording);
            ovulationTv = (TextView) periodCard.findViewById(R.id.tv_ovulation);
            dayGroup = (Group) periodCard.findViewById(R.id.group_day);
            dayValue = (TextView) periodCard.findViewById(R.id.tv_day_value);
            dayValue.setTypeface(FontUtils.getTypeface(context));
            descTv = (TextView) periodCard.findViewById(R.id.tv_desc);
            calendarView = (PeriodCircularView) periodCard.findViewById(R.id.circular_view);
            forecastLayout = (LinearLayout) periodCard.findViewById(R.id.ll_forecast_period);
            forecastPeriodTv = (TextView) periodCard.findViewById(R.id.tv_forecast_period);
            forecastValueTv = (TextView) periodCard.findViewById(R.id.tv_forecast_period_value);

            // Applied as soon as cardBody is found, so the icon constraint matches the stored
            // flag.
            applyIconAlignment(iconAtStart);

            // For guests nothing is loaded: the period panel is forced visible with the female
            // icon, whatever the gender.
            if (isGuestUser()) {
                //游客显示月经卡片空状态
                holder2.periodCard.setVisibility(View.VISIBLE);
                holder2.bodyIcon.setBackgroundResource(R.drawable.icon_item_body_female);
                showEmptyStateCard();
            } else {
                updateIconBackground();
                updateCardVisibility();
            }
        }

        /**
         * The flag is stored before the null check, so a call made before the views exist still
         * takes effect when bindViews applies it. true connects the icon's start edge to the
         * parent's start; false clears that constraint and keeps the rest of the cloned set.
         */
        public void applyIconAlignment(boolean iconAtStart) {
            BodyCircumferenceItem.this.iconAtStart = iconAtStart;
            if (cardBody == null) {
                return;
            }
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(cardBody);
            if (BodyCircumferenceItem.this.iconAtStart) {
                constraintSet.connect(R.id.iv_body, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            } else {
                constraintSet.clear(R.id.iv_body, ConstraintSet.START);
            }
            constraintSet.applyTo(cardBody);
        }
    }
}
