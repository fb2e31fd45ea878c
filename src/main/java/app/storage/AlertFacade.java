package app.storage;

import android.util.Log;

import app.registry.ServiceRegistry;

/**
 * Compatibility shim: forwards alert-domain calls to
 * {@link ServiceRegistry#getAlertData()}.
 */
@Deprecated
public class AlertFacade {

    /**
     * Same pattern as the user-data shim. Each method looks up the alert data through the registry
     * on every call and keeps nothing locally.
     */
    public static boolean isAlertOn() {
        return ServiceRegistry.getInstance().getAlertData().isAlertOn();
    }

    public static long getAlertTime() {
        return ServiceRegistry.getInstance().getAlertData().getAlertTime();
    }

    public static String getAlertSound() {
        return ServiceRegistry.getInstance().getAlertData().getAlertSound();
    }

    public static boolean isAlertVibrating() {
        return ServiceRegistry.getInstance().getAlertData().isAlertVibrating();
    }

    public static long getAlertSnoozeTime() {
        return ServiceRegistry.getInstance().getAlertData().getAlertSnoozeTime();
    }

    /**
     * The getter is getAlertSnoozeTime and the setter is setAlertSnooze. setAlertSnoozeOn is a
     * separate boolean switch.
     */
    public static void setAlertSnooze(long snooze) {
        ServiceRegistry.getInstance().getAlertData().setAlertSnooze(snooze);
    }

    public static boolean isAlertLit() {
        return ServiceRegistry.getInstance().getAlertData().isAlertLit();
    }

    public static int getAlertRepeatMode() {
        return ServiceRegistry.getInstance().getAlertData().getAlertRepeatMode();
    }

    /**
     * Paired with getAlertRepeatMode; isAlertRepeating is a separate delegated query.
     */
    public static void setAlertRepeat(int repeat) {
        ServiceRegistry.getInstance().getAlertData().setAlertRepeat(repeat);
    }

    public static String getAlertMessage() {
        return ServiceRegistry.getInstance().getAlertData().getAlertMessage();
    }

    public static boolean isAlertRepeating() {
        return ServiceRegistry.getInstance().getAlertData().isAlertRepeating();
    }

    public static String getAlertTitle() {
        return ServiceRegistry.getInstance().getAlertData().getAlertTitle();
    }

    public static boolean isAlertRinging() {
        return ServiceRegistry.getInstance().getAlertData().isAlertRinging();
    }

    public static int getAlertVolume() {
        return ServiceRegistry.getInstance().getAlertData().getAlertVolume();
    }

    public static String getAlertLabel() {
        return ServiceRegistry.getInstance().getAlertData().getAlertLabel();
    }

    public static boolean isAlertSnoozed() {
        return ServiceRegistry.getInstance().getAlertData().isAlertSnoozed();
    }

    /**
     * Reads through getAlertWeekDesc, while setWeekAlertDesc writes through setWeekAlertDesc; the
     * two delegated names differ.
     */
    public static String getWeekAlertDesc() {
        return ServiceRegistry.getInstance().getAlertData().getAlertWeekDesc();
    }

    /**
     * Slot state is spread over separately delegated calls. isAlertSlotEnabled pairs with
     * setAlertSlotEnabledFlag and isAlertSlotActive with setAlertSlotActive, while
     * setAlertSlotState and isAlertSlotSet have no partner here. Slot indices are not
     * range-checked in this class.
     */
    public static boolean isAlertSlotEnabled(int slot) {
        return ServiceRegistry.getInstance().getAlertData().isAlertSlotEnabled(slot);
    }

    public static void setAlertRing(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertRing(on);
    }

    public static void setAlertSilent(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertSilent(on);
    }

    public static void setAlertLight(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertLight(on);
    }

    public static void setAlertVibrate(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertVibrate(on);
    }

    public static void setAlertSound(String sound) {
        ServiceRegistry.getInstance().getAlertData().setAlertSound(sound);
    }

    public static void setAlertVolume(int volume) {
        ServiceRegistry.getInstance().getAlertData().setAlertVolume(volume);
    }

    public static void setAlertTime(long ts) {
        ServiceRegistry.getInstance().getAlertData().setAlertTime(ts);
    }

    public static void setAlertMessage(String message) {
        ServiceRegistry.getInstance().getAlertData().setAlertMessage(message);
    }

    public static boolean isAlertSlotActive(int index) {
        return ServiceRegistry.getInstance().getAlertData().isAlertSlotActive(index);
    }

    public static void setAlertSlotActive(int index, boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertSlotActive(index, on);
    }

    public static void setAlertSlotState(int index, boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertSlotState(index, on);
    }

    public static String getAlertSlotTitle(int index) {
        return ServiceRegistry.getInstance().getAlertData().getAlertSlotTitle(index);
    }

    public static void setAlertSlotTitle(int index, String title) {
        ServiceRegistry.getInstance().getAlertData().setAlertSlotTitle(index, title);
    }

    public static boolean isAlertSlotSet(int index) {
        return ServiceRegistry.getInstance().getAlertData().isAlertSlotSet(index);
    }

    public static void setAlertAllDay(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertAllDay(on);
    }

    public static void setAlertSnoozeOn(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertSnoozeOn(on);
    }

    public static void setAlertSlotEnabledFlag(int index, boolean on) {
        ServiceRegistry.getInstance().getAlertData().setAlertSlotEnabledFlag(index, on);
    }

    public static void setWeekAlertDesc(String desc) {
        ServiceRegistry.getInstance().getAlertData().setWeekAlertDesc(desc);
        // Logs the value read back through getWeekAlertDesc rather than desc itself. That costs a
        // second registry lookup on every set and shows what the getter returns after the write.
        Log.d("AlertReceiver","11111 getWeekAlertDesc : " +  getWeekAlertDesc());
    }

    public static void setAlertNote(String note) {
        ServiceRegistry.getInstance().getAlertData().setAlertNote(note);
    }

    public static void setAlertTag(String tag) {
        ServiceRegistry.getInstance().getAlertData().setAlertTag(tag);
    }

    /**
     * The boxed Boolean is returned unchanged; unboxing it into a boolean throws if it is null.
     */
    public static Boolean getAlertFlag() {
        return ServiceRegistry.getInstance().getAlertData().getAlertFlag();
    }

}
