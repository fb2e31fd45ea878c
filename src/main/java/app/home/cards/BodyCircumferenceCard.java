/*
 * Home-list card that shows two panels in one RecyclerView holder: body circumference and
 * menstrual cycle. onCreateHolder inflates and binds the views, wires clicks, registers on
 * EventBus and sets titles. For signed-in users, binding then fetches cycle settings over the
 * network, using locally loaded settings if the request fails. It copies records and cell states
 * from the MenstruationCalendarManager singleton, and renderCard chooses between an empty "start
 * recording" state and the circular cycle view. Main-thread EventBus events re-run parts of this
 * chain, and onUnbind unregisters the card.
 */
package app.home.cards;

import observer.HttpObserver;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.bodysize.BodySizeActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.bean.main.widget.PeriodCircularView;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationCardInfoBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationCycleBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.R;

import com.fenvatia.haoqing.account.export.AccountEvents;

import analytics2.SensorsTracker;

import app.menstrual.MenstrualAlarmHelper;
import app.menstrual.MenstrualSettingsLoader;
import app.menstrual.MenstruationCalendarManager;
import app.menstrual.MenstruationRepository;
import app.menstruation.MenstruationCycleUtil;
import app.menstruation.MenstruationNavigator;
import app.registry.ServiceRegistry;
import app.ui.state.StateHolders;
import app.util2.ClickInterceptListener;
import app.util7.FontCache;
import app.list.holder.ExposureViewHolder;

import events.AppEventTypes;

import fold.FoldUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;

public class BodyCircumferenceCard extends ExposureViewHolder {

    /**
     * Set from the parent in onCreateHolder before bindViews runs, since bindViews reads it for
     * the day typeface.
     */
    public Context context;
    /**
     * Null until onCreateHolder assigns it; renderCard, setItemVisibility, updateGenderIcon and
     * updateCardVisibility return early while it or its itemView is null.
     */
    public BodyCircumferenceViewHolder holder3;
    public ClickInterceptListener clickListener;
    /**
     * Holds the FoldUtil.isTabletActivity result for the top activity and is updated by
     * applyMaleLayout; true pins the body image's start edge to its parent.
     */
    public boolean male;

    /**
     * Comes from the server, or from MenstrualSettingsLoader when the request fails. A period or
     * days value of 0 counts as "not set up": it selects the empty state and makes a period-panel
     * click open the guide.
     */
    public MenstrualSetBean menstrualSet;
    /**
     * Snapshots copied from MenstruationCalendarManager by fetchMenstrualData or reloadCycleData;
     * renderCycleCard shows the empty state when either is null or records is empty.
     */
    public List<MenstruationRecord> records;
    public HashMap<Integer, MenstruationMonthBean.CellState> cellStates;

    @Override
    public int getViewType() {
        return 417;
    }

