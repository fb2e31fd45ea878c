/*
 * Keeps a food cart in the host's list adapter and sends meal records through HealthRepository.
 * Each cart change reads the adapter's items, changes them, writes them back with setItems, then
 * sums every item's calories and pushes the count and total to the cart badge. init() must run
 * first, because showDayFoods, showFoodList and showMessage all use the dietRepository field that
 * it creates. Successful saves unlock medals and post EventBus events; showDayFoods also reports
 * the saved record to the host and tracks each submitted food.
 */
package com.fenvatia.haoqing.health.diet;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;

import java.math.BigDecimal;
import java.util.List;

import analytics2.SensorsTracker;
import events.MedalEvents;
import logging.Logger;
import medal3.MedalService;
import medal3.ServiceLocatorKt;
import app.util7.ResourceUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

public class FoodCartPresenter implements DietContracts.DietAddView {
    public DietContracts.DietAddHost view;
    public HealthRepository dietRepository;

    public FoodCartPresenter(DietContracts.DietAddHost view) {
        this.view = view;
    }

    @Override
    public void showCartFoods(List<FoodAddBean> foods) {
        // The new foods are added after the items already shown, and the badge total is a plain
        // int sum over all items: items of 120 and 80 give a count of 2 and 200 calories.
        List<FoodAddBean> adapterDatas = view.getCartListAdapter().getItems();
        adapterDatas.addAll(foods);
        view.getCartListAdapter().setItems(adapterDatas);
        int calory = 0;
        for (FoodAddBean bean : adapterDatas) {
            calory = calory + bean.getCalory();
        }
        view.getCartView().updateBadge(adapterDatas.size(), calory);
    }

    @Override
    public void removeFood(FoodAddBean foodAddBean) {
        List<FoodAddBean> adapterList = view.getCartListAdapter().getItems();
        // Only the first item whose food id matches is removed; del stays -1 when nothing matches,
        // and the list is then written back and the badge refreshed unchanged.
        int del = -1;
        for (int i = 0; i < adapterList.size(); i++) {
            if (foodAddBean.getFood().getId() == adapterList.get(i).getFood().getId()) {
                del = i;
                break;
            }
        }
        if (del >= 0) {
            adapterList.remove(del);
        }
        view.getCartListAdapter().setItems(adapterList);
        int calory = 0;
        for (FoodAddBean bean : adapterList) {
            calory = calory + bean.getCalory();
        }
        view.getCartView().updateBadge(adapterList.size(), calory);
        // Collapses the cart view once it holds no items, which also happens when the list was
        // already empty.
        if (adapterList.size() == 0) {
            view.getCartView().collapseList();
        }
    }


    @Override
    public void updateFood(FoodAddBean foodAddBean, int operationPosition) {
        List<FoodAddBean> adapterList = view.getCartListAdapter().getItems();
        // A position at or past the end is ignored, and the badge is not refreshed.
        if (operationPosition >= adapterList.size()) {
            return;
        }
        adapterList.set(operationPosition, foodAddBean);
        view.getCartListAdapter().setItems(adapterList);
        int calory = 0;
        for (FoodAddBean bean : adapterList) {
            calory = calory + bean.getCalory();
        }
        view.getCartView().updateBadge(adapterList.size(), calory);
    }

    @Override
    public void addFood(FoodAddBean foodAddBean) {
        Logger.e("alice addFoodToCart ");
        List<FoodAddBean> adapterList = view.getCartListAdapter().getItems();
        adapterList.add(foodAddBean);
        view.getCartListAdapter().setItems(adapterList);
        int calory = 0;
        for (FoodAddBean bean : adapterList) {
            calory = calory + bean.getCalory();
        }
        view.getCartView().updateBadge(adapterList.size(), calory);
    }

