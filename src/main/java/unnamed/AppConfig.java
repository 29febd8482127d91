package unnamed;

import calrarel.CalraRel;

public class AppConfig {

    static {
        CalraRel.classLoaded("vr");
    }

    public static StringList screen = null;
    public static ContactGroup2[] rootItems = null;
    public static ContactGroup2[] menuItems = null;
    public static StringList secondScreen = null;

    public static String userName = null;
    public static String password = null;
    public static String[] rawNames;
    public static String[] rawValues;
    public static String sessionToken = null;
    public static String serverHost;
    public static String lastError = null;
    public static String[] labels;
    public static String message = null;
    public static String statusText = null;
    public static String pendingText = null;
    public static String pendingPrompt = null;
    public static String caption = null;
    public static String hintText;
    public static String versionText;
    public static String footerText;
    public static String aboutText;
    public static String faqUrl;
    public static String homeUrl;
    public static String supportUrl;
    public static String defaultTitle = null;
    public static String[] optionNames = null;
    public static String[] optionValues = null;
    public static String dialogTitle = null;
    public static String fileLocation = null;
    public static String fileSender = null;

    public static long lastSyncTime;
    public static long lastUpdateTime;
    public static long startTime;
    public static long retryDelay;
    public static long elapsedTime = 0;
    public static long fileOffset = 0;
    public static long fileExpiry = 0;

    public static int pageIndex = 0;
    public static int pageSize = 0;
    public static int pageCount = 0;
    public static int itemCount = 0;
    public static int selectedIndex = 0;
    public static int rowCount = 0;
    public static int colCount = 0;
    public static int depth = 0;
    public static int tries = 0;
    public static int maxTries = 0;
    public static int pendingCount = 0;
    public static int pollInterval = 0;

    public static boolean soundOn = true;
    public static boolean vibrateOn = true;
    public static boolean debugMode = false;
    public static boolean offlineMode = false;
    public static boolean autoLogin = true;
    public static boolean rememberMe = false;
    public static boolean showNotifications = true;
    public static boolean hasUpdate = false;
    public static boolean connected = false;
    public static boolean busy = false;
    public static boolean dirty = false;
    public static boolean locked = false;
    public static boolean visible = true;
    public static boolean enabled = true;
    public static boolean ready = false;
    public static boolean showSplash = true;
    public static boolean showAds = true;
    public static boolean allowChat = true;
    public static boolean allowSearch = true;
    public static boolean uploadPending = false;

    public static byte[] logoBytes;
    public static byte[] emptyPayload;
    public static byte[] splashBytes;
    public static byte[] iconBytes;
    public static byte[] uploadData;

    private static MenuItem loginCommandCache = null;
    private static MenuItem logoutCommandCache = null;
    private static MenuItem helpCommandCache = null;
    private static MenuItem exitCommandCache = null;

    public static String commandSuffix = " = KEN";

    public static MenuItem primaryKenCommand =
            new MenuItem(new StringBuffer(String.valueOf(Strings.getInstance().extendVipLabel))
                    .append(commandSuffix).toString(), new SendDefaultAction());

    public static MenuItem firstChoiceKenCommand =
            new MenuItem(new StringBuffer(String.valueOf(Strings.getInstance().giftVipDayLabel))
                    .append(commandSuffix).toString(), new FirstChoiceMenuAction());

    public static MenuItem sendOtherKenCommand =
            new MenuItem(new StringBuffer(String.valueOf(Strings.getInstance().registerVipLabel))
                    .append(commandSuffix).toString(), new SendAltAction());

    public static MenuItem thirdChoiceKenCommand =
            new MenuItem(new StringBuffer(String.valueOf(Strings.getInstance().giveVipLabel))
                    .append(commandSuffix).toString(), new SecondChoiceMenuAction());

    public static MenuItem getLoginCommand() {
        if (loginCommandCache == null) {
            loginCommandCache = new MenuItem(Strings.getInstance().registerVipLabel, new SendOtherAction());
        }
        return loginCommandCache;
    }

    public static MenuItem getLogoutCommand() {
        if (logoutCommandCache == null) {
            logoutCommandCache = new MenuItem(Strings.getInstance().giveVipLabel, new ThirdChoiceMenuAction());
        }
        return logoutCommandCache;
    }

    public static MenuItem getHelpCommand() {
        if (helpCommandCache == null) {
            helpCommandCache = new MenuItem(Strings.getInstance().helpLabel, new OpenFaqAction());
        }
        return helpCommandCache;
    }

