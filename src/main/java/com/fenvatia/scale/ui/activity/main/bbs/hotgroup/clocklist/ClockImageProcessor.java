package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

/**
 * The hot group's card picture processor (older-version helper, written from the one caller in the build,
 * MyCardFragment, which readies it before its card list shows): one shared instance; init readies it once. Its
 * watermark processing is called only by the card picture views, which stay out of the build.
 */
public final class ClockImageProcessor {

    private static final ClockImageProcessor INSTANCE = new ClockImageProcessor();

    private boolean initialized;

    private ClockImageProcessor() {
    }

    public static ClockImageProcessor getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        initialized = true;
    }
}
