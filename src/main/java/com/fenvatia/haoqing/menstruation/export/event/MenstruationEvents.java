package com.fenvatia.haoqing.menstruation.export.event;

/**
 * EventBus events of the menstruation calendar, guide and report pages.
 */
public class MenstruationEvents {

    /** A period record changed; value is the changed record's index (0 when unknown). */
    public static class RecordChangeEvent {
        private final int value;

        public RecordChangeEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The cycle settings changed. */
    public static class SetChangeEvent {
        private final int value;

        public SetChangeEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The report pages reload. */
    public static class RefreshEvent {
    }
}
