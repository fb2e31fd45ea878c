package com.fenvatia.scale.lib.util;

/**
 * EventBus messages posted between screens. EventMessage carries a result code (0 when none is
 * given), e.g. the AI chat room posts one to go weighing when no scale is bound.
 */
public class EventTypes {

    public static class EventMessage {
        public final int code;

        public EventMessage() {
            this(0);
        }

        public EventMessage(int code) {
            this.code = code;
        }
    }
}
