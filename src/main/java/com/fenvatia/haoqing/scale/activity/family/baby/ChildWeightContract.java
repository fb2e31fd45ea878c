package com.fenvatia.haoqing.scale.activity.family.baby;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import annotations2.NonNull2;

@StabilityInferred(parameters = 1)
public final class ChildWeightContract {
    public static final int STABILITY_VERSION = 0;

    /**
     * Weight arguments are floats named in kilograms, with the unit and formatted text passed
     * separately as non-null strings.
     */
    public interface ChildWeightView {
        @NonNull2
        Intent getIntent();

        @NonNull2
        Context getContext();

        void onShowChildResult(float userWeightKg, @NonNull2 String weightUnit);

        void onShowManWeightResult(float userWeightKg, @NonNull2 String weightUnit);

        void onShowManBabyWeightResult(float floatExtra, float floatExtra1, @NonNull2 String weightUnit, boolean is0Kg);

        void hideLoading();

        void showLoading();

        void showDisConnectDialog();

        void onWeightingV2(float userWeightKg, boolean totalFinish, @NonNull2 String weightFloat, @NonNull2 String str);

        void showChargingDialog();


        void finishActivity();

        void showChoiceUserDialog(@NonNull2 List<UserBase> children, int userCheckId);

        void showAddUserDialog();

        void showOpenBabyModelToast();

        void showUnit(@NonNull2 String weightUnit);

        void showChildWeightView(boolean isBaby);

        void showManWeightView();

        boolean isPetMode();
    }

    /**
     * formatWeight never returns null; both weight methods take a float named in kilograms.
     */
    public interface Presenter extends BasePresenter2 {
        void init();

        @NonNull2
        String formatWeight(float weightKg);

        float convertWeightUnit(float weightKg);

        void onUserSelected(@NonNull2 UserBase selectedUser);

        void onWeightingFinished();

        void timeout();

        void onCancelWeighing();
    }



}
