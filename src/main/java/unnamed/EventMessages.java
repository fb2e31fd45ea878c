package unnamed;

import android.app.Activity;

import com.fenvatia.haoqing.account.export.AccountEvents;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.health.export.RecipeEvents;
import com.fenvatia.haoqing.integral.IntegralBean;
import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.main.body.BodyRecommendBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.sportreport.TwoEllipseView;
import com.fenvatia.scale.common.FragmentType;
import com.fenvatia.scale.ui.activity.report.detail.WeightReportItem;
import com.fenvatia.scale.ui.activity.main.recipe.bean.ActiveRecipeBean;

import java.util.List;

import events.AppEventTypes;
import events.MedalEvents;
import upgrade.UpgradeEvents;

/**
 * EventBus events of the older version's screens (older-version helper, written from its posters and
 * subscribers: each event holds what they pass and read). Where the live program has an event of the
 * same name and role, the event here extends it, so the live subscribers receive it too. An event
 * posted under one name and read under another extends the one read.
 */
public class EventMessages {

    /** A course player's action changed. */
    public static class ActionChangeEvent {
    }

    /** The recipe in use, handed to the recipe detail screen (sticky). */
    public static class ActiveRecipeEvent {
        private final ActiveRecipeBean activeRecipe;

        public ActiveRecipeEvent(ActiveRecipeBean activeRecipe) {
            this.activeRecipe = activeRecipe;
        }

        public ActiveRecipeBean getActiveRecipe() {
            return activeRecipe;
        }
    }

    /** An activity came to the front. */
    public static class ActivityResumeEvent {
        private final Activity activity;

        public ActivityResumeEvent(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }
    }

    /** A web page was opened from an activity entry of this type. */
    public static class ActivityTypeEvent {
        private final int fromType;

        public ActivityTypeEvent(int fromType) {
            this.fromType = fromType;
        }

        public int getFromType() {
            return fromType;
        }
    }

    /** A food was added from a recommendation. */
    public static class AddFoodSuccessEvent {
    }

    /** The user asks to record a weight. */
    public static class AddWeightEvent {
    }

    public static class AppTargetEvent extends AppEventTypes.AppTargetEvent {
    }

    /** The community home became visible or hidden. */
    public static class BBSHomeLifeChangeEvent {
        private final boolean visible;

        public BBSHomeLifeChangeEvent(boolean visible) {
            this.visible = visible;
        }

        public boolean getVisible() {
            return visible;
        }
    }

    public static class BindClickEvent extends AccountEvents.BindClickEvent {
        public BindClickEvent(int type) {
            super(type);
        }
    }

    /** The bind-device category page was closed. */
    public static class BindDeviceCategoryCloseEvent {
    }

    /** A phone number was bound. */
    public static class BindPhoneSucc {
    }

    /** Result of binding or unbinding a third-party account (state -1: a row reset by the screen). */
    public static class BindStateEvent extends AccountEvents.BindResultEvent {
        public BindStateEvent(int type, int state) {
            super(type, state);
        }
    }

    /** The bound device's name was changed. */
    public static class BindedDeviceNameEvent {
        private final boolean success;

        public BindedDeviceNameEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /** A search screen asks the Bluetooth service to connect. */
    public static class BleConnectRequestEvent {
    }

    /** The scale connection screen connected the scale (type 2). */
    public static class BleSyncEvent {
        public final int type;

        public BleSyncEvent(int type) {
            this.type = type;
        }
    }

    /** The body recommendation was loaded. */
    public static class BodyRecommendSuccess {
        private final BodyRecommendBean data;

        public BodyRecommendSuccess(BodyRecommendBean data) {
            this.data = data;
        }

        public BodyRecommendBean getData() {
            return data;
        }
    }

    /** Posted when the body recommendation arrives; read as {@link BodyRecommendSuccess}. */
    public static class BodyRecommendEvent extends BodyRecommendSuccess {
        public BodyRecommendEvent(BodyRecommendBean data) {
            super(data);
        }
    }

    /** A date range was picked for a body size type. */
    public static class BodySizeCalendarEvent {
        private final int bodyType;
        private final CustomDate startDate;
        private final CustomDate endDate;

