package app.share;

import android.app.Activity;

import com.fenvatia.ble.bean.BleResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** EventBus events about sharing and app state: plain holders of the values their subscribers read. */
public final class ShareHolders {

    private ShareHolders() {}

    /** The weight target's state changed: MODE_ONE saved, MODE_TWO updated, MODE_THREE stopped, MODE_FOUR cleared/reloaded. */
    public static class ModeHolder {
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
        public static final int MODE_FOUR = 4;
        public final int value;
        public ModeHolder(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    /** A Bluetooth state answer (on, off, disconnected ...). */
    public static class ResponseHolder {
        public final BleResponse.BleResponseCode code;
        public ResponseHolder(BleResponse.BleResponseCode code) { this.code = code; }
        public BleResponse.BleResponseCode getCode() { return code; }
    }

    /** A training day was completed; startDate is the plan's start date. */
    public static class CountHolder {
        public final int startDate;
        public CountHolder(int startDate) { this.startDate = startDate; }
    }

    /** A share to a third-party platform succeeded; count is the share module's fromType. */
    public static class ShareCount {
        public final SHARE_MEDIA media;
        public final int count;
        public ShareCount(SHARE_MEDIA media, int count) { this.media = media; this.count = count; }
        public SHARE_MEDIA getMedia() { return media; }
        public int getCount() { return count; }
    }

    /** A share succeeded on the named platform; count is the share module's fromType. */
    public static class NamedCount {
        public final String platformName;
        public final int count;
        public NamedCount(String platformName, int count) { this.platformName = platformName; this.count = count; }
        public String getName() { return platformName; }
        public String getPlatformName() { return platformName; }
        public int getCount() { return count; }
    }

    /** A moment was published to the community: its source type and where the share began. */
    public static class IntPair {
        public final int sourceType;
        public final int fromType;
        public IntPair(int sourceType) { this(sourceType, 0); }
        public IntPair(int sourceType, int fromType) { this.sourceType = sourceType; this.fromType = fromType; }
        public int getSourceType() { return sourceType; }
        public int getFromType() { return fromType; }
    }

    /** A share image was saved; index is the share module's fromType. */
    public static class IndexHolder {
        public final int index;
        public IndexHolder(int index) { this.index = index; }
    }

    /** A share of the given type reached the community. */
    public static class ShareSuccessEvent {
        public final int type;
        public ShareSuccessEvent(int type) { this.type = type; }
        public int getType() { return type; }
    }

    /** A plain int signal (200: today's steps changed). */
    public static class IntValueHolder {
        public final int value;
        public IntValueHolder(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    /** A string to hand over, e.g. a moment code or a picture path. */
    public static class StringHolder {
        public final String value;
        public StringHolder(String value) { this.value = value; }
    }

    /** Progress or state code of a screen (mall, run map). */
    public static class ProgressHolder {
        public final int progress;
        public ProgressHolder(int progress) { this.progress = progress; }
    }

    /** A course id clicked in a running article. */
    public static class ContentHolder {
        public String content;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }

    /** A link clicked in a running article. */
    public static class LabelHolder {
        public String label;
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
    }

    public static class LabelHolderEvent extends LabelHolder {}

    /** An article id clicked in a running article. */
    public static class TextHolder {
        public String text;
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }

    /** An activity came to the front. */
    public static class ActivityHolder {
        public final Activity activity;
        public ActivityHolder(Activity activity) { this.activity = activity; }
    }

    /** The launcher page closed. */
    public static class Flag {}
    /** The user was reset (signed out or switched). */
    public static class Sentinel {}
    /** A running course record was deleted. */
    public static class Empty {}
    /** Wear data is to be synced. */
    public static class Token2 {}
    /** The training plan changed. */
    public static class Unit {}
    public static class DrinkPlanUpdatedEvent {}
    public static class WearOSDietUpdateEvent {}
}
