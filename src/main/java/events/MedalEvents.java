package events;

/**
 * EventBus events of the medal pages.
 */
public class MedalEvents {

    /** A medal page finished and the pages under it may close too. */
    public static class FinishMedalEvent {
    }

    /** The medal pages ask the app to show its home page. */
    public static class OpenHomePageEvent {
    }

    /** A medal was awarded on the server. */
    public static class UpdateMedalSuccessMedalEvent {
    }

    /** The medals waiting to be received must be loaded again. */
    public static class RefreshWaitReceiveEvent {
    }

    /** The worn medal changed. */
    public static class WearStatusChangeEvent {
    }

    /** The user's medal count and how many of them wait to be received. */
    public static class MedalCountEvent {
        private int total;
        private int waitReceiveCount;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWaitReceiveCount() {
            return waitReceiveCount;
        }

        public void setWaitReceiveCount(int waitReceiveCount) {
            this.waitReceiveCount = waitReceiveCount;
        }
    }
}
