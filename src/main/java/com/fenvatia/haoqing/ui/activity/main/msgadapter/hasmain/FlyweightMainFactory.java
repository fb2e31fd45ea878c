/*
 * Caches card view holders for the main list in a process-wide enum singleton, so each cache key
 * is built once and then returned on every later request. getAbstractMainCard maps a viewType to a
 * key and builds the holder from the given itemView only on a miss. For grouped types
 * (201/202/214, 207/211, 208/209) it also hands the requested viewType to the shared holder on
 * every call. cleanMap empties the cache, and the next request then builds fresh holders from
 * whatever itemView is passed at that time.
 */
package com.fenvatia.haoqing.ui.activity.main.msgadapter.hasmain;

import android.util.SparseArray;
import android.view.View;

import app.storage.UserDataFacade;

import app.home.cards.BodyCircumferenceCard;
import app.home.cards.BottomCardHolder;
import app.home.cards.EmptyCardViewHolder;
import app.home.cards.GoodLightGymCard;
import app.home.cards.HabitDrinkCardHolder;
import app.home.cards.MainCourseCardHolder;
import app.main.multifunction.MultiFunctionItemHolder;
import app.home.cards.RoofCardHolder;
import sleep.SleepMeditationItem;
import app.home.cards.TipsCardHolder;
import app.home.cards.RecommendGoodsCard;
import app.home.cards.MallAdCardHolder;

import app.list.holder.ExposureViewHolder;

import app.main.fasting.FastingMainCard;
import app.logic.weighttrend.VelroNoItem;
import com.fenvatia.haoqing.logic.bean.main.recipe.MainRecipeCard;
import home.menu.MenuCard;
import belrimex.ui.BelriMexDelegate;

public enum FlyweightMainFactory {
    INSTANCE;
    /**
     * Keyed by cache key, which is not always the viewType: grouped types are stored under 201,
     * 207 or 208, and every unmatched type under 888. The enum constant holds it, so all callers
     * share the same map.
     */
    private SparseArray<ExposureViewHolder> mAbstractListItemMap;

    FlyweightMainFactory() {
        mAbstractListItemMap = new SparseArray<ExposureViewHolder>();
    }

    /**
     * Call this when the list's views are discarded, otherwise later requests get holders built on
     * the old views. The null check always passes here, because the field is only assigned in the
     * constructor.
     */
    public void cleanMap() {
        if (mAbstractListItemMap != null) {
            mAbstractListItemMap.clear();
        }

    }

