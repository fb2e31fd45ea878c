/*
 * Loads the challenge list and per-challenge success tallies and hands both to the view. The
 * constructor registers with EventBus, so clear() must be called when the view goes away. A
 * challenge-complete event reloads the data on the UI thread.
 */
package com.fenvatia.scale.rope.exercise.challenge;

import android.content.Context;

import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import logging.Logger;

public class ChallengePresenter implements ChallengeContract.NewTargetPresenter {

    private ChallengeContract.NewTargetDetailView view;
    private Context context;
    /**
     * Replaced on every getData(). The state loop edits these models in place before they reach
     * the view.
     */
    private List<ChallengeModel> challenges;

    public ChallengePresenter(ChallengeContract.NewTargetDetailView view){
        this.view=view;
        this.context=view.getConText();
        EventBus.getDefault().register(this);

    }

    @Subscribe
    public void OnChallengeCompleteEvent(RopeEvents.ChallengeCompleteEvent event){

        // getData() ends in view calls, so the reload is posted to the UI thread whatever thread
        // delivered the event.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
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
        challenges=ChallengeDataManager.getInstance(context).getChallenges();

        // Sums times over every state record, matched or not: records with times 2 and 3 give 5.
        int totalTimes=0;
        List<ChallengeStateBean> beanlist=ChallengeDataManager.getInstance(context).getChallengeStates();
        if(beanlist!=null&&beanlist.size()>0){
            for (ChallengeStateBean bean:beanlist){
                totalTimes+=bean.getTimes();

                Logger.debug("rope_dev","getChallengeId bean.getTimes():"+bean.getTimes()+"id:"+bean.getId());

                for (ChallengeModel challengeModel:challenges){
                    // The first model with the same id takes the record's times as its success
                    // count and is marked challenged. The break stops the scan there, so a later
                    // model with the same id is left unchanged.
                    if(challengeModel.getChallengeId()==bean.getId()){
                        Logger.debug("rope_dev","getChallengeId beanlist:"+bean.getId()+" times:"+bean.getTimes());
                        challengeModel.setChallengeSuccCount(bean.getTimes());
                        challengeModel.setChallenged(true);
                        break;
                    }else {
                        Logger.debug("rope_dev","getChallengeId111 beanlist:"+bean.getId()+" model:"+challengeModel.getChallengeId());
                    }
                }
            }
        }

        view.showChallengeNum(totalTimes);
        view.showChallengeList(challenges);


    }

}
