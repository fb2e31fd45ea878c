/*
 * Keeps one registry object that maps each requested store class to a single instance. The
 * instance is built by reflection through the class's public Context constructor the first time
 * that class is asked for, and the cached object is returned afterwards. The context comes from
 * init when it ran first, or from AppContextHolder otherwise. Every named accessor funnels into
 * the synchronized get(Class), and many are aliases that return another accessor's object, so
 * state written through one name is seen through every other name of that store.
 */
package app.registry;

import android.content.Context;

import com.fenvatia.haoqing.db.preferences.advertisement.AdvertisementPreferences;
import com.fenvatia.haoqing.db.preferences.cache.CachePreferences;
import com.fenvatia.haoqing.db.preferences.community.CommunityPreferences;
import com.fenvatia.haoqing.db.preferences.device.DevicePreferences;
import com.fenvatia.haoqing.db.preferences.dralerex.RopeV2Preferences;
import com.fenvatia.haoqing.db.preferences.family.FamilyPreferences;
import com.fenvatia.haoqing.db.preferences.fascia.FasciaPreferences;
import com.fenvatia.haoqing.db.preferences.fasting.FastingPreferences;
import com.fenvatia.haoqing.db.preferences.fenvatia.FenvatiaPreferences;
import com.fenvatia.haoqing.db.preferences.guide.ScaleGuidePreferences;
import com.fenvatia.haoqing.db.preferences.hw.HwPreferences;
import com.fenvatia.haoqing.db.preferences.integral.IntegralPreferences;
import com.fenvatia.haoqing.db.preferences.jogging.JoggingPreferences;
import com.fenvatia.haoqing.db.preferences.launche.LaunchePreferences;
import com.fenvatia.haoqing.db.preferences.medal.MedalPreferences;
import com.fenvatia.haoqing.db.preferences.old.OldHelpPreferences;
import com.fenvatia.haoqing.db.preferences.old.ViewPreferences;
import com.fenvatia.haoqing.db.preferences.pet.PetPreferences;
import com.fenvatia.haoqing.db.preferences.recipe.RecipePreferences;
import com.fenvatia.haoqing.db.preferences.register.RegisterPreferences;
import com.fenvatia.haoqing.db.preferences.scalealert.AlertPreferences;
import com.fenvatia.haoqing.db.preferences.upgrade.UpgradePreferencess;
import com.fenvatia.haoqing.db.preferences.velrono.VelroNoPreferences;
import com.fenvatia.haoqing.db.preferences.vip.VipPreferences;
import com.fenvatia.haoqing.db.preferences.weekreport.WeekReportPreferences;
import com.fenvatia.haoqing.ui.activity.messagepush.preferences.MessagePushPreferences;
import com.fenvatia.haoqing.ui.activity.newtarge.sp.NewTargetPreference;
import com.fenvatia.haoqing.ui.versionguide.GuideUsePreference;

import java.util.HashMap;
import java.util.Map;

import appcontext.AppContextHolder;

/**
 * Hands out the app's settings and state stores, one of each type, built on first use with the
 * application context (the one given to init, else the running application).
 */
public final class ServiceRegistry {

    /**
     * Created when the class loads, so getInstance(), get() and direct reads of this field all
     * yield this same object; the private constructor allows no second registry.
     */
    public static final ServiceRegistry instance = new ServiceRegistry();