    @Override
    public void showDayFoods(CustomDate date, List<FoodAddBean> foods) {
        // Without a FoodsTypeBean from the host, nothing is saved.
        FoodsTypeBean foodsTypeBean = view.getFoodsTypeBean();
        if (foodsTypeBean == null) {
            return;
        }
        List<FoodAddBean> tempAddBeans = NumberUtils.deepCopyList(foods);
        // The id stays 0 unless the existing record matches the current meal type, has items and
        // is not a fast card; then its items are appended to the request and its id is sent in
        // place of 0.
        long id = 0;
        if (foods != null
                && foodsTypeBean.getPunchType() == view.getPunchType()
                && foodsTypeBean.getFoodAddBeansByJson() != null
                && !foodsTypeBean.isFastCard()) {
            tempAddBeans.addAll(foodsTypeBean.getFoodAddBeansByJson());
            id = foodsTypeBean.getId();
        }

        // The request sends tempAddBeans, which may include the merged items, with the date
        // converted by toZeoDateUnix.
        dietRepository.saveDietPunch2(view.getPunchType(), tempAddBeans, id, date.toZeoDateUnix())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<FoodsTypeBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<FoodsTypeBean> resultBean) {
                        super.onNext(resultBean);
                        if (resultBean != null && resultBean.getData() != null) {
                            // Runs only on a non-null result: it unlocks medals, posts the medal
                            // update event, hands the returned record to the host, then tracks
                            // only the foods passed in, not the merged ones.
                            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(2);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MedalEvents.UpdateMedalSuccessMedalEvent());
                            view.dietPunchSucc(resultBean.getData());
                            if (foods != null && foods.size() > 0) {
                                for (FoodAddBean foodAddBean : foods) {
                                    recordPunch(foodAddBean);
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

    public final void recordPunch(FoodAddBean bean) {
        // The meal name is looked up before the null check; a null bean is not tracked.
        String punchTypeStr = HealthCalculationHelper.getMealName(view.getPunchType());
        if (bean == null) {
            return;
        }
        FoodBean foodBean = bean.getFood();
        // Sends the picture flag, meal name, food name, the item's calories as a string and a
        // fixed label to the tracker.
        SensorsTracker.getInstance().trackRecordFood(foodBean.isPicture(), punchTypeStr, foodBean.getName(), bean.getCalory() + "", "记饮食打卡");
    }

    @Override
    public void init() {
        // Must be called before any method that uses dietRepository, or that field is still null.
        dietRepository = new HealthRepository();
    }

    @Override
    public void clear() {

    }

    @Override
    public void showFoodList(List<FoodAddBean> data, int foodDate) {
        List<FoodAddBean> tempAddBeans = NumberUtils.deepCopyList(data);
        // The items go to the server as the JSON string from buildFoodJson, with the current meal
        // type and the foodDate passed in.
        dietRepository.applyFood(view.getPunchType(), buildFoodJson(tempAddBeans), foodDate)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<BigDecimal>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<BigDecimal> resultBean) {
                        super.onNext(resultBean);
                        // On a non-null result this posts the medal and health archive events
                        // only; the host view is not called.
                        if (resultBean != null && resultBean.getData() != null) {
                            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(2);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MedalEvents.UpdateMedalSuccessMedalEvent());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new HealthEvents.HealthArchiveUpdataEvent());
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

    /**
     * Each entry holds the cart item's calory, foodId, quantity, unit and unitId, plus a nested
     * "food" object with the food's own calory, id, name, type and unit; one item gives a
     * one-element array string, and an empty list gives "[]".
     */
    public final String buildFoodJson(List<FoodAddBean> foods) {
        JSONArray jsonArray = new JSONArray();
        for (FoodAddBean foodAddBean : foods) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("calory", foodAddBean.getCalory());
            jsonObject.put("foodId", foodAddBean.getFood().getId());
            jsonObject.put("quantity", foodAddBean.getQuantity());
            jsonObject.put("unit", foodAddBean.getUnit());
            jsonObject.put("unitId", foodAddBean.getUnitId());

            JSONObject jsonObjectFood = new JSONObject();
            jsonObjectFood.put("calory", foodAddBean.getFood().getCalory());
            jsonObjectFood.put("id", foodAddBean.getFood().getId());
            jsonObjectFood.put("name", foodAddBean.getFood().getName());
            jsonObjectFood.put("type", foodAddBean.getFood().getType());
            jsonObjectFood.put("unit", foodAddBean.getFood().getUnit());

            jsonObject.put("food", jsonObjectFood);

            jsonArray.add(jsonObject);
        }
        return jsonArray.toJSONString();
    }

    @Override
    public void showMessage(String barCode) {
        // The argument is used as a barcode; a null, empty or whitespace-only value shows the
        // barcode error toast and sends no request.
        if (!StringUtil.isNullOrEmpty(barCode) && !barCode.trim().isEmpty()) {
            dietRepository.getFoodInfoByBarCode2(barCode).subscribe(new SimpleDisposableObserver<HttpResponse<FoodBean>>(BaseApplication.mContext) {
                @Override
                public void onNext(HttpResponse<FoodBean> resultBean) {
                    super.onNext(resultBean);
                    view.showFoodInfoByBarCode(barCode, resultBean.getData());
                }

                @Override
                public void onError(Throwable e) {
                    HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, e);
                    // Message order: a non-empty message from HttpResultError first, then the
                    // handled exception's message, then the barcode error string.
                    if (e instanceof HttpResultError) {
                        HttpResultError httpResultError = (HttpResultError) e;
                        if (StringUtil.hasValue(httpResultError.getMsg())) {
                            view.showToast(httpResultError.getMsg());
                        } else {
                            view.showToast((StringUtil.isNullOrEmpty(responseThrowable.getMsg()) ? ResourceUtils.getString(R.string.package_upload_bar_code_error) : responseThrowable.getMsg()));
                        }
                    } else {
                        view.showToast((StringUtil.isNullOrEmpty(responseThrowable.getMsg()) ? ResourceUtils.getString(R.string.package_upload_bar_code_error) : responseThrowable.getMsg()));
                    }
                }
            });
        } else {
            view.showToast(ResourceUtils.getString(R.string.package_upload_bar_code_error));
        }
    }
}
