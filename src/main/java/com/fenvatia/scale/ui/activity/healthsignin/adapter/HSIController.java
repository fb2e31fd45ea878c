/*
 * Turns a flat list of HealthSignIn rows into Epoxy models, one per row in list order, and reports
 * taps and long presses through PublishSubjects that callers reach through the Observable getters.
 * Most listeners map the adapter position back into getCurrentData(), which works because each
 * recognized row type adds exactly one model; the circle header and bottom placeholder reuse the
 * auto models the generated helper recreates for each build. Tapping a header with sub rows copies
 * the list, toggles the header and splices its sub rows in or out, then calls setData, which
 * rebuilds the models. Analytics calls run on the io scheduler and are held in a
 * CompositeDisposable that is cleared on detach; title-based reporting needs setContext first.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.fenvatia.scale.R;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.fenvatia.scale.ui.activity.healthsignin.HSIItemEventData;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The data list is flat: an expanded header is followed directly by the rows of its subList, so
 * those rows live both inside the header value and inline in the list.
 */
public class HSIController extends TypedEpoxyController<List<HealthSignIn>> {

    /**
     * Assigned by the generated helper before each build with a fixed id; added only when the data
     * holds an HSIBottomPlaceholder row.
     */
    @AutoModel
    BottomPlaceholderEpoxyModel mBottomPlaceholder;

    /**
     * Recreated each build like the placeholder, then filled from the HSICircleHeader row in
     * buildModels.
     */
    @AutoModel
    CircleHeaderEpoxyModel mCircleHeader;

    /**
     * Hot subject with no replay, so only subscribers present at emission get the item. Fed both
     * by the option row's add button and by taps on exercise or diet headers.
     */
    private PublishSubject<HealthSignInListItem> mClickedHeaderPublisher = PublishSubject.create();

    private PublishSubject<HealthSignInListItem> mHeaderLongClickPublisher = PublishSubject.create();

    /**
     * Carries NotGroupingItem events whose index counts the item's place under its nearest header.
     */
    private PublishSubject<HSIItemEventData> mItemLongClickPublisher = PublishSubject.create();

    private PublishSubject<HSIItemEventData> mGroupingItemLongClickPublisher = PublishSubject.create();

    private PublishSubject<HSIItemEventData> mGroupingSubItemLongClickPublisher = PublishSubject.create();

    /**
     * Carries the tapped option row itself rather than its list item.
     */
    private PublishSubject<HSIOptionItem> mMoreClickedPublisher = PublishSubject.create();

    private PublishSubject<HSIItemEventData> mHabitHeaderPublisher = PublishSubject.create();

    /**
     * The Boolean subjects in this class only ever emit true, so they act as plain signals.
     */
    private PublishSubject<Boolean> mReplenishHeaderPublisher = PublishSubject.create();

    /**
     * Emits the non-zero pastes id of a header whose icon was tapped.
     */
    private PublishSubject<Integer> mPublishDynamicIconClickedPublisher = PublishSubject.create();

    private PublishSubject<String> mExpandHeaderPublisher = PublishSubject.create();

    private PublishSubject<Boolean> mClickReturnTodayPublisher = PublishSubject.create();

    private PublishSubject<Boolean> mMoreCardPublisher = PublishSubject.create();

    private PublishSubject<Boolean> mSharePublisher = PublishSubject.create();

    /**
     * Holds the background analytics subscriptions so they can be dropped when the controller
     * leaves the RecyclerView.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Read only by umengReport to resolve title strings; while null, title reporting is skipped.
     */
    private Context mContext;

