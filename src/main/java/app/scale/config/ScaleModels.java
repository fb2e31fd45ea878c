package app.scale.config;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;

import java.util.ArrayList;

/**
 * Plain holders: nothing here copies or checks its arguments, and most fields are public and
 * mutable despite the getters.
 */
public class ScaleModels {

    /**
     * Display state for one chart; every flag starts false and level starts 0 until a setter runs.
     * Only weightChart is fixed at construction.
     */
    public static class ChartDisplayState {
        
        public final WeightChart weightChart;

        
        public boolean visible;

        
        public boolean selected;

        
        public boolean expanded;

        
        public boolean highlighted;

        
        public boolean animated;

        
        public boolean editable;
        
        public boolean shared;
        
        public int level;

        /** The chart holds a record just added; the main screen uploads it and awards the weight task. */
        public boolean newRecord;

        /** The chart holds a stored record that was changed. */
        public boolean changedRecord;

        /** The chart is the last of a batch of offline weighings synced from the scale. */
        public boolean offline;

        public ChartDisplayState(WeightChart weightChart) {
            this.weightChart = weightChart;
        }

        public int getLevel() {
            return level;
        }

        public WeightChart getWeightChart() {
            return weightChart;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public boolean isAnimated() {
            return animated;
        }

        public boolean isEditable() {
            return editable;
        }

        public boolean isShared() {
            return shared;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setShared(boolean shared) {
            this.shared = shared;
        }

        public boolean isNewRecord() {
            return newRecord;
        }

        public void setNewRecord(boolean newRecord) {
            this.newRecord = newRecord;
        }

        public boolean isChangedRecord() {
            return changedRecord;
        }

        public void setChangedRecord(boolean changedRecord) {
            this.changedRecord = changedRecord;
        }

        public boolean isOffline() {
            return offline;
        }

        public void setOffline(boolean offline) {
            this.offline = offline;
        }

        /** The stored charts were reloaded or deleted as a whole; listeners read them again. */
        public boolean refresh;

        public boolean isRefresh() {
            return refresh;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }
    }

    /**
     * Has no fields, so instances differ only by type.
     */
    public static class ChartEvent {
    }

    /**
     * Title and content stay null until set; only the chart is fixed at construction.
     */
    public static class ChartShareData {

        
        public String shareContent;
        
        public String shareTitle;
        
        public final WeightChart weightChart;
        public ChartShareData(WeightChart weightChart) {
            this.weightChart = weightChart;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public WeightChart getWeightChart() {
            return weightChart;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }
    }

    public static class BleCheckResult {
        public EnumBleCheckState checkState;
        public boolean checked;

        public EnumBleCheckState getCheckState() {
            return checkState;
        }

        public boolean isChecked() {
            return checked;
        }

       
        /**
         * This form always leaves checked false; use the two-argument constructor to mark a result
         * as checked.
         */
        public BleCheckResult(EnumBleCheckState enumBleCheckState) {
            this.checked = false;
            this.checkState = enumBleCheckState;
        }

        
        public BleCheckResult(EnumBleCheckState enumBleCheckState, boolean checked) {
            this.checkState = enumBleCheckState;
            this.checked = checked;
        }

    }

    /**
     * Mutable counterpart of BooleanResult: flag can change after construction.
     */
    public static class BooleanFlag {
        public boolean flag;

        public BooleanFlag(boolean flag) {
            this.flag = flag;
        }

    }

    /**
     * value is final, so a result cannot change once built.
     */
    public static class BooleanResult {
        public final boolean value;

        public BooleanResult(boolean value) {
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }
    }

    /**
     * value is public and not final, so callers can change it without a setter.
     */
    public static class IntHolder {
        public int value;

        public IntHolder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This and the event classes below carry no fields; they are told apart only by their type.
     */
    /** The week report's latest timestamp was checked against the server. */
    public static class WeekReportUpdateEvent {
    }

    /** The main screen took a new intent. */
    public static class NewIntentEvent {
    }

    public static class ScaleRefreshEvent {
    }

    public static class ScaleResetEvent {
    }

    /** The no-fat advice page was closed without saving. */
    public static class NoFatDismissEvent {
    }

    /** The no-fat advice page's save button was pressed. */
    public static class NoFatSaveEvent {
    }

    public static class ScaleSyncEvent {
    }

    public static class ScalePairEvent {
    }

    public static class ScaleReadyEvent {
    }

    public static class ScaleStopEvent {
    }

    public static class ScaleUpdateEvent {
    }

    public static class ScaleViewEvent {
    }

    public static class ScaleWakeEvent {
    }

    public static class ScaleExitEvent {
    }

    public static class ScaleCloseEvent {
    }

    /** Posted once after the weighing screen closed the weight detail page for a new reading. */
    public static class LeavePageEvent {
    }

    /** Posted after the account user's new weighing is saved. */
    public static class WeightSavedEvent {
    }

    /** Posted when the weight input screen closes. */
    public static class InputWeightCloseEvent {
    }

    /** Asks the home screen to re-check the weight change against the target after a weighing. */
    public static class WeighedRefreshTargetEvent {
    }

    /** Asks the home screen to rebuild its title bar (after the visitor state changed). */
    public static class RefreshTitleEvent {
    }

    /** Posted once the home screen's new-user guide has been shown. */
    public static class GuideShownEvent {
    }

    public static class ScaleMessage {
    }

    /**
     * The MODE_ constants span 1 to 3, but the constructor accepts any int for mode and subMode.
     */
    public static class ScaleMode {
        public static final int MODE_ONE = 1;
        public static final int MODE_THREE = 3;
        public static final int MODE_TWO = 2;

        
        public int mode;
        
        public int subMode;

        public ScaleMode(int mode, int subMode) {
            this.mode = mode;
            this.subMode = subMode;
        }
    }

    /**
     * No constructor: flag starts false and text starts null.
     */
    public static class StringFlagResult {
        public boolean flag;
        public String text;

        public String getText() {
            return text;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
 
    }

    /**
     * value stays null until setValue runs.
     */
    public static class StringHolder {
        public String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Neither field is final, so the pair can change after construction.
     */
    public static class WeightInfoResult {

        
        public boolean flag;
        
        public WeightInfo weightInfo;

        public WeightInfoResult(WeightInfo weightInfo, boolean flag) {
            this.weightInfo = weightInfo;
            this.flag = flag;
        }

        public WeightInfo getWeightInfo() {
            return weightInfo;
        }

        public boolean isFlag() {
            return flag;
        }
    }

    /**
     * count and isStable are stored as given, with no range or consistency check.
     */
    public static class WeightRecord {

        
        public int count;

        
        public boolean isStable;

        
        public WeightInfo weightInfo;

        public WeightRecord(WeightInfo weightInfo, int count, boolean isStable) {
            this.weightInfo = weightInfo;
            this.count = count;
            this.isStable = isStable;
        }

        public int getCount() {
            return this.count;
        }

        public WeightInfo getWeightInfo() {
            return this.weightInfo;
        }

        public boolean isStable() {
            return this.isStable;
        }
    }

    /**
     * Both fields are final, but the list is kept by reference, so its contents can still change
     * through the caller's list or getWifiList.
     */
    public static class WifiListResult {

        
        public final boolean hasMore;

        
        public final ArrayList<WifiBasicInfo> wifiList;

        public WifiListResult(ArrayList<WifiBasicInfo> wifiList, boolean hasMore) {
            this.wifiList = wifiList;
            this.hasMore = hasMore;
        }

        public ArrayList<WifiBasicInfo> getWifiList() {
            return this.wifiList;
        }

        public boolean hasMore() {
            return this.hasMore;
        }
    }

    /** Posted when the weighing overlay closes; the scale's broadcast filter then starts afresh. */
    public static class ScaleStatus {
    }

    /** Asks the measure page to offer the Mini5 scale's help once a Mini5 is among the bound devices. */
    public static class Mini5HelpEvent {
    }

    /** Asks the home screen to show the record-weight guide bubble. */
    public static class RecordGuide {
    }
}
