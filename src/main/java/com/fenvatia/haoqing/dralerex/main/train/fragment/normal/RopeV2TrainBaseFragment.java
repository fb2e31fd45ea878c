/*
 * Base class for the rope training pages: a static factory picks the concrete page for a training
 * mode and packs its arguments, and each instance carries an optional OnTimeRefreshListener
 * through those arguments. The listener is read back in onCreate and again in onViewCreated, and
 * is dropped in onDestroyView. Each count that showCount shows is passed on to the listener,
 * together with the page's group index when the page runs in group mode.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import app.fragment.TrainBaseFragment;

import app.logging.FileLogger;

import app.rope.train2.RopeTimeLimitTrainFragment;

import ralvivo.RalviVoGoalFragment;
import ralvivo.RalviVoSuccessFragment;
import ralvivo.RalviVoSwapFragment;

public abstract class RopeV2TrainBaseFragment extends TrainBaseFragment {


    public static final String KEY_REFRESH_TIME_LISTENER = "key_refresh_time_listener";

    public OnTimeRefreshListener timeRefreshListener;


    /**
     * Every mode stores the mode's int value, the listener, the device name and playPagAnim under
     * key_train_anim_enter_page. trainValue must box an Integer for TIME and COUNT and must be a
     * ChallengeTrainBean for CHALLENGE; FREEDOM ignores it. Example: COUNT with 100 gives a
     * RalviVoSuccessFragment whose arguments hold key_train_count 100.
     */
    public static RopeV2TrainBaseFragment createFragment(RopeV2Enums.TrainMode mode,
                                                         Object trainValue,
                                                         OnTimeRefreshListener timeRefreshListener,
                                                         String deviceName,
                                                         boolean playPagAnim) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_train_mode", mode.getValue());
        bundle.putParcelable(KEY_REFRESH_TIME_LISTENER, timeRefreshListener);
        bundle.putString("key_device_name", deviceName);

        RopeV2TrainBaseFragment fragment = null;

        switch (mode) {
            case TIME:
                fragment = new RalviVoGoalFragment();
                // Unboxing cast: a non-Integer throws ClassCastException here and on the COUNT
                // branch, and null throws NullPointerException.
                bundle.putInt("key_train_time", (int) trainValue);
                bundle.putBoolean("key_train_anim_enter_page", playPagAnim);
                break;
            case COUNT:
                fragment = new RalviVoSuccessFragment();
                bundle.putInt("key_train_count", (int) trainValue);
                bundle.putBoolean("key_train_anim_enter_page", playPagAnim);
                break;
            case FREEDOM:
                fragment = new RalviVoSwapFragment();
                bundle.putBoolean("key_train_anim_enter_page", playPagAnim);
                break;
            case CHALLENGE:
                fragment = new RopeTimeLimitTrainFragment();
                bundle.putSerializable("key_train_challenge_data", (ChallengeTrainBean) trainValue);
                bundle.putBoolean("key_train_anim_enter_page", playPagAnim);
                break;
        }

        fragment.setArguments(bundle);

        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTimeRefreshListener();
    }


    /**
     * Final, so onCreate and onViewCreated always run this version. With no arguments the field
     * keeps its value, and a failed read is logged and also leaves the field unchanged.
     */
    public final void initTimeRefreshListener() {
        if (getArguments() != null) {
            try {
                timeRefreshListener = getArguments().getParcelable(KEY_REFRESH_TIME_LISTENER);
            } catch (Exception e) {
                FileLogger.error(getTag(), "获取外部计时监听系列化异常：" + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showCount(int value) {
        super.showCount(value);
        // Nothing is forwarded while no listener is set, for example between onDestroyView and the
        // next onViewCreated.
        if(timeRefreshListener != null) {
            timeRefreshListener.onTick(value);
            // isGroupMode and groupIndex are inherited. Group pages also pass their index so that
            // the listener can tell which page a time belongs to.
            if(isGroupMode) {
                timeRefreshListener.onTimeUpdate(groupIndex, value);
            }
        }
    }

    /** The page's phase is over (rest, goal or swap page); pages with no such end keep this no-op. */
    public void bindViews() {
    }

    /** The page's count-down ended (count-down and challenge pages). */
    public void onCountDownFinish() {
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view recreated from the back stack gets the listener back.
        initTimeRefreshListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared together with the view, so the fragment keeps no listener while it has no view;
        // onViewCreated reads it back from the arguments.
        timeRefreshListener = null;
    }


    @Override
    public void updateUi(TrainUiBean trainUiBean) {
        // Every UI update goes straight to the inherited updateTrainData.
        updateTrainData(trainUiBean);
    }


    /**
     * Parcelable so it can travel in the arguments Bundle; writeToParcel writes no data. Both
     * hooks default to no-ops, so a subclass overrides only the one it needs, as the group
     * activity does with onTimeUpdate.
     */
    public static abstract class OnTimeRefreshListener implements Parcelable {

        public void onTick(int time) {
        }

        public void onTimeUpdate(int index, int time) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
