/*
 * Drives the recommendation fragment in two ways: it loads a plan from the server for a calendar
 * position and weight, and it swaps one food group in a day's plan for another of the same food
 * type. init registers on the event bus and starts the food group loader. The catalogue arrives as
 * a FoodGroupListEvent and is split into four lists for food types 0 to 3. The fragment supplies
 * its rows through setFoodItems; changeFood then picks a different group from the matching list,
 * submits it, and reports back through the view. clear leaves the event bus.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CourseEventHolder;
import logging.Logger;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetApi;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.scale.ui.activity.target.FoodGroupBean;
import com.fenvatia.scale.ui.activity.target.FoodGroupItem;
import com.fenvatia.scale.ui.activity.target.FoodGroupLoader;
import com.fenvatia.scale.ui.activity.target.PlanCalendarBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTargetRecommendPresenter implements NewTargetRecommendContract.NewTargetRecommendPresenterContract {

    private NewTargetRecommendContract.NewTargetRecommendView view;

    private FoodGroupLoader foodGroupLoader;
    /**
     * Food groups sorted by food type, filled by queryAllFoonGroupEvent. A row at position n draws
     * replacements from the list for type n.
     */
    private List<FoodGroupBean> foodTypeZeroList;
    private List<FoodGroupBean> foodTypeOneList;
    private List<FoodGroupBean> foodTypeTwoList;
    private List<FoodGroupBean> foodTypeThreeList;
    private NewTargetApi recommendService;

    /**
     * Rows keyed by their position in the displayed food list. setFoodItems replaces the whole
     * map.
     */
    private Map<Integer, FoodGroupItem> foodItems;

    public NewTargetRecommendPresenter(NewTargetRecommendContract.NewTargetRecommendView view) {
        this.view = view;
        recommendService = new NewTargetApi();
    }

    @Override
    public void clear() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void changeFood(int position) {
        // Positions come from the fragment's list index. Only positions 0 to 3 have a matching
        // type list, so higher positions do nothing.
        FoodGroupItem item = foodItems.get(position);
        if (item == null) {
            return;
        }
        if (position > 3) {
            return;
        }
        if (position == 0) {
            // An empty list means either the catalogue has not been delivered yet or it holds no
            // group of this type; in both cases the change is skipped.
            if (foodTypeZeroList == null || foodTypeZeroList.size() == 0) {
                return;
            }
            // The new group is stored on the item before the server is asked. If no group with
            // another name exists, pickOtherFood returns null and submitFoodChange stops.
            item.setFoodGroup(pickOtherFood(foodTypeZeroList, item.getDaily().getFoodgroupName()));
        } else if (position == 1) {
            if (foodTypeOneList == null || foodTypeOneList.size() == 0) {
                return;
            }
            item.setFoodGroup(pickOtherFood(foodTypeOneList, item.getDaily().getFoodgroupName()));
        } else if (position == 2) {
            if (foodTypeTwoList == null || foodTypeTwoList.size() == 0) {
                return;
            }
            item.setFoodGroup(pickOtherFood(foodTypeTwoList, item.getDaily().getFoodgroupName()));
        } else if (position == 3) {
            if (foodTypeThreeList == null || foodTypeThreeList.size() == 0) {
                return;
            }
            item.setFoodGroup(pickOtherFood(foodTypeThreeList, item.getDaily().getFoodgroupName()));
        }
        // submitFoodChange rewrites the daily record's energy, user and name only after the server
        // accepts the change.
        submitFoodChange(item, position);
    }

    @Override
    public void init() {
        // Registered before the loader starts, so the subscriber is already in place for the
        // catalogue event.
        EventBus.getDefault().register(this);
        foodItems = new HashMap();
        foodTypeZeroList = new ArrayList<>();
        foodTypeOneList = new ArrayList<>();
        foodTypeTwoList = new ArrayList<>();
        foodTypeThreeList = new ArrayList<>();

        foodGroupLoader = new FoodGroupLoader();
        foodGroupLoader.load();
    }

    private void submitFoodChange(FoodGroupItem item, int position) {
        PlanCalendarBean.FoodgroupDaily foodgroupDaily = item.getDaily();
        FoodGroupBean bean = item.getFoodGroup();
        if (null == bean) {
            return;
        }
        // Sends the daily record's id, the new group name, and the energy converted to a string.
        recommendService.updateFood(foodgroupDaily.getId(), bean.getFoodgroupName(), bean.getEnergy() + "").subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse value) {
                // The result is ignored when no view is attached.
                if (view == null) {
                    return;
                }
                // Only result code 0 counts as success. A missing response or result is handled as
                // a failure.
                if (value != null && value.getResult() != null && value.getResult().getCode() == 0) {
                    foodgroupDaily.setEnergy(bean.getEnergy());
                    foodgroupDaily.setUserId(UserManager.getInstance().getUserInfo().getUserId());
                    foodgroupDaily.setFoodgroupName(bean.getFoodgroupName());
                    view.changeSucc(position);
                    // The item is marked changed before the adapter refreshes that row.
                    item.setChanged(true);
                    view.refreshfood(item.getFoodGroup(), position);
                } else {
                    view.changeFail(position);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Any stream error reports the same failure as a rejected response.
                view.changeFail(position);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryAllFoonGroupEvent(CourseEventHolder.FoodGroupListEvent event) {
        // Food types outside 0 to 3 are dropped. The lists are only appended to, never cleared
        // here.
        List<FoodGroupBean> foodGroups = event.getFoodGroups();
        if (foodGroups != null) {
            Logger.info("wenny queryAllFoonGroupEvent: " + foodGroups.size());
            for (FoodGroupBean foodGroup : foodGroups) {
                int foodType = foodGroup.getFoodType();
                if (foodType == 0) {
                    foodTypeZeroList.add(foodGroup);
                } else if (foodType == 1) {
                    foodTypeOneList.add(foodGroup);
                } else if (foodType == 2) {
                    foodTypeTwoList.add(foodGroup);
                } else if (foodType == 3) {
                    foodTypeThreeList.add(foodGroup);
                }
            }
        }
    }

    @Override
    public void loadRecommend(final int type, float weight) {
        Logger.info("wenny", " getRecommend = " + type);
        // type is the calendar position, and it is passed back to showRecommend as that method's
        // day.
        recommendService.getRecommend(weight, type).subscribe(new Observer<HttpResponse<NewTargetRecommendBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<NewTargetRecommendBean> value) {
                // A response without data leaves the current display unchanged. Errors are only
                // logged.
                if (value != null && value.getData() != null) {
                    Logger.info("wenny", " getRecommend onError " + value.toString());
                    view.showRecommend(value.getData(), type);
                }

            }

            @Override
            public void onError(Throwable e) {
                Logger.error("wenny", " getRecommend onError " + e.toString());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setFoodItems(Map<Integer, FoodGroupItem> items) {
        // Stores the fragment's own map, so both sides share the same item objects.
        foodItems = items;
    }

    /**
     * Picks a random food group whose name differs from the given one.
     */
    private FoodGroupBean pickOtherFood(List<FoodGroupBean> foodgroupBeans, String foodName) {
        // Example: names [Oats, Rice, Corn] with current name Rice leave [Oats, Corn], and
        // nextInt(2) picks one of them. A null current name matches nothing, so every group is a
        // candidate. If every group shares the current name, null is returned.
        List<FoodGroupBean> strings = new ArrayList<>();
        for (FoodGroupBean bean : foodgroupBeans) {
            if (!bean.getFoodgroupName().equals(foodName)) {
                strings.add(bean);
            }
        }
        if (strings.isEmpty()) {
            return null;
        }
        return strings.get(new Random().nextInt(strings.size()));
    }

    /**
     * Does nothing; leaving the event bus happens in clear.
     */
    @Override
    public void detachView() {
    }

}
