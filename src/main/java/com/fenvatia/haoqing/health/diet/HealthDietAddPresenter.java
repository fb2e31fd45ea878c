/*
 * Carries out the add-diet contract. The cart is the item list of the view's cart adapter: each
 * edit changes that list, sets it back and recomputes the item count and calorie total for the
 * cart view. Submitting and punching send the foods through HealthModel; on a response with data,
 * both add 2 to medal progress and post a DietPunchEvent, and punchDiet also hands the saved
 * record back to the view. init must be called first, since it creates the repository used by
 * submitFoodList, punchDiet and searchByBarCode.
 */
package com.fenvatia.haoqing.health.diet;

import com.alibaba.fastjson.JSONArray;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.health.DietEvents;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.export.HealthEvents;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.medal.export.MedalManager;
import com.fenvatia.haoqing.medal.export.MedalManagerExtKt;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class HealthDietAddPresenter implements HealthDietAddContract.Presenter {

    HealthDietAddContract.HealthDietAddView view;

    private HealthModel repository;

    public HealthDietAddPresenter(HealthDietAddContract.HealthDietAddView view) {
        this.view = view;
    }

    @Override
    public void clear() {

    }

    @Override
    public void init() {
        // Creates the repository; the request methods below throw NullPointerException if this has
        // not run.
        repository = new HealthModel();
    }

    @Override
    public void addToCart(FoodAddBean food) {
        Timber.e("wenny addFoodToCart ");
        // The list from getItems is changed in place and then passed back to setItems so the
        // adapter redraws.
        List<FoodAddBean> cartList = view.getCartListAdapter().getItems();
        cartList.add(food);
        view.getCartListAdapter().setItems(cartList);

        // The total is recomputed over the whole cart; for example, items of 120 and 80 calories
        // give updateCart(2, 200).
        int totalCal = 0;
        for (FoodAddBean item : cartList) {
            totalCal += item.getCalory();
        }
        view.getCartView().updateCart(cartList.size(), totalCal);
    }

    @Override
    public void updateCartItem(FoodAddBean food, int pos) {
        List<FoodAddBean> cartList = view.getCartListAdapter().getItems();
        // Positions at or past the end are ignored; a negative pos is not checked, and set throws
        // IndexOutOfBoundsException for it.
        if (pos >= cartList.size()) {
            return;
        }
        cartList.set(pos, food);
        view.getCartListAdapter().setItems(cartList);

        int totalCal = 0;
        for (FoodAddBean item : cartList) {
            totalCal += item.getCalory();
        }
        view.getCartView().updateCart(cartList.size(), totalCal);
    }


    @Override
    public void removeFromCart(FoodAddBean food) {
        List<FoodAddBean> cartList = view.getCartListAdapter().getItems();

        int pos = -1;
        for (int i = 0; i < cartList.size(); i++) {
            if (food.getFood().getId() == cartList.get(i).getFood().getId()) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            cartList.remove(pos);
        }
        view.getCartListAdapter().setItems(cartList);

        int totalCal = 0;
        for (FoodAddBean item : cartList) {
            totalCal += item.getCalory();
        }

        view.getCartView().updateCart(cartList.size(), totalCal);
        // The cart view is closed once its last item has been removed.
        if (cartList.size() == 0) {
            view.getCartView().closeCart();
        }
    }

    @Override
    public void addAllToCart(List<FoodAddBean> foodsInTypeList) {
        List<FoodAddBean> cartList = view.getCartListAdapter().getItems();
        cartList.addAll(foodsInTypeList);
        view.getCartListAdapter().setItems(cartList);

        int totalCal = 0;
        for (FoodAddBean item : cartList) {
            totalCal += item.getCalory();
        }
        view.getCartView().updateCart(cartList.size(), totalCal);
    }

    /**
     * Turns each cart item into an object with calory, foodId, quantity, unit and unitId, plus a
     * nested food object with the food's own calory, id, name, type and unit; an empty list gives
     * the string "[]".
     */
    private String buildFoodJson(List<FoodAddBean> items) {
        JSONArray array = new JSONArray();
        for (FoodAddBean item : items) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("calory", item.getCalory());
            object.put("foodId", item.getFood().getId());
            object.put("quantity", item.getQuantity());
            object.put("unit", item.getUnit());
            object.put("unitId", item.getUnitId());

            com.alibaba.fastjson.JSONObject foodObject = new com.alibaba.fastjson.JSONObject();
            foodObject.put("calory", item.getFood().getCalory());
            foodObject.put("id", item.getFood().getId());
            foodObject.put("name", item.getFood().getName());
            foodObject.put("type", item.getFood().getType());
            foodObject.put("unit", item.getFood().getUnit());
            object.put("food", foodObject);

            array.add(object);
        }
        String json = array.toJSONString();
        return json;
    }


    /**
     * Reports one analytics record per food with the meal name, food name and calories as a
     * string; a null bean is skipped.
     */
    private void trackFoodPunch(FoodAddBean bean) {
        String timeQuantum = HealthCalculationHelper.getPunchTypeName(view.getPunchType());
        if (bean != null) {
            FoodBean food = bean.getFood();
            SensorsTracker.getInstance().trackFoodRecord(food.isPicture(), timeQuantum, food.getName(), bean.getCalory() + "", "记饮食打卡");
        }
    }

    @Override
    public void submitFoodList(List<FoodAddBean> items, int foodsTypeId) {
        // The JSON is built from the list returned by NumberUtils.copyList, not from items
        // directly.
        List<FoodAddBean> list = NumberUtils.copyList(items);
        repository.submitFoods(view.getPunchType(), buildFoodJson(list), foodsTypeId)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<BigDecimal>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<BigDecimal> httpResponse) {
                        super.onNext(httpResponse);
                        // Side effects run only when the response and its data are non-null; other
                        // results change nothing here.
                        if (httpResponse != null && httpResponse.getData() != null) {
                            // Adds 2 to medal progress, then posts events so other screens refresh
                            // the diet record and the cart.
                            MedalManagerExtKt.instance(MedalManager.INSTANCE).addProgress(2);
                            EventBus.getDefault().post(new HealthEvents.DietPunchEvent());
                            EventBus.getDefault().post(new DietEvents.FoodCartChangedEvent());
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


    @Override
    public void punchDiet(CustomDate exerciseDate, List<FoodAddBean> foodAddBeanList) {
        HealthHomeBean.FoodsTypeBean foodsTypeBean = view.getFoodsTypeBean();
        // Without a current meal record the call does nothing and sends no request.
        if (foodsTypeBean == null) {
            return;
        }
        List<FoodAddBean> items = NumberUtils.copyList(foodAddBeanList);
        int punchTypeId = 0;
        // Merges only when a list was passed, the record belongs to the same punch type as the
        // screen, it has foods and it is not a fast card. For example, an existing breakfast
        // record with id 57 and 2 foods plus 1 new food is sent as 3 foods with id 57; otherwise
        // only the new foods are sent with id 0.
        if (foodAddBeanList != null
                && foodsTypeBean.getPunchType() == view.getPunchType()
                && foodsTypeBean.getFoodAddBeansByJson() != null
                && !foodsTypeBean.isFastCard()) {
            //同餐次已有记录时，合并原有食物并沿用其 id
            items.addAll(foodsTypeBean.getFoodAddBeansByJson());
            punchTypeId = foodsTypeBean.getId();
        }
        // exerciseDate must be non-null because its Unix time is read here.
        repository.punchDiet(view.getPunchType(), items, punchTypeId, exerciseDate.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean.FoodsTypeBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HealthHomeBean.FoodsTypeBean> httpResponse) {
                        super.onNext(httpResponse);
                        if (httpResponse != null && httpResponse.getData() != null) {
                            MedalManagerExtKt.instance(MedalManager.INSTANCE).addProgress(2);
                            EventBus.getDefault().post(new HealthEvents.DietPunchEvent());
                            view.dietPunchSucc(httpResponse.getData());
                            // Only the newly added foods are tracked, not the foods merged in from
                            // the existing record.
                            if (foodAddBeanList != null && foodAddBeanList.size() > 0) {
                                for (FoodAddBean bean : foodAddBeanList) {
                                    trackFoodPunch(bean);
                                }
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

    @Override
    public void searchByBarCode(String barCode) {
        // A null, empty or whitespace-only code shows the error toast and sends no request.
        if (StringUtils.isEmpty(barCode) || barCode.trim().isEmpty()) {
            view.showToast(ResourceUtils.getString(R.string.package_upload_bar_code_error));
            return;
        }

        repository.searchFoodByBarCode(barCode)
                .subscribe(new SimpleDisposableObserver<HttpResponse<FoodBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<FoodBean> foodBeanHttpResponse) {
                        super.onNext(foodBeanHttpResponse);
                        // The response data is passed on as it is and may be null, so the view
                        // must handle a barcode with no food.
                        view.showFoodInfoByBarCode(barCode, foodBeanHttpResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Message order: the server's own HttpResultError message first, then the
                        // converted exception message, and the default barcode error string last.
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.convert(BaseApplication.mContext, e);
                        if (e instanceof HttpResultError) {
                            HttpResultError httpResultError = (HttpResultError) e;
                            if (StringUtils.isNotEmpty(httpResultError.getMsg())) {
                                view.showToast(httpResultError.getMsg());
                            } else {
                                view.showToast(StringUtils.isEmpty(responseThrowable.getMsg()) ? ResourceUtils.getString(R.string.package_upload_bar_code_error) : responseThrowable.getMsg());
                            }
                        } else {
                            view.showToast(StringUtils.isEmpty(responseThrowable.getMsg()) ? ResourceUtils.getString(R.string.package_upload_bar_code_error) : responseThrowable.getMsg());
                        }
                    }
                });
    }
}
