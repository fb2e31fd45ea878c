package unnamed;

import com.fenvatia.ble.bean.BleResponse;

/**
 * EventBus events of the old version's device, share and sport screens. Plain holders.
 */
public class BleEvent {

    /** Bluetooth switched on or off. */
    public static class BleStateEvent {
        private final BleResponse.BleResponseCode code;

        public BleStateEvent(BleResponse.BleResponseCode code) {
            this.code = code;
        }

        public BleResponse.BleResponseCode getCode() {
            return code;
        }

        public BleResponse.BleResponseCode getResponseCode() {
            return code;
        }

        public BleResponse.BleResponseCode getState() {
            return code;
        }
    }

    /** Step data state changed; state 200 means it was refreshed. */
    public static class StepStateEvent {
        private final int state;

        public StepStateEvent(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /** A share to the app's own community finished. */
    public static class ShareHqEvent {
        private final int shareType;

        public ShareHqEvent(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }

    /** A share to a third-party platform finished. */
    public static class ShareThirdEvent {
        private final int shareType;

        public ShareThirdEvent(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }

    /** A share from the message flow finished on a platform. */
    public static class MessageFlowShareEvent {
        private final int type;
        private final String platformName;

        public MessageFlowShareEvent(int type, String platformName) {
            this.type = type;
            this.platformName = platformName;
        }

        public int getType() {
            return type;
        }

        public String getPlatformName() {
            return platformName;
        }
    }

    /** A share finished; shareSource is the module that shared. */
    public static class ShareSuccessEvent {
        private final int shareSource;
        private final String platformName;

        public ShareSuccessEvent(int shareSource, String platformName) {
            this.shareSource = shareSource;
            this.platformName = platformName;
        }

        public int getShareSource() {
            return shareSource;
        }

        public String getPlatformName() {
            return platformName;
        }
    }

    /** The rope share page's community share finished. */
    public static class ShareHqSuccess {
    }

    /** The rope share page's platform share finished. */
    public static class ShareSuccess {
    }

    /** Sport data must be loaded again. */
    public static class RefreshSportDataEvent {
    }

    /** A habit was punched. */
    public static class HabitPunchedEvent {
    }

    /** The account was reset (logout or switch). */
    public static class UserResetEvent {
    }

    /** A course record was deleted from the statistics. */
    public static class DeleteStatisticsEvent {
    }

    /** Share the image at this path. */
    public static class ShareEvent {
        private final String filePath;

        public ShareEvent(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /** Share this image to the community. */
    public static class ShareImageEvent {
        private final String imagePath;

        public ShareImageEvent(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

    /** Sticky: the community share page picks up this image. */
    public static class CommunityShareImageEvent {
        private final String imagePath;

        public CommunityShareImageEvent(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

    /** The share image was saved, from the module of this fromType. */
    public static class SaveImageEvent {
        private final int fromType;

        public SaveImageEvent(int fromType) {
            this.fromType = fromType;
        }

        public int getFromType() {
            return fromType;
        }
    }

    /** A share to a platform succeeded, from the module of this fromType. */
    public static class ShareResultEvent {
        private final Object platform;
        private final int fromType;

        public ShareResultEvent(Object platform, int fromType) {
            this.platform = platform;
            this.fromType = fromType;
        }

        public Object getPlatform() {
            return platform;
        }

        public int getFromType() {
            return fromType;
        }
    }

    /** The course of the day starting at startDate was completed. */
    public static class TrainDayCompleteEvent {
        private final int startDate;

        public TrainDayCompleteEvent(int startDate) {
            this.startDate = startDate;
        }

        public int getStartDate() {
            return startDate;
        }
    }
}