    /**
     * Keyed by the exact Class passed to get, so asking for a subclass and its superclass builds
     * two separate objects. A plain HashMap is enough because every read and write of it happens
     * inside the synchronized get.
     */
    private final Map<Class<?>, Object> stores = new HashMap<>();
    /**
     * Null until init runs or until the first get falls back to AppContextHolder; each store keeps
     * whichever context was set when it was built.
     */
    private Context context;

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return instance;
    }

    /**
     * Same object as getInstance(); this zero-argument get() sits beside get(Class) as an
     * overload, so the arguments decide which one a call reaches.
     */
    public static ServiceRegistry get() {
        return instance;
    }

    /**
     * Prefers the application context, so the long-lived registry does not hold on to a
     * shorter-lived context such as an activity, and falls back to the passed context when
     * getApplicationContext() returns null. Stores already in the map are not rebuilt, so calling
     * init after the first get affects only stores built later.
     */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The one store of this type; the type needs a constructor taking a Context. */
    public synchronized <T> T get(Class<T> type) {
        // Example: the first getPreferences() finds no entry for FenvatiaPreferences, builds one
        // and puts it in the map; a later getConfig() finds that entry here and returns the same
        // object.
        Object store = stores.get(type);
        if (store == null) {
            // Fallback for calls made before init; the fetched context is kept in the field, so
            // the holder is asked only once.
            if (context == null) {
                context = AppContextHolder.getContext();
            }
            try {
                // getConstructor sees only public constructors, so a store whose Context
                // constructor is not public, or whose class is abstract, fails here.
                store = type.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                // Also catches an exception thrown inside the store's constructor, which
                // reflection wraps in InvocationTargetException. Nothing is put in the map on
                // failure, so the next call tries to build the store again.
                throw new IllegalArgumentException("cannot build store " + type.getName(), e);
            }
            // Stored only after a successful build, which keeps the one-per-type rule: later calls
            // return this object.
            stores.put(type, store);
        }
        // The cast cannot fail for entries made here, since each key maps to an object constructed
        // from that same class.
        return type.cast(store);
    }

    public AdvertisementPreferences getAdvertisement() { return get(AdvertisementPreferences.class); }
    public AlertPreferences getAlert() { return get(AlertPreferences.class); }
    /** Login, red-dot, privacy-version and reminder-text flags ("surface_preference"), read through AlertFacade. */
    public ViewPreferences getAlertData() { return get(ViewPreferences.class); }
    public CachePreferences getCache() { return get(CachePreferences.class); }
    /**
     * An alias: like the other one-line accessors that call another getter, it returns the same
     * cached instance, not a separate store.
     */
    public CachePreferences cache() { return getCache(); }
    public CachePreferences getCacheHelperService() { return getCache(); }
    public CommunityPreferences getCommunity() { return get(CommunityPreferences.class); }
    public DevicePreferences getDevice() { return get(DevicePreferences.class); }
    public DevicePreferences getDevicePrefs() { return getDevice(); }
    /**
     * DeviceNoHelper ignores its Context argument but is built the same way, so its mac-to-serial
     * map is shared by every caller that reaches it through this registry and lasts as long as the
     * registry does.
     */
    public DeviceNoHelper getDeviceHelper() { return get(DeviceNoHelper.class); }
    public RopeV2Preferences getDraleRex() { return get(RopeV2Preferences.class); }
    public RopeV2Preferences getRopeConfig() { return getDraleRex(); }
    public FamilyPreferences getFamily() { return get(FamilyPreferences.class); }
    public FasciaPreferences getFascia() { return get(FasciaPreferences.class); }
    public FastingPreferences getFasting() { return get(FastingPreferences.class); }
    public FenvatiaPreferences getFenvatia() { return get(FenvatiaPreferences.class); }
    /** The app's main preference file also holds the online parameters and the app-wide settings. */
    public FenvatiaPreferences getPreferences() { return getFenvatia(); }
    /**
     * Every FenvatiaPreferences accessor from here on, including later ones such as getSettings,
     * returns the one object built for that class, so a value written under one name can be read
     * under any of them.
     */
    public FenvatiaPreferences preferences() { return getFenvatia(); }
    public FenvatiaPreferences getAppPreferences() { return getFenvatia(); }
    public FenvatiaPreferences getAppSettings() { return getFenvatia(); }
    public FenvatiaPreferences getConfig() { return getFenvatia(); }
    public FenvatiaPreferences getRemoteConfig() { return getFenvatia(); }
    public FenvatiaPreferences getAppConfig() { return getFenvatia(); }
    public FenvatiaPreferences getConfigService() { return getFenvatia(); }
    public FenvatiaPreferences getEncryptionConfig() { return getFenvatia(); }
    public FenvatiaPreferences getDeviceSettings() { return getFenvatia(); }
    public FenvatiaPreferences getDeviceService() { return getFenvatia(); }
    public FenvatiaPreferences getKeyValueStore() { return getFenvatia(); }
    public FenvatiaPreferences getUserFlagStore() { return getFenvatia(); }
    public FenvatiaPreferences getVisitorPreferences() { return getFenvatia(); }
    public GuideUsePreference getGuideUse() { return get(GuideUsePreference.class); }
    public HwPreferences getHw() { return get(HwPreferences.class); }
    public IntegralPreferences getIntegral() { return get(IntegralPreferences.class); }
    public JoggingPreferences getJogging() { return get(JoggingPreferences.class); }
    public JoggingPreferences jogging() { return getJogging(); }
    public LaunchePreferences getLaunche() { return get(LaunchePreferences.class); }
    public MedalPreferences getMedal() { return get(MedalPreferences.class); }
    public MessagePushPreferences getMessagePush() { return get(MessagePushPreferences.class); }
    public NewTargetPreference getNewTarget() { return get(NewTargetPreference.class); }
    public OldHelpPreferences getOldHelp() { return get(OldHelpPreferences.class); }
    /** Per-user counters, flags and cached JSON of the old helper file, read through UserDataFacade. */
    public OldHelpPreferences getUserData() { return getOldHelp(); }
    public PetPreferences getPet() { return get(PetPreferences.class); }
    public PetPreferences getPetPreferences() { return getPet(); }
    public RecipePreferences getRecipe() { return get(RecipePreferences.class); }
    public RegisterPreferences getRegister() { return get(RegisterPreferences.class); }
    public ScaleGuidePreferences getScaleGuide() { return get(ScaleGuidePreferences.class); }
    public UpgradePreferencess getUpgrade() { return get(UpgradePreferencess.class); }
    public VelroNoPreferences getVelroNo() { return get(VelroNoPreferences.class); }
    public VipPreferences getVip() { return get(VipPreferences.class); }
    public WeekReportPreferences getWeekReport() { return get(WeekReportPreferences.class); }

    // Names the callers use for the same stores.
    public AdvertisementPreferences getAdConfig() { return getAdvertisement(); }
    public CachePreferences getCachePreferences() { return getCache(); }
    /** Today's diet and drink totals shown on the home cards and widgets are cached here. */
    public CachePreferences getHealthConfig() { return getCache(); }
    public CachePreferences getWidgetConfig() { return getCache(); }
    public CommunityPreferences getCommunityConfig() { return getCommunity(); }
    public DevicePreferences getDevicePreferences() { return getDevice(); }
    public DevicePreferences getDeviceConfig() { return getDevice(); }
    public DevicePreferences getDeviceRepo() { return getDevice(); }
    public FasciaPreferences getGardaNiaConfig() { return getFascia(); }
    public FastingPreferences getFastingConfig() { return getFasting(); }
    public FenvatiaPreferences commonPrefs() { return getFenvatia(); }
    public FenvatiaPreferences scalePrefs() { return getFenvatia(); }
    public FenvatiaPreferences giftPrefs() { return getFenvatia(); }
    public FenvatiaPreferences getScaleConfig() { return getFenvatia(); }
    public FenvatiaPreferences getMainConfig() { return getFenvatia(); }
    public FenvatiaPreferences getMainCardConfig() { return getFenvatia(); }
    public FenvatiaPreferences getReturnUserPrefs() { return getFenvatia(); }
    public FenvatiaPreferences getSettings() { return getFenvatia(); }
    public FenvatiaPreferences getSwitchConfig() { return getFenvatia(); }
    public FenvatiaPreferences getSpConfig() { return getFenvatia(); }
    public FenvatiaPreferences getPreference() { return getFenvatia(); }
    public FenvatiaPreferences getAssistantConfig() { return getFenvatia(); }
    public FenvatiaPreferences getAccountConfig() { return getFenvatia(); }
    public FenvatiaPreferences getWidgetPreferences() { return getFenvatia(); }
    public GuideUsePreference getGuideConfig() { return getGuideUse(); }
    public GuideUsePreference getGuidePreferences() { return getGuideUse(); }
    public HwPreferences getHwPreferences() { return getHw(); }
    public IntegralPreferences getIntegralConfig() { return getIntegral(); }
    public IntegralPreferences getIntegralPreferences() { return getIntegral(); }
    public MedalPreferences getMedalConfig() { return getMedal(); }
    public NewTargetPreference getTargetConfig() { return getNewTarget(); }
    public NewTargetPreference getTargetUpdateConfig() { return getNewTarget(); }
    /**
     * These user-named accessors all reach the single OldHelpPreferences object, the same one
     * getUserData returns.
     */
    public OldHelpPreferences getUserConfig() { return getOldHelp(); }
    public OldHelpPreferences getUserPreferences() { return getOldHelp(); }
    public OldHelpPreferences getUserPrefs() { return getOldHelp(); }
    public OldHelpPreferences userPrefs() { return getOldHelp(); }
    public OldHelpPreferences getUserSettings() { return getOldHelp(); }
    public OldHelpPreferences getHistoryStore() { return getOldHelp(); }
    /**
     * These rope names and getRopeConfig all share the one RopeV2Preferences instance that
     * MusicPreferences also reads.
     */
    public RopeV2Preferences getRopeSettings() { return getDraleRex(); }
    public RopeV2Preferences getRopeV2Config() { return getDraleRex(); }
    public RopeV2Preferences getRopeV2Setting() { return getDraleRex(); }
    public UpgradePreferencess getUpgradePreferences() { return getUpgrade(); }
    public UpgradePreferencess getHardwareUpgradeDao() { return getUpgrade(); }
    public UpgradePreferencess getHardwareUpgradeHelper() { return getUpgrade(); }
}
