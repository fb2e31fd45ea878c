/*
 * Merges challenge definitions with stored completion records and shows the result. getData reads
 * both lists from the ChallengeRepository singleton, copies each record's times onto the model
 * with the same id, marks that model as challenged, and hands the summed times and the list to the
 * view. The constructor registers the presenter on the default EventBus, and a
 * ChallengeCompleteEvent runs getData again, so clear() must be called to undo that registration.
 */
package com.fenvatia.haoqing.rope.exercise.challenge;

import logging.Logger;

import android.content.Context;

import com.fenvatia.haoqing.rope.RopeEvents2;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChallengePresenter implements ChallengeContract.Presenter {

    private Context context;
    private ChallengeContract.ChallengeView view;
    private List<ChallengeModel> challengeList;

    public ChallengePresenter(ChallengeContract.ChallengeView view) {
        this.view = view;
        this.context = view.getConText();
        // From here until clear() runs, the bus keeps a reference to this presenter and delivers
        // events to it.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void OnChallengeCompleteEvent(RopeEvents2.ChallengeCompleteEvent event) {
        // getData updates the view, so the reload is posted to the UI thread rather than run on
        // the thread that posted the event.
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
    public void getData(){
        challengeList = ChallengeRepository.getInstance(context).getChallengeList();
        List<ChallengeStateBean> beanList = ChallengeRepository.getInstance(context).getChallengeStateList();
        // Stays 0 when the state list is null or empty, and the view then shows 0 with the
        // unmerged list.
        int sumCount = 0;
        if (beanList != null && beanList.size() >0){
            for (ChallengeStateBean beanlist : beanList) {
                // Every record's times are added, including a record whose id matches no model.
                sumCount = sumCount + beanlist.getTimes();
                Logger.debug("rope_dev","getChallengeId bean.getTimes():" + beanlist.getTimes() + "id:"+ beanlist.getId());
                for (ChallengeModel model : challengeList) {

                    if (model.getChallengeId() == beanlist.getId()) {
                        Logger.debug("rope_dev", "getChallengeId beanlist:" + beanlist.getId() + " times:" + beanlist.getTimes());
                        model.setChallengeSuccCount(beanlist.getTimes());
                        model.setChallenged(true);
                        // Only the first model with a matching id receives the count.
                        break;
                    }
                    Logger.debug("rope_dev", "getChallengeId111 beanlist:" + beanlist.getId() + " model:" + model.getChallengeId());
                }
            }

        }
        view.showChallengeNum(sumCount);
        view.showChallengeList(challengeList);
    }
}