    /**
     * On a cache hit the itemView argument is ignored. For example, asking for 203 with view A and
     * then with view B returns the GoodLightGymCard built on A both times.
     */
    public ExposureViewHolder getAbstractMainCard(int viewType, View itemView) {
        switch (viewType) {
            // Key 1 holds the RoofCardHolder.
            case 1:
                if (mAbstractListItemMap.get(1) != null) {
                    return mAbstractListItemMap.get(1);
                } else {
                    RoofCardHolder roofCardHolder = new RoofCardHolder(itemView);
                    mAbstractListItemMap.put(1, roofCardHolder);
                    return roofCardHolder;
                }
            case 201:
            case 202:
            case 214:
                // Runs on every request for 201, 202 or 214, hit or miss, before the holder is
                // looked up.
                UserDataFacade.setNewTargetUpgrade(true);
                // 201, 202 and 214 share one VelroNoItem under key 201. The incoming viewType
                // is forwarded through updateDayState so the single holder can show the matching
                // state, for example 214 after an earlier 201.
                if (mAbstractListItemMap.get(201) != null) {
                    // The cast holds because this method only ever stores a VelroNoItem under key
                    // 201.
                    VelroNoItem holder = (VelroNoItem) mAbstractListItemMap.get(201);
                    holder.updateDayState(viewType, true);
                    return holder;
                } else {
                    VelroNoItem holder = new VelroNoItem(itemView);
                    holder.updateDayState(viewType, true);
                    mAbstractListItemMap.put(201, holder);
                    return holder;
                }
            case 203:
                if (mAbstractListItemMap.get(203) != null) {
                    return mAbstractListItemMap.get(203);
                } else {
                    GoodLightGymCard card = new GoodLightGymCard(itemView);

                    mAbstractListItemMap.put(203, card);
                    return card;
                }
            case 204:
                if (mAbstractListItemMap.get(204) != null) {
                    return mAbstractListItemMap.get(204);
                } else {
                    TipsCardHolder holder = new TipsCardHolder(itemView);
                    mAbstractListItemMap.put(204, holder);
                    return holder;
                }
            case 205:
                if (mAbstractListItemMap.get(205) != null) {
                    return mAbstractListItemMap.get(205);
                } else {
                    MainRecipeCard holder = new MainRecipeCard(itemView);
                    mAbstractListItemMap.put(205, holder);
                    return holder;
                }
            case 206:
                if (mAbstractListItemMap.get(206) != null) {
                    return mAbstractListItemMap.get(206);
                } else {
                    MainCourseCardHolder holder = new MainCourseCardHolder(itemView);
                    mAbstractListItemMap.put(206, holder);
                    return holder;
                }
            case 207:
            case 211:
                // 207 and 211 share one HabitDrinkCardHolder under key 207. setCardVisible
                // receives the requested type on every call, so asking for 211 after 207 reuses
                // the 207 holder and passes it 211.
                if (mAbstractListItemMap.get(207) != null) {
                    HabitDrinkCardHolder holder = (HabitDrinkCardHolder) mAbstractListItemMap.get(207);
                    holder.setCardVisible(viewType, true);
                    return holder;
                } else {
                    HabitDrinkCardHolder holder = new HabitDrinkCardHolder(itemView);
                    mAbstractListItemMap.put(207, holder);
                    // Here the holder is cached before setCardVisible runs, while the 201 branch
                    // calls updateDayState first; both leave the same holder in the map.
                    holder.setCardVisible(viewType, true);
                    return holder;
                }
            case 208:
            case 209:
                // 208 and 209 follow the same pattern under key 208, passing the requested type to
                // setItemVisibility on each call.
                if (mAbstractListItemMap.get(208) != null) {
                    BodyCircumferenceCard holder = (BodyCircumferenceCard) mAbstractListItemMap.get(208);
                    holder.setItemVisibility(viewType, true);
                    return holder;
                } else {
                    BodyCircumferenceCard holder = new BodyCircumferenceCard(itemView);
                    mAbstractListItemMap.put(208, holder);
                    holder.setItemVisibility(viewType, true);
                    return holder;
                }
            case 210:
                if (mAbstractListItemMap.get(210) != null) {
                    return mAbstractListItemMap.get(210);
                } else {
                    BottomCardHolder holder = new BottomCardHolder(itemView);
                    mAbstractListItemMap.put(210, holder);
                    return holder;
                }
            case 212:
                if (mAbstractListItemMap.get(212) != null) {
                    return mAbstractListItemMap.get(212);
                } else {
                    MallAdCardHolder holder = new MallAdCardHolder(itemView);
                    mAbstractListItemMap.put(212, holder);
                    return holder;
                }
            case 213:
                if (mAbstractListItemMap.get(213) != null) {
                    return mAbstractListItemMap.get(213);
                } else {
                    RecommendGoodsCard card = new RecommendGoodsCard(itemView);
                    mAbstractListItemMap.put(213, card);
                    return card;
                }
            case 215:
                if (mAbstractListItemMap.get(215) != null) {
                    return mAbstractListItemMap.get(215);
                } else {
                    MenuCard card = new MenuCard(itemView);
                    mAbstractListItemMap.put(215, card);
                    return card;
                }

            case 216:
                if (mAbstractListItemMap.get(216) != null) {
                    return mAbstractListItemMap.get(216);
                } else {
                    BelriMexDelegate card = new BelriMexDelegate(itemView);
                    mAbstractListItemMap.put(216, card);
                    return card;
                }
            case 217:
                if (mAbstractListItemMap.get(217) != null) {
                    return mAbstractListItemMap.get(217);
                } else {
                    FastingMainCard fastingMainCard = new FastingMainCard(itemView);
                    mAbstractListItemMap.put(217, fastingMainCard);
                    return fastingMainCard;
                }
            case 99902:
                if (mAbstractListItemMap.get(99902) != null) {
                    return mAbstractListItemMap.get(99902);
                } else {
                    SleepMeditationItem holder = new SleepMeditationItem(itemView);
                    mAbstractListItemMap.put(99902, holder);
                    return holder;
                }
            case 99903:
                if (mAbstractListItemMap.get(99903) != null) {
                    return mAbstractListItemMap.get(99903);
                } else {
                    MultiFunctionItemHolder holder = new MultiFunctionItemHolder(itemView);
                    mAbstractListItemMap.put(99903, holder);
                    return holder;
                }
            // Any viewType without a case falls here, including 0, negative values and 888 itself,
            // and they all share the single EmptyCardViewHolder stored under 888.
            default:
                if (mAbstractListItemMap.get(888) != null) {
                    return mAbstractListItemMap.get(888);
                } else {
                    EmptyCardViewHolder emptyCardViewHolder = new EmptyCardViewHolder(itemView);
                    mAbstractListItemMap.put(888, emptyCardViewHolder);
                    return emptyCardViewHolder;
                }
        }
    }
}
