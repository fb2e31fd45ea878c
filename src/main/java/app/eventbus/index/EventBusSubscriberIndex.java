/*
 * Builds a static lookup table once, when the class is initialized, and answers queries from it.
 * The static block passes each listed class, the flag true and an array of e entries to a b_2
 * constructor. Each e entry holds a method-name string, an event class and, for most, a greenrobot
 * EventBus ThreadMode. putIndex stores each result in SUBSCRIBER_INDEX under the key info.b(), and
 * a(Class) reads that same map. A lookup therefore sees what the static block put, plus anything
 * passed later to the public putIndex.
 */
package app.eventbus.index;

import common.Containers;
import app.device2.BindEvents;
import event.FastingChangeEvent;
import event.FastingDataUpdateEvent;
import event.FastingExitEvent;
import event.FastingStartEvent;
import events.AppEventTypes;
import fold.FotaUpgradeEvents;
import app.health4.RecipeHolders;
import app.health4.ResultHolders;
import app.locator.Wrappers;
import mainmodule.MainModuleEvents;
import sortevents.SortEvents;
import model.holders.DataModels;
import app.scale.config.ScaleModels;
import app.util7.SchemeRouter;
import app.share.ShareHolders;
import app.compose.stability.FlagHolder;
import app.compose.stability.StabilityHolder;
import app.state.ToggleFlag;
import target.NewTargetClearHistoryEvent;
import target.NewTargetHistoryClearEvent;
import target.TargetCreateEvent;
import app.ui.state.StateHolders;
import user.UserEvents;

import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.online.OnlineEvents;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.subscriber.b_2;
import eventbus.subscriber.c;
import eventbus.subscriber.d;
import eventbus.subscriber.e;

import java.util.HashMap;
import java.util.Map;

public class EventBusSubscriberIndex implements d {
    /**
     * Keys are Class objects compared by equality, so a lookup matches one exact class and never a
     * subclass or superclass of a listed class. The field is public and the map is mutable, so
     * entries added after initialization are visible to every caller.
     */
    public static final Map<Class<?>, c> SUBSCRIBER_INDEX;

