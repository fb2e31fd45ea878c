/*
 * Turns a mixed list of search list items into Epoxy rows and reports taps as RxJava events.
 * buildModels checks each item's type with instanceof. Result items and history items become text
 * rows, and a click on either looks up the tapped entry in the current data by adapter position
 * and pushes it to that row type's own subject. A hot title item adds the hot title auto model,
 * and a history title row emits true on the delete subject when tapped. The recommend-and-history
 * list is only stored by setRecommendAndHistoryItems and is shown later by
 * showRecommendAndHistory, while showSearchResult replaces the data directly.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.TypedEpoxyController;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ExerciseDietSearchController extends TypedEpoxyController<List<SearchListItem>> {
    /**
     * The subjects are hot, so a subscriber only receives clicks that happen after it subscribes,
     * and nothing is replayed.
     */
    private PublishSubject<ExerciseDietSearchResultItem> mRecommendAndHistoryPublisher = PublishSubject.create();
    private PublishSubject<ExerciseDietHistoryItem> mSearchPublisher = PublishSubject.create();
    private PublishSubject<Boolean> mDeleteSearchHistoryPublisher = PublishSubject.create();
    // 保存推荐和历史记录数据
    private List<SearchListItem> mRecommendAndHistoryItems;

    @Override
    protected void buildModels(List<SearchListItem> items) {
        // The size is read once, so the loop walks the list exactly as it was passed to setData
        // for this build.
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            final SearchListItem searchListItem = items.get(i);
            // 推荐和历史记录
            if (searchListItem instanceof ExerciseDietSearchResultItem) {
                final ExerciseDietSearchResultItem item = (ExerciseDietSearchResultItem) searchListItem;
                // The index i is appended to the id so two entries with the same id and name still
                // get distinct Epoxy ids; for example, id 7 named Rice at index 2 gives
                // EDSRecommendAndHistoryItem7Rice2.
                new RecommendAndHistoryItemModel()
                        .id("EDSRecommendAndHistoryItem" + item.id() + item.name() + i)
                        .text(item.name())
                        .clickListener(new OnModelClickListener<RecommendAndHistoryItemModel, AppCompatTextView>() {
                            @Override
                            public void onClick(RecommendAndHistoryItemModel model, AppCompatTextView view, View clickedView, int position) {
                                // The tapped entry is read from getCurrentData by adapter position
                                // rather than from the captured item, and the cast expects a
                                // result item at that position.
                                List<SearchListItem> data = getCurrentData();
                                //noinspection ConstantConditions
                                if (data != null) {
                                    ExerciseDietSearchResultItem clickedItem = (ExerciseDietSearchResultItem) data.get(position);
                                    mRecommendAndHistoryPublisher.onNext(clickedItem);
                                }
                            }
                        }).addTo(this);
            }
            // 搜索结果
            if (searchListItem instanceof ExerciseDietHistoryItem) {
                final ExerciseDietHistoryItem item = (ExerciseDietHistoryItem) searchListItem;
                new SearchItemModel()
                        .id("ExerciseDietSearchItem" + item.id() + item.name() + i)
                        .text(item.name())
                        .clickListener(new OnModelClickListener<SearchItemModel, ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder>() {
                            @Override
                            public void onClick(SearchItemModel model, ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder view, View clickedView, int position) {
                                List<SearchListItem> data = getCurrentData();
                                //noinspection ConstantConditions
                                if (data != null && position >= 0) {
                                    ExerciseDietHistoryItem clickedItem = (ExerciseDietHistoryItem) data.get(position);
                                    mSearchPublisher.onNext(clickedItem);
                                }
                            }
                        }).addTo(this);
            }
            // 热门搜索
            hotTitle.addIf(searchListItem instanceof HotTitleItem, this);
            // 历史搜索
            if (searchListItem instanceof HistoryTitleItem) {
                // The id is a constant, so one history title row is expected per build, and its
                // click carries no item, only a true signal.
                new HistoryTitleModel()
                        .id("ExerciseDietSearchHistoryTitleModel_")
                        .clickListener(new OnModelClickListener<HistoryTitleModel, ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder>() {
                            @Override
                            public void onClick(HistoryTitleModel model, ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder view, View clickedView, int position) {
                                mDeleteSearchHistoryPublisher.onNext(true);
                            }
                        }).addTo(this);
            }
        }
    }

    /**
     * These fields are filled and given fixed ids by the helper's resetAutoModels, not by this
     * class.
     */
    @AutoModel
    HotTitleModel hotTitle;
    @AutoModel
    HistoryTitleModel historyTitle;

    /**
     * Only stores the list; nothing changes on screen until showRecommendAndHistory is called.
     */
    public void setRecommendAndHistoryItems(List<SearchListItem> items) {
        this.mRecommendAndHistoryItems = items;
    }

    /**
     * Does nothing while no list has been stored, so the current rows stay as they are.
     */
    public void showRecommendAndHistory() {
        if (mRecommendAndHistoryItems != null) {
            setData(mRecommendAndHistoryItems);
        }
    }

    public void showSearchResult(List<SearchListItem> items) {
        setData(items);
    }

    public Observable<ExerciseDietSearchResultItem> recommendAndHistoryObservable() {
        return mRecommendAndHistoryPublisher;
    }

    public Observable<ExerciseDietHistoryItem> searchObservable() {
        return mSearchPublisher;
    }

    public Observable<Boolean> deleteSearchHistoryObservable() {
        return mDeleteSearchHistoryPublisher;
    }
}