    public BodyCircumferenceCard(View itemView) {
        super(itemView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AppEventTypes.ConfigChangedEvent configEvent) {
        // Skips the event while no holder has been created yet.
        if (this.holder3 != null) {
            // The event's tablet flag goes to applyMaleLayout, which also stores it in male.
            holder3.applyMaleLayout(configEvent.isTablet());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaleShowMenstrulCardEvent(StateHolders.BooleanState menstruationHideCardEvent) {
        if (menstruationHideCardEvent != null) {
            // true shows the period panel and false sets it GONE, overriding what
            // updateCardVisibility last chose.
            holder3.periodCard.setVisibility(menstruationHideCardEvent.getValue() ? ConstraintLayout.VISIBLE : ConstraintLayout.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenstrulChangeEvent(StateHolders.CounterState menstruationChangeEvent) {
        if (menstruationChangeEvent == null) {
            return;
        }
        // A count of 0 fetches settings from the server and then re-renders from the records the
        // manager already holds. Any other count takes the settings the manager already has and
        // re-renders without a network call.
        if (menstruationChangeEvent.getCount() == 0) {
            fetchMenstrualSetting(false);
        } else {
            menstrualSet = MenstruationCalendarManager.getInstance().getSetBean();
            reloadCycleData();
        }
    }

    @Override
    public int getLayoutId() {
        // Returns a layout resource id. onCreateHolder inflates it.
        return R.layout.item_main_body_circumference;
    }

    @Override
    public boolean hasData() {
        // Reports data unconditionally; the panels are filled later by the asynchronous fetches.
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Reads holder3, so initViews has to run after the holder is built, as onCreateHolder
        // does.
        bindClickListeners();
        // The isRegistered check keeps a repeated initViews call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void bindClickListeners() {
        if (holder3 == null) {
            return;
        }
        // The intercept mode is read once, when the listener is built: guests get
        // LOGIN_CONFIRM_INTERCEPT and everyone else gets NOT_INTERCEPT.
        VisitorInterceptType interceptType = isGuestUser()
                ? VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
                : VisitorInterceptType.NOT_INTERCEPT;
        // One listener serves both panels; onCardClickView tells them apart by view identity.
        clickListener = new ClickInterceptListener(interceptType) {
            @Override
            public void onValidClick(View v) {
                onCardClickView(v);
            }
        };
        if (holder3.bodyCard != null) {
            holder3.bodyCard.setOnClickListener(clickListener);
        }
        if (holder3.periodCard != null) {
            holder3.periodCard.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Computed before inflation because bindViews passes it straight to applyMaleLayout.
        male = FoldUtil.isTabletActivity(ActivityStack.getInstance().getTopActivity());
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // holder3 must be assigned before bindViews, since bindViews reaches the card views
        // through holder3 in its guest branch.
        holder3 = new BodyCircumferenceViewHolder(view);
        holder3.bindViews();
        // Comes after bindViews so that bindClickListeners finds the card views already set.
        initViews();
        bindTitles();
        return holder3;
    }

    /**
     * An inner class: it reads and writes the outer card's context, male and holder3, so it only
     * works for the card that created it.
     */
    public class BodyCircumferenceViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout bodyCard;
        public ConstraintLayout periodCard;
        public ImageView bodyImage;
        public TextView bodyTitle;
        public TextView periodTitle;
        public TextView startRecordingText;
        public Group dayGroup;
        public TextView dayValueText;
        public TextView dayDescText;
        public TextView ovulationText;
        public PeriodCircularView circularView;
        public LinearLayout forecastLayout;
        public TextView forecastPeriodText;
        public TextView forecastPeriodValueText;

        public BodyCircumferenceViewHolder(View rootView) {
            super(rootView);
        }

        public void bindViews() {
            bodyCard = itemView.findViewById(R.id.cl_card_body);
            periodCard = itemView.findViewById(R.id.cl_card_period);
            // Hides each panel's title bottom line and right icon with INVISIBLE, so their space
            // stays reserved in the layout.
            bodyCard.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);
            bodyCard.findViewById(R.id.id_title_right_icon).setVisibility(View.INVISIBLE);
            periodCard.findViewById(R.id.id_title_bottom_line).setVisibility(View.INVISIBLE);
            periodCard.findViewById(R.id.id_title_right_icon).setVisibility(View.INVISIBLE);
            bodyTitle = bodyCard.findViewById(R.id.id_title_tv);
            periodTitle = periodCard.findViewById(R.id.id_title_tv);
            bodyImage = bodyCard.findViewById(R.id.iv_body);
            startRecordingText = periodCard.findViewById(R.id.tv_start_recording);
            ovulationText = periodCard.findViewById(R.id.tv_ovulation);
            dayGroup = periodCard.findViewById(R.id.group_day);
            dayValueText = periodCard.findViewById(R.id.tv_day_value);
            // Uses the outer context, which onCreateHolder sets before creating this holder.
            dayValueText.setTypeface(FontCache.getRegularTypeface(context));
            dayDescText = periodCard.findViewById(R.id.tv_desc);
            circularView = periodCard.findViewById(R.id.circular_view);
            forecastLayout = periodCard.findViewById(R.id.ll_forecast_period);
            forecastPeriodText = periodCard.findViewById(R.id.tv_forecast_period);
            forecastPeriodValueText = periodCard.findViewById(R.id.tv_forecast_period_value);
            applyMaleLayout(male);
            // Signed-in users get the gender-based icon and panel visibility, which also starts
            // the settings fetch. Guests always see the female icon and the empty period panel,
            // and no request is made.
            if (!isGuestUser()) {
                updateGenderIcon();
                updateCardVisibility();
            } else {
                holder3.periodCard.setVisibility(View.VISIBLE);
                holder3.bodyImage.setBackgroundResource(R.drawable.icon_item_body_female);
                showEmptyStateView();
            }
        }

        public void applyMaleLayout(boolean male) {
            // The flag is stored before the null check, so it is kept even when the views are not
            // bound yet.
            BodyCircumferenceCard.this.male = male;
            if (bodyCard == null) {
                return;
            }
            // Clones the current constraints and edits only iv_body's START side: true connects it
            // to the parent start, false clears it. The rest of the layout is left as it was.
            ConstraintSet set = new ConstraintSet();
            set.clone(bodyCard);
            if (male) {
                set.connect(R.id.iv_body, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            } else {
                set.clear(R.id.iv_body, ConstraintSet.START);
            }
            set.applyTo(bodyCard);
        }

    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Pairs with the registration in initViews; once unregistered, none of this card's
        // @Subscribe handlers run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Needs holder3 and context, which onCreateHolder sets before calling this.
     */
    public final void bindTitles() {
        holder3.bodyTitle.setText(context.getString(R.string.body_circumference));
        holder3.periodTitle.setText(context.getString(R.string.menstruation));
    }

    /**
     * isLoadData true goes on to reload records through fetchMenstrualData; false only re-reads
     * what the manager already holds, through reloadCycleData. Guests return without making a
     * request.
     */
    public final void fetchMenstrualSetting(boolean isLoadData) {
        if (isGuestUser()) {
            return;
        }
        // onSubscribe and onComplete do nothing; the outcome is handled entirely in onNext and
        // onError.
        new MenstruationRepository().getMenstrualSetting().subscribe(new HttpObserver<MenstrualSetBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MenstrualSetBean bean) {
                menstrualSet = bean;
                if (isLoadData) {
                    fetchMenstrualData();
                } else {
                    reloadCycleData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On any failure, locally loaded settings are used instead, and the flow continues
                // exactly as in onNext, so the card still renders.
                menstrualSet = MenstrualSettingsLoader.loadMenstrualSettings();
                if (isLoadData) {
                    fetchMenstrualData();
                } else {
                    reloadCycleData();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void fetchMenstrualData() {
        // Clears the manager's state before loading, so the callback reads only what this load
        // produced.
        MenstruationCalendarManager.getInstance().reset();
        MenstruationCalendarManager.getInstance().loadRecords(result -> {
            // The calendar is refreshed first, and only then are records and the cell-state map
            // copied into the card and rendered.
            MenstruationCalendarManager.getInstance().refreshCalendar();
            records = MenstruationCalendarManager.getInstance().getRecords();
            cellStates = MenstruationCalendarManager.getInstance().getCellStateMap();
            renderCard();
        });
    }

    public final void renderCard() {
        if (holder3 == null || holder3.itemView == null || menstrualSet == null) {
            return;
        }
        // Example: period 28 with days 0 still counts as not set up and shows the empty state.
        if (menstrualSet.getPeriod() == 0 || menstrualSet.getDays() == 0) {
            showEmptyStateView();
        } else {
            renderCycleCard();
        }
    }

    public final void renderCycleCard() {
        // An empty record list is treated the same as a null one.
        if (records == null || records.size() <= 0 || cellStates == null) {
            showEmptyStateView();
            return;
        }
        CustomDate today = new CustomDate();
        // The manager builds the cycle bean for today's date; a todayIndex of 0 or below is
        // treated as having no cycle to draw.
        MenstruationCycleBean cycleBean = MenstruationCalendarManager.getInstance().getCycleBean(today);
        if (cycleBean.getTodayIndex() <= 0) {
            this.showEmptyStateView();
            return;
        }

        MenstruationCardInfoBean cardInfoBean = cycleBean.getCardInfoBean();
        // A null card info leaves the day, ovulation and forecast views as they were, while the
        // circle below is still redrawn.
        if (cardInfoBean != null) {
            bindCycleState(cardInfoBean.getState(), cardInfoBean.getDay(), cardInfoBean.getColor(), cardInfoBean.getDesc());
        }
        holder3.startRecordingText.setVisibility(View.GONE);
        // Draws the circle from the menstrual cells, ovulation cells, ovulation day cell, today's
        // index and the period length.
        holder3.circularView.setCycleData(cycleBean.getMenstrualCellList(), cycleBean.getOvulationCellList(), cycleBean.getOvulationDateCell(), cycleBean.getTodayIndex(), cycleBean.getPeriod());
    }

    public final void onCardClickView(View v) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The top activity is used as the launch context; nothing opens while it is null or
        // finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (v == this.holder3.bodyCard) {
            BodySizeActivity.to(activity);
            SensorsTracker.getInstance().trackNamedEvent("RecordBodyBannerClick");
        } else if (v == this.holder3.periodCard && menstrualSet != null) {
            // Unset settings open the guide and report true to analytics; set ones open the main
            // page and report false.
            if (menstrualSet.getPeriod() == 0 || menstrualSet.getDays() == 0) {
                MenstruationNavigator.INSTANCE.openGuide(activity);
                SensorsTracker.getInstance().trackMensBannerClick(true);
            } else {
                MenstruationNavigator.INSTANCE.openMain(activity);
                SensorsTracker.getInstance().trackMensBannerClick(false);
            }
        }
    }

    public final void showEmptyStateView() {
        holder3.startRecordingText.setVisibility(View.VISIBLE);
        holder3.dayGroup.setVisibility(View.GONE);
        holder3.ovulationText.setVisibility(View.GONE);
        holder3.forecastLayout.setVisibility(View.GONE);
        // Resets the circle with empty lists, a blank ovulation cell, and zero for both index and
        // period.
        holder3.circularView.setCycleData(new ArrayList<>(), new ArrayList<>(), new MenstruationMonthBean.CellState(), 0, 0);
    }

    /**
     * Shows the day count, the ovulation hint or the forecast row for the given card state.
     */
    public final void bindCycleState(int state, int day, int color, String desc) {
        // Days one, two, three, seven and four show the day number in the given color with desc.
        // Day six shows only the ovulation text. Days eight and nine show the forecast row with
        // desc. Any other state changes no view.
        if (state == MenstruationCycleUtil.DAY_ONE || state == MenstruationCycleUtil.DAY_TWO
                || state == MenstruationCycleUtil.DAY_THREE || state == MenstruationCycleUtil.DAY_SEVEN) {
            holder3.forecastLayout.setVisibility(View.GONE);
            holder3.dayGroup.setVisibility(View.VISIBLE);
            holder3.ovulationText.setVisibility(View.GONE);
            holder3.dayValueText.setText(String.valueOf(day));
            holder3.dayValueText.setTextColor(color);
            holder3.dayDescText.setText(desc);
        } else if (state == MenstruationCycleUtil.DAY_FOUR) {
            holder3.forecastLayout.setVisibility(View.GONE);
            holder3.dayGroup.setVisibility(View.VISIBLE);
            holder3.ovulationText.setVisibility(View.GONE);
            holder3.dayValueText.setText(String.valueOf(day));
            holder3.dayValueText.setTextColor(color);
            holder3.dayDescText.setText(desc);
        } else if (state == MenstruationCycleUtil.DAY_SIX) {
            holder3.forecastLayout.setVisibility(View.GONE);
            holder3.dayGroup.setVisibility(View.GONE);
            holder3.ovulationText.setVisibility(View.VISIBLE);
        } else if (state == MenstruationCycleUtil.DAY_EIGHT) {
            holder3.forecastLayout.setVisibility(View.VISIBLE);
            holder3.dayGroup.setVisibility(View.GONE);
            holder3.ovulationText.setVisibility(View.GONE);
            holder3.forecastLayout.setVisibility(View.VISIBLE);
            // DAY_EIGHT hides the forecast label and DAY_NINE shows it; the two branches otherwise
            // match.
            holder3.forecastPeriodText.setVisibility(View.GONE);
            holder3.forecastPeriodValueText.setText(desc);
        } else if (state == MenstruationCycleUtil.DAY_NINE) {
            holder3.forecastLayout.setVisibility(View.VISIBLE);
            holder3.dayGroup.setVisibility(View.GONE);
            holder3.ovulationText.setVisibility(View.GONE);
            holder3.forecastLayout.setVisibility(View.VISIBLE);
            holder3.forecastPeriodText.setVisibility(View.VISIBLE);
            holder3.forecastPeriodValueText.setText(desc);
        }
    }

    public final void reloadCycleData() {
        // Re-reads without reset or load, so it shows whatever the manager holds at this moment.
        records = MenstruationCalendarManager.getInstance().getRecords();
        cellStates = MenstruationCalendarManager.getInstance().getCellStateMap();
        renderCard();
    }

    /**
     * 动态设置字段展示隐藏
     */
    public void setItemVisibility(int viewType, boolean isVisible) {
        if (holder3 == null || holder3.itemView == null) {
            return;
        }
        // Only 208 (body panel) and 209 (period panel) are handled; any other viewType is ignored.
        switch (viewType) {
            case 208:
                holder3.bodyCard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                break;
            case 209:
                holder3.periodCard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserGenderChangeEvent(AccountEvents.UserGenderChangeEvent changeEvent) {
        // Recomputes the icon and panel visibility, which also re-fetches settings and records.
        // When the user is no longer female, the default alarm is cancelled using the stored
        // context.
        updateGenderIcon();
        updateCardVisibility();
        if (!MenstruationCalendarManager.getInstance().isFemale()) {
            MenstrualAlarmHelper.cancelDefaultAlarm(context);
        }
    }

    public final void updateGenderIcon() {
        if (holder3 == null || holder3.itemView == null) {
            return;
        }
        // The female icon is used whenever the manager reports a female user; every other case
        // gets the male icon.
        if (MenstruationCalendarManager.getInstance().isFemale()) {
            holder3.bodyImage.setBackgroundResource(R.drawable.icon_item_body_female);
        } else {
            holder3.bodyImage.setBackgroundResource(R.drawable.icon_item_body_male);
        }
    }

    public final void updateCardVisibility() {
        if (holder3 == null || holder3.itemView == null) {
            return;
        }
        if (MenstruationCalendarManager.getInstance().isFemale()) {
            holder3.periodCard.setVisibility(View.VISIBLE);
        } else {
            // For non-female users, the config service decides, per current user id, whether the
            // period panel stays visible.
            boolean isShow = ServiceRegistry.getInstance().getConfigService().isMalePeriodCardShown(getCurrentUserId());
            if (isShow) {
                holder3.periodCard.setVisibility(View.VISIBLE);
            } else {
                holder3.periodCard.setVisibility(View.GONE);
            }
        }
        // Runs whichever visibility was chosen, loading settings and then records through
        // fetchMenstrualData.
        fetchMenstrualSetting(true);
    }

}