    public static MenuItem getExitCommand() {
        if (exitCommandCache == null) {
            exitCommandCache = new MenuItem(Strings.getInstance().closeLabel, MainCanvas.closeTask);
        }
        return exitCommandCache;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vr");

        screen = null;
        rootItems = null;
        menuItems = null;
        secondScreen = null;
        userName = null;
        password = null;
        sessionToken = null;
        lastError = null;
        message = null;
        statusText = null;
        pendingText = null;
        pendingPrompt = null;
        caption = null;
        defaultTitle = null;
        optionNames = null;
        optionValues = null;
        dialogTitle = null;
        fileLocation = null;
        fileSender = null;

        elapsedTime = 0;
        fileOffset = 0;
        fileExpiry = 0;
        pageIndex = 0;
        pageSize = 0;
        pageCount = 0;
        itemCount = 0;
        selectedIndex = 0;
        rowCount = 0;
        colCount = 0;
        depth = 0;
        tries = 0;
        maxTries = 0;
        pendingCount = 0;
        pollInterval = 0;

        soundOn = true;
        vibrateOn = true;
        debugMode = false;
        offlineMode = false;
        autoLogin = true;
        rememberMe = false;
        showNotifications = true;
        hasUpdate = false;
        connected = false;
        busy = false;
        dirty = false;
        locked = false;
        visible = true;
        enabled = true;
        ready = false;
        showSplash = true;
        showAds = true;
        allowChat = true;
        allowSearch = true;
        uploadPending = false;

        loginCommandCache = null;
        logoutCommandCache = null;
        helpCommandCache = null;
        exitCommandCache = null;

        commandSuffix = " = KEN";

        primaryKenCommand = new MenuItem(
                new StringBuffer(String.valueOf(Strings.getInstance().extendVipLabel))
                        .append(commandSuffix).toString(), new SendDefaultAction());

        firstChoiceKenCommand = new MenuItem(
                new StringBuffer(String.valueOf(Strings.getInstance().giftVipDayLabel))
                        .append(commandSuffix).toString(), new FirstChoiceMenuAction());

        sendOtherKenCommand = new MenuItem(
                new StringBuffer(String.valueOf(Strings.getInstance().registerVipLabel))
                        .append(commandSuffix).toString(), new SendAltAction());

        thirdChoiceKenCommand = new MenuItem(
                new StringBuffer(String.valueOf(Strings.getInstance().giveVipLabel))
                        .append(commandSuffix).toString(), new SecondChoiceMenuAction());
    }

    public static void staticSuperCleaningRoutine() {
        screen = null;
        rootItems = null;
        menuItems = null;
        secondScreen = null;

        userName = null;
        password = null;
        rawNames = null;
        rawValues = null;
        sessionToken = null;
        serverHost = null;
        lastError = null;
        labels = null;
        message = null;
        statusText = null;
        pendingText = null;
        pendingPrompt = null;
        caption = null;
        hintText = null;
        versionText = null;
        footerText = null;
        aboutText = null;
        faqUrl = null;
        homeUrl = null;
        supportUrl = null;
        defaultTitle = null;
        optionNames = null;
        optionValues = null;
        dialogTitle = null;
        fileLocation = null;
        fileSender = null;

        lastSyncTime = 0;
        lastUpdateTime = 0;
        startTime = 0;
        retryDelay = 0;
        elapsedTime = 0;
        fileOffset = 0;
        fileExpiry = 0;

        pageIndex = 0;
        pageSize = 0;
        pageCount = 0;
        itemCount = 0;
        selectedIndex = 0;
        rowCount = 0;
        colCount = 0;
        depth = 0;
        tries = 0;
        maxTries = 0;
        pendingCount = 0;
        pollInterval = 0;

        soundOn = false;
        vibrateOn = false;
        debugMode = false;
        offlineMode = false;
        autoLogin = false;
        rememberMe = false;
        showNotifications = false;
        hasUpdate = false;
        connected = false;
        busy = false;
        dirty = false;
        locked = false;
        visible = false;
        enabled = false;
        ready = false;
        showSplash = false;
        showAds = false;
        allowChat = false;
        allowSearch = false;
        uploadPending = false;

        logoBytes = null;
        emptyPayload = null;
        splashBytes = null;
        iconBytes = null;
        uploadData = null;

        loginCommandCache = null;
        logoutCommandCache = null;
        helpCommandCache = null;
        exitCommandCache = null;

        commandSuffix = null;

        primaryKenCommand = null;
        firstChoiceKenCommand = null;
        sendOtherKenCommand = null;
        thirdChoiceKenCommand = null;
    }
}
