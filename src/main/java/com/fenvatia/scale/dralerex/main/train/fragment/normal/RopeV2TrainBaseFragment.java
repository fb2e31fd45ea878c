/*
 * Base for the rope training fragments. newInstance picks the time, count, freedom or challenge
 * subclass by mode and packs the mode value, the mode's target and a time listener into the
 * arguments. The listener is a Parcelable abstract class whose writeToParcel writes nothing; it is
 * read from the arguments in onCreate and again in onViewCreated, and cleared in onDestroyView.
 * Each time update from the base class is forwarded to the listener, with an extra mode-specific
 * call when notifyModeTime is set. Data updates go to refreshTrainUi, and subclasses supply
 * setupTrainView.
 */
package com.fenvatia.scale.dralerex.main.train.fragment.normal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.scale.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import unnamed.BaseTrainFragment;
import unnamed.ChallengeTrainFragment;
import unnamed.CountTrainFragment;
import unnamed.FreedomTrainFragment;
import logging.Logger;
import unnamed.TimeTrainFragment;

/**
 * 训练公共父类
 */
public abstract class RopeV2TrainBaseFragment extends BaseTrainFragment {


    // 计时监听
    protected OnTimeRefreshListener timeRefreshListener;

    /**
     * Argument key written by newInstance and read by initTimeRefreshListener.
     */
    protected static final String refreshTimeListenerKey = "key_refresh_time_listener";

    /**
     * 初始化计时监听器
     */
    private void initTimeRefreshListener() {
        // With no arguments the listener keeps its current value, and a failed read is logged and
        // leaves it unchanged as well.
        if (getArguments() != null) {
            try {
                timeRefreshListener = getArguments().getParcelable(refreshTimeListenerKey);
            } catch (Exception e) {
                Logger.error(getTag(), "获取外部计时监听系列化异常：" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * targetData must match the mode: an Integer for TIME and COUNT, a ChallengeTrainBean for
     * CHALLENGE, and ignored for FREEDOM. A wrong type throws ClassCastException at the cast, and
     * a null Integer throws NullPointerException on unboxing. For example, COUNT with 100 gives a
     * CountTrainFragment whose key_train_count is 100.
     */
    public static RopeV2TrainBaseFragment newInstance(RopeV2Enums.TrainMode mode, Object targetData, OnTimeRefreshListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_train_mode", mode.getValue());
        bundle.putParcelable(refreshTimeListenerKey, listener);
        RopeV2TrainBaseFragment fragment = null;
        switch (mode) {
            case TIME: {
                fragment = new TimeTrainFragment();
                bundle.putInt("key_train_time", (int) targetData);
                break;
            }
            case COUNT: {
                fragment = new CountTrainFragment();
                bundle.putInt("key_train_count", (int) targetData);
                break;
            }
            case FREEDOM: {
                fragment = new FreedomTrainFragment();
                break;
            }
            case CHALLENGE: {
                fragment = new ChallengeTrainFragment();
                bundle.putSerializable("key_train_challenge_data", (ChallengeTrainBean) targetData);
                break;
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onTrainTimeUpdate(int time) {
        // The superclass handles the time first, and the listener then gets the same value.
        super.onTrainTimeUpdate(time);
        if (timeRefreshListener != null) {
            timeRefreshListener.onTimeRefresh(time);

            // notifyModeTime and trainMode are inherited; the mode call is sent in addition to
            // onTimeRefresh, not instead of it.
            if (notifyModeTime) {
                timeRefreshListener.onModeTimeRefresh(trainMode, time);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTimeRefreshListener();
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
        // From here on, time updates reach no listener until a new view reads the arguments again.
        timeRefreshListener = null;
    }

    @Override
    public void onTrainDataUpdate(TrainUiBean trainUiBean) {
        // Every data update is passed straight to refreshTrainUi without filtering.
        refreshTrainUi(trainUiBean);
    }

    /**
     * Each concrete training fragment builds its own training view here.
     */
    public abstract void setupTrainView();


    /**
     * 计时界面计时刷新监听器
     */
    public static abstract class OnTimeRefreshListener implements Parcelable {
        /**
         * 外部模块计时刷新
         *
         * @param time 时间
         */
        public void onTimeRefresh(int time) {
        }

        /**
         * 特定模式模块计时刷新
         *
         * @param mode 模式
         * @param time 时间
         */
        public void onModeTimeRefresh(int mode, int time) {
        }

        /**
         * Returns 0, meaning the parcel holds no file descriptors; no listener state is written to
         * a parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

}
