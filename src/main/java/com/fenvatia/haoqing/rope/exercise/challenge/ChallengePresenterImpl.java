/*
 * Loads the challenge definitions and the user's saved results, merges them, and pushes the merged
 * list and a grand total to the view. The constructor subscribes to the default EventBus, so clear
 * must be called when the view goes away or the presenter stays registered. Each
 * RopeModels.EmptyModel event reloads the data on the main thread. The view's context is captured
 * once and reused for every repository lookup.
 */
package com.fenvatia.haoqing.rope.exercise.challenge;

import android.content.Context;

import java.util.List;

import app.logging.FileLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;

import rope.ble.RopeModels;

/**
 * The type Challenge presenter.
 */
public class ChallengePresenterImpl implements ChallengeContract.ChallengePresenter {
    public ChallengeContract.ChallengeView view;
    public Context context;

    public List<ChallengeModel> challengeList;


    /**
     * Instantiates a new Challenge presenter.
     *
     * @param view the view
     */
    public ChallengePresenterImpl(ChallengeContract.ChallengeView view) {
        this.view = view;
        this.context = view.getConText();
        EventBus.getDefault().register(this);
    }


    @Subscribe
    public void OnChallengeCompleteEvent(RopeModels.EmptyModel emptyModel) {
        // The subscriber annotation sets no thread mode, so the reload is moved to the main thread
        // before it touches the view.
        ActivityStack.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }


    @Override
    public void clear() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        // A fresh list is built on each call, so success flags from an earlier load do not carry
        // over.
        challengeList = ChallengeStatRepository.getInstance(context).getChallengeModels();
        List<ChallengeStateBean> stateList = ChallengeStatRepository.getInstance(context).getStateList();
        // Times are summed over every saved entry, even one whose id matches no model. For
        // example, entries {id 3, times 2} and {id 7, times 1} give a total of 3, and mark models
        // 3 and 7 as challenged with counts 2 and 1.
        int totalTimes = 0;
        if (stateList != null && stateList.size() > 0) {
            for (ChallengeStateBean bean : stateList) {
                totalTimes += bean.getTimes();
                FileLogger.debug("tubage", "getChallengeId bean.getTimes():" + bean.getTimes() + "id:" + bean.getId());
                for (ChallengeModel model : challengeList) {
                    // Ids are compared with ==, and the inner loop stops at the first model with a
                    // matching id.
                    if (model.getChallengeId() == (bean.getId())) {
                        FileLogger.debug("tubage", "getChallengeId beanlist:" + bean.getId() + " times:" + bean.getTimes());
                        model.setChallengeSuccCount(bean.getTimes());
                        model.setChallenged(true);
                        break;
                    }
                    FileLogger.debug("tubage", "getChallengeId111 beanlist:" + bean.getId() + " model:" + model.getChallengeId());
                }
            }
        }
        view.showChallengeNum(totalTimes);
        view.showChallengeList(challengeList);
    }
}
