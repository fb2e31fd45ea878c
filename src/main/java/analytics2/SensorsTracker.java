/*
 * Sends the app's analytics events and user profile properties to the Sensors Data SDK through one
 * shared tracker object. Each named method fixes an event name as a string literal and passes its
 * arguments on to track(String, Object...). That method turns the arguments into a JSONObject with
 * properties() and hands it to SensorsDataAPI.sharedInstance(). The set* methods and profileSet go
 * through profile() to the SDK's profileSet instead, so they change user properties rather than
 * record events. The tracker keeps no per-call state, so calls may come in any order, but each one
 * reaches the SDK's shared instance and so depends on SensorsAnalytics.initSensors having started
 * the SDK.
 */
package analytics2;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The app's Sensors Data events. Each tracking method sends one event, named after the method
 * (without its track/report/on prefix), with the values it is given as properties: a single
 * JSONObject or Map is sent as it is, other values as p1, p2, ... in call order. The set* methods
 * set user profile properties the same way.
 */
public final class SensorsTracker {

    /**
     * The single tracker, built eagerly when the class loads. The constructor is private, so this
     * field is the only place an instance is made, and because it is final every accessor below
     * returns this same object.
     */
    public static final SensorsTracker instance = new SensorsTracker();

    /**
     * Private so that no code outside the class can create a second tracker. The class holds no
     * instance fields, so all behaviour comes from the shared SDK instance.
     */
    private SensorsTracker() {
    }

    /**
     * One of four accessors (getInstance, instance, get, r) that all return the same field.
     * PushLandingHandler reaches the tracker through this one.
     */
    public static SensorsTracker getInstance() {
        return instance;
    }

    /**
     * This method shares its name with the public field. Java keeps field and method names apart,
     * so SensorsTracker.instance and SensorsTracker.instance() both compile and give the same
     * object.
     */
    public static SensorsTracker instance() {
        return instance;
    }

    /**
     * Another alias for the shared instance. None of the four accessors does more than read the
     * final field, so callers can use them interchangeably.
     */
    public static SensorsTracker get() {
        return instance;
    }

    public static SensorsTracker r() {
        return instance;
    }

    /** The properties for the given values. */
    static JSONObject properties(Object... values) {
        // A lone JSONObject is returned as the very same object, not copied, so trackJson(obj)
        // sends exactly obj's keys. The values != null test covers callers that pass an explicit
        // (Object[]) null. A JSONObject that comes with other values is not unwrapped.
        if (values != null && values.length == 1 && values[0] instanceof JSONObject) {
            return (JSONObject) values[0];
        }
        // A lone Map is copied into a new JSONObject with one property per entry. For example, a
        // map of page to "home" sends the property page=home. Only the single-argument case is
        // unwrapped this way.
        if (values != null && values.length == 1 && values[0] instanceof Map) {
            return new JSONObject((Map<?, ?>) values[0]);
        }
        // All other argument lists, including an empty one, are numbered. Zero values give an
        // empty object, so the event is still sent, just without custom properties.
        JSONObject properties = new JSONObject();
        // The loop condition repeats the null test, so a null varargs array gives the empty object
        // instead of a NullPointerException on values.length.
        for (int i = 0; values != null && i < values.length; i++) {
            // The try sits inside the loop, so a rejected value drops only its own key while the
            // earlier and later values are still put.
            try {
                // Keys start at p1 because i counts from zero: track("X", 3, "a") gives
                // {"p1":3,"p2":"a"}. A nested Object[] is sent as its Arrays.toString text, so new
                // Object[]{1, "a"} becomes "[1, a]". A null element makes JSONObject.put remove
                // the key, so ("a", null, "c") leaves only p1 and p3. A JSONObject among several
                // values is nested under its pN key rather than merged.
                properties.put("p" + (i + 1), values[i] instanceof Object[] ? java.util.Arrays.toString((Object[]) values[i]) : values[i]);
            } catch (JSONException ignored) {
                // a NaN or infinite number is left out
            }
        }
        // Every path returns a non-null object, so the SDK calls below never get null properties
        // from this method.
        return properties;
    }

    /** Sends the event with the values as properties. */
    public void track(String event, Object... values) {
        // Every event method ends here. When a wrapper passes its own Object[] v on, Java hands
        // over that array unchanged instead of wrapping it again, so properties() sees the
        // caller's original arguments. The event name is always the literal the wrapper chose and
        // never comes from the arguments.
        SensorsDataAPI.sharedInstance().track(event, properties(values));
    }

    /** Sends the properties as the event "Track". */
    public void track(JSONObject properties) {
        // The call resolves to track(String, Object...) with a one-element array. The object
        // therefore passes through properties() unchanged and is sent under the fixed event name
        // Track.
        track("Track", properties);
    }

    /**
     * Same conversion as track, but the result goes to the SDK's profileSet, which sets user
     * profile properties and records no event. Key names come only from the arguments: p1, p2 ...
     * or the keys of the single object or map given.
     */
    private void profile(Object... values) {
        SensorsDataAPI.sharedInstance().profileSet(properties(values));
    }

    /**
     * Every setter from here to setWeightUnit makes the same call, and the method name picks no
     * profile key. setWeightUnit("kg") sets the profile property p1=kg, so a named key is set only
     * when the argument is a single JSONObject or Map.
     */
    public void profileSet(Object... v) { profile(v); }
    public void setAuthorized(Object... v) { profile(v); }
    public void setHotDuration(Object... v) { profile(v); }
    public void setProfile(Object... v) { profile(v); }
    /**
     * setSkin and setSkinProfile write to the user profile. trackSkin, trackSkinChange and the
     * other skin methods further down record events instead, so the two groups are not
     * interchangeable.
     */
    public void setSkin(Object... v) { profile(v); }
    public void setSkinProfile(Object... v) { profile(v); }
    public void setUserProfile(Object... v) { profile(v); }
    public void setUserProperties(Object... v) { profile(v); }
    /**
     * setWaterSkinProfile takes the same path as the other setters. Which setter a caller uses
     * makes no difference to what the SDK receives.
     */
    public void setWaterSkinProfile(Object... v) { profile(v); }
    public void setWeightUnit(Object... v) { profile(v); }

