package flags;

/**
 * Process-wide flags that screens set and read directly. Nothing here is persisted: a new process
 * starts from these defaults.
 */
public final class AppFlags {

    private AppFlags() {
    }

    /** Index of the main screen's tab on show (0 home ... 3 mall, 4 me). */
    public static int currentTabIndex;
    /** 0 until the home page has finished its first start. */
    public static int appState;
    /** Cleared when the main screen starts or takes a new intent. */
    public static boolean mainFlag;

    // login
    public static Object cachedUser;
    public static Object cachedAccount;
    public static Object cachedToken;
    public static boolean needRefresh;

    // watch companion
    public static boolean watchAppRunning;
    public static Object dietData;
    public static Object drinkData;
    /** The latest weight card for the watch (a WearOSWeightBean). */
    public static Object wearOSWeight;

    // health platforms
    public static boolean hiHealthAuthorized;
    public static boolean heightWeightReadAuthorized;
    public static boolean hiHealthWeightReadAuth;
    /** The health platform has a weight of today that the app has not yet: waiting to sync. */
    public static boolean hasHealthWeightToday;

    // targets
    public static boolean targetCompletedDialogShown;
    public static boolean dialogShowing;

    // exercise
    public static boolean showExchangeEntry;
    public static boolean bindLesMills;
    public static boolean lesMillsActivated;

    // home cards
    public static boolean isNewUser;
    public static boolean moduleDataLoaded;
    public static boolean moduleCardsLoaded;
    public static boolean hasBelriMexCard;
    public static boolean hasSleepMeditationCard;
    /** The home multifunction card offers the yoga-nidra (sleep) menu. */
    public static boolean hasYogaNidraMenu;

    // custom pages of the home screen (dropped on logout)
    public static Object customPageData;
    public static Object customPageList;
    public static Object customPageInfo;
    public static boolean customPagesLoaded;

    /** This program is the mainland build (Chinese texts, WeChat/Alipay payment), which offers the member courses. */
    public static boolean isDomesticBuild = true;
    /**
     * Sleep meditation (white noise) is offered in the mainland build: the calendar presenter gates the
     * same white-noise request on the flag Les Mills' home data reads there.
     */
    public static boolean sleepMeditationEnabled = isDomesticBuild;

    /** The next screen that checks it (health punch home, new target home) opens the Plus member page. */
    public static boolean needOpenMember;
}
