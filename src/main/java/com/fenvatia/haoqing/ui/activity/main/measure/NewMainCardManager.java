/*
 * Turns the home page module list into card holders. fetchCards asks the server for the modules,
 * drops types 213 and 204 for scene 199999999, builds the cards and caches the raw module array;
 * loadCachedCards rebuilds from that cache when the request, its result code or the JSON parsing
 * fails. buildCards maps each moduleType to a holder from FlyweightMainFactory and attaches a
 * PageData parsed from the module's JSON. fetchAdCards builds a single recommended-ad card from a
 * feed request. Each build that passes its input check clears and refills the one shared cards
 * list, and successful builds hand that same list object to the callbacks, so a later build
 * changes lists handed out earlier.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import observer.HttpObserver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import advertisement.AdvertisementModel;

import app.firstpage.TipsRepository;
import app.list.holder.DataViewHolder;
import app.list.holder.ExposureViewHolder;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.util7.ResultCallback2;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdBean;
import com.fenvatia.haoqing.logic.advertisement.bean.RecommendFeedAdListBean;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain.FlyweightMainFactory;

import data.page.PageData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

import flags.AppFlags;

/**
 * 首页卡片管理
 */
public class NewMainCardManager  {
    /**
     * Shared output of every build; it is cleared at the start of each buildCards run that passes
     * the input check.
     */
    public ArrayList<ExposureViewHolder> cards = null;
    public Context context = null;
    /**
     * Non-null only when a context was given. While it is null, buildCards returns a new empty
     * list and leaves cards untouched, so callbacks receive the still-empty cards list.
     */
    public LayoutInflater inflater = null;