    /**
     * The on-prefixed methods drop the prefix to form the event name, so onAddCustomFood sends
     * AddCustomFood. That is a different event from the CustomFood sent by trackCustomFood.
     */
    public void onAddCustomFood(Object... v) { track("AddCustomFood", v); }
    public void onAdvertisementClick(Object... v) { track("AdvertisementClick", v); }
    public void onAskLeave(Object... v) { track("AskLeave", v); }
    public void onBelriMexClick(Object... v) { track("BelriMexClick", v); }
    public void onCancelLeave(Object... v) { track("CancelLeave", v); }
    /**
     * onContentClick sends ContentClick, the same event name as trackContentClick further down, so
     * calls from both methods land in one event.
     */
    public void onContentClick(Object... v) { track("ContentClick", v); }
    public void onCustomPlanPageView(Object... v) { track("CustomPlanPageView", v); }
    /**
     * Sends FoodDetailView, the same name that trackFoodDetailView sends.
     */
    public void onFoodDetailView(Object... v) { track("FoodDetailView", v); }
    public void onFoodPictureUpload(Object... v) { track("FoodPictureUpload", v); }
    /**
     * GoodsClick is also the event of trackGoodsClick, so the two methods record the same event.
     */
    public void onGoodsClick(Object... v) { track("GoodsClick", v); }
    public void onGuideStep(Object... v) { track("GuideStep", v); }
    public void onPlanActionClick(Object... v) { track("PlanActionClick", v); }
    public void onResetPasswordResult(Object... v) { track("ResetPasswordResult", v); }
    /**
     * SearchResultClick is also sent by trackSearchResultClick. trackSearchResultClickDetail sends
     * a separate event, SearchResultClickDetail.
     */
    public void onSearchResultClick(Object... v) { track("SearchResultClick", v); }
    public void onSpecialPlanClick(Object... v) { track("SpecialPlanClick", v); }
    public void onSubstituteRecipeClick(Object... v) { track("SubstituteRecipeClick", v); }
    /**
     * Unlike the on, report and track methods, postWeightChart keeps its prefix: its event is
     * PostWeightChart. That is a different name from the WeightChart sent by trackWeightChart.
     */
    public void postWeightChart(Object... v) { track("PostWeightChart", v); }
    /**
     * The report prefix is dropped here, so the event is CreditScope.
     */
    public void reportCreditScope(Object... v) { track("CreditScope", v); }
    public void trackGuideDismiss(Object... v) { track("GuideDismiss", v); }
    public void trackNewMedal(Object... v) { track("NewMedal", v); }
    public void trackNewSkin(Object... v) { track("NewSkin", v); }
    public void trackStatisticsCardClick(Object... v) { track("StatisticsCardClick", v); }
    /**
     * reportExchange sends Exchange, which is a different name from the CreditExchange sent by
     * trackCreditExchange.
     */
    public void reportExchange(Object... v) { track("Exchange", v); }
    /**
     * Sends the generic PageView. Page-specific events such as ArticlePageView, MedalPageView or
     * SkinPageView are separate names.
     */
    public void reportPageView(Object... v) { track("PageView", v); }
    /**
     * share has no prefix to drop and sends Share, the same event name as trackShare.
     */
    public void share(Object... v) { track("Share", v); }
    /**
     * From here on the track prefix is removed to form each event name, so trackAccountType sends
     * AccountType.
     */
    public void trackAccountType(Object... v) { track("AccountType", v); }
    public void trackActivityClick(Object... v) { track("ActivityClick", v); }
    public void trackActivityExposure(Object... v) { track("ActivityExposure", v); }
    public void trackActivityPageClick(Object... v) { track("ActivityPageClick", v); }
    public void trackActivityShow(Object... v) { track("ActivityShow", v); }
    /**
     * AdClick is a separate event name from AdvertisementClick, which onAdvertisementClick sends.
     * AdShow and AdvertisingPop are separate names too.
     */
    public void trackAdClick(Object... v) { track("AdClick", v); }
    public void trackAdShow(Object... v) { track("AdShow", v); }
    public void trackAddDevice(Object... v) { track("AddDevice", v); }
    public void trackAddDeviceButtonClick(Object... v) { track("AddDeviceButtonClick", v); }
    /**
     * AddDrink and DrinkAdd, sent by trackDrinkAdd, are two distinct event names. The word order
     * in the method name decides which one is recorded.
     */
    public void trackAddDrink(Object... v) { track("AddDrink", v); }
    public void trackAdjustPlan(Object... v) { track("AdjustPlan", v); }
    public void trackAdvertisingPop(Object... v) { track("AdvertisingPop", v); }
    public void trackAiMessageSend(Object... v) { track("AiMessageSend", v); }
    public void trackAppMessageClick(Object... v) { track("AppMessageClick", v); }
    public void trackAppShare(Object... v) { track("AppShare", v); }
    public void trackAppShow(Object... v) { track("AppShow", v); }
    public void trackAppWarnState(Object... v) { track("AppWarnState", v); }
    public void trackAppWeightUnitsSet(Object... v) { track("AppWeightUnitsSet", v); }
    public void trackAreaLocation(Object... v) { track("AreaLocation", v); }
    public void trackAreaMandateClick(Object... v) { track("AreaMandateClick", v); }
    public void trackArticleClick(Object... v) { track("ArticleClick", v); }
    public void trackArticleEnter(Object... v) { track("ArticleEnter", v); }
    public void trackArticleLike(Object... v) { track("ArticleLike", v); }
    public void trackArticlePageView(Object... v) { track("ArticlePageView", v); }
    public void trackArticleReadFinish(Object... v) { track("ArticleReadFinish", v); }
    public void trackArticleShow(Object... v) { track("ArticleShow", v); }
    public void trackAskClick(Object... v) { track("AskClick", v); }
    public void trackAskExpose(Object... v) { track("AskExpose", v); }
    public void trackAskShow(Object... v) { track("AskShow", v); }
    public void trackBarCodeCheck(Object... v) { track("BarCodeCheck", v); }
    public void trackBaseInfo(Object... v) { track("BaseInfo", v); }
    public void trackBelleLorResult(Object... v) { track("BelleLorResult", v); }
    /**
     * Bind, BindEvent, BindResult, DeviceBind and DeviceBinding are all separate event names.
     */
    public void trackBind(Object... v) { track("Bind", v); }
    public void trackBindBall(Object... v) { track("BindBall", v); }
    public void trackBindEvent(Object... v) { track("BindEvent", v); }
    public void trackBindPhoneResult(Object... v) { track("BindPhoneResult", v); }
    public void trackBindResult(Object... v) { track("BindResult", v); }
    public void trackBindRope(Object... v) { track("BindRope", v); }
    public void trackBodyData(Object... v) { track("BodyData", v); }
    public void trackBodySetButtonClick(Object... v) { track("BodySetButtonClick", v); }
    public void trackBodySize(Object... v) { track("BodySize", v); }
    public void trackBodyUnitsSet(Object... v) { track("BodyUnitsSet", v); }
    public void trackButtonClick(Object... v) { track("ButtonClick", v); }
    public void trackCancelArticleLike(Object... v) { track("CancelArticleLike", v); }
    public void trackCancelClick(Object... v) { track("CancelClick", v); }
    public void trackCancelCollect(Object... v) { track("CancelCollect", v); }
    public void trackCancelCollectArticle(Object... v) { track("CancelCollectArticle", v); }
    public void trackCancelCollectCourse(Object... v) { track("CancelCollectCourse", v); }
    public void trackCancelDynamic(Object... v) { track("CancelDynamic", v); }
    public void trackCancelFollowUser(Object... v) { track("CancelFollowUser", v); }
    /**
     * CancelLike is separate from Unlike, sent by trackUnlike, and from CancelPraise and
     * MomentCancelPraise.
     */
    public void trackCancelLike(Object... v) { track("CancelLike", v); }
    public void trackCancelPraise(Object... v) { track("CancelPraise", v); }
    public void trackCardClick(Object... v) { track("CardClick", v); }
    public void trackCdkey(Object... v) { track("Cdkey", v); }
    public void trackChallengeFinish(Object... v) { track("ChallengeFinish", v); }
    public void trackChallengeResult(Object... v) { track("ChallengeResult", v); }
    public void trackChangePlan(Object... v) { track("ChangePlan", v); }
    /**
     * Sends the generic event Click. What was clicked travels only as p1, p2 ... or as the keys of
     * a single object passed in.
     */
    public void trackClick(Object... v) { track("Click", v); }
    public void trackClickCourseButton(Object... v) { track("ClickCourseButton", v); }
    public void trackClickCourseShare(Object... v) { track("ClickCourseShare", v); }
    public void trackClickDynamicDetail(Object... v) { track("ClickDynamicDetail", v); }
    public void trackClickDynamicPicture(Object... v) { track("ClickDynamicPicture", v); }
    public void trackClickEvent(Object... v) { track("ClickEvent", v); }
    public void trackClickFollowUser(Object... v) { track("ClickFollowUser", v); }
    public void trackClickFunctionPush(Object... v) { track("ClickFunctionPush", v); }
    public void trackClickScreenButton(Object... v) { track("ClickScreenButton", v); }
    public void trackCollect(Object... v) { track("Collect", v); }
    public void trackCollectArticle(Object... v) { track("CollectArticle", v); }
    public void trackCollectCourse(Object... v) { track("CollectCourse", v); }
    /**
     * CollectIntegral and IntegralCollect, sent by trackIntegralCollect, are separate event names.
     */
    public void trackCollectIntegral(Object... v) { track("CollectIntegral", v); }
    public void trackComment(Object... v) { track("Comment", v); }
    public void trackCommentArticle(Object... v) { track("CommentArticle", v); }
    public void trackContent(Object... v) { track("Content", v); }
    public void trackContentBrowse(Object... v) { track("ContentBrowse", v); }
    public void trackContentClick(Object... v) { track("ContentClick", v); }
    public void trackCourseBannerClick(Object... v) { track("CourseBannerClick", v); }
    public void trackCourseClick(Object... v) { track("CourseClick", v); }
    public void trackCourseDetailExit(Object... v) { track("CourseDetailExit", v); }
    public void trackCourseDownload(Object... v) { track("CourseDownload", v); }
    public void trackCourseFeedback(Object... v) { track("CourseFeedback", v); }
    public void trackCourseFilter(Object... v) { track("CourseFilter", v); }
    /**
     * CourseFinish and FinishCourse (trackFinishCourse) are different event names. So are
     * CoursePlay and PlayCourse, and CourseDownload and DownloadCourse.
     */
    public void trackCourseFinish(Object... v) { track("CourseFinish", v); }
    public void trackCourseGoodsClick(Object... v) { track("CourseGoodsClick", v); }
    public void trackCourseGoodsShow(Object... v) { track("CourseGoodsShow", v); }
    public void trackCoursePlay(Object... v) { track("CoursePlay", v); }
    public void trackCourseSearch(Object... v) { track("CourseSearch", v); }
    public void trackCreditExchange(Object... v) { track("CreditExchange", v); }
    public void trackCurrentSkin(Object... v) { track("CurrentSkin", v); }
    public void trackCustomFood(Object... v) { track("CustomFood", v); }
    public void trackCydeTorEntry(Object... v) { track("CydeTorEntry", v); }
    public void trackCydeTorStart(Object... v) { track("CydeTorStart", v); }
    public void trackDboInterfereButton(Object... v) { track("DboInterfereButton", v); }
    public void trackDboInterfereShow(Object... v) { track("DboInterfereShow", v); }
    /**
     * DeleteDevice here, and DeviceDelete and UnboundDeviceDelete below, are three separate event
     * names.
     */
    public void trackDeleteDevice(Object... v) { track("DeleteDevice", v); }
    public void trackDeleteFood(Object... v) { track("DeleteFood", v); }
    public void trackDeleteWeights(Object... v) { track("DeleteWeights", v); }
    public void trackDeviceBind(Object... v) { track("DeviceBind", v); }
    public void trackDeviceBinding(Object... v) { track("DeviceBinding", v); }
    public void trackDeviceBody(Object... v) { track("DeviceBody", v); }
    public void trackDeviceClick(Object... v) { track("DeviceClick", v); }
    public void trackDeviceConnect(Object... v) { track("DeviceConnect", v); }
    public void trackDeviceDelete(Object... v) { track("DeviceDelete", v); }
    public void trackDeviceRename(Object... v) { track("DeviceRename", v); }
    public void trackDeviceRenameClick(Object... v) { track("DeviceRenameClick", v); }
    public void trackDietRecord(Object... v) { track("DietRecord", v); }
    public void trackDownloadComplete(Object... v) { track("DownloadComplete", v); }
    public void trackDownloadCourse(Object... v) { track("DownloadCourse", v); }
    /**
     * DrinkAdd, distinct from the AddDrink event above.
     */
    public void trackDrinkAdd(Object... v) { track("DrinkAdd", v); }
    public void trackDrinkCancel(Object... v) { track("DrinkCancel", v); }
    public void trackDrinkGoalComplete(Object... v) { track("DrinkGoalComplete", v); }
    public void trackDrinkGoalReached(Object... v) { track("DrinkGoalReached", v); }
    public void trackDrinkGoalSetting(Object... v) { track("DrinkGoalSetting", v); }
    public void trackDrinkRecord(Object... v) { track("DrinkRecord", v); }
    public void trackDynamicClick(Object... v) { track("DynamicClick", v); }
    public void trackEffectFitnessEquip(Object... v) { track("EffectFitnessEquip", v); }
    public void trackEmsStart(Object... v) { track("EmsStart", v); }
    public void trackEndPlan(Object... v) { track("EndPlan", v); }
    public void trackEnterModule(Object... v) { track("EnterModule", v); }
    public void trackEntry(Object... v) { track("Entry", v); }
    public void trackEntryMode(Object... v) { track("EntryMode", v); }
    /**
     * The event name is the literal Event. A first argument does not name the event:
     * trackEvent("Login") sends Event with the property p1=Login.
     */
    public void trackEvent(Object... v) { track("Event", v); }
    public void trackEventResult(Object... v) { track("EventResult", v); }
    public void trackExitCourse(Object... v) { track("ExitCourse", v); }
    public void trackExitCourseDetail(Object... v) { track("ExitCourseDetail", v); }
    public void trackExitReason(Object... v) { track("ExitReason", v); }
    public void trackExposure(Object... v) { track("Exposure", v); }
    public void trackExposureDynamic(Object... v) { track("ExposureDynamic", v); }
    public void trackFamilyCount(Object... v) { track("FamilyCount", v); }
    public void trackFamilyMember(Object... v) { track("FamilyMember", v); }
    public void trackFamilyMemberInfo(Object... v) { track("FamilyMemberInfo", v); }
    public void trackFasciaCourse(Object... v) { track("FasciaCourse", v); }
    public void trackFasciaCourseCategory(Object... v) { track("FasciaCourseCategory", v); }
    public void trackFasciaCourseEntry(Object... v) { track("FasciaCourseEntry", v); }
    public void trackFasciaGear(Object... v) { track("FasciaGear", v); }
    public void trackFasciaHot(Object... v) { track("FasciaHot", v); }
    public void trackFasciaRecentCourseClick(Object... v) { track("FasciaRecentCourseClick", v); }
    public void trackFasciaRecommendCourseClick(Object... v) { track("FasciaRecommendCourseClick", v); }
    public void trackFascialCourseBarSkip(Object... v) { track("FascialCourseBarSkip", v); }
    public void trackFascialCourseClosing(Object... v) { track("FascialCourseClosing", v); }
    public void trackFascialCourseExit(Object... v) { track("FascialCourseExit", v); }
    public void trackFascialCourseFeedback(Object... v) { track("FascialCourseFeedback", v); }
    public void trackFascialCourseGearsICR(Object... v) { track("FascialCourseGearsICR", v); }
    public void trackFascialCourseStart(Object... v) { track("FascialCourseStart", v); }
    public void trackFascialCourseStop(Object... v) { track("FascialCourseStop", v); }
    public void trackFascialFindCourse(Object... v) { track("FascialFindCourse", v); }
    public void trackFascialLeadClose(Object... v) { track("FascialLeadClose", v); }
    public void trackFascialRecomCourse(Object... v) { track("FascialRecomCourse", v); }
    public void trackFascialRelaxCourse(Object... v) { track("FascialRelaxCourse", v); }
    public void trackFastDietDateSet(Object... v) { track("FastDietDateSet", v); }
    public void trackFastDietTimePeriod(Object... v) { track("FastDietTimePeriod", v); }
    public void trackFastdietBannerClick(Object... v) { track("FastdietBannerClick", v); }
    public void trackFastingCardClick(Object... v) { track("FastingCardClick", v); }
    public void trackFeedback(Object... v) { track("Feedback", v); }
    public void trackFinishCourse(Object... v) { track("FinishCourse", v); }
    public void trackFinishWater(Object... v) { track("FinishWater", v); }
    public void trackFirstPlayCourse(Object... v) { track("FirstPlayCourse", v); }
    public void trackFlowDialogClick(Object... v) { track("FlowDialogClick", v); }
    public void trackFlowDownload(Object... v) { track("FlowDownload", v); }
    /**
     * Sends Follow. trackClickFollowUser, trackCancelFollowUser and trackUnfollow each send their
     * own name.
     */
    public void trackFollow(Object... v) { track("Follow", v); }
    public void trackFoodBannerMealClick(Object... v) { track("FoodBannerMealClick", v); }
    public void trackFoodBannerUnButClick(Object... v) { track("FoodBannerUnButClick", v); }
    /**
     * Same FoodDetailView event as onFoodDetailView.
     */
    public void trackFoodDetailView(Object... v) { track("FoodDetailView", v); }
    public void trackFoodEwm(Object... v) { track("FoodEwm", v); }
    /**
     * FoodRecord is a different event name from RecordFood, which trackRecordFood sends.
     */
    public void trackFoodRecord(Object... v) { track("FoodRecord", v); }
    public void trackForgetPassword(Object... v) { track("ForgetPassword", v); }
    public void trackFreedomCount(Object... v) { track("FreedomCount", v); }
    public void trackFunctionPageExit(Object... v) { track("FunctionPageExit", v); }
    public void trackFunctionSwitch(Object... v) { track("FunctionSwitch", v); }
    public void trackGalneVelTypeAlter(Object... v) { track("GalneVelTypeAlter", v); }
    public void trackGear(Object... v) { track("Gear", v); }
    public void trackGender(Object... v) { track("Gender", v); }
    public void trackGenderChange(Object... v) { track("GenderChange", v); }
    public void trackGenderSet(Object... v) { track("GenderSet", v); }
    public void trackGetCode(Object... v) { track("GetCode", v); }
    public void trackGetCodeClick(Object... v) { track("GetCodeClick", v); }
    public void trackGetCodeResult(Object... v) { track("GetCodeResult", v); }
    public void trackGoodLessonClick(Object... v) { track("GoodLessonClick", v); }
    public void trackGoodLessonShow(Object... v) { track("GoodLessonShow", v); }
    /**
     * Same GoodsClick event as onGoodsClick.
     */
    public void trackGoodsClick(Object... v) { track("GoodsClick", v); }
    public void trackGoodsDetailView(Object... v) { track("GoodsDetailView", v); }
    public void trackGoodsShow(Object... v) { track("GoodsShow", v); }
    public void trackGroupTrainCreate(Object... v) { track("GroupTrainCreate", v); }
    public void trackHabitPunch(Object... v) { track("HabitPunch", v); }
    public void trackHardBubbleClick(Object... v) { track("HardBubbleClick", v); }
    public void trackHealthcareClick(Object... v) { track("HealthcareClick", v); }
    public void trackHealthcareIn(Object... v) { track("HealthcareIn", v); }
    public void trackHealthcareShow(Object... v) { track("HealthcareShow", v); }
    public void trackHistoryWeightDataDelete(Object... v) { track("HistoryWeightDataDelete", v); }
    public void trackHot(Object... v) { track("Hot", v); }
    /**
     * Records the event HotDuration, while setHotDuration writes a profile property through
     * profile().
     */
    public void trackHotDuration(Object... v) { track("HotDuration", v); }
    public void trackInfoCondition(Object... v) { track("InfoCondition", v); }
    public void trackIntegralCollect(Object... v) { track("IntegralCollect", v); }
    public void trackItemEvent(Object... v) { track("ItemEvent", v); }
    /**
     * Sends the event Json. A single JSONObject argument becomes its properties as it stands, just
     * as with any other method here.
     */
    public void trackJson(Object... v) { track("Json", v); }
    public void trackJump(Object... v) { track("Jump", v); }
    public void trackKeepPlan(Object... v) { track("KeepPlan", v); }
    public void trackKnowledgeListEnter(Object... v) { track("KnowledgeListEnter", v); }
    public void trackLike(Object... v) { track("Like", v); }
    public void trackLoginButtonClick(Object... v) { track("LoginButtonClick", v); }
    public void trackLoginClick(Object... v) { track("LoginClick", v); }
    public void trackManualWeight(Object... v) { track("ManualWeight", v); }
    public void trackMealCard(Object... v) { track("MealCard", v); }
    public void trackMealClick(Object... v) { track("MealClick", v); }
    public void trackMealRecipeDetailView(Object... v) { track("MealRecipeDetailView", v); }
    public void trackMedalClick(Object... v) { track("MedalClick", v); }
    public void trackMedalDetailView(Object... v) { track("MedalDetailView", v); }
    public void trackMedalEntryClick(Object... v) { track("MedalEntryClick", v); }
    public void trackMedalJump(Object... v) { track("MedalJump", v); }
    public void trackMedalMallClick(Object... v) { track("MedalMallClick", v); }
    public void trackMedalPageView(Object... v) { track("MedalPageView", v); }
    public void trackMedalPopupShow(Object... v) { track("MedalPopupShow", v); }
    public void trackMedalReceived(Object... v) { track("MedalReceived", v); }
    /**
     * MedalView, MedalDetailView, MedalPageView, OthersMedalView and PersonMedalView are all
     * distinct event names.
     */
    public void trackMedalView(Object... v) { track("MedalView", v); }
    public void trackMemberBodyButtonClick(Object... v) { track("MemberBodyButtonClick", v); }
    public void trackMemberInformationGet(Object... v) { track("MemberInformationGet", v); }
    public void trackMemberManageButtonClick(Object... v) { track("MemberManageButtonClick", v); }
    public void trackMensBannerClick(Object... v) { track("MensBannerClick", v); }
    public void trackMenstrualClick(Object... v) { track("MenstrualClick", v); }
    public void trackMenuClick(Object... v) { track("MenuClick", v); }
    public void trackMessageClick(Object... v) { track("MessageClick", v); }
    public void trackMessageFeedback(Object... v) { track("MessageFeedback", v); }
    public void trackMessagePushSwitch(Object... v) { track("MessagePushSwitch", v); }
    public void trackModuleClick(Object... v) { track("ModuleClick", v); }
    public void trackMomentCancelPraise(Object... v) { track("MomentCancelPraise", v); }
    public void trackMomentDetail(Object... v) { track("MomentDetail", v); }
    public void trackMomentPraise(Object... v) { track("MomentPraise", v); }
    public void trackMyMedalClick(Object... v) { track("MyMedalClick", v); }
    /**
     * The name is the literal NamedEvent, and no argument picks a different event name.
     */
    public void trackNamedEvent(Object... v) { track("NamedEvent", v); }
    public void trackNewTargetPlan(Object... v) { track("NewTargetPlan", v); }
    public void trackNewsPushSet(Object... v) { track("NewsPushSet", v); }
    public void trackNewsRemindLead(Object... v) { track("NewsRemindLead", v); }
    public void trackNotBoundDeviceClick(Object... v) { track("NotBoundDeviceClick", v); }
    public void trackNotificationClick(Object... v) { track("NotificationClick", v); }
    public void trackNotificationOpenClick(Object... v) { track("NotificationOpenClick", v); }
    public void trackNotificationSettingClick(Object... v) { track("NotificationSettingClick", v); }
    public void trackNotificationTipClick(Object... v) { track("NotificationTipClick", v); }
    public void trackOthersHomepage(Object... v) { track("OthersHomepage", v); }
    public void trackOthersMedalView(Object... v) { track("OthersMedalView", v); }
    public void trackOthersMedalWall(Object... v) { track("OthersMedalWall", v); }
    public void trackOutcomesClick(Object... v) { track("OutcomesClick", v); }
    public void trackPackageBarCodeRepeat(Object... v) { track("PackageBarCodeRepeat", v); }
    public void trackPackageFoodUpload(Object... v) { track("PackageFoodUpload", v); }
    public void trackPageClick(Object... v) { track("PageClick", v); }
    public void trackPageEnd(Object... v) { track("PageEnd", v); }
    public void trackPersonMedalView(Object... v) { track("PersonMedalView", v); }
    public void trackPlanClick(Object... v) { track("PlanClick", v); }
    /**
     * PlanEnd and EndPlan (trackEndPlan) are separate event names.
     */
    public void trackPlanEnd(Object... v) { track("PlanEnd", v); }
    public void trackPlanFinishFeedback(Object... v) { track("PlanFinishFeedback", v); }
    public void trackPlanListShow(Object... v) { track("PlanListShow", v); }
    public void trackPlanQuitCause(Object... v) { track("PlanQuitCause", v); }
    public void trackPlanRealStart(Object... v) { track("PlanRealStart", v); }
    public void trackPlanSave(Object... v) { track("PlanSave", v); }
    public void trackPlanTaskClick(Object... v) { track("PlanTaskClick", v); }
    public void trackPlayCourse(Object... v) { track("PlayCourse", v); }
    public void trackPlayRecord(Object... v) { track("PlayRecord", v); }
    public void trackPlaySpecialCourse(Object... v) { track("PlaySpecialCourse", v); }
    public void trackPopWinView(Object... v) { track("PopWinView", v); }
    /**
     * Popup, PopupClick, PopupJump and PopWinView are separate events.
     */
    public void trackPopup(Object... v) { track("Popup", v); }
    public void trackPopupClick(Object... v) { track("PopupClick", v); }
    public void trackPopupJump(Object... v) { track("PopupJump", v); }
    public void trackPraise(Object... v) { track("Praise", v); }
    public void trackPrivacy(Object... v) { track("Privacy", v); }
    public void trackPrivacyRecommendSwitch(Object... v) { track("PrivacyRecommendSwitch", v); }
    public void trackProfileInput(Object... v) { track("ProfileInput", v); }
    public void trackPublish(Object... v) { track("Publish", v); }
    public void trackPublishMoment(Object... v) { track("PublishMoment", v); }
    public void trackPunchClockClick(Object... v) { track("PunchClockClick", v); }
    /**
     * Sends PushClick. That is not the AppPushClick event that PushLandingHandler.trackPushClick
     * sends through track(String, Object...).
     */
    public void trackPushClick(Object... v) { track("PushClick", v); }
    public void trackRalviVo(Object... v) { track("RalviVo", v); }
    public void trackRalviVoFinish(Object... v) { track("RalviVoFinish", v); }
    public void trackRalviVoResult(Object... v) { track("RalviVoResult", v); }
    public void trackRankPageView(Object... v) { track("RankPageView", v); }
    public void trackReceiveMedal(Object... v) { track("ReceiveMedal", v); }
    public void trackRecipe(Object... v) { track("Recipe", v); }
    public void trackRecipeBannerShow(Object... v) { track("RecipeBannerShow", v); }
    public void trackRecipeCheckIn(Object... v) { track("RecipeCheckIn", v); }
    public void trackRecipeClick(Object... v) { track("RecipeClick", v); }
    /**
     * RecipeCompleted, RecipeCompletion and RecipeFinished are three distinct event names.
     */
    public void trackRecipeCompleted(Object... v) { track("RecipeCompleted", v); }
    public void trackRecipeCompletion(Object... v) { track("RecipeCompletion", v); }
    public void trackRecipeDetail(Object... v) { track("RecipeDetail", v); }
    public void trackRecipeDetailView(Object... v) { track("RecipeDetailView", v); }
    public void trackRecipeEntry(Object... v) { track("RecipeEntry", v); }
    public void trackRecipeFinished(Object... v) { track("RecipeFinished", v); }
    public void trackRecipeListClick(Object... v) { track("RecipeListClick", v); }
    public void trackRecipeListView(Object... v) { track("RecipeListView", v); }
    public void trackRecipeName(Object... v) { track("RecipeName", v); }
    public void trackRecipeOverDetailView(Object... v) { track("RecipeOverDetailView", v); }
    public void trackRecipePlan(Object... v) { track("RecipePlan", v); }
    public void trackRecipeUseEvent(Object... v) { track("RecipeUseEvent", v); }
    public void trackRecipeWeight(Object... v) { track("RecipeWeight", v); }
    public void trackRecipesCondition(Object... v) { track("RecipesCondition", v); }
    public void trackRecipesEnd(Object... v) { track("RecipesEnd", v); }
    public void trackRecipesReplace(Object... v) { track("RecipesReplace", v); }
    /**
     * RecipesUse, UseRecipes and UsingRecipe are distinct event names.
     */
    public void trackRecipesUse(Object... v) { track("RecipesUse", v); }
    public void trackRecommendDeviceClick(Object... v) { track("RecommendDeviceClick", v); }
    public void trackRecommendGoodsClick(Object... v) { track("RecommendGoodsClick", v); }
    public void trackRecommendGoodsShow(Object... v) { track("RecommendGoodsShow", v); }
    public void trackRecordBodyFat(Object... v) { track("RecordBodyFat", v); }
    public void trackRecordBodyRound(Object... v) { track("RecordBodyRound", v); }
    /**
     * RecordFood, distinct from the FoodRecord event above.
     */
    public void trackRecordFood(Object... v) { track("RecordFood", v); }
    public void trackRecordFoodDelete(Object... v) { track("RecordFoodDelete", v); }
    public void trackRecordHabit(Object... v) { track("RecordHabit", v); }
    public void trackRecordMenses(Object... v) { track("RecordMenses", v); }
    public void trackRecordRun(Object... v) { track("RecordRun", v); }
    public void trackRecordSport(Object... v) { track("RecordSport", v); }
    public void trackRecordWater(Object... v) { track("RecordWater", v); }
    public void trackRecordWeight(Object... v) { track("RecordWeight", v); }
    public void trackRedeemCode(Object... v) { track("RedeemCode", v); }
    public void trackRegisterResult(Object... v) { track("RegisterResult", v); }
    public void trackReminder(Object... v) { track("Reminder", v); }
    public void trackReminderOpen(Object... v) { track("ReminderOpen", v); }
    public void trackReminderState(Object... v) { track("ReminderState", v); }
    public void trackRename(Object... v) { track("Rename", v); }
    public void trackRestClick(Object... v) { track("RestClick", v); }
    public void trackRopeConnect(Object... v) { track("RopeConnect", v); }
    public void trackRopeFinish(Object... v) { track("RopeFinish", v); }
    public void trackRopePreferenceClick(Object... v) { track("RopePreferenceClick", v); }
    public void trackRopePreferenceSave(Object... v) { track("RopePreferenceSave", v); }
    public void trackRopeV2CombinationSave(Object... v) { track("RopeV2CombinationSave", v); }
    public void trackRunShare(Object... v) { track("RunShare", v); }
    public void trackScaleSettingClick(Object... v) { track("ScaleSettingClick", v); }
    public void trackScaleWeight(Object... v) { track("ScaleWeight", v); }
    public void trackScanArticle(Object... v) { track("ScanArticle", v); }
    public void trackScanArticleList(Object... v) { track("ScanArticleList", v); }
    public void trackScreenTag(Object... v) { track("ScreenTag", v); }
    public void trackSearch(Object... v) { track("Search", v); }
    public void trackSearchButtonClick(Object... v) { track("SearchButtonClick", v); }
    public void trackSearchFeedback(Object... v) { track("SearchFeedback", v); }
    public void trackSearchKeyword(Object... v) { track("SearchKeyword", v); }
    public void trackSearchNullFeedback(Object... v) { track("SearchNullFeedback", v); }
    public void trackSearchRequest(Object... v) { track("SearchRequest", v); }
    public void trackSearchResult(Object... v) { track("SearchResult", v); }
    /**
     * Same SearchResultClick event as onSearchResultClick.
     */
    public void trackSearchResultClick(Object... v) { track("SearchResultClick", v); }
    public void trackSearchResultClickDetail(Object... v) { track("SearchResultClickDetail", v); }
    public void trackSendCode(Object... v) { track("SendCode", v); }
    public void trackSendCodeResult(Object... v) { track("SendCodeResult", v); }
    /**
     * SendSms, SendSmsCode, SendCode and GetCode are separate events, as are their Click and
     * Result variants.
     */
    public void trackSendSms(Object... v) { track("SendSms", v); }
    public void trackSendSmsClick(Object... v) { track("SendSmsClick", v); }
    public void trackSendSmsCode(Object... v) { track("SendSmsCode", v); }
    public void trackSendSmsResult(Object... v) { track("SendSmsResult", v); }
    public void trackSetKeepTarget(Object... v) { track("SetKeepTarget", v); }
    public void trackSetUnit(Object... v) { track("SetUnit", v); }
    /**
     * trackShare and share both send Share.
     */
    public void trackShare(Object... v) { track("Share", v); }
    public void trackShareEvent(Object... v) { track("ShareEvent", v); }
    public void trackShareModule(Object... v) { track("ShareModule", v); }
    public void trackShareToCommunity(Object... v) { track("ShareToCommunity", v); }
    public void trackShoppingAdd(Object... v) { track("ShoppingAdd", v); }
    public void trackShowWeightData(Object... v) { track("ShowWeightData", v); }
    public void trackSkin(Object... v) { track("Skin", v); }
    public void trackSkinChange(Object... v) { track("SkinChange", v); }
    public void trackSkinClick(Object... v) { track("SkinClick", v); }
    public void trackSkinPageView(Object... v) { track("SkinPageView", v); }
    public void trackSkinReceive(Object... v) { track("SkinReceive", v); }
    /**
     * SkinUsed and UseSkin (trackUseSkin) are different event names.
     */
    public void trackSkinUsed(Object... v) { track("SkinUsed", v); }
    public void trackSkipSureClick(Object... v) { track("SkipSureClick", v); }
    public void trackSkippingComposition(Object... v) { track("SkippingComposition", v); }
    public void trackSkippingHobbyClick(Object... v) { track("SkippingHobbyClick", v); }
    public void trackSkippingHobbyClickDetail(Object... v) { track("SkippingHobbyClickDetail", v); }
    public void trackSkippingHobbySet(Object... v) { track("SkippingHobbySet", v); }
    public void trackSkippingHobbySetDetail(Object... v) { track("SkippingHobbySetDetail", v); }
    public void trackSkippingJoin(Object... v) { track("SkippingJoin", v); }
    public void trackSkippingLine(Object... v) { track("SkippingLine", v); }
    public void trackSkippingThreat(Object... v) { track("SkippingThreat", v); }
    public void trackSkippingTrainingEndFull(Object... v) { track("SkippingTrainingEndFull", v); }
    public void trackSkippingUpgrade(Object... v) { track("SkippingUpgrade", v); }
    public void trackSmsCodeClick(Object... v) { track("SmsCodeClick", v); }
    public void trackSmsCodeResult(Object... v) { track("SmsCodeResult", v); }
    public void trackSource(Object... v) { track("Source", v); }
    public void trackSpecialCourseView(Object... v) { track("SpecialCourseView", v); }
    public void trackSpecialListClick(Object... v) { track("SpecialListClick", v); }
    public void trackSpeedCourse(Object... v) { track("SpeedCourse", v); }
    public void trackSportDaysChanged(Object... v) { track("SportDaysChanged", v); }
    public void trackSportPunch(Object... v) { track("SportPunch", v); }
    public void trackSportsDataView(Object... v) { track("SportsDataView", v); }
    public void trackStartFastdiet(Object... v) { track("StartFastdiet", v); }
    public void trackStartMyPlanClickV2(Object... v) { track("StartMyPlanClickV2", v); }
    public void trackStartTrainClick(Object... v) { track("StartTrainClick", v); }
    public void trackStatisticsTab(Object... v) { track("StatisticsTab", v); }
    public void trackStoreBannerClick(Object... v) { track("StoreBannerClick", v); }
    public void trackTargetAddOrSub(Object... v) { track("TargetAddOrSub", v); }
    public void trackTargetAdjust(Object... v) { track("TargetAdjust", v); }
    public void trackTargetBannerClick(Object... v) { track("TargetBannerClick", v); }
    public void trackTargetBodyState(Object... v) { track("TargetBodyState", v); }
    public void trackTargetCardClick(Object... v) { track("TargetCardClick", v); }
    public void trackTargetClick(Object... v) { track("TargetClick", v); }
    public void trackTargetComplete(Object... v) { track("TargetComplete", v); }
    public void trackTargetDateChange(Object... v) { track("TargetDateChange", v); }
    public void trackTargetDeclaration(Object... v) { track("TargetDeclaration", v); }
    public void trackTargetEnd(Object... v) { track("TargetEnd", v); }
    public void trackTargetFinish(Object... v) { track("TargetFinish", v); }
    public void trackTargetFinishPopClick(Object... v) { track("TargetFinishPopClick", v); }
    public void trackTargetHistory(Object... v) { track("TargetHistory", v); }
    public void trackTargetHistoryDelete(Object... v) { track("TargetHistoryDelete", v); }
    public void trackTargetMaintain(Object... v) { track("TargetMaintain", v); }
    public void trackTargetQuery(Object... v) { track("TargetQuery", v); }
    public void trackTargetReplaceChoose(Object... v) { track("TargetReplaceChoose", v); }
    public void trackThirdBind(Object... v) { track("ThirdBind", v); }
    public void trackThumbsUpDynamic(Object... v) { track("ThumbsUpDynamic", v); }
    public void trackTinyPlanClick(Object... v) { track("TinyPlanClick", v); }
    public void trackTips(Object... v) { track("Tips", v); }
    public void trackTipsClick(Object... v) { track("TipsClick", v); }
    public void trackTopicClick(Object... v) { track("TopicClick", v); }
    public void trackTopicDetail(Object... v) { track("TopicDetail", v); }
    public void trackTopicDetailView(Object... v) { track("TopicDetailView", v); }
    public void trackTopicExpose(Object... v) { track("TopicExpose", v); }
    /**
     * TopicExpose and TopicExposure are two different event names and are recorded separately.
     */
    public void trackTopicExposure(Object... v) { track("TopicExposure", v); }
    public void trackTopicFeedback(Object... v) { track("TopicFeedback", v); }
    public void trackTopicPlanClick(Object... v) { track("TopicPlanClick", v); }
    public void trackTopicShow(Object... v) { track("TopicShow", v); }
    public void trackTrainClick(Object... v) { track("TrainClick", v); }
    public void trackTrainRecord(Object... v) { track("TrainRecord", v); }
    public void trackUnboundDeviceDelete(Object... v) { track("UnboundDeviceDelete", v); }
    public void trackUnfollow(Object... v) { track("Unfollow", v); }
    public void trackUnitChange(Object... v) { track("UnitChange", v); }
    /**
     * Unlike is separate from CancelLike, which trackCancelLike sends.
     */
    public void trackUnlike(Object... v) { track("Unlike", v); }
    public void trackUploadFood(Object... v) { track("UploadFood", v); }
    public void trackUploadFoodMap(Object... v) { track("UploadFoodMap", v); }
    public void trackUseMedal(Object... v) { track("UseMedal", v); }
    public void trackUseRecipes(Object... v) { track("UseRecipes", v); }
    public void trackUseSkin(Object... v) { track("UseSkin", v); }
    public void trackUserFeedback(Object... v) { track("UserFeedback", v); }
    public void trackUserInformation(Object... v) { track("UserInformation", v); }
    public void trackUserPurpose(Object... v) { track("UserPurpose", v); }
    public void trackUsingRecipe(Object... v) { track("UsingRecipe", v); }
    public void trackUsingRecipeClick(Object... v) { track("UsingRecipeClick", v); }
    public void trackUsingRecipeDetail(Object... v) { track("UsingRecipeDetail", v); }
    public void trackVerifyCodeRequest(Object... v) { track("VerifyCodeRequest", v); }
    public void trackVerifyCodeResult(Object... v) { track("VerifyCodeResult", v); }
    public void trackViewContent(Object... v) { track("ViewContent", v); }
    public void trackViewItems(Object... v) { track("ViewItems", v); }
    public void trackViewSampleGraph(Object... v) { track("ViewSampleGraph", v); }
    public void trackVipChargeClick(Object... v) { track("VipChargeClick", v); }
    public void trackVipChargeView(Object... v) { track("VipChargeView", v); }
    public void trackVipHomeView(Object... v) { track("VipHomeView", v); }
    public void trackVipMemberAction(Object... v) { track("VipMemberAction", v); }
    public void trackVipVelroNo(Object... v) { track("VipVelroNo", v); }
    public void trackWaterTargetSet(Object... v) { track("WaterTargetSet", v); }
    public void trackWearMedal(Object... v) { track("WearMedal", v); }
    public void trackWeighing(Object... v) { track("Weighing", v); }
    public void trackWeightChart(Object... v) { track("WeightChart", v); }
    public void trackWeightComparativeData(Object... v) { track("WeightComparativeData", v); }
    public void trackWeightShare(Object... v) { track("WeightShare", v); }
    /**
     * Sends the literal event WithProperties. Passing a JSONObject sets its properties but does
     * not choose the event.
     */
    public void trackWithProperties(Object... v) { track("WithProperties", v); }
    public void trackYouzanSearch(Object... v) { track("YouzanSearch", v); }
    /**
     * The update prefix is kept, so UpdateDeviceName is an event, not a profile change. It is also
     * a different name from the DeviceRename sent by trackDeviceRename.
     */
    public void updateDeviceName(Object... v) { track("UpdateDeviceName", v); }
    /**
     * UpdateRelativeNum is likewise recorded through track as an event and sets no profile
     * property, unlike the set* methods that go through profile().
     */
    public void updateRelativeNum(Object... v) { track("UpdateRelativeNum", v); }
}
