/*
 * A process-wide enum singleton that hands out home-screen card objects by view type and caches
 * one card per key in a `SparseArray`. Later requests reuse the cached card. Some view types share
 * one key and one card: 201/202, 207/211 and 208/209, and every unrecognised type falls under 888.
 * For the shared keys, each request re-applies the requested view type to the card. `cleanMap`
 * empties the cache, so the next request for each key builds a new card from the view then passed
 * in.
 */
package com.fenvatia.scale.ui.activity.main.msgadapter.hasmain;

import android.util.SparseArray;
import android.view.View;

import com.fenvatia.scale.logic.bean.main.AdCardItem;
import com.fenvatia.scale.logic.bean.main.BannerCardItem;
import com.fenvatia.scale.logic.bean.main.BodyCardItem;
import com.fenvatia.scale.logic.bean.main.GoalCardItem;
import com.fenvatia.scale.logic.bean.main.NewRoofCardItem;
import com.fenvatia.scale.logic.bean.main.ShareCardItem;
import com.fenvatia.scale.logic.bean.main.SummaryCardItem;
import com.fenvatia.scale.logic.bean.main.TipCardItem;
import com.fenvatia.scale.logic.bean.main.UnknownCardItem;
import com.fenvatia.scale.logic.bean.main.recipe.RecipeCardItem;
import com.fenvatia.scale.logic.bean.main.RecipeGroupCardItem;

import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import unnamed.PlanCardItem;
import unnamed.AppPreferences;

public enum FlyweightMainFactory {

    /**
     * The single constant owns the cache for the life of the process, so cards outlive any one
     * list or screen until `cleanMap` is called.
     */
    INSTANCE;

    /**
     * Maps a key (the view type, or the first type of a shared pair, or 888) to the one card built
     * for it.
     */
    private SparseArray<AbstractMainCard> mAbstractListItemMap;

    FlyweightMainFactory() {
        mAbstractListItemMap = new SparseArray<AbstractMainCard>();
    }

    public void cleanMap(){
        if (null != mAbstractListItemMap){
            mAbstractListItemMap.clear();
        }
    }

    /**
     * 获取指定ViewType的AbstractListItem
     */
    public AbstractMainCard getAbstractMainCard(int viewType,View view){
        // The `view` argument is used only when a key has no card yet. For example, (203, viewA)
        // builds `BodyCardItem(viewA)`, and a later (203, viewB) returns that same card, still
        // built from viewA.
        switch (viewType){
            case 1:
                if(null == mAbstractListItemMap.get(1)){
                    NewRoofCardItem scaleGroup = new NewRoofCardItem(view);
                    mAbstractListItemMap.put(1,scaleGroup);
                    return scaleGroup;
                }else{
                    return mAbstractListItemMap.get(1);
                }
            case 201:
            case 202:
                // This flag is set on every request for 201 or 202, whether or not the card comes
                // from the cache.
                AppPreferences.setPlanCardShown(true);
                if(null == mAbstractListItemMap.get(201)){
                    PlanCardItem observeUpload = new PlanCardItem(view);
                    observeUpload.setViewType(viewType,true);
                    mAbstractListItemMap.put(201,observeUpload);
                    return observeUpload;
                }else{
                    // The cast holds because only this branch ever writes key 201, and it always
                    // stores a `PlanCardItem`.
                    PlanCardItem observeUpload = (PlanCardItem) mAbstractListItemMap.get(201);
                    observeUpload.setViewType(viewType,true);
                    return observeUpload;
                }
            case 207:
            case 211:
                if(null == mAbstractListItemMap.get(207)){
                    // Types 207 and 211 share one `GoalCardItem` under key 207. `setViewType` is
                    // called on both the create path and the cached path, so the card always
                    // carries the type of the latest request.
                    GoalCardItem observeUpload = new GoalCardItem(view);
                    mAbstractListItemMap.put(207,observeUpload);
                    observeUpload.setViewType(viewType,true);
                    return observeUpload;
                }else{
                    GoalCardItem goalCardItem = (GoalCardItem) mAbstractListItemMap.get(207);
                    goalCardItem.setViewType(viewType,true);
                    return goalCardItem;
                }
            case 208:
            case 209:
                if(null == mAbstractListItemMap.get(208)){
                    // Types 208 and 209 share one `RecipeGroupCardItem` under key 208, and the
                    // requested type is re-applied in the same way as for goal cards.
                    RecipeGroupCardItem recipeGroupUpload = new RecipeGroupCardItem(view);
                    mAbstractListItemMap.put(208,recipeGroupUpload);
                    recipeGroupUpload.setViewType(viewType,true);
                    return recipeGroupUpload;
                }else{
                    RecipeGroupCardItem recipeGroupUpload = (RecipeGroupCardItem) mAbstractListItemMap.get(208);
                    recipeGroupUpload.setViewType(viewType,true);
                    return recipeGroupUpload;
                }
            case 203:
                // The single-type cases from here down store and return their card unchanged, with
                // no `setViewType` call, because no other type shares their key.
                if(null == mAbstractListItemMap.get(203)){
                    BodyCardItem bodyUpload = new BodyCardItem(view);
                    mAbstractListItemMap.put(203,bodyUpload);
                    return bodyUpload;
                }else{
                    return mAbstractListItemMap.get(203);
                }
            case 204:
                if (null == mAbstractListItemMap.get(204)) {
                    SummaryCardItem summaryUpload = new SummaryCardItem(view);
                    mAbstractListItemMap.put(204, summaryUpload);
                    return summaryUpload;
                }else{
                    return mAbstractListItemMap.get(204);
                }
            case 205:
                if (null == mAbstractListItemMap.get(205)) {
                    RecipeCardItem suggestGroupUpload = new RecipeCardItem(view);
                    mAbstractListItemMap.put(205, suggestGroupUpload);
                    return suggestGroupUpload;
                }else{
                    return mAbstractListItemMap.get(205);
                }
            case 206:
                if (null == mAbstractListItemMap.get(206)) {
                    TipCardItem tipUpalod = new TipCardItem(view);
                    mAbstractListItemMap.put(206, tipUpalod);
                    return tipUpalod;
                }else{
                    return mAbstractListItemMap.get(206);
                }
            case 210:
                if (null == mAbstractListItemMap.get(210)) {
                    BannerCardItem bannerCardItem = new BannerCardItem(view);
                    mAbstractListItemMap.put(210, bannerCardItem);
                    return bannerCardItem;
                }else{
                    return mAbstractListItemMap.get(210);
                }
                case 99902:
                // The large types 99902 and 99903 are valid `SparseArray` keys like any other int.
                if (null == mAbstractListItemMap.get(99902)) {
                    ShareCardItem bannerCardItem = new ShareCardItem(view);
                    mAbstractListItemMap.put(99902, bannerCardItem);
                    return bannerCardItem;
                }else{
                    return mAbstractListItemMap.get(99902);
                }
            case 99903:
                if (null == mAbstractListItemMap.get(99903)) {
                    AdCardItem bannerCardItem = new AdCardItem(view);
                    mAbstractListItemMap.put(99903, bannerCardItem);
                    return bannerCardItem;
                }else{
                    return mAbstractListItemMap.get(99903);
                }
            // Every type not listed above, including 0, negative values and an explicit 888, gets
            // the one shared `UnknownCardItem` stored under key 888.
            default:
                if (null == mAbstractListItemMap.get(888)) {
                    UnknownCardItem tipUpalod = new UnknownCardItem(view);
                    mAbstractListItemMap.put(888, tipUpalod);
                    return tipUpalod;
                }else{
                    return mAbstractListItemMap.get(888);
                }
        }
    }
}
