/*
 * Contract pairing the family weighing screen with its presenter. The view interface lists what
 * the screen must show: results, the live reading, loading state, dialogs for disconnection,
 * charging, choosing or adding a user, and the unit. The presenter interface lists the events it
 * handles, from init and user selection to finishing, timing out and cancelling a weighing.
 * Neither interface is implemented here.
 */
package com.fenvatia.haoqing.scale.activity.family.baby;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class ChildWeightContract {
    public static final int STABILITY_VERSION = 0;

    public interface ChildWeightView {
        @NonNull
        Intent getIntent();

        @NonNull
        Context getContext();

        /**
         * Result callbacks take the weight as a float plus the unit string to display with it.
         */
        void onShowChildResult(float userWeightKg, @NonNull String weightUnit);

        void onShowManWeightResult(float userWeightKg, @NonNull String weightUnit);

        void onShowManBabyWeightResult(float floatExtra, float floatExtra1, @NonNull String weightUnit, boolean is0Kg);

        void hideLoading();

        void showLoading();

        void showDisConnectDialog();

        void onWeightingV2(float userWeightKg, boolean totalFinish, @NonNull String weightFloat, @NonNull String str);

        void showChargingDialog();


        void finishActivity();

        void showChoiceUserDialog(@NonNull List<UserBase> children, int userCheckId);

        void showAddUserDialog();

        void showOpenBabyModelToast();

        void showUnit(@NonNull String weightUnit);

        void showChildWeightView(boolean isBaby);

        void showManWeightView();

        boolean isPetMode();
    }

    public interface Presenter extends BasePresenter2 {
        void init();

        @NonNull
        String formatWeight(float weightKg);

        float convertWeightUnit(float weightKg);

        void onUserSelected(@NonNull UserBase selectedUser);

        void onWeightingFinished();

        void timeout();

        void onCancelWeighing();
    }



}