        public BodySizeCalendarEvent(int bodyType, CustomDate startDate, CustomDate endDate) {
            this.bodyType = bodyType;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public int getBodyType() {
            return bodyType;
        }

        public CustomDate getStartDate() {
            return startDate;
        }

        public CustomDate getEndDate() {
            return endDate;
        }
    }

    /** Body size records changed. */
    public static class BodySizeDataEvent {
    }

    /** A body size record of this type was deleted. */
    public static class BodySizeDeleteEvent {
        private final int bodyType;

        public BodySizeDeleteEvent(int bodyType) {
            this.bodyType = bodyType;
        }

        public int getBodyType() {
            return bodyType;
        }
    }

    /** A day (yyyyMMdd) of the week calendar was picked. */
    public static class CalenderWeekEvent {
        private final int dateNum;

        public CalenderWeekEvent(int dateNum) {
            this.dateNum = dateNum;
        }

        public int getDateNum() {
            return dateNum;
        }
    }

    /** Switch to the discover tab; type 2 also opens its page. */
    public static class CheckDiscoverEvent {
        private final int type;

        public CheckDiscoverEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Switch to the sport tab; type 1 home, 2 device, 3 me. */
    public static class CheckSportEvent {
        private final int type;

        public CheckSportEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The clock device's settings changed. */
    public static class ClockChangedEvent {
        private final int type;

        public ClockChangedEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** A training course was completed (sticky). */
    public static class CourseCompleteEvent {
        private final int userTrainCourseId;

        public CourseCompleteEvent(int userTrainCourseId) {
            this.userTrainCourseId = userTrainCourseId;
        }

        public int getUserTrainCourseId() {
            return userTrainCourseId;
        }
    }

    /** The feedback of a completed course was saved (sticky). */
    public static class CourseFeedbackSavedEvent {
        private final int userTrainCourseId;

        public CourseFeedbackSavedEvent(int userTrainCourseId) {
            this.userTrainCourseId = userTrainCourseId;
        }

        public int getUserTrainCourseId() {
            return userTrainCourseId;
        }
    }

    /** The target home's course list. */
    public static class CourseListEvent {
        private final List<?> courses;

        public CourseListEvent(List<?> courses) {
            this.courses = courses;
        }

        public List<?> getCourses() {
            return courses;
        }
    }

    /** A day of the report calendar was clicked. */
    public static class DayClickEvent {
        private final int dateNum;
        private final TwoEllipseView view;
        private final boolean selected;

        public DayClickEvent(int dateNum, TwoEllipseView view, boolean selected) {
            this.dateNum = dateNum;
            this.view = view;
            this.selected = selected;
        }

        public int getDateNum() {
            return dateNum;
        }

