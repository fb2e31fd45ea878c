/*
 * Immutable snapshot of what the search page draws, built only through four factories that each
 * set one mode: error carries a message, loading sets its flag, searchResult sets its flag and the
 * result rows, and recommendAndHistory carries the hot and history rows. Each factory leaves the
 * other fields null or false, so the view can tell the mode from which field is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search;

import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter.SearchListItem;

import java.util.List;

/**
 * What the exercise/diet search page draws (written from ExerciseDietSearchFragment): an error,
 * loading, the search's results, or the hot searches and the history.
 */
public class ExerciseDietSearchViewState {

    private final String error;
    private final boolean loading;
    /**
     * Separates result rows from recommendation rows even when the result list is empty.
     */
    private final boolean searchResult;
    private final List<SearchListItem> searchData;
    private final List<SearchListItem> recommendAndHistoryData;

    private ExerciseDietSearchViewState(String error, boolean loading, boolean searchResult,
                                        List<SearchListItem> searchData, List<SearchListItem> recommendAndHistoryData) {
        this.error = error;
        this.loading = loading;
        this.searchResult = searchResult;
        this.searchData = searchData;
        this.recommendAndHistoryData = recommendAndHistoryData;
    }

    public static ExerciseDietSearchViewState error(String error) {
        // An error state leaves both lists null, so a renderer must null-check before reading
        // either one.
        return new ExerciseDietSearchViewState(error, false, false, null, null);
    }

    public static ExerciseDietSearchViewState loading() {
        return new ExerciseDietSearchViewState(null, true, false, null, null);
    }

    public static ExerciseDietSearchViewState searchResult(List<SearchListItem> searchData) {
        return new ExerciseDietSearchViewState(null, false, true, searchData, null);
    }

    public static ExerciseDietSearchViewState recommendAndHistory(List<SearchListItem> data) {
        return new ExerciseDietSearchViewState(null, false, false, null, data);
    }

    public String getError() {
        return error;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isSearchResult() {
        return searchResult;
    }

    public List<SearchListItem> getSearchData() {
        return searchData;
    }

    public List<SearchListItem> getRecommendAndHistoryData() {
        return recommendAndHistoryData;
    }
}
