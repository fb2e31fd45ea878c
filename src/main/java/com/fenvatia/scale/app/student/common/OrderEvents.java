package com.fenvatia.scale.app.student.common;

/**
 * Events of the course order's pages, posted on the EventBus (written from their callers: the
 * confirm and pay pages post them, the confirm page and the message flow close on them).
 */
public final class OrderEvents {

    private OrderEvents() {
    }

    /** The order flow was left, by a finished order or the back key on the confirm page. */
    public static class ExitEvent {
    }

    /** The order was paid. */
    public static class PaySuccessEvent {
    }

    /** The user left paying the saved order (it stays payable until it runs out). */
    public static class OrderRefreshEvent {
    }
}
