/*
 * Backs the plan calendar screen: loadPlan reads the user and target from TargetDataLoader, has
 * the view draw the calendar, requests today's plan and starts loading food groups. Food groups
 * arrive as an EventBus event and are sorted into four lists by meal type 0 to 3. changeFood swaps
 * one meal's group for a random different one and uploads it; a successful upload for today sets
 * todayChanged, which saveTarget checks before syncing. loadPlan must run before changeFood and
 * before any event, since it registers and creates the lists; clear unregisters.
 */
package com.fenvatia.scale.ui.activity.target;

import android.content.Context;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CourseEventHolder;
import logging.Logger;
import com.fenvatia.scale.data.target.TargetDataLoader;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.sync.TargetSaver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlanCalendarPresenter implements PlanCalendarContract.Presenter {

    private PlanCalendarContract.PlanCalendarView view;
    private UserBase user;
    private ScalesSetTarget target;
    private Context context;
    private Map< Integer,FoodGroupItem> itemMap;
    private List<FoodGroupBean> breakfastGroups;
    private List<FoodGroupBean> lunchGroups;
    private List<FoodGroupBean> dinnerGroups;
    private List<FoodGroupBean> extraMealGroups;
    private FoodGroupLoader foodGroupLoader;
    private TargetDataLoader dataLoader;
    /**
     * Set only by a successful food change dated today; saveTarget syncs only when it is set.
     */
    private boolean todayChanged=false;
    @Override
    public void clear() {
        // Pairs with the register call in loadPlan.
        EventBus.getDefault().unregister(this);
    }


    public PlanCalendarPresenter(PlanCalendarContract.PlanCalendarView view) {
        this.view = view;
        this.context=view.getContext();
    }

    @Override
    public void changeFood(int type) {
        // The item for this type must be in the map from setPlanItems. With an empty list for the
        // type, nothing is picked or sent.
        FoodGroupItem item= itemMap.get(type);
        if(type==0){
            if(breakfastGroups==null||breakfastGroups.size()==0){
                return;
            }
            FoodGroupBean random= pickRandomFood(breakfastGroups,item.getDaily().getFoodgroupName());
            item.setFoodGroup(random);
        }else if(type==1){
            if(lunchGroups==null||lunchGroups.size()==0){
                return;
            }
            FoodGroupBean random= pickRandomFood(lunchGroups,item.getDaily().getFoodgroupName());
            item.setFoodGroup(random);
        }else if(type==2){
            if(dinnerGroups==null||dinnerGroups.size()==0){
                return;
            }
            FoodGroupBean random= pickRandomFood(dinnerGroups,item.getDaily().getFoodgroupName());
            item.setFoodGroup(random);
        }else if(type==3){
            if(extraMealGroups==null||extraMealGroups.size()==0){
                return;
            }
            FoodGroupBean random= pickRandomFood(extraMealGroups,item.getDaily().getFoodgroupName());
            item.setFoodGroup(random);
        }
        submitFoodGroup(item,type);
    }



    @Override
    public void saveTarget() {
        if(todayChanged){
            new TargetSaver(context).syncTarget(UserManager.getInstance().getUserId(),5);
        }
    }

    @Override
    public void loadPlan() {
        // Registering here lets queryAllFoonGroupEvent fill the lists created just below.
        EventBus.getDefault().register(this);
        itemMap=new HashMap<>();
        breakfastGroups=new ArrayList<>();
        lunchGroups=new ArrayList<>();
        dinnerGroups=new ArrayList<>();
        extraMealGroups=new ArrayList<>();
        foodGroupLoader=new FoodGroupLoader();
        dataLoader=TargetDataLoader.getInstance(context);
        // prepare and load run before user and target are read from the loader's fields.
        dataLoader.prepare();
        dataLoader.load();
        user=dataLoader.user;
        // Without a user or a target, the calendar, the daily data and the food group load are all
        // skipped. changeDay needs user to be non-null.
        if(user==null)return;
        target=dataLoader.target;
        if(target==null)return;
        view.refreshCalendar(target);
        // Opens on the current day, so the first daily data request is for today.
        changeDay(DateUtil.getDayStart(new Date()));
        foodGroupLoader.load();
    }

    @Override
    public void changeDay(int day) {
        // The request key joins user id and day, e.g. user 12 and day 19700 give "12;19700"; the
        // response is read as a PlanCalendarBean.
        String  foodKey=user.getUserId()+";"+day;
        AppOkHttpManager.getInstance().send(601, new HttpCallback<PlanCalendarBean>() {
            @Override
            protected void onSuccess(PlanCalendarBean data, HttpResponse2 response) {
                Logger.debug("kora refreshDailyData: ");
                // A null body leaves the view unchanged; otherwise the view gets the data together
                // with the day it was requested for.
                if(data==null)return;
                Logger.debug("kora refreshDailyData: "+data.toString());
                view.refreshUI(data,day);
            }
        },203,foodKey);
    }

    @Subscribe
    public void queryAllFoonGroupEvent(CourseEventHolder.FoodGroupListEvent event){
        // Each event appends to the lists without clearing them, so repeated events add the same
        // groups again; types outside 0 to 3 are dropped.
        List<FoodGroupBean> foodGroups=event.getFoodGroups();
        if(foodGroups!=null){
            Logger.debug("kora queryAllFoonGroupEvent: "+foodGroups.size());
            for(FoodGroupBean foodGroup:foodGroups){
                int type=foodGroup.getFoodType();
                if(type==0){
                    breakfastGroups.add(foodGroup);
                }else if(type==1){
                    lunchGroups.add(foodGroup);
                }else if(type==2){
                    dinnerGroups.add(foodGroup);
                }else if(type==3){
                    extraMealGroups.add(foodGroup);
                }
            }
        }
    }

    @Override
    public void setPlanItems(Map<Integer, FoodGroupItem> mapItems) {
        // Replaces the map that loadPlan created; changeFood reads items from whichever map was
        // set last.
        this.itemMap=mapItems;
    }

    private void submitFoodGroup( FoodGroupItem item,final int type){
        // The chosen group's energy and name, plus the logged-in user's id, are copied into the
        // item's daily record, which is sent as the request body.
        PlanCalendarBean.FoodgroupDaily daily=item.getDaily();
        FoodGroupBean bean=item.getFoodGroup();
        // A null group, which pickRandomFood returns when nothing differs, ends here with no
        // request and no callback to the view.
        if(bean==null)return;
        daily.setEnergy(bean.getEnergy());
        daily.setUserId(UserManager.getInstance().getUser().getUserId());
        daily.setFoodgroupName(bean.getFoodgroupName());
        AppOkHttpManager.getInstance().send(601, new HttpCallback() {
            @Override
            protected void onSuccess(Object data, HttpResponse2 response) {
                if(response.getCode() ==0 ){
                    // Only a change to today's plan marks the target for syncing; changes to other
                    // days still update the view.
                    if(item.getDate() == DateUtil.getDayStart(new Date())){
                        todayChanged=true;
                    }
                    view.changeSucc(type);
                    item.setChanged(true);
                    view.refreshfood(item.getFoodGroup(),type);
                }else {
                    // A non-zero response code and a network failure both report changeFail for
                    // the same meal type.
                    view.changeFail(type);
                }
            }

            @Override
            protected void onFailure(IOException e) {
                super.onFailure(e);
                view.changeFail(type);
            }
        },204,daily);
    }

    /**
     * Returns null when no entry has a name other than oldFoodName; submitFoodGroup then sends
     * nothing.
     */
    private FoodGroupBean pickRandomFood(List<FoodGroupBean> list,String oldFoodName){
        // Entries named like the current group are skipped, so a swap never picks the same name:
        // list A, B, C with B current leaves A and C, and nextInt(2) picks one.
        List<FoodGroupBean> candidates=new ArrayList<>();
        for(FoodGroupBean bean:list){
            if(!bean.getFoodgroupName().equals(oldFoodName)) {
                candidates.add(bean);
            }
        }
        if(candidates.isEmpty())return null;
        return candidates.get(new Random().nextInt(candidates.size()));
    }

    public ScalesSetTarget getTarget() {
        return target;
    }
}
