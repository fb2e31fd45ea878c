package com.fenvatia.scale.ui.activity.healthsignin.signinhistory;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenvatia.scale.ui.activity.healthsignin.SignInHistoryIntents;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInWatermark;

import java.util.List;

/**
 * The check-in history as its presenter sees it (written from SignInHistoryActivity): its intents,
 * the state to draw, a failed change's message, a card's watermarks to publish with, a check-in's
 * success.
 */
public interface SignInHistoryView extends MvpView, SignInHistoryIntents {

    void render(SignInHistoryState state);

    void onError(String msg);

    void onGetWatermarkList(int cardId, List<HealthSignInWatermark> list, String title, String content);

    void loading();

    void onShowSuccess(SignInResult result);
}
