package com.fenvatia.haoqing.online;

/** EventBus events about the online parameters. */
public final class OnlineEvents {

    private OnlineEvents() {}

    /** The privacy-protocol version changed: screens show the agreement again. */
    public static class ProtocolVersionChangedEvent {}

    /** The second main tab's tip config changed (posted sticky). */
    public static class OnlineTab2TipsEvent {}
}