        public TwoEllipseView getView() {
            return view;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /** A weight was recorded; firstRecord when it is the day's first. */
    public static class DayFirstWeightRecordEvent {
        private final WeightInfo weightInfo;
        private final boolean firstRecord;

        public DayFirstWeightRecordEvent(WeightInfo weightInfo, boolean firstRecord) {
            this.weightInfo = weightInfo;
            this.firstRecord = firstRecord;
        }

        public WeightInfo getWeightInfo() {
            return weightInfo;
        }

        public boolean isFirstRecord() {
            return firstRecord;
        }
    }

    /** The light fasting day picker was cancelled. */
    public static class DaysCancelEvent {
    }

    /** The light fasting days were confirmed. */
    public static class DaysConfirmEvent {
        private final int timePeriod;
        private final String fastDietDays;

        public DaysConfirmEvent(int timePeriod, String fastDietDays) {
            this.timePeriod = timePeriod;
            this.fastDietDays = fastDietDays;
        }

        public int getTimePeriod() {
            return timePeriod;
        }

        public String getFastDietDays() {
            return fastDietDays;
        }
    }

    /** A row of the older weight report detail asks to delete its weighing. */
    public static class DeleteRecordEvent {
        private final WeightReportItem record;

        public DeleteRecordEvent(WeightReportItem record) {
            this.record = record;
        }

        public WeightReportItem getRecord() {
            return record;
        }
    }

    /** The delete-user screen closed (sticky). */
    public static class DelUserClosedEvent {
    }

    /** A device's firmware was upgraded. */
    public static class DeviceUpgradeSuccessEvent {
        private final String mac;
        private final String bleName;

        public DeviceUpgradeSuccessEvent(String mac, String bleName) {
            this.mac = mac;
            this.bleName = bleName;
        }

        public String getMac() {
            return mac;
        }

        public String getBleName() {
            return bleName;
        }
    }

    /** A diet record was added or changed. */
    public static class DietRecordChangedEvent {
    }

    /** Lottery draws were won on a web page. */
    public static class DrawQuantityEvent {
        private final int quantity;

        public DrawQuantityEvent(int quantity) {
            this.quantity = quantity;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    /** Open this tab of the exercise home. */
    public static class ExerciseTabEvent {
        private final int tab;

        public ExerciseTabEvent(int tab) {
            this.tab = tab;
        }

        public int getTab() {
            return tab;
        }
    }

    /** A tab of the exercise home was selected. */
    public static class ExerciseTabSelectedEvent {
        private final int position;

        public ExerciseTabSelectedEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /** The free text of a training exit reason changed. */
    public static class ExtraReasonChangeEvent {
    }

    public static class ExtraThingChangeEvent extends AppEventTypes.ExtraThingChangeEvent {
    }

    /** The "what to do" page asks to weigh again. */
    public static class FailPopupEvent {
    }

    public static class FamilyUserChangeEvent extends AccountEvents.FamilyUserChangeEvent {
        public FamilyUserChangeEvent() {
            super();
        }

        public FamilyUserChangeEvent(UserBase childUser) {
            super(childUser);
        }
    }

    /** Posted when a family member was edited; read as {@link FamilyUserChangeEvent}. */
    public static class FamilyUserChangedEvent extends FamilyUserChangeEvent {
        public FamilyUserChangedEvent() {
            super();
        }

        public FamilyUserChangedEvent(UserBase childUser) {
            super(childUser);
        }
    }

    public static class FeedbackFinishEvent extends AppEventTypes.FeedbackFinishEvent {
    }

    /** The first target was saved. */
    public static class FirstTargetEvent {
    }

    /** The first target was set. */
    public static class FirstTargetSetEvent {
    }

    /** The message flow after a weighing was closed. */
    public static class FlowCloseEvent {
    }

    /** The message flow asks its part type to reload (2: on leaving the flow). */
    public static class FlowRefreshEvent {
        private final int type;

        public FlowRefreshEvent(int type) {
            this.type = type;
        }
    }

    /** The number of followed users changed by changeCount. */
    public static class FollowCountEvent {
        private final int changeCount;

        public FollowCountEvent(int changeCount) {
            this.changeCount = changeCount;
        }

        public int getChangeCount() {
            return changeCount;
        }
    }

    /** The food search asks to search. */
    public static class FoodSearchEvent {
    }

    /** A fragment's lifecycle step. */
    public static class FragmentLifecycleEvent {
        private final String fragmentName;
        private final FragmentType type;

        public FragmentLifecycleEvent(String fragmentName, FragmentType type) {
            this.fragmentName = fragmentName;
            this.type = type;
        }

        public String getFragmentName() {
            return fragmentName;
        }

        public FragmentType getType() {
            return type;
        }
    }

    public static class GuideViewShowEvent extends AppEventTypes.GuideViewShowEvent {
        public GuideViewShowEvent(int step) {
            super(step);
        }
    }

    /** Habits were added or removed. */
    public static class HabitDataChangedEvent {
    }

    public static class HabitPunchedEvent extends BleEvent.HabitPunchedEvent {
    }

    /** The home header reloads; type 2: on leaving the message flow. */
    public static class HeaderRefreshEvent {
        private final int type;

        public HeaderRefreshEvent(int type) {
            this.type = type;
        }
    }

    /** The calorie records changed. */
    public static class HeatRecordRefreshEvent {
    }

    /** The home list refreshes part type with this value. */
    public static class HomeRefreshEvent {
        private final int type;
        private final int value;

        public HomeRefreshEvent(int type, int value) {
            this.type = type;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }
    }

    /** The weight input screen closed. */
    public static class InputWeightCloseEvent {
    }

    /** The weight input finished without a record. */
    public static class InputWeightFinishEvent {
    }

    /** A weight was entered from the given origin. */
    public static class InputWeightSuccessEvent {
        private final WeightInfo weightInfo;
        private final int origin;
        private final boolean autoConnected;

        public InputWeightSuccessEvent(WeightInfo weightInfo, int origin, boolean autoConnected) {
            this.weightInfo = weightInfo;
            this.origin = origin;
            this.autoConnected = autoConnected;
        }

        public WeightInfo getWeightInfo() {
            return weightInfo;
        }

        public int getOrigin() {
            return origin;
        }

        public boolean isAutoConnected() {
            return autoConnected;
        }
    }

    /** The user's points changed. */
    public static class IntegralTipsEvent {
        private final IntegralBean integralBean;

        public IntegralTipsEvent(IntegralBean integralBean) {
            this.integralBean = integralBean;
        }

        public IntegralBean getIntegralBean() {
            return integralBean;
        }
    }

    /** The new-user introduction finished. */
    public static class IntroduceFinishEvent {
    }

    /** Posted as the sport and diet records open the add screen: the day (yyyyMMdd) the records show. */
    public static class ItemCountEvent {
        private final int dateNum;

        public ItemCountEvent(int dateNum) {
            this.dateNum = dateNum;
        }

        public int getDateNum() {
            return dateNum;
        }
    }

    /** The login state changed (sticky). */
    public static class LoginStateEvent {
        private final boolean login;

        public LoginStateEvent(boolean login) {
            this.login = login;
        }

        public boolean isLogin() {
            return login;
        }
    }

    /** The home animations: state 1 start, 2 and 3 stop. */
    public static class MainAnimationChangeEvent {
        public final int state;

        public MainAnimationChangeEvent(int state) {
            this.state = state;
        }
    }

    /** The main tab changed. */
    public static class MainTabChangeEvent {
    }

    /** The main user's sex changed. */
    public static class MainUserSexChangedEvent {
    }

    /** The number of unread messages of the "me" tab. */
    public static class MeMessageRedDot {
        private final int count;

        public MeMessageRedDot(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class MenstrualChangeEvent extends MenstruationEvents.MenstrualChangeEvent {
        public MenstrualChangeEvent(int menstrualIndex) {
            super(menstrualIndex);
        }
    }

    /** The menstruation records changed. */
    public static class MenstruationChanged {
    }

    /** The menstruation report must reload. */
    public static class MenstruationRefresh {
    }

    /** The menstruation setting's status changed. */
    public static class MenstruationStatusEvent {
        private final int status;

        public MenstruationStatusEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /** The menstruation settings changed. */
    public static class MenstrueSetChangeEvent {
        private final int type;

        public MenstrueSetChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** A further page of a user's weight cards, for that user's card lists (page: the page number). */
    public static class MyCardMoreEvent<T> {
        private final int userId;
        private final int page;
        private final List<T> data;

        public MyCardMoreEvent(int userId, int page, List<T> data) {
            this.userId = userId;
            this.page = page;
            this.data = data;
        }

        public int getUserId() {
            return userId;
        }

        public int getPage() {
            return page;
        }

        public List<T> getData() {
            return data;
        }
    }

    public static class NewTargetClearHistoryEvent extends target.NewTargetClearHistoryEvent {
    }

    /** A target was deleted. */
    public static class NewTargetDeletedEvent {
    }

    public static class TargetCreateEvent extends target.TargetCreateEvent {
        public TargetCreateEvent(NewTargetBean targetBean, boolean changed) {
            super(targetBean, changed);
        }
    }

    /** Posted when a target was saved; read as {@link TargetCreateEvent}. */
    public static class NewTargetEvent extends TargetCreateEvent {
        public NewTargetEvent(NewTargetBean targetBean, boolean changed) {
            super(targetBean, changed);
        }
    }

    /** The target's status changed; STATUS_STAY: it stays as it is. */
    public static class NewTargetStatusRefreshEvent {
        public static final int STATUS_STAY = 0;

        private final int status;

        public NewTargetStatusRefreshEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class NewTargetUpgradeEvent extends newtarget.NewTargetUpgradeEvent {
    }

    /** A food's nutrition values were edited. */
    public static class NutritionChangedEvent {
    }

    /** The second tab's tip. */
    public static class OnlineTab2Tips {
    }

    /** Open the course tab of the exercise home. */
    public static class OpenCourseTabEvent {
    }

    /** Open the discover page. */
    public static class OpenDiscoverPageEvent {
    }

    public static class OpenHomePageEvent extends MedalEvents.OpenHomePageEvent {
    }

    /** Open the plan tab of the exercise home. */
    public static class OpenPlanTabEvent {
    }

    /** Open the run tab of the exercise home. */
    public static class OpenRunTabEvent {
    }

    /** Open the sport device page. */
    public static class OpenSportDeviceEvent {
    }

    /** Open the sport home. */
    public static class OpenSportHomeEvent {
    }

    /** Open the sport "me" page. */
    public static class OpenSportMeEvent {
    }

    /** A phone number was bound. */
    public static class PhoneBindSuccess {
    }

    /** The target plan was deleted. */
    public static class PlanDeleted {
    }

    /** A target of the history was deleted. */
    public static class PlanDeletedEvent {
    }

    /** The exercise player's overlay was clicked. */
    public static class PlayerOverlayClickEvent {
    }

    /** The profile was completed (sticky). */
    public static class ProfileCompleteEvent {
    }

    public static class RecipeChangeEvent extends RecipeEvents.RecipeChangeEvent {
    }

    /** The recipe in use was switched. */
    public static class RecipeSwitchedEvent {
    }

    /** An ask page closed: its result must reload (sticky). */
    public static class RefreshAskResultEvent {
    }

    /** A part of this type must reload. */
    public static class RefreshEvent {
        private final int type;

        public RefreshEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The statistics must reload. */
    public static class RefreshStatisticsEvent {
    }

    public static class ReloadWebEvent extends WebViewEventBusIds.ReloadWebEvent {
    }

    /** A bar of the older weight report's curve was tapped (its position in the report's list). */
    public static class ReportItemClickEvent {
        private final int position;

        public ReportItemClickEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /** A points task was reported. */
    public static class ReportEvent {
        private final int taskId;

        public ReportEvent(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskId() {
            return taskId;
        }
    }

    /** A target page asks its screen to start a request with this code. */
    public static class RequestCodeEvent {
        private final int requestCode;

        public RequestCodeEvent(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    /** The rope connected. */
    public static class RopeConnectEvent {
    }

    /** The "what to do" page asks to save the weighing. */
    public static class SaveEvent {
    }

    /** A web page asks to save an image. */
    public static class SaveImageEvent {
        private final String imageUrl;
        private final String imageName;

        public SaveImageEvent(String imageUrl, String imageName) {
            this.imageUrl = imageUrl;
            this.imageName = imageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageName() {
            return imageName;
        }
    }

    /** A weighing was saved. */
    public static class SaveWeightDone {
    }

    /** The scale weighed the user. */
    public static class ScaleWeighedEvent {
    }

    /** The weighing screen closed with this chart from this device. */
    public static class ScaleWeighingCloseEvent {
        private final WeightChart weightChart;
        private final String deviceId;
        private final String deviceCode;

        public ScaleWeighingCloseEvent(WeightChart weightChart, String deviceId, String deviceCode) {
            this.weightChart = weightChart;
            this.deviceId = deviceId;
            this.deviceCode = deviceCode;
        }

        public WeightChart getWeightChart() {
            return weightChart;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceCode() {
            return deviceCode;
        }
    }

    /** The screen size changed, in pixels. */
    public static class ScreenSizeChangedEvent {
        private final int width;
        private final int height;

        public ScreenSizeChangedEvent(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** Scroll a user's card list (or the hot group list) to a card's position. */
    public static class ScrollToCardEvent {
        private final int userId;
        private final int position;

        public ScrollToCardEvent(int userId, int position) {
            this.userId = userId;
            this.position = position;
        }

        public int getUserId() {
            return userId;
        }

        public int getPosition() {
            return position;
        }
    }

    /** A flash-sale item was clicked. */
    public static class SeckillClickEvent {
        private final SeckillCommodityBean commodity;
        private final int position;
        private final int tabIndex;

        public SeckillClickEvent(SeckillCommodityBean commodity, int position, int tabIndex) {
            this.commodity = commodity;
            this.position = position;
            this.tabIndex = tabIndex;
        }

        public SeckillCommodityBean getCommodity() {
            return commodity;
        }

        public int getPosition() {
            return position;
        }

        public int getTabIndex() {
            return tabIndex;
        }
    }

    /** A web page asks to share; shareInfo is its JSON. */
    public static class ShareEvent {
        private final String shareInfo;

        public ShareEvent(String shareInfo) {
            this.shareInfo = shareInfo;
        }

        /** The habit plan's weight tap posts it with no share info (the web share ignores it). */
        public ShareEvent() {
            this(null);
        }

        public String getShareInfo() {
            return shareInfo;
        }
    }

    /** Share the file at this path (sticky). */
    public static class ShareFile {
        private final String filePath;

        public ShareFile(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /** The bind-device dot must show. */
    public static class ShowBindDeviceDotEvent {
    }

    /** Show or hide the menstruation card. */
    public static class ShowMenstrualCardEvent {
        private final boolean visible;

        public ShowMenstrualCardEvent(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    /** Show the protocol notice. */
    public static class ShowProtocolNotifyEvent {
    }

    /** Step records were deleted. */
    public static class StepDeleteEvent {
    }

    /** Posted when step history was deleted; read as {@link StepDeleteEvent}. */
    public static class StepHistoryDeletedEvent extends StepDeleteEvent {
    }

    /** Switch to the second tab. */
    public static class Switch2Tab2 {
    }

    /** The tab dots must be counted again. */
    public static class TabDotRefresh {
    }

    /** The target changed. */
    public static class TargetChangeEvent {
        public static final int TYPE_REFRESH = 1;

        private final int type;

        public TargetChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The target was updated. */
    public static class TargetUpdateEvent {
        public static final int DEFAULT_TYPE = 0;

        private final int type;

        public TargetUpdateEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** A topic's course was viewed: its view count. */
    public static class TopicCourseViewEvent {
        private final int topicId;
        private final int count;

        public TopicCourseViewEvent(int topicId, int count) {
            this.topicId = topicId;
            this.count = count;
        }

        public int getTopicId() {
            return topicId;
        }

        public int getCount() {
            return count;
        }
    }

    /** Posted when a training course was completed (sticky); read as {@link CourseCompleteEvent} too. */
    public static class TrainCourseCompleteEvent extends CourseCompleteEvent {
        public TrainCourseCompleteEvent(int userTrainCourseId) {
            super(userTrainCourseId);
        }
    }

    /** The day's training courses (sticky). */
    public static class TrainCourseEvent {
        private final List<?> courses;

        public TrainCourseEvent(List<?> courses) {
            this.courses = courses;
        }

        public List<?> getCourses() {
            return courses;
        }
    }

    /** The training plan's courses (sticky). */
    public static class TrainCourseListEvent {
        private final List<?> courses;

        public TrainCourseListEvent(List<?> courses) {
            this.courses = courses;
        }

        public List<?> getCourses() {
            return courses;
        }
    }

    /** Posted when a course's record was saved (sticky); read as {@link CourseCompleteEvent}. */
    public static class TrainCourseUpdate extends CourseCompleteEvent {
        public TrainCourseUpdate(int userTrainCourseId) {
            super(userTrainCourseId);
        }
    }

    /**
     * A training plan step. STATUS_FINISH closes the plan's set-up screens and reloads the homes: a
     * saved new plan (TYPE_TRAIN_SAVED) is that status.
     */
    public static class TrainReportEvent {
        public static final int STATUS_FINISH = 1;
        public static final int TYPE_TRAIN_SAVED = STATUS_FINISH;
        public static final int TRAIN_COMPLETE = 2;
        public static final int SUCCESS = 3;
        public static final int STATUS_SAVED = 4;
        public static final int TYPE_ADJUST = 5;

        private final int status;

        public TrainReportEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /** A training started on this day (yyyyMMdd). */
    public static class TrainStart {
        private final int startDate;

        public TrainStart(int startDate) {
            this.startDate = startDate;
        }

        public int getStartDate() {
            return startDate;
        }
    }

    /** The training status on the home list changed. */
    public static class TrainStatusChangeEvent {
        private final int status;

        public TrainStatusChangeEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class TrainStatusEvent extends AppEvents.TrainStatusEvent {
        public static final int STATUS_NEW = 1;

        public TrainStatusEvent(int type) {
            super(type);
        }
    }

    public static class UnbindClickEvent extends AccountEvents.UnbindClickEvent {
        public UnbindClickEvent(int type, UserBase userBase) {
            super(type, userBase);
        }
    }

    /** Posted as the sport and diet records screen closes, with the type its poster gives (1). */
    public static class UpdateEvent {
        private final int type;

        public UpdateEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class UpgradeSuccessEvent extends UpgradeEvents.UpgradeSuccessEvent {
        public UpgradeSuccessEvent(String mac, String version) {
            super(mac, version);
        }
    }

    /** The user shown was changed. */
    public static class UserChanged {
    }

    public static class UserGenderChangeEvent extends AccountEvents.UserGenderChangeEvent {
    }

    /** The user's info was loaded. */
    public static class UserInfoEvent {
    }

    /** Posted (type 2) when the message flow closes with a user signed in; nothing reads it. */
    public static class UserLogoutEvent {
        private final int type;

        public UserLogoutEvent(int type) {
            this.type = type;
        }
    }

    public static class UserLoginSwitchEvent extends AccountEvents.UserLoginSwitchEvent {
    }

    /** The weighing animation: type 1 start after delay ms, 2 end. */
    public static class WeighingAnimEvent {
        private final int type;
        private final int delay;

        public WeighingAnimEvent(int type, int delay) {
            this.type = type;
            this.delay = delay;
        }

        public int getType() {
            return type;
        }

        public int getDelay() {
            return delay;
        }
    }

    /** The weighing layout was hidden. */
    public static class WeighingHideEvent {
    }

    /** The weighing sign setting changed. */
    public static class WeighingSettingEvent {
        private final int type;

        public WeighingSettingEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Posted by the hot group's card flow when it is left: the card at the top of the list, its section (1
     * recommended, 2 popular, 3 newest, 0 none) and its position counted from its own section's header.
     */
    public static class WeightCardEvent {
        private final int cardId;
        private final int sectionType;
        private final int position;

        public WeightCardEvent(int cardId, int sectionType, int position) {
            this.cardId = cardId;
            this.sectionType = sectionType;
            this.position = position;
        }

        public int getCardId() {
            return cardId;
        }

        public int getSectionType() {
            return sectionType;
        }

        public int getPosition() {
            return position;
        }
    }

    /** A weight was saved or changed. */
    public static class WeightChangeEvent {
        private final WeightChart weightChart;
        private boolean scaleWeighed;
        private boolean manualInput;
        private boolean dataChanged;
        private boolean deleteWeight;

        public WeightChangeEvent(WeightChart weightChart) {
            this.weightChart = weightChart;
        }

        public WeightChart getWeightChart() {
            return weightChart;
        }

        public boolean isScaleWeighed() {
            return scaleWeighed;
        }

        public void setScaleWeighed(boolean scaleWeighed) {
            this.scaleWeighed = scaleWeighed;
        }

        public boolean isManualInput() {
            return manualInput;
        }

        public void setManualInput(boolean manualInput) {
            this.manualInput = manualInput;
        }

        public boolean isDataChanged() {
            return dataChanged;
        }

        public boolean isDeleteWeight() {
            return deleteWeight;
        }
    }

    /** The weighing screen's result. */
    public static class WeightChartEvent {
        private final WeightChart weightChart;

        public WeightChartEvent(WeightChart weightChart) {
            this.weightChart = weightChart;
        }

        public WeightChart getWeightChart() {
            return weightChart;
        }
    }

    /** Weighings were deleted from the older weight report's lists. */
    public static class WeightDataDeletedEvent {
    }

    /** Weight records changed. */
    public static class WeightDataChangeEvent {
        private final WeightChart weightChart;
        /** Set when the change is a deletion (the older weight history screen). */
        private boolean deleted;

        public WeightDataChangeEvent(WeightChart weightChart) {
            this.weightChart = weightChart;
        }

        public WeightChart getWeightChart() {
            return weightChart;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }

    /** A weight was entered; read as {@link InputWeightSuccessEvent} too. */
    public static class WeightInputEvent extends InputWeightSuccessEvent {
        public WeightInputEvent(WeightInfo weightInfo, int origin, boolean autoConnected) {
            super(weightInfo, origin, autoConnected);
        }

        public WeightInfo getWeightData() {
            return getWeightInfo();
        }

        public WeightChart getWeightChart() {
            return getWeightInfo() == null ? null : getWeightInfo().entityToWeightChart();
        }
    }

    /** The family member's weights must reload. */
    public static class WeightRefreshEvent {
        private final boolean refresh;

        public WeightRefreshEvent(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    /** Share the weight. */
    public static class WeightToShareEvent {
    }
}