    static {

        // This assignment has to come before the first putIndex, because putIndex writes into this
        // field. If any putIndex ran first, it would dereference null and class initialization
        // would fail.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, c>();

        // Each e entry records the subscriber's own method name, so one event class can appear
        // under different names. ShareHolders.ModeHolder is listed under four names in this table:
        // onNewTargetStatusRefreshvent, onNewTargetStatusRefreshEvent,
        // onNewTargetStatusChangeEvent and onTargetStateChange. Some of those entries give
        // ThreadMode.MAIN and some give no mode.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.newtarge.NewTargetKeepDetailActivity.class, true, new e[] {
            new e("onNewTargetStatusRefreshvent", ShareHolders.ModeHolder.class),
        }));

        // ShareHolders.Flag is listed only here. Wrappers.Flag (MainListFragment) and
        // ResultHolders.FlagHolder (BottomCardHolder) are different classes and separate entries,
        // so changing one leaves the others untouched.
        putIndex(new b_2(com.fenvatia.scale.ui.WelcomeActivity.class, true, new e[] {
            new e("onLauncherPagerActivityFinishEvent", ShareHolders.Flag.class),
        }));

        // NewTargetSetActivity lists the same name, TargetCreateEvent and ThreadMode.MAIN. If this
        // event class changes, both set activities need the same edit.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetKeepActivity.class, true, new e[] {
            new e("onTargetCreateEvent", TargetCreateEvent.class, ThreadMode.MAIN),
        }));

        // SortEvents.SortChangedEvent appears only in this entry. Under ThreadMode.MAIN,
        // greenrobot EventBus runs the handler on the Android main thread whatever thread posts
        // the event.
        putIndex(new b_2(com.fenvatia.haoqing.logic.bean.main.sort.MainItemSortActivity.class, true, new e[] {
            new e("onSwapMainItemEvent", SortEvents.SortChangedEvent.class, ThreadMode.MAIN),
        }));

        // The event classes Unused5, Unused6, InnerStabilityHolder and Unused4 are also listed for
        // RalleVioFragment and TrainDashboardRecordDietFragment. Changing or replacing one
        // of them changes what all three subscribers receive.
        putIndex(new b_2(com.fenvatia.haoqing.logic.bean.main.recipe.MainRecipeCard.class, true, new e[] {
            new e("onNewTargetStatusRefreshEvent", ShareHolders.ModeHolder.class),
            new e("onRecipeChangeEvent", RecipeHolders.SelectionState.class),
            new e("onSyncFoodPunchEvent", ResultHolders.Unused5.class),
            new e("onPunchCaloriesChangeEvent", ResultHolders.Unused6.class),
            new e("onSportCaloriesChangeEvent", StabilityHolder.InnerStabilityHolder.class),
            new e("onChangeIntakeEvent", ResultHolders.Unused4.class),
            new e("onConfigChanged", AppEventTypes.ConfigChangedEvent.class, ThreadMode.MAIN),
            new e("onHaoqingPlusStatusDataUpdateEvent", Containers.Result2.class, ThreadMode.MAIN),
        }));

        // RalleVioFragment shares onDrinkPunchEvent (TimedFlag) and onChangeCapacityEvent (Unused)
        // with the drink fragment and HabitDrinkCardHolder, but not their onSetGoalEvent entry.
        // Its OnStepStateRefresh string begins with a capital O, while the diet fragment lists
        // onStepStateRefresh for the same ShareHolders.IntValueHolder. Each string is kept exactly
        // as written for its own class. EmsExportEventBusIds.DailyBeanEvent is listed only here.
        putIndex(new b_2(app.rallevio.RalleVioFragment.class, true, new e[] {
            new e("onDrinkPunchEvent", ResultHolders.TimedFlag.class),
            new e("onChangeCapacityEvent", ResultHolders.Unused.class),
            new e("onPunchCaloriesChangeEvent", ResultHolders.Unused6.class),
            new e("onSportCaloriesChangeEvent", StabilityHolder.InnerStabilityHolder.class),
            new e("onDailyBeanEvent", EmsExportEventBusIds.DailyBeanEvent.class),
            new e("OnStepStateRefresh", ShareHolders.IntValueHolder.class, ThreadMode.MAIN),
            new e("onNewTargetStatusRefreshEvent", ShareHolders.ModeHolder.class),
            new e("onRecipeChangeEvent", RecipeHolders.SelectionState.class),
            new e("onSyncFoodPunchEvent", ResultHolders.Unused5.class),
            new e("onChangeIntakeEvent", ResultHolders.Unused4.class),
        }));

        // HabitDrinkCardHolder lists these three entries with identical names and event classes,
        // and neither gives a ThreadMode. Keep the two lists in step when a drink event class
        // changes.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.drink.TrainDashboardRecordDrinkFragment.class, true, new e[] {
            new e("onChangeCapacityEvent", ResultHolders.Unused.class),
            new e("onDrinkPunchEvent", ResultHolders.TimedFlag.class),
            new e("onSetGoalEvent", ResultHolders.Empty.class),
        }));

        // The entry matches NewTargetKeepDetailActivity's with no ThreadMode.
        // NewTargetHomeActivity and VelroNoItem list the same name and ModeHolder with
        // ThreadMode.MAIN.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.newtarge.NewTargetDetailActivity.class, true, new e[] {
            new e("onNewTargetStatusRefreshvent", ShareHolders.ModeHolder.class),
        }));

        // AppEventTypes.FeedbackFinishEvent is listed only for this activity, and the method name
        // here starts with feedBack rather than on.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.setting.feedback.FeedbackHistoryActivity.class, true, new e[] {
            new e("feedBackFinishEvent", AppEventTypes.FeedbackFinishEvent.class),
        }));

        // CommunityDataHolder.ResultItem is listed twice in the table: here as OnFollowUser and
        // for SettingFragment as onFollowChangeEvent. Changing that event class touches both
        // entries.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.setting.SettingPresenter.class, true, new e[] {
            new e("onDynamicsDeletedEvent", CommunityDataHolder.TextHolder.class),
            new e("publishDynamicsEvent", CommunityDataHolder.Placeholder.class),
            new e("OnFollowUser", CommunityDataHolder.ResultItem.class),
        }));

        // onMini5ScaleHelpDialogEvent is listed twice, with ScaleModels.Mini5HelpEvent and with
        // AppEventTypes.Mini5ScaleHelpDialogEvent, giving one entry per event class. The
        // written-out app.util2.ModelHolder is a different class from the app.holder.ModelHolder
        // used by the sport-plan fragments. BindEvents.BindRequest under onDeviceChanged with MAIN
        // also appears for GoodLightGymCard and VelroNoItem.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.measure.MainListFragment.class, true, new e[] {
            new e("onScaleTitleEvent", Wrappers.Flag.class, ThreadMode.MAIN),
            new e("messageFlowShareEvent", ShareHolders.ShareCount.class, ThreadMode.MAIN),
            new e("onRefreshScaleTitle", ScaleModels.RefreshTitleEvent.class, ThreadMode.MAIN),
            new e("onHomeScollEable", AppEventTypes.HomeScrollEnableEvent.class),
            new e("onMainListRvScrolEnablel", AppEventTypes.MainListScrollEnableEvent.class),
            new e("onEmsGotoStaticsActivity", app.util2.ModelHolder.PlaceholderModel.class),
            new e("onDeviceChanged", BindEvents.BindRequest.class, ThreadMode.MAIN),
            new e("onFirstScale", ScaleModels.StringFlagResult.class, ThreadMode.MAIN),
            new e("onWebReceiveDeviceBenefitsEvent", WebViewEventBusIds.DeviceBenefitsEvent.class, ThreadMode.MAIN),
            new e("onMini5ScaleHelpDialogEvent", ScaleModels.Mini5HelpEvent.class, ThreadMode.MAIN),
            new e("onMini5ScaleHelpDialogEvent", AppEventTypes.Mini5ScaleHelpDialogEvent.class, ThreadMode.MAIN),
            new e("onPlusMemberOperationEvent", Containers.Config.class, ThreadMode.MAIN),
            new e("GetCurrentTimeEvent", event.AppEvents.LoginStatusEvent.class),
            new e("onCloseSleepMeditationModuleEvent", sleep.SleepMeditationEvents.CloseModule.class, ThreadMode.MAIN),
        }));

        // Wrappers.Counter appears under five method names across the table: trainStatusEvent,
        // onTrainStatusEvent, TrainStatusEvent, onCydeTorStatusChangeEvent and
        // onSportPlanStateChange. Every one of those entries uses ThreadMode.MAIN. This activity
        // gives ModeHolder ThreadMode.MAIN, while TrainDashboardFragment lists the same name and
        // class with no mode.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.TrainDashboardInitActivity.class, true, new e[] {
            new e("onRecipeChangeEvent", RecipeHolders.SelectionState.class),
            new e("trainStatusEvent", Wrappers.Counter.class, ThreadMode.MAIN),
            new e("onNewTargetStatusRefreshEvent", ShareHolders.ModeHolder.class, ThreadMode.MAIN),
        }));

        // Both message events are AppEventTypes classes delivered with ThreadMode.MAIN, and each
        // is listed only for this activity.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageAcivity.class, true, new e[] {
            new e("onMessageItemClickEvent", AppEventTypes.MessageReadEvent.class, ThreadMode.MAIN),
            new e("onGroupMessageItemClickEvent", AppEventTypes.GroupMessageItemClickEvent.class, ThreadMode.MAIN),
        }));

        // MainListPresenter lists the same method name, ScaleModels.ChartShareData and
        // ThreadMode.MAIN. One event class therefore feeds both entries.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity.class, true, new e[] {
            new e("onScaleWeighingCloseRefreshView", ScaleModels.ChartShareData.class, ThreadMode.MAIN),
        }));

        // The entry pairs onRunResumeBtnEvent with RunningEventBusIds.RunPauseEvent. greenrobot
        // EventBus matches a post by its event class, so the class decides which events reach this
        // method, not the wording of the name.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.jogging.train.JoggingTrainActivity.class, true, new e[] {
            new e("onRunResumeBtnEvent", RunningEventBusIds.RunPauseEvent.class, ThreadMode.MAIN),
        }));

        // OnSmartLockEvent takes AppEventTypes.RefreshCourseEvent. The
        // onHaoqingPlusStatusDataUpdateEvent entry with Containers.Result2 and MAIN is repeated
        // verbatim for six subscribers: MainRecipeCard, this fragment,
        // TrainDashboardVelroNoFragment, MultiFunctionItemHolder, MainCourseCardHolder and
        // VelroNoItem.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.setting.SettingFragment.class, true, new e[] {
            new e("OnSmartLockEvent", AppEventTypes.RefreshCourseEvent.class),
            new e("onHealthWeightWaitSync", ToggleFlag.class),
            new e("onFollowChangeEvent", CommunityDataHolder.ResultItem.class),
            new e("OnWearMedalEvent", DataModels.EmptyBeanF.class),
            new e("refreshMyMedal", DataModels.EmptyBeanD.class, ThreadMode.MAIN),
            new e("onHaoqingPlusStatusDataUpdateEvent", Containers.Result2.class, ThreadMode.MAIN),
        }));

        // All three entries give ThreadMode.MAIN. NewTargetClearHistoryEvent is also listed for
        // TargetShareActivity and VelroNoItem under this name, and for TrainDashboardFragment as
        // onVelroNoHistoryDeleteEvent.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetHomeActivity.class, true, new e[] {
            new e("onNewTargetStatusRefreshvent", ShareHolders.ModeHolder.class, ThreadMode.MAIN),
            new e("onNewTargetClearHistoryEvent", NewTargetClearHistoryEvent.class, ThreadMode.MAIN),
            new e("onRecipeChangeEvent", RecipeHolders.SelectionState.class, ThreadMode.MAIN),
        }));

        // These are TrainDashboardInitActivity's first two entries, with the same modes, but
        // without its ModeHolder entry.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe.TrainDashboardRecipeAndPlanActivity.class, true, new e[] {
            new e("onRecipeChangeEvent", RecipeHolders.SelectionState.class),
            new e("trainStatusEvent", Wrappers.Counter.class, ThreadMode.MAIN),
        }));

        // This fragment uses Wrappers.IntValueHolder, not ShareHolders.IntValueHolder, so step
        // events listed for the diet fragment and RalleVioFragment are a separate class. The
        // app.holder.ModelHolder EventHolder and ValueHolder entries repeat in
        // TrainDashboardVelroNoFragment with the same names and MAIN.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan.TrainDashboardSportPlanFragment.class, true, new e[] {
            new e("courseCompleteEvent", Wrappers.IntValueHolder.class, ThreadMode.MAIN),
            new e("getTrainDayComplete", ShareHolders.CountHolder.class, ThreadMode.MAIN),
            new e("onTrainAskForLeaveEvent", app.holder.ModelHolder.EventHolder.class, ThreadMode.MAIN),
            new e("onTrainMenstrualAdjustEvent", app.holder.ModelHolder.ValueHolder.class, ThreadMode.MAIN),
            new e("onTrainCompleteEvent", ShareHolders.Unit.class, ThreadMode.MAIN),
        }));

        // AppEventTypes.CollectStatusChangeEvent is listed only here, with no ThreadMode argument.
        putIndex(new b_2(app.collect.CollectListFragment.class, true, new e[] {
            new e("onCollectStatusChangeEvent", AppEventTypes.CollectStatusChangeEvent.class),
        }));

        // Two entries here pass the extra arguments 0 and true after ThreadMode.MAIN. Elsewhere in
        // the table only MainListPresenter's login-switch entry and two VelroNoItem entries do so.
        // onSwitch2Tab2Event with Switch2Tab2Event and no mode is also listed for
        // TrainDashboardVelroNoFragment.
        putIndex(new b_2(com.fenvatia.haoqing.ui.view.CustomTabLayout.class, true, new e[] {
            new e("onSwitch2Tab2Event", AppEventTypes.Switch2Tab2Event.class),
            new e("onGetOnlineTab2Tips", OnlineEvents.OnlineTab2TipsEvent.class, ThreadMode.MAIN, 0, true),
            new e("onShowMeMessageRedDotEvent", AppEventTypes.ShowMeMessageRedDotEvent.class, ThreadMode.MAIN, 0, true),
            new e("onMedalCountRefreshEvent", model.holders.DataModels.PageCounter.class, ThreadMode.MAIN),
            new e("onTabDotRefreshEvent", app.locator.Wrappers.EmptyHolder.class, ThreadMode.MAIN),
            new e("refreshUIForRedDot", com.fenvatia.haoqing.account.export.AccountEvents.RedDotRefresh.class, ThreadMode.MAIN),
            new e("switchPlanTabTodayTip", AppEventTypes.PlanTabTodayTipEvent.class, ThreadMode.MAIN),
        }));

        // The first entry takes Wrappers.IntValueHolder, the class that
        // TrainDashboardSportPlanFragment lists as courseCompleteEvent, under a different name.
        // The leave and menstrual-adjust entries copy that fragment's names, classes and modes.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono.TrainDashboardVelroNoFragment.class, true, new e[] {
            new e("onTrainCourseComplete", Wrappers.IntValueHolder.class, ThreadMode.MAIN),
            new e("onNewTargetStatusRefreshEvent", ShareHolders.ModeHolder.class),
            new e("onWeightChangeEvent", ScaleModels.ChartDisplayState.class),
            new e("onHaoqingPlusStatusDataUpdateEvent", Containers.Result2.class, ThreadMode.MAIN),
            new e("onSwitch2Tab2Event", AppEventTypes.Switch2Tab2Event.class),
            new e("onTrainAskForLeaveEvent", app.holder.ModelHolder.EventHolder.class, ThreadMode.MAIN),
            new e("onTrainMenstrualAdjustEvent", app.holder.ModelHolder.ValueHolder.class, ThreadMode.MAIN),
        }));

        // This activity's only entry, using the same name, class and mode as the matching entry in
        // NewTargetHomeActivity.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.newtarge.share.TargetShareActivity.class, true, new e[] {
            new e("onNewTargetClearHistoryEvent", NewTargetClearHistoryEvent.class, ThreadMode.MAIN),
        }));

        // The four fasting event classes are each listed only for this card, all with
        // ThreadMode.MAIN.
        putIndex(new b_2(app.main.fasting.FastingMainCard.class, true, new e[] {
            new e("onFastingStartEvent", FastingStartEvent.class, ThreadMode.MAIN),
            new e("onFastingChangeEvent", FastingChangeEvent.class, ThreadMode.MAIN),
            new e("onFastingDataUpdateEvent", FastingDataUpdateEvent.class, ThreadMode.MAIN),
            new e("onFastingExitEvent", FastingExitEvent.class, ThreadMode.MAIN),
        }));

        // StateHolder is the third app.holder.ModelHolder member in the table, after EventHolder
        // and ValueHolder, and it is listed only here.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan.summary.TrainDashboardSportPlanSummaryFragment.class, true, new e[] {
            new e("onTrainHistoryDeleteEvent", app.holder.ModelHolder.StateHolder.class, ThreadMode.MAIN),
        }));

        // NewTargetClearHistoryEvent and NewTargetHistoryClearEvent are distinct classes. Here,
        // onVelroNoHistoryDeleteEvent takes the first and onNewTargetClearHistoryEvent takes
        // the second. Match each entry by its event class, not by its method name, when editing
        // either one.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.TrainDashboardFragment.class, true, new e[] {
            new e("onRecipeChangeEvent", RecipeHolders.SelectionState.class),
            new e("onTrainStatusEvent", Wrappers.Counter.class, ThreadMode.MAIN),
            new e("onVelroNoHistoryDeleteEvent", NewTargetClearHistoryEvent.class, ThreadMode.MAIN),
            new e("onNewTargetClearHistoryEvent", NewTargetHistoryClearEvent.class, ThreadMode.MAIN),
            new e("onNewTargetStatusRefreshEvent", ShareHolders.ModeHolder.class),
        }));

        // This card takes user.UserEvents.UserGenderChangeEvent, while RoofCardHolder takes
        // AccountEvents.UserGenderChangeEvent. They share a simple name and a method name but are
        // different classes, so each card is listed only for its own class.
        putIndex(new b_2(cards.MenstrualCardHolder.class, true, new e[] {
            new e("onMenstrulChangeEvent", StateHolders.CounterState.class, ThreadMode.MAIN),
            new e("onUserGenderChangeEvent", UserEvents.UserGenderChangeEvent.class, ThreadMode.MAIN),
            new e("onMaleShowMenstrulCardEvent", StateHolders.BooleanState.class, ThreadMode.MAIN),
            new e("onConfigChanged", AppEventTypes.ConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // The first three entries repeat TrainDashboardRecordDrinkFragment's list. The
        // HealthDataHolder entries for add, exit and habit punch appear only for this card.
        putIndex(new b_2(app.home.cards.HabitDrinkCardHolder.class, true, new e[] {
            new e("onChangeCapacityEvent", ResultHolders.Unused.class),
            new e("onDrinkPunchEvent", ResultHolders.TimedFlag.class),
            new e("onSetGoalEvent", ResultHolders.Empty.class),
            new e("onAddCardSucc", HealthDataHolder.PlaceholderSeven.class),
            new e("onExitCardSucc", HealthDataHolder.PlaceholderSix.class),
            new e("onHabitPunchChangeEvent", HealthDataHolder.HabitCardListHolder.class),
            new e("onConfigChanged", AppEventTypes.ConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // With nineteen entries, this is the longest list in the table. The fully qualified
        // WebViewEventBusIds.ProgressEvent is the same class as the imported WebViewEventBusIds.
        // ScaleModels.BooleanFlag is listed here as onDayFirstWeightRecordEvent with MAIN, and for
        // RoofCardHolder as OnWeightToShareEvent with no mode.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.NewMainActivity.class, true, new e[] {
            new e("OnVisitorInterceptLoginEvent", unnamed.ModuleEvents.VisitorInterceptLoginEvent.class, ThreadMode.MAIN),
            new e("onShowProtocalNotifyEvent", OnlineEvents.ProtocolVersionChangedEvent.class, ThreadMode.MAIN),
            new e("onRunModelCourseEvent", ShareHolders.ContentHolder.class, ThreadMode.MAIN),
            new e("onRunModelActivityEvent", ShareHolders.LabelHolderEvent.class, ThreadMode.MAIN),
            new e("OnRunModelArticleEvent", ShareHolders.TextHolder.class, ThreadMode.MAIN),
            new e("onNewTargetStatusChangeEvent", ShareHolders.ModeHolder.class, ThreadMode.MAIN),
            new e("onCydeTorStatusChangeEvent", Wrappers.Counter.class, ThreadMode.MAIN),
            new e("onSendDynamicEvent", com.fenvatia.haoqing.ui.activity.WebViewEventBusIds.ProgressEvent.class, ThreadMode.MAIN),
            new e("onWeightChangeEvent", ScaleModels.ChartDisplayState.class),
            new e("OnOpenHomePageEvent", DataModels.EmptyBean.class),
            new e("OnCheckDiscoverEvent", AppEventTypes.ShowTabEvent.class),
            new e("OnMePageEvent", AppEventTypes.RefreshHomeEvent.class),
            new e("onYouzanIntegralReport", ShareHolders.ProgressHolder.class),
            new e("onRunFinishEvent", FlagHolder.CheckState.class, ThreadMode.MAIN),
            new e("onGuideViewShowEvent", AppEventTypes.GuideViewShowEvent.class),
            new e("getAppTargetEvent", AppEventTypes.AppTargetEvent.class, ThreadMode.MAIN),
            new e("runCompleteEvent", RunningEventBusIds.RunTextEvent.class),
            new e("onSensorPopupDialogClickEvent", unnamed.ModuleEvents.SensorPopupDialogClickEvent.class, ThreadMode.MAIN),
            new e("onDayFirstWeightRecordEvent", ScaleModels.BooleanFlag.class, ThreadMode.MAIN),
        }));

        // MainUpdatePresenter lists onMainAnimationChangeEvent with ScaleModels.ScaleMode and no
        // mode as well. Only onJumpPhysicalDataEvent and onWeightRecordGuideEvent give
        // ThreadMode.MAIN here.
        putIndex(new b_2(app.home.cards.RoofCardHolder.class, true, new e[] {
            new e("onMainAnimationChangeEvent", ScaleModels.ScaleMode.class),
            new e("SchemeToCompositionEvent", SchemeRouter.BodyCompositionEvent.class),
            new e("OnWeightToShareEvent", ScaleModels.BooleanFlag.class),
            new e("onUserGenderChangeEvent", com.fenvatia.haoqing.account.export.AccountEvents.UserGenderChangeEvent.class),
            new e("onJumpPhysicalDataEvent", unnamed.FoodEvents.JumpPhysicalDataEvent.class, ThreadMode.MAIN),
            new e("onWeightRecordGuideEvent", ScaleModels.RecordGuide.class, ThreadMode.MAIN),
        }));

        // Both entries repeat names, classes and MAIN from MainListFragment and the other
        // ConfigChangedEvent subscribers.
        putIndex(new b_2(app.home.cards.GoodLightGymCard.class, true, new e[] {
            new e("onDeviceChanged", BindEvents.BindRequest.class, ThreadMode.MAIN),
            new e("onConfigChanged", AppEventTypes.ConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // ResultHolders.FlagHolder is listed only for this card.
        putIndex(new b_2(app.home.cards.BottomCardHolder.class, true, new e[] {
            new e("onRecommendGoodsChangeEvent", ResultHolders.FlagHolder.class, ThreadMode.MAIN),
        }));

        // ScaleModels.WeightRecord is listed three times: here as onClickInputWeightSuccess with
        // no mode, for NewTargetSetFragment as onFinishInputWeight with MAIN, and for
        // MainListPresenter as onClickInputWeightSucc with no mode.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity.class, true, new e[] {
            new e("onClickInputWeightSuccess", ScaleModels.WeightRecord.class),
            new e("onTargetCreateEvent", TargetCreateEvent.class, ThreadMode.MAIN),
        }));

        // This holder's single entry is the shared Containers.Result2 entry.
        putIndex(new b_2(app.main.multifunction.MultiFunctionItemHolder.class, true, new e[] {
            new e("onHaoqingPlusStatusDataUpdateEvent", Containers.Result2.class, ThreadMode.MAIN),
        }));

        // onSportPlanStateChange is listed twice, once for Wrappers.Counter and once for
        // ResultHolders.SportPlanChangeEvent, so each event class keeps its own entry. Every entry
        // in this list gives ThreadMode.MAIN.
        putIndex(new b_2(app.home.cards.MainCourseCardHolder.class, true, new e[] {
            new e("onTargetStateChange", ShareHolders.ModeHolder.class, ThreadMode.MAIN),
            new e("onSportPlanStateChange", Wrappers.Counter.class, ThreadMode.MAIN),
            new e("onSportPlanStateChange", ResultHolders.SportPlanChangeEvent.class, ThreadMode.MAIN),
            new e("onRecipeStateChange", RecipeHolders.SelectionState.class, ThreadMode.MAIN),
            new e("onHaoqingPlusStatusDataUpdateEvent", Containers.Result2.class, ThreadMode.MAIN),
            new e("onConfigChanged", AppEventTypes.ConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // Of the three WeightRecord entries, this is the only one that gives ThreadMode.MAIN.
        putIndex(new b_2(app.newtarget.NewTargetSetFragment.class, true, new e[] {
            new e("onFinishInputWeight", ScaleModels.WeightRecord.class, ThreadMode.MAIN),
        }));

        // A presenter listed with a single entry that matches RoofCardHolder's ScaleMode entry.
        putIndex(new b_2(com.fenvatia.haoqing.logic.httpmanager.appupdate.MainUpdatePresenter.class, true, new e[] {
            new e("onMainAnimationChangeEvent", ScaleModels.ScaleMode.class),
        }));

        // Both BelriMex event classes come from WebViewEventBusIds and are listed only for this
        // delegate.
        putIndex(new b_2(belrimex.ui.BelriMexDelegate.class, true, new e[] {
            new e("onBelriMexStartEvent", WebViewEventBusIds.BelriMexStartEvent.class, ThreadMode.MAIN),
            new e("onBelriMexPunchEvent", WebViewEventBusIds.BelriMexPunchEvent.class, ThreadMode.MAIN),
        }));

        // AppEventTypes.ExtraThingChangeEvent is listed only here, under getExtraThingChangEvent.
        putIndex(new b_2(app.newtarget.NewTargetThingFragment.class, true, new e[] {
            new e("getExtraThingChangEvent", AppEventTypes.ExtraThingChangeEvent.class, ThreadMode.MAIN),
        }));

        // Wrappers.IntHolder is a different class from both IntValueHolder classes and is listed
        // only here.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.exercise.ExerciseHomeActivity.class, true, new e[] {
            new e("OnOpenPlanTabEvent", Wrappers.IntHolder.class, ThreadMode.MAIN),
        }));

        // onChangeMealTypeEvent with ResultHolders.Unused2 appears only in this list. The last
        // entry's onStepStateRefresh string starts in lower case, unlike RalleVioFragment's
        // OnStepStateRefresh, and each stays as its own class's name.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.diet.TrainDashboardRecordDietFragment.class, true, new e[] {
            new e("onNewTargetStatusRefreshEvent", ShareHolders.ModeHolder.class),
            new e("onRecipeChangeEvent", RecipeHolders.SelectionState.class),
            new e("onSyncFoodPunchEvent", ResultHolders.Unused5.class),
            new e("onPunchCaloriesChangeEvent", ResultHolders.Unused6.class),
            new e("onSportCaloriesChangeEvent", StabilityHolder.InnerStabilityHolder.class),
            new e("onChangeIntakeEvent", ResultHolders.Unused4.class),
            new e("onChangeMealTypeEvent", ResultHolders.Unused2.class),
            new e("onStepStateRefresh", ShareHolders.IntValueHolder.class, ThreadMode.MAIN),
        }));

        // ResultHolders.Unused5 under onSyncFoodPunchEvent is listed here as well, so four
        // subscribers share that event class, not three.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recipe.TrainDashboardRecipePlanFragment.class, true, new e[] {
            new e("onSyncFoodPunchEvent", ResultHolders.Unused5.class),
        }));

        // ChartDisplayState gets ThreadMode.MAIN here, while the other three onWeightChangeEvent
        // entries for it give no mode. The account login-switch entry passes the extra 0 and true.
        // getAppTargetEvent with AppTargetEvent and MAIN repeats in NewMainActivity and
        // ActivationHelper.
        putIndex(new b_2(com.fenvatia.haoqing.ui.activity.main.measure.MainListPresenter.class, true, new e[] {
            new e("onScaleWeighingCloseRefreshView", ScaleModels.ChartShareData.class, ThreadMode.MAIN),
            new e("onScaleWeighedRefreshTarget", ScaleModels.WeighedRefreshTargetEvent.class, ThreadMode.MAIN),
            new e("onWeightChangeEvent", ScaleModels.ChartDisplayState.class, ThreadMode.MAIN),
            new e("onClickInputWeight", app.util2.ModelHolder.ResultCode.class),
            new e("onClickInputWeightSucc", ScaleModels.WeightRecord.class),
            new e("onClickInputWeightFinish", ScaleModels.InputWeightCloseEvent.class),
            new e("TrainStatusEvent", Wrappers.Counter.class, ThreadMode.MAIN),
            new e("onNewTargetUpgrade", newtarget.NewTargetUpgradeEvent.class, ThreadMode.MAIN),
            new e("onSaveModuleRankEvent", homeevents.HomeCardEvents.SaveModuleRankEvent.class, ThreadMode.MAIN),
            new e("onUserLoginSwitchEvent", com.fenvatia.haoqing.account.export.AccountEvents.UserLoginSwitchEvent.class, ThreadMode.MAIN, 0, true),
            new e("onSetGoodLightGymItemHeightEvent", homeevents.HomeCardEvents.SetGoodLightGymItemHeightEvent.class, ThreadMode.MAIN),
            new e("onSetTipsItemHeightEvent", homeevents.HomeCardEvents.SetTipsItemHeightEvent.class, ThreadMode.MAIN),
            new e("getAppTargetEvent", AppEventTypes.AppTargetEvent.class, ThreadMode.MAIN),
        }));

        // This helper has one entry, the third copy of getAppTargetEvent.
        putIndex(new b_2(app.ActivationHelper.class, true, new e[] {
            new e("getAppTargetEvent", AppEventTypes.AppTargetEvent.class, ThreadMode.MAIN),
        }));

        // VelroNoItem declares two names twice, onWeightChangeEvent and
        // onNewTargetClearHistoryEvent, each time with a different event class. Each pair stands
        // for two overloads, and removing one entry affects only that event type. The ScaleEventU
        // entry uses ThreadMode.POSTING, so it runs synchronously on whichever thread posts the
        // event, unlike the MAIN entries around it. It must not touch views unless that event is
        // posted from the main thread.
        putIndex(new b_2(app.logic.weighttrend.VelroNoItem.class, true, new e[] {
            new e("onWeightChangeEvent", ScaleModels.ChartDisplayState.class),
            new e("onNewTargetClearHistoryEvent", NewTargetClearHistoryEvent.class, ThreadMode.MAIN),
            new e("onNewTargetClearHistoryEvent", NewTargetHistoryClearEvent.class, ThreadMode.MAIN),
            new e("onNewTargetStatusRefreshvent", ShareHolders.ModeHolder.class, ThreadMode.MAIN),
            new e("trainStatusEvent", Wrappers.Counter.class, ThreadMode.MAIN),
            new e("onWeightChangeEvent", ScaleModels.WeekReportUpdateEvent.class, ThreadMode.POSTING, 0, true),
            new e("onNewUserFirstInput", UserEvents.NewUserFirstInputEvent.class, ThreadMode.MAIN, 0, true),
            new e("onConfigChanged", AppEventTypes.ConfigChangedEvent.class, ThreadMode.MAIN),
            new e("onHaoqingPlusStatusDataUpdateEvent", Containers.Result2.class, ThreadMode.MAIN),
            new e("onDeviceChanged", BindEvents.BindRequest.class, ThreadMode.MAIN),
            new e("onPrivacyModeEvent", MainModuleEvents.PrivacyModeEvent.class, ThreadMode.MAIN),
            new e("onUpgradeTargetEvent", ScaleModels.BooleanResult.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The map is keyed by whatever info.b() returns. HashMap.put replaces any earlier value for an
     * equal key, so if two entries give the same key, only the last one kept survives. A null info
     * fails with NullPointerException on the b() call.
     */
    public static void putIndex(c info) {
        SUBSCRIBER_INDEX.put(info.b(), info);
    }

    /**
     * Looks up SUBSCRIBER_INDEX with the exact Class given. It returns the stored entry, or null
     * when none was put for that key, for example for a subclass of a listed class or an unlisted
     * class.
     */
    @Override
    public c a(Class<?> subscriberClass) {
        c info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
