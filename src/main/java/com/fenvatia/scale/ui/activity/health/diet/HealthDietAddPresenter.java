/*
 * Keeps the diet-add screen's cart of food entries and sends it to the server. Cart operations
 * read the adapter's list through the view, change it in place, pass it back with setFoodList, and
 * recompute the item count and calorie total for the cart bar. Submission has two routes.
 * submitFoods posts the entries as a JSON array and signals success with AppendSuccEvent.
 * submitPunch merges in earlier entries of a matching meal record, calls punchDiet, and then tells
 * the view through dietPunchSucc. init must run before either route, because it creates the model
 * they call.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

import timber.log.Timber;

import unnamed.FoodEvents;

public class HealthDietAddPresenter implements DietAddPresenterContract {

    DietAddViewContract view;
    /**
     * Null until init runs; only the two submit methods use it, and the cart methods do not.
     */
    private HealthModel api;


    public HealthDietAddPresenter(DietAddViewContract view) {
        this.view = view;
    }

    /**
     * Writes one object per entry, holding the entry's calorie, quantity, unit and unit id plus a
     * nested food object with its id, name, type, unit and calorie. Every entry must carry a
     * non-null food.
     */
    private String buildFoodsJson(List<FoodAddBean> foodBeans) {
        JSONArray jsonArray = new JSONArray();

        for (FoodAddBean bean : foodBeans) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("calory", bean.getCalory());
            jsonObject.put("foodId", bean.getFood().getId());
            jsonObject.put("quantity", bean.getQuantity());
            jsonObject.put("unit", bean.getUnit());
            jsonObject.put("unitId", bean.getUnitId());

            JSONObject jsonFood = new JSONObject();
            jsonFood.put("calory", bean.getFood().getCalory());
            jsonFood.put("id", bean.getFood().getId());
            jsonFood.put("name", bean.getFood().getName());
            jsonFood.put("type", bean.getFood().getType());
            jsonFood.put("unit", bean.getFood().getUnit());
            jsonObject.put("food", jsonFood);

            jsonArray.add(jsonObject);
        }

        return jsonArray.toJSONString();
    }

    @Override
    public void submitFoods(List<FoodAddBean> foods, int jumpType) {
        List<FoodAddBean> tmpFood = NumberUtils.copyList(foods);
        api.addDietFoods(view.getPunchType(), buildFoodsJson(tmpFood), jumpType).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<BigDecimal>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<BigDecimal> foodsTypeBeanHttpResponse) {
                super.onNext(foodsTypeBeanHttpResponse);
                // A response without data is ignored, so neither the medal check nor the events
                // happen.
                if (foodsTypeBeanHttpResponse == null || foodsTypeBeanHttpResponse.getData() == null) {
                    return;
                }
                //重新检查勋章
                MedalChecker checker = new MedalChecker();
                checker.checkMedal(2);

                // DataRefreshEvent asks listeners to reload; AppendSuccEvent is what closes the
                // add screen through onPunchAppendFoodSucc.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FoodEvents.DataRefreshEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new HabitEvents.AppendSuccEvent());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void submitPunch(CustomDate customDate, List<FoodAddBean> foods) {
        HealthHomeBean.FoodsTypeBean tmpType = view.getFoodsTypeBean();
        List<FoodAddBean> tmpFood = NumberUtils.copyList(foods);
        int id = 0;
        // The first two branches are empty on purpose and keep id 0 with only the cart sent: they
        // cover a null cart, no record, a record of another punch type, a fast-card record, or one
        // with no stored entries. Otherwise the stored entries are appended after the cart and the
        // record's id is passed; for example, two cart items plus three stored ones send five
        // entries.
        if (foods == null || tmpType == null || tmpType.getPunchType() != view.getPunchType()) {

        } else if (tmpType.getFoodAddBeansByJson() == null || tmpType.isFastCard()) {
        } else {
            tmpFood.addAll(tmpType.getFoodAddBeansByJson());
            id = tmpType.getId();
        }

        // customDate must be non-null here, because its unix value is read directly.
        api.punchDiet(view.getPunchType(), tmpFood,
                id, customDate.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean.FoodsTypeBean>>(view.getContext()) {

                    @Override
                    public void onNext(HttpResponse<HealthHomeBean.FoodsTypeBean> foodsTypeBeanHttpResponse) {
                        super.onNext(foodsTypeBeanHttpResponse);
                        if (foodsTypeBeanHttpResponse == null || foodsTypeBeanHttpResponse.getData() == null) {
                            return;
                        }
                        //重新检查勋章
                        MedalChecker checker = new MedalChecker();
                        checker.checkMedal(2);

                        org.greenrobot.eventbus.EventBus.getDefault().post(new FoodEvents.DataRefreshEvent());
                        // dietPunchSucc finishes the screen before the reporting loop runs. The
                        // loop reports the caller's cart list, not the merged one, so stored
                        // entries are not reported again.
                        view.dietPunchSucc(foodsTypeBeanHttpResponse.getData());
                        if (foods != null && foods.size() > 0) {
                            for (FoodAddBean food : foods) {
                                reportFoodSensor(food);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void reportFoodSensor(FoodAddBean bean) {
        String punchCode = "";
        int punchType = view.getPunchType();
        // Punch types 6 through 9 each map to a fixed label; any other type leaves the label
        // empty.
        if (punchType == 6) {
            punchCode = "早餐";
        } else if (punchType == 7) {
            punchCode = "午餐";

        } else if (punchType == 8) {
            punchCode = "晚餐";

        } else if (punchType == 9) {
            punchCode = "加餐";

        }
        // A null entry is skipped, but a non-null entry must hold a non-null food.
        if (bean != null) {
            FoodBean foodBean = bean.getFood();
            SensorsTracker.getInstance().trackFoodRecord(foodBean.isPicture(), punchCode, foodBean.getName(), foodBean.getCalory() + "", "记饮食打卡");
        }
    }

    @Override
    public void init() {
        // Creates the model used by both submit methods, and it must be called before they run.
        api = new HealthModel();
    }

    @Override
    public void clear() {
    }

    @Override
    public void removeFoodFromCart(FoodAddBean food) {
        List<FoodAddBean> list = view.getCartListAdapter().getFoodList();
        int indexFount = -1;
        // Matches by food id, not by the entry object, and removes only the first match. For
        // example, with entries of 120 and 80 calories, removing the 80 one leaves a count of 1
        // and a total of 120.
        for (int index = 0; index < list.size(); ++index) {
            if (food.getFood().getId() == list.get(index).getFood().getId()) {
                indexFount = index;
                break;
            }
        }
        if (indexFount >= 0) {
            list.remove(indexFount);
        }

        view.getCartListAdapter().setFoodList(list);
        int calorySum = 0;
        for (FoodAddBean bean : list) {
            calorySum += bean.getCalory();
        }
        view.getCartView().setCartSummary(list.size(), calorySum);

        // Collapses the list once the last entry is gone, so an empty list is never left open.
        if (list.size() == 0) {
            view.getCartView().collapseList();
        }
    }

    @Override
    public void addFoodToCart(FoodAddBean food) {
        Timber.e("robin addFoodToCart ");
        List<FoodAddBean> list = view.getCartListAdapter().getFoodList();
        // Appends without checking for duplicates, so adding the same food twice gives two rows.
        list.add(food);

        view.getCartListAdapter().setFoodList(list);
        int calorySum = 0;
        for (FoodAddBean bean : list) {
            calorySum += bean.getCalory();
        }
        view.getCartView().setCartSummary(list.size(), calorySum);
    }

    @Override
    public void updateCartFood(FoodAddBean bean, int index) {
        List<FoodAddBean> list = view.getCartListAdapter().getFoodList();
        // An index at or past the end is ignored, which leaves the cart unchanged if rows were
        // removed after the edit dialog opened.
        if (index >= list.size()) {
            return;
        }

        list.set(index, bean);
        view.getCartListAdapter().setFoodList(list);
        int calorySum = 0;
        for (FoodAddBean tmpBean : list) {
            calorySum += tmpBean.getCalory();
        }
        view.getCartView().setCartSummary(list.size(), calorySum);

    }

    @Override
    public void addFoodsToCart(List<FoodAddBean> foods) {
        List<FoodAddBean> list = view.getCartListAdapter().getFoodList();
        // Appends the package's foods after the current entries, in their given order; foods must
        // be non-null, which onAddPackage checks.
        list.addAll(foods);
        view.getCartListAdapter().setFoodList(list);
        int calorySum = 0;
        for (FoodAddBean bean : list) {
            calorySum += bean.getCalory();
        }
        view.getCartView().setCartSummary(list.size(), calorySum);
    }

}