    @Override
    protected void buildModels(List<HealthSignIn> data) {
        for (HealthSignIn healthSignIn : data) {
            if (healthSignIn instanceof HSICircleHeader) {
                HSICircleHeader circleHeader = (HSICircleHeader) healthSignIn;
                // The auto model is new on every build, so each value must be set here again;
                // nothing carries over from the previous build.
                mCircleHeader.caloriesTips(circleHeader.caloriesTips())
                        .suggestTips(circleHeader.suggestTips())
                        .bmrPercent(circleHeader.bmrPercent())
                        .exercisePercent(circleHeader.exercisePercent())
                        .restCalories(circleHeader.restCalories())
                        .dietIntakeCalories(circleHeader.dietIntakeCalories())
                        .exerciseCalories(circleHeader.exerciseCalories())
                        .shouldPlayAnimation(circleHeader.shouldPlayAnimation())
                        .isShowReturnToday(circleHeader.isShowReturnToday())
                        .isShowFirstLoadAnimation(circleHeader.isShowFirstLoadAnimation())
                        .isShowSwitchDateAnimation(circleHeader.isShowSwitchDateAnimation())
                        .returnTodayClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clickedView) {
                                mClickReturnTodayPublisher.onNext(true);
                            }
                        })
                        .addTo(this);
            } else {
                // Every other row type goes to createModel; a type it doesn't recognize adds no
                // model and would shift later positions against getCurrentData().
                createModel(healthSignIn);
            }
        }
    }

    protected void createModel(HealthSignIn healthSignIn) {
        if (healthSignIn instanceof HSIHeader) {
            HSIHeader header = (HSIHeader) healthSignIn;
            // Each type prefixes its ids, so a header with id 3 becomes "HSIHeader3" and can't
            // clash with an item whose string id is "3".
            new HSIHeaderEpoxyModel()
                    .id("HSIHeader" + header.id())
                    .iconUrl(header.iconUrl())
                    .title(header.title())
                    .value(header.value())
                    .calories(header.calories())
                    .showAddButton(header.isShowAddBtn())
                    .extraInt(header.headerIndex())
                    .backgroundRes(header.bg())
                    .grayCalories(header.isReplenishCard())
                    .unitLength(header.suffixUnitLength())
                    .hasBorder(header.isShowIconBorder())
                    .clickListener(new OnModelClickListener<HSIHeaderEpoxyModel, HSIHeaderModel.HSIDietHeaderHolder>() {
                        @Override
                        public void onClick(HSIHeaderEpoxyModel model, HSIHeaderModel.HSIDietHeaderHolder parentView, View clickedView, int position) {
                            // A row tap either toggles the header or emits an event, as decided in
                            // expandHeader.
                            expandHeader(position);
                        }
                    })
                    .longClickListener(new OnModelLongClickListener<HSIHeaderEpoxyModel, HSIHeaderModel.HSIDietHeaderHolder>() {
                        @Override
                        public boolean onLongClick(HSIHeaderEpoxyModel model, HSIHeaderModel.HSIDietHeaderHolder parentView, View clickedView, int position) {
                            // The adapter position indexes the flat data list directly.
                            List<HealthSignIn> healthSignInList = getCurrentData();
                            // -1 is RecyclerView.NO_POSITION, which is reported when the row has
                            // no current adapter position.
                            if (healthSignInList != null && position != -1) {
                                HealthSignIn healthSignIn = healthSignInList.get(position);
                                if (healthSignIn instanceof HSIHeader) {
                                    HSIHeader hsiHeader = (HSIHeader) healthSignIn;
                                    // Replenish headers ignore long presses.
                                    if (!hsiHeader.isReplenishHeader()) {
                                        mHeaderLongClickPublisher.onNext(hsiHeader.healthSignInListItem());
                                    }
                                }
                            }
                            // Returning true consumes the long press even when nothing was
                            // emitted.
                            return true;
                        }
                    })
                    .iconClickListener(new OnModelClickListener<HSIHeaderEpoxyModel, HSIHeaderModel.HSIDietHeaderHolder>() {
                        @Override
                        public void onClick(HSIHeaderEpoxyModel model, HSIHeaderModel.HSIDietHeaderHolder parentView, View clickedView, int position) {
                            List<HealthSignIn> healthSignInList = getCurrentData();
                            if (healthSignInList != null) {
                                HealthSignIn healthSignIn = healthSignInList.get(position);
                                if (healthSignIn instanceof HSIHeader) {
                                    HSIHeader hsiHeader = (HSIHeader) healthSignIn;
                                    HealthSignInListItem item = hsiHeader.healthSignInListItem();
                                    // A non-zero pastes id routes the icon tap to its own subject;
                                    // with zero, the icon behaves like a tap on the whole row.
                                    if (item.getPastesId() != 0) {
                                        mPublishDynamicIconClickedPublisher.onNext(item.getPastesId());
                                    } else {
                                        expandHeader(position);
                                    }
                                }
                            }
                        }
                    })
                    .addTo(this);
        } else if (healthSignIn instanceof HSIItem) {
            HSIItem item = (HSIItem) healthSignIn;
            new HSIItemEpoxyModel()
                    .id("HSIItem" + item.stringId())
                    .name(item.name())
                    .value(item.value())
                    .calories(item.calories())
                    .longClickListener(new OnModelLongClickListener<HSIItemEpoxyModel, HSIItemModel.HSIItemHolder>() {
                        @Override
                        public boolean onLongClick(HSIItemEpoxyModel model, HSIItemModel.HSIItemHolder parentView, View clickedView, int position) {
                            List<HealthSignIn> healthSignInList = getCurrentData();
                            if (healthSignInList != null) {
                                // The cast relies on the row at this position being the HSIItem
                                // this model was built for.
                                HSIItem item = (HSIItem) healthSignInList.get(position);
                                // Grouping items are reported by name and list item only, without
                                // an index.
                                if (item.isGrouping()) {
                                    mGroupingItemLongClickPublisher.onNext(HSIItemEventData.GroupingItem.builder()
                                            .setName(item.name())
                                            .setHealthSignInListItem(item.healthSignInListItem())
                                            .build());
                                } else {
                                    int index = position;
                                    HealthSignIn collectedHSIHeader = null;

                                    // Walks back from the pressed row to the nearest header above
                                    // it, leaving index at that header, or at -1 if none exists.
                                    for (; index >= 0; index--) {
                                        if (healthSignInList.get(index) instanceof HSIHeader) {
                                            collectedHSIHeader = healthSignInList.get(index);
                                            break;
                                        }
                                    }
                                    // With no header above the item, no event is emitted.
                                    if (collectedHSIHeader != null) {
                                        // Example: a header at 4 and a pressed item at 7 give 7 -
                                        // 4 - 1 = 2.
                                        int indexUnderHeader = position - index - 1;
                                        // 头部下的第一项若为走路项，则不计入下标
                                        if (index + 1 <= healthSignInList.size() - 1) {
                                            HealthSignIn nextSign = healthSignInList.get(index + 1);
                                            if (nextSign instanceof HSIItem && ((HSIItem) nextSign).isWalk()) {
                                                indexUnderHeader--;
                                            }
                                        }
                                        mItemLongClickPublisher.onNext(HSIItemEventData.NotGroupingItem.builder()
                                                .setIndex(indexUnderHeader)
                                                .setHealthSignInListItem(item.healthSignInListItem())
                                                .setName(item.name())
                                                .build());
                                    }
                                }
                            }
                            return true;
                        }
                    })
                    .addTo(this);
        } else if (healthSignIn instanceof HSIOptionItem) {
            HSIOptionItem option = (HSIOptionItem) healthSignIn;
            new HSIOptionEpoxyModel()
                    .id("HSIOptionItem" + option.stringId())
                    .showAdd(option.isNeedShowAddOption())
                    .addClickListener(new OnModelClickListener<HSIOptionEpoxyModel, HSIOptionModel.HSIOptionHolder>() {
                        @Override
                        public void onClick(HSIOptionEpoxyModel model, HSIOptionModel.HSIOptionHolder parentView, View clickedView, int position) {
                            List<HealthSignIn> healthSignInList = getCurrentData();

                            // Both ends of the range are checked here, so a stale or -1 position
                            // emits nothing.
                            if (healthSignInList != null && position >= 0 && position < healthSignInList.size()) {
                                HealthSignIn healthSignIn = healthSignInList.get(position);
                                if (healthSignIn instanceof HSIOptionItem) {
                                    HSIOptionItem option = (HSIOptionItem) healthSignIn;
                                    // Shares its subject with exercise and diet header taps, so
                                    // subscribers receive both sources on one stream.
                                    mClickedHeaderPublisher.onNext(option.healthSignInListItem());
                                    // fromCallable runs the track call once on an io thread; the
                                    // subscription is kept so a detach can dispose it before it
                                    // runs.
                                    mDisposables.add(Observable.fromCallable(new Callable<Boolean>() {
                                        @Override
                                        public Boolean call() throws Exception {
                                            AnalyticsTracker.track("c_dailycard_expendcard_add");
                                            return true;
                                        }
                                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                                }
                            }
                        }
                    })
                    .moreClickListener(new OnModelClickListener<HSIOptionEpoxyModel, HSIOptionModel.HSIOptionHolder>() {
                        @Override
                        public void onClick(HSIOptionEpoxyModel model, HSIOptionModel.HSIOptionHolder parentView, View clickedView, int position) {
                            List<HealthSignIn> healthSignInList = getCurrentData();
                            if (healthSignInList != null) {
                                HealthSignIn healthSignIn = healthSignInList.get(position);
                                if (healthSignIn instanceof HSIOptionItem) {
                                    HSIOptionItem option = (HSIOptionItem) healthSignIn;
                                    mMoreClickedPublisher.onNext(option);
                                    mDisposables.add(Observable.fromCallable(new Callable<Boolean>() {
                                        @Override
                                        public Boolean call() throws Exception {
                                            AnalyticsTracker.track("c_dailycard_expendcard_set");
                                            return true;
                                        }
                                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                                }
                            }
                        }
                    })
                    .addTo(this);
        } else if (healthSignIn instanceof HSISubItem) {
            HSISubItem subItem = (HSISubItem) healthSignIn;
            new HSISubItemEpoxyModel()
                    .id("HSISubItem - " + subItem.stringId())
                    .value(subItem.value())
                    .longClickListener(new OnModelLongClickListener<HSISubItemEpoxyModel, HSISubItemModel.HSISubItemHolder>() {
                        @Override
                        public boolean onLongClick(HSISubItemEpoxyModel model, HSISubItemModel.HSISubItemHolder parentView, View clickedView, int position) {
                            List<HealthSignIn> healthSignInList = getCurrentData();
                            if (healthSignInList != null) {
                                // Walks back from the sub row to the nearest HSIItem, taken as the
                                // grouping it belongs to.
                                int index = position;
                                HealthSignIn healthSignIn = healthSignInList.get(position);
                                if (healthSignIn instanceof HSISubItem) {
                                    String groupingName = null;
                                    for (; index >= 0; index--) {
                                        HealthSignIn candidate = healthSignInList.get(index);
                                        if (candidate instanceof HSIItem) {
                                            HSIItem hsiItem = (HSIItem) candidate;
                                            groupingName = hsiItem.name();
                                            break;
                                        }
                                    }
                                    // groupingName is set only on break, so index then holds that
                                    // item's position.
                                    if (groupingName != null && index != -1) {
                                        // Example: a grouping item at 10 and a pressed sub row at
                                        // 13 give 13 - 10 - 1 = 2, the zero-based index within the
                                        // group.
                                        int indexInGroup = position - index - 1;
                                        mGroupingSubItemLongClickPublisher.onNext(HSIItemEventData.GroupingSubItem.builder()
                                                .setName(groupingName)
                                                .setIndex(indexInGroup)
                                                .setHealthSignInListItem(((HSISubItem) healthSignIn).healthSignInListItem())
                                                .build());
                                    }
                                }
                            }
                            return true;
                        }
                    })
                    .addTo(this);
        } else if (healthSignIn instanceof HSIBottomPlaceholder) {
            // Added without listeners; the helper already gave it id -2.
            mBottomPlaceholder.addTo(this);
        } else if (healthSignIn instanceof HSIMoreCard) {
            HSIMoreCard moreCard = (HSIMoreCard) healthSignIn;
            // The fixed id means a build supports only one more card.
            new HSIMoreCardEpoxyModel()
                    .id("HSIMoreCard")
                    .visible(moreCard.isShowMoreBtn())
                    .cardClickListener(new OnModelClickListener<HSIMoreCardEpoxyModel, HSIMoreCardModel.HSIMoreCardHolder>() {
                        @Override
                        public void onClick(HSIMoreCardEpoxyModel model, HSIMoreCardModel.HSIMoreCardHolder parentView, View clickedView, int position) {
                            mMoreCardPublisher.onNext(true);
                        }
                    })
                    .shareClickListener(new OnModelClickListener<HSIMoreCardEpoxyModel, HSIMoreCardModel.HSIMoreCardHolder>() {
                        @Override
                        public void onClick(HSIMoreCardEpoxyModel model, HSIMoreCardModel.HSIMoreCardHolder parentView, View clickedView, int position) {
                            mSharePublisher.onNext(true);
                        }
                    })
                    .addTo(this);
        }
    }

    /**
     * Handles a tap on a header row. A header with a non-empty subList toggles; one without sub
     * rows emits a replenish signal, an exercise or diet click, or a habit event when its list
     * item has no content. Every HSIHeader, whichever branch ran, also gets a title-based
     * analytics report.
     */
    private void expandHeader(int position) {
        // Edits a copy of the list held by the controller and passes that copy to setData.
        List<HealthSignIn> mutableData = getCurrentData() == null ? null : new ArrayList<>(getCurrentData());
        // Null data or a negative position such as -1 does nothing.
        if (mutableData == null || position < 0) {
            return;
        }
        HealthSignIn innerHealthSignIn = mutableData.get(position);
        if (innerHealthSignIn instanceof HSIHeader) {

            HSIHeader innerHSIHeader = (HSIHeader) innerHealthSignIn;
            List<HealthSignIn> subHealthSignInList = innerHSIHeader.subList();

            if (subHealthSignInList != null && subHealthSignInList.size() > 0) {
                // The flag is read from the header in the list, so it must agree with whether the
                // sub rows are inline for the toggle to insert or remove the right rows.
                boolean isExpand = innerHSIHeader.isExpand();
                // Headers are immutable, so the updated copy has to be written back into the list.
                HSIHeader updatedHSIHeader = innerHSIHeader.withExpand(!isExpand);
                if (!isExpand) {
                    // 展开
                    mutableData.set(position, updatedHSIHeader.withBg(R.drawable.health_sign_in_top_bg));
                    // Sub rows go directly after the header and push later rows down by the
                    // subList size; a header at 2 with 3 sub rows moves the row that was at 3 to
                    // 6.
                    mutableData.addAll(position + 1, subHealthSignInList);
                } else {
                    // 缩回
                    mutableData.set(position, updatedHSIHeader.withBg(R.drawable.health_sign_in_normal_bg));
                    // removeAll matches by equals, so every row equal to any sub row is removed,
                    // wherever it sits in the list.
                    mutableData.removeAll(subHealthSignInList);
                }
                // setData stores the copy and runs buildModels again; later getCurrentData calls
                // return this list.
                setData(mutableData);
            } else if (innerHSIHeader.isReplenishHeader()) {
                mReplenishHeaderPublisher.onNext(true);
                mDisposables.add(Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        AnalyticsTracker.track("c_dailycard_historycard_add");
                        return true;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
            } else {
                HealthSignInListItem item = innerHSIHeader.healthSignInListItem();
                // Exercise and diet headers without sub rows hand their list item to the click
                // subscribers.
                if (ExerciseDietUtils.isExerciseOrDiet(item.getPunchType())) {
                    mClickedHeaderPublisher.onNext(innerHSIHeader.healthSignInListItem());
                } else {
                    String stringId = innerHSIHeader.title();
                    // A habit header whose list item already has content emits nothing here; only
                    // the report below runs.
                    if (item.getContent() == null) {
                        mHabitHeaderPublisher.onNext(HSIItemEventData.HabitHeader.builder()
                                .setPunchType(item.getPunchType())
                                .setTitle(stringId)
                                .setEditMode(false)
                                .build());
                    }
                }
            }

            // Runs after every branch above, toggles included.
            mDisposables.add(Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // umengReport reads mContext and string resources on the io thread.
                    umengReport(innerHSIHeader.title());
                    return true;
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
        }
    }

    /**
     * Each getter exposes its subject typed as Observable, so callers subscribe rather than emit.
     */
    public Observable<HealthSignInListItem> clickObservable() {
        return mClickedHeaderPublisher;
    }

    public Observable<HealthSignInListItem> headerLongClickObservable() {
        return mHeaderLongClickPublisher;
    }

    public Observable<HSIItemEventData> notGroupingItemLongClickObservable() {
        return mItemLongClickPublisher;
    }

    public Observable<HSIOptionItem> moreObservable() {
        return mMoreClickedPublisher;
    }

    public Observable<HSIItemEventData> habitHeaderObservable() {
        return mHabitHeaderPublisher;
    }

    public Observable<Boolean> replenishHeaderObservable() {
        return mReplenishHeaderPublisher;
    }

    public Observable<HSIItemEventData> groupingItemLongClickObservable() {
        return mGroupingItemLongClickPublisher;
    }

    public Observable<HSIItemEventData> groupingSubItemLongClickObservable() {
        return mGroupingSubItemLongClickPublisher;
    }

    public Observable<Integer> publishDynamicIconClickedObservable() {
        return mPublishDynamicIconClickedPublisher;
    }

    /**
     * Reapplies the expanded state of the current headers to a replacement list, matching headers
     * by title. It reads getCurrentData() when subscribed, on the io scheduler, and returns the
     * new list without calling setData, so the caller must pass the result on. Sub rows are
     * inserted without checking for them, so newData is expected to hold its headers collapsed.
     */
    public Observable<List<HealthSignIn>> adjustExpandStatusAfterDeleted(final List<HealthSignIn> newData) {
        return Observable.fromCallable(new Callable<List<HealthSignIn>>() {
            @Override
            public List<HealthSignIn> call() throws Exception {
                // Only read, to collect the titles of expanded headers.
                List<HealthSignIn> mutableOldData = getCurrentData();
                // A new ArrayList, so newData itself is left unchanged.
                List<HealthSignIn> mutableNewData = new ArrayList<>(newData);
                List<String> expandedHeaderList = new ArrayList<>();

                if (mutableOldData != null) {
                    for (HealthSignIn oldData : mutableOldData) {
                        if (oldData instanceof HSIHeader) {
                            HSIHeader header = (HSIHeader) oldData;
                            if (header.isExpand()) {
                                expandedHeaderList.add(header.title());
                            }
                        }
                    }
                }

                // Example: if header "A" was expanded and newData holds "A" at 3 with two sub
                // rows, row 3 becomes the expanded header with the top background and the sub rows
                // land at 4 and 5.
                for (String expandHeaderTitle : expandedHeaderList) {
                    for (int i = 0; i < mutableNewData.size(); i++) {
                        HealthSignIn newHealthSignIn = mutableNewData.get(i);
                        if (newHealthSignIn instanceof HSIHeader) {
                            HSIHeader newHeader = (HSIHeader) newHealthSignIn;
                            if (newHeader.title().equals(expandHeaderTitle)) {
                                HSIHeader newUpdatedHeader = newHeader.toBuilder().setIsExpand(true)
                                        .setBg(R.drawable.health_sign_in_top_bg)
                                        .build();
                                mutableNewData.set(i, newUpdatedHeader);
                                mutableNewData.addAll(i + 1, newUpdatedHeader.subList());
                                // For each stored title, only the first header in the new list
                                // with that title is expanded.
                                break;
                            }
                        }
                    }
                }

                return mutableNewData;
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Observable<String> expandHeaderObservable() {
        return mExpandHeaderPublisher;
    }

    @Override
    protected void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Disposes pending analytics calls. The composite stays usable, so analytics started after
        // a later attach still run.
        mDisposables.clear();
    }

    /**
     * Must be set for umengReport to send anything.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public Observable<Boolean> returnTodayObservable() {
        return mClickReturnTodayPublisher;
    }

    public Observable<Boolean> moreCardObservable() {
        return mMoreCardPublisher;
    }

    public Observable<Boolean> shareObservable() {
        return mSharePublisher;
    }

    /**
     * Matches the header title against localized string resources, so a match follows the strings
     * of the current locale. Any title that matches none of the six, null included, is tracked as
     * the habit event.
     */
    public void umengReport(String title) {
        // Without a context nothing is tracked, not even the habit event.
        if (mContext == null) {
            return;
        }

        if (mContext.getString(R.string.health_sign_in_punch_type_breakfast).equals(title)) {
            AnalyticsTracker.track("c_dailycard_breakfast");
        } else if (mContext.getString(R.string.health_sign_in_punch_type_lunch).equals(title)) {
            AnalyticsTracker.track("c_dailycard_lunch");
        } else if (mContext.getString(R.string.health_sign_in_punch_type_dinner).equals(title)) {
            AnalyticsTracker.track("c_dailycard_dinner");
        } else if (mContext.getString(R.string.health_sign_in_punch_type_snacks).equals(title)) {
            AnalyticsTracker.track("c_dailycard_addmeal");
        } else if (mContext.getString(R.string.health_sign_in_punch_type_aerobic_exercise).equals(title)) {
            AnalyticsTracker.track("c_dailycard_aerobicexercise");
        } else if (mContext.getString(R.string.health_sign_in_punch_type_strength_training).equals(title)) {
            AnalyticsTracker.track("c_dailycard_strength");
        } else {
            AnalyticsTracker.track("c_dailycard_habbit");
        }
    }

}
