package com.fenvatia.scale.ui.activity.zalvadex.detail;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailData;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.List;

/**
 * The older weight detail list's view (ZalvaDexDetailActivity): the intents ZalvaDexDetailPresenter
 * binds and the state it renders. Written from its callers.
 */
public interface ZalvaDexDetailView extends MvpView {

    /** The day number (DATE_NUM) the screen opened with, or -1 for the whole history. */
    Observable<Integer> loadDataIntent();

    /** The same day number; a day other than -1 shows only that day's weighings. */
    Observable<Integer> loadOneDayDataIntent();

    /** The last shown record's time and the shown rows, when the list is scrolled to its end. */
    Observable<Pair<Date, List<ZalvaDexDetailData>>> loadMoreIntent();

    /** A page of a family member's weighings, as the presenter received it. */
    PublishSubject<List<WeightInfo>> loadFamilyMoreIntent();

    /** The last shown record's time and a map holding the shown rows under "list". */
    Observable<Pair<Date, Object>> loadMoreFamilyMoreIntent();

    /** The record to delete: its id, its time, its row position and the shown rows. */
    Observable<Object[]> deleteWeightIntent();

    void render(ZalvaDexDetailViewState viewState);
}