    public NewMainCardManager(Context context) {
        cards = new ArrayList<ExposureViewHolder>();
        this.context = context;
        if (context == null) {
            return;
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * 请求数据
     */
    public void fetchCards(int scene, ResultCallback2<List<ExposureViewHolder>> callback) {
        FileLogger.debug("dev10", "normal!");
        TipsRepository repository = new TipsRepository();
        // Every branch of onNext and onError ends in one callback.onResult call, with the cached
        // modules as the fallback.
        repository.getMainPageModule().subscribe(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<String> toneListHttpResponse) {
                FileLogger.error(">>>>>>>>>>>>", toneListHttpResponse.toString());
                // Only result code 0 uses the server data; any other code falls back to the cache.
                if (toneListHttpResponse.getResult().getCode() == 0) {
                    try {
                        // The data field is a JSON string. A missing moduleList gives zero
                        // modules, so an empty card list is delivered and an empty array is
                        // cached, replacing the modules cached earlier.
                        JSONObject dataList = JSON.parseObject(toneListHttpResponse.getData());
                        JSONArray data = dataList.getJSONArray("moduleList");
                        int len = data == null ? 0 : data.size();
                        List<JSONObject> jsonObjects = new ArrayList<>();
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonCardData = (JSONObject) data.get(i);
                            // getIntValue gives 0 when moduleType is missing, and 0 matches no
                            // case in buildCards, so such a module produces no card.
                            int moduleType = jsonCardData.getIntValue("moduleType");
                            FileLogger.debug("cardfilter", "Type--->" + moduleType);
                            // 访客场景下过滤这两类卡片
                            if (scene == 199999999 && (moduleType == 213 || moduleType == 204)) {
                                FileLogger.debug("cardfilter", "访客过滤 Type--->" + moduleType);
                            } else {
                                jsonObjects.add(jsonCardData);
                            }
                        }
                        // Passing true marks the input as module JSON objects, so buildCards reads
                        // each moduleType and sets each card's data.
                        buildCards(true, jsonObjects);
                        callback.onResult(cards);
                        //1. 缓存模块
                        ServiceRegistry.getInstance().getCache().setMainList(JSON.toJSONString(data == null ? new JSONArray() : data));
                        //2. 更新调序的状态
                        int hasCustomSort = dataList.getIntValue("hasCustomSort");
                        // Saved only after the callback has run. The cache written above holds the
                        // unfiltered modules.
                        ServiceRegistry.getInstance().getCache().setMainHasCustomSort(hasCustomSort);
                    } catch (JSONException e) {
                        // On a parse error the cached modules are delivered instead and the cache
                        // keeps its previous content.
                        loadCachedCards(scene, callback);
                    }
                } else {
                    FileLogger.debug("dev10", "normal faillllll!!");
                    loadCachedCards(scene, callback);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadCachedCards(scene, callback);
                FileLogger.debug("dev10", "normal onFailure!!");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 加载缓存的模块信息
     */
    public final void loadCachedCards(int scene, ResultCallback2<List<ExposureViewHolder>> callback) {
        // The cached string is the array written by fetchCards. A null parse result builds an
        // empty list, and a parse error delivers a new empty list instead of cards.
        try {
            JSONArray cachedtone = JSON.parseArray(ServiceRegistry.getInstance().getCache().getMainList());
            int len = cachedtone == null ? 0 : cachedtone.size();
            List<JSONObject> jsonObjects = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                JSONObject jsonCardData = cachedtone.getJSONObject(i);
                int moduleType = jsonCardData.getIntValue("moduleType");
                FileLogger.debug("TrueLies", "Type--->" + moduleType);
                // Repeats the visitor filter, since the cache holds the unfiltered modules.
                if (scene == 199999999 && (moduleType == 213 || moduleType == 204)) {
                    FileLogger.debug("cardfilter", "访客过滤 Type--->" + moduleType);
                } else {
                    jsonObjects.add(jsonCardData);
                }
            }
            buildCards(true, jsonObjects);
            callback.onResult(cards);
        } catch (JSONException e) {
            callback.onResult(new ArrayList<>());
        }
    }

    /**
     * 请求推荐商品数据
     */
    public void fetchAdCards(String codeValue, ResultCallback2<List<ExposureViewHolder>> callback) {

        // For a null or empty code, the method returns without ever calling the callback.
        if (StringUtil.isNullOrEmpty(codeValue)) {
            return;
        }
        // Asks for one feed ad.
        int num = 1;
        AdvertisementModel advertisementModel = new AdvertisementModel();
        advertisementModel.fetchFeedAd(num, codeValue).subscribe(new HttpObserver<HttpResponse<RecommendFeedAdListBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<RecommendFeedAdListBean> bean) {
                // Only a code-0 response with at least one feed produces a card; every other
                // outcome, including onError, delivers a new empty list.
                if (bean != null && bean.getResult() != null && bean.getResult().getCode() == 0 && bean.getData() != null && bean.getData().getFeeds() != null && bean.getData().getFeeds().size() > 0) {
                    List<Integer> types = new ArrayList<>();
                    types.add(99903);
                    // Passing false with a list of Integers builds cards by type alone, without
                    // setData. It also clears cards, so the result holds only the ad card.
                    buildCards(false, types);
                    // parseCardConfig(null) returns an empty PageData, which then carries the feed
                    // list as its data.
                    PageData ad_page_data = parseCardConfig(null);
                    ad_page_data.setData(bean.getData().getFeeds());
                    for (ExposureViewHolder tempcard : cards) {
                        DataViewHolder targetcard = (DataViewHolder) tempcard;
                        if (targetcard.getViewType() == 99903) {
                            targetcard.setData(ad_page_data);
                        }
                    }
                    callback.onResult(cards);
                } else {
                    FileLogger.debug("dev10", "推荐商品列表请求失败 / 无数据配置");
                    callback.onResult(new ArrayList<>());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                FileLogger.debug("dev10", "推荐商品列表请求失败 / 无数据配置");
                callback.onResult(new ArrayList<>());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Synchronized, so calls on one manager run one at a time over the shared cards list. With
     * onlySort true, inputData holds module JSONObjects; with false, it holds Integer types and no
     * card data is set. Returns cards itself.
     */
    public synchronized ArrayList<ExposureViewHolder> buildCards(boolean onlySort, List inputData) {
        if (inflater == null || inputData == null) {
            return new ArrayList<>();
        }
        cards.clear();
        if (onlySort) {
            // Computed over the whole input before the loop, so a 213 module listed ahead of a 216
            // module already sees that a 216 card exists.
            AppFlags.hasSleepMeditationCard = hasModuleType(inputData, 216);
        }
        JSONObject temp = null;
        DataViewHolder abstractMainCard = null;
        int type = 0;
        int length = inputData.size();
        for (int i = 0; i < length; i++) {
            type = 0;
            if (!onlySort) {
                type = (int) inputData.get(i);
            } else {
                // An entry that is not a JSONObject leaves temp null and type 0, so it builds no
                // card. When onlySort is false, temp stays null for every entry, so page_data is
                // always empty.
                temp = inputData.get(i) instanceof JSONObject ? (JSONObject) inputData.get(i) : null;
                if (temp != null) {
                    type = temp.getIntValue("moduleType");
                }
            }
            // A fresh View is created for each module and handed to the factory.
            View view = new View(context);
            abstractMainCard = null;
            PageData page_data = parseCardConfig(temp);

            // The user id and the sleep-module switch are read again for each module.
            int userid = UserInfoUtil.getInstance().getCurrentUser().getUserId();
            // 当前用户是否显示睡眠冥想模块
            boolean HAS_SLEEMMODULE = ServiceRegistry.getInstance().getRegister().isChecked(userid);

            switch (type) {
                case 1:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(1, view);
                    break;
                case 201:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(201, view);
                    break;
                case 202:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(202, view);
                    break;
                case 203:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(203, view);
                    break;
                case 204:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(204, view);
                    break;
                case 205:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(205, view);
                    break;
                case 206:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(206, view);
                    break;
                case 207:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(207, view);
                    break;
                case 208:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(208, view);
                    break;
                case 209:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(209, view);
                    break;
                case 210://mall广告卡片
                    // A mall ad card is built only when its list parses to at least one ad.
                    if (fillMallAds(page_data, temp)) {
                        abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(210, view);
                    }
                    break;
                case 211:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(211, view);
                    break;
                case 212:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(212, view);
                    break;
                case 213://微计划卡片
                    // Set even when the card is skipped below.
                    AppFlags.hasBelriMexCard = true;
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(213, view);
                    // The flag is set at the start of each module build from whether the list
                    // holds a 216 card.
                    if (AppFlags.hasSleepMeditationCard && HAS_SLEEMMODULE) {
                        FileLogger.logError("创建首页卡片，当前有睡眠冥想模块并且显示，不显示微计划， 跳过>>>>>>>>>>>");
                        // continue skips the add step, so this card never enters cards.
                        continue;
                    }
                    break;
                case 214:
                    // 新目标卡片
                    page_data = applyNewTargetInfo(page_data, temp);
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(214, view);
                    break;
                case 215:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(215, view);
                    break;
                case 216://睡眠冥想卡片
                    // Set even when the display switch is off and the card is skipped.
                    AppFlags.hasSleepMeditationCard = true;
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(216, view);
                    if (!HAS_SLEEMMODULE) {
                        FileLogger.logError("创建首页卡片，当前有睡眠冥想模块但手动关闭了显示，不显示睡眠冥想， 跳过>>>>>>>>>>>");
                        continue;
                    }
                    break;
                case 217:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(217, view);
                    break;
                case 99902:
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(99902, view);
                    break;
                case 99903://推荐的广告卡片
                    abstractMainCard = FlyweightMainFactory.INSTANCE.getAbstractMainCard(99903, view);
                    break;
                // Unknown types, including 0 from a missing moduleType, add nothing.
                default:
                    break;
            }

            if (abstractMainCard != null) {
                if (onlySort) {
                    // setData runs before the duplicate check. If the factory hands back an
                    // instance already in cards, that instance gets this module's data and is not
                    // added a second time.
                    abstractMainCard.setData(page_data);
                }
                FileLogger.logError("创建首页卡片，type = " + type + "  abstractMainCard = " + abstractMainCard + "  是否存在 = " + cards.contains(abstractMainCard));
                if (!cards.contains(abstractMainCard)) {
                    ((ArrayList) cards).add(abstractMainCard);
                }
            }
        }
        return cards;
    }

    private boolean hasModuleType(List inputData, int moduleType) {
        // Integer entries never match; only a JSONObject entry with that moduleType counts.
        for (Object item : inputData) {
            if (item instanceof JSONObject && ((JSONObject) item).getIntValue("moduleType") == moduleType) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将下传的JSONObject解析为page_data
     */
    public final PageData parseCardConfig(JSONObject temp) {
        // Maps buttonName to title, moduleTitle to subTitle, moduleType to total, sideModule to
        // position and customRankStatus to count; absent keys leave those fields unset. Any
        // exception is printed, and the PageData filled so far is still returned.
        PageData pagedata = new PageData<>();
        try {
            if (temp != null) {
                if (temp.containsKey("buttonName")) {//模块的按钮名称
                    pagedata.setTitle(temp.getString("buttonName"));
                }
                if (temp.containsKey("moduleTitle")) {//主标题
                    pagedata.setSubTitle(temp.getString("moduleTitle"));
                }
                if (temp.containsKey("moduleType")) {//模块的类型
                    pagedata.setTotal(temp.getInteger("moduleType"));
                }
                if (temp.containsKey("sideModule")) {//模块的侧边位置
                    pagedata.setPosition(temp.getInteger("sideModule"));
                }
                if (temp.containsKey("customRankStatus")) {//自定义卡片模块的状态
                    pagedata.setCount(temp.getInteger("customRankStatus"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pagedata;
    }


    /**
     * 设置信息流并返回一个值，该值表示填充成功或失败
     */
    public final boolean fillMallAds(PageData data, JSONObject temp) {
        // The list value is read back as JSON text and parsed into MallAdBean objects, which are
        // stored in data even when empty or null. Example: a list of [] stores an empty list and
        // returns false, so no 210 card is built.
        if (temp != null && data != null) {
            String parsedLinks = null;
            if (temp.containsKey("list")) {
                parsedLinks = temp.getString("list");
                List<MallAdBean> mallAdList = JSON.parseArray(parsedLinks, MallAdBean.class);
                data.setData(mallAdList);
                if (mallAdList != null && mallAdList.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将temp中新目标卡片信息写入到pagedata
     */
    public final PageData applyNewTargetInfo(PageData data, JSONObject temp) {
        // Writes iconUrl into message and btnLinkUrl into data on the object passed in, then
        // returns that same object. An exception is logged, and the values set so far stay.
        if (temp != null && data != null) {
            try {
                if (temp.containsKey("iconUrl")) {
                    data.setMessage(temp.getString("iconUrl"));
                }
                if (temp.containsKey("btnLinkUrl")) {
                    data.setData(temp.getString("btnLinkUrl"));
                }
            } catch (Exception e) {
                FileLogger.logError("parseNewTargetCardInfo error " + e.getMessage());
            }
        }
        return data;
    }
}
