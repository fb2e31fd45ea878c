package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter;

/**
 * What a message center list hands its view as its presenter (older-version helper, written from the like, fans and
 * comment lists, which take it in setPresenter and cast it to their own presenter).
 */
public interface MessageCenterPresenter {
}
