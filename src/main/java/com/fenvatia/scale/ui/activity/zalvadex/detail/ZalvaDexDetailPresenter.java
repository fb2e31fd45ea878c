package com.fenvatia.scale.ui.activity.zalvadex.detail;

import android.content.Context;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailData;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailHeaderData;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailItemData;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;
import com.fenvatia.scale.R;
import com.fenvatia.scale.data.WeightUpdateResult;
import com.fenvatia.scale.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import api.FamilyApi;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;
import retrofit2.Response;
import unnamed.IoScheduler;
import unnamed.MainScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The older weight detail list's presenter, written from its callers (ZalvaDexDetailActivity and its
 * view, listener and states). The signed-in user's weighings come from the local table, newest
 * first, 20 a page, each day under a header with its date; a day number other than -1 shows that
 * day only. A family member's (member type 1) come from the server a page at a time. A delete goes
 * to the server (scale/update-weight.d with the record's time in seconds), then the local row and
 * the list row go, and its day header with the day's last row.
 */
public class ZalvaDexDetailPresenter extends MviBasePresenter<ZalvaDexDetailView, ZalvaDexDetailViewState> {

    static final int PAGE_SIZE = 20;

    private final Context context;
    private final ZalvaDexDetailListener listener;
    private FamilyMemberInfoBean familyMember;
    private int memberType;
    private int familyPage = 1;
    private List<ZalvaDexDetailData> shownRows = Collections.emptyList();
    private Disposable deleteDisposable;

    public ZalvaDexDetailPresenter(Context context, ZalvaDexDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setFamilyMember(FamilyMemberInfoBean familyMember) {
        this.familyMember = familyMember;
    }

    /** 0 the user's own weighings, 1 a family member's. */
    public void setMemberType(Integer memberType) {
        this.memberType = memberType == null ? 0 : memberType;
    }

    /** Asks for the family member's next page after the rows shown (the pair's map holds them under "list"). */
    public void loadFamilyMore(Subject<Pair<Date, Object>> intent, Pair<Date, Object> lastDatePair) {
        intent.onNext(lastDatePair);
    }

    @Override
    protected void bindIntents() {
        Observable<ZalvaDexDetailViewState> all = intent(ZalvaDexDetailView::loadDataIntent)
                .filter(dateNum -> memberType != 1 && dateNum == -1)
                .observeOn(IoScheduler.io())
                .map(dateNum -> toState(Collections.emptyList(), ownPageBefore(new Date()), false));

        Observable<ZalvaDexDetailViewState> oneDay = intent(ZalvaDexDetailView::loadOneDayDataIntent)
                .filter(dateNum -> memberType != 1 && dateNum != -1)
                .observeOn(IoScheduler.io())
                .map(dateNum -> toState(Collections.emptyList(), ownDay(dateNum), true));

        Observable<ZalvaDexDetailViewState> more = intent(ZalvaDexDetailView::loadMoreIntent)
                .observeOn(IoScheduler.io())
                .map(pair -> toState(pair.second, ownPageBefore(pair.first), false));

        Observable<ZalvaDexDetailViewState> familyFirst = intent(ZalvaDexDetailView::loadDataIntent)
                .filter(dateNum -> memberType == 1 && familyMember != null)
                .flatMap(dateNum -> familyPage(Collections.emptyList()));

        Observable<ZalvaDexDetailViewState> familyMore = intent(ZalvaDexDetailView::loadMoreFamilyMoreIntent)
                .filter(pair -> familyMember != null)
                .flatMap(pair -> familyPage(shownRowsOf(pair.second)));

        Observable<ZalvaDexDetailViewState> familyRows = intent(ZalvaDexDetailView::loadFamilyMoreIntent)
                .map(page -> toState(shownRows, page, page.size() < PAGE_SIZE));

        deleteDisposable = intent(ZalvaDexDetailView::deleteWeightIntent)
                .flatMap(this::delete)
                .observeOn(MainScheduler.main())
                .subscribe(result -> {
                    if (result.first) {
                        shownRows = result.second;
                        listener.onDeleted(result.second);
                    } else {
                        listener.onError(context.getString(R.string.delete_fail));
                    }
                });

        subscribeViewState(Observable.merge(Observable.merge(all, oneDay, more),
                        Observable.merge(familyFirst, familyMore, familyRows))
                        .observeOn(MainScheduler.main()),
                ZalvaDexDetailView::render);
    }

    @Override
    protected void unbindIntents() {
        if (deleteDisposable != null) {
            deleteDisposable.dispose();
        }
    }

    private int userId() {
        return UserManager.getInstance().getCurrentUser().getUserId();
    }

    private List<WeightInfo> ownPageBefore(Date date) {
        List<WeightInfo> list = new ZalvaDexDBManager(context).getRecentWeightsBefore(userId(), date, PAGE_SIZE);
        return list == null ? Collections.emptyList() : list;
    }

    private List<WeightInfo> ownDay(int dateNum) {
        List<WeightInfo> list = new ZalvaDexDBManager(context).getWeightsOfDay(userId(), dateNum);
        return list == null ? Collections.emptyList() : list;
    }

    @SuppressWarnings("unchecked")
    private static List<ZalvaDexDetailData> shownRowsOf(Object map) {
        if (map instanceof Map && ((Map<String, ?>) map).get("list") instanceof List) {
            return (List<ZalvaDexDetailData>) ((Map<String, ?>) map).get("list");
        }
        return Collections.emptyList();
    }

    /** The member's next page after the given rows; a failed request renders as a failed load. */
    private Observable<ZalvaDexDetailViewState> familyPage(List<ZalvaDexDetailData> previous) {
        final int page = previous.isEmpty() ? 1 : familyPage;
        return new FamilyApi().getWeightList(familyMember.getUserId(), page)
                .map(list -> {
                    familyPage = page + 1;
                    return toState(previous, list, list.size() < PAGE_SIZE);
                })
                .onErrorReturn(error -> new ZalvaDexDetailViewState.SuccessState(false, null, null, false));
    }

    /**
     * The rows shown so far followed by the page's weighings (newest first), a header before each new
     * day. No row at all is the empty state; a page of fewer than PAGE_SIZE ends the list.
     */
    private ZalvaDexDetailViewState toState(List<ZalvaDexDetailData> previous, List<WeightInfo> page, boolean noMoreData) {
        List<ZalvaDexDetailData> rows = new ArrayList<>(previous);
        if (rows.isEmpty() && page.isEmpty()) {
            shownRows = rows;
            return new ZalvaDexDetailViewState.EmptyState();
        }
        String lastDay = null;
        for (int i = rows.size() - 1; i >= 0 && lastDay == null; i--) {
            if (rows.get(i) instanceof ZalvaDexDetailItemData) {
                lastDay = dayTitle(((ZalvaDexDetailItemData) rows.get(i)).getDate());
            }
        }
        Date lastDate = null;
        for (WeightInfo info : page) {
            String day = dayTitle(info.getCreateTime());
            if (!day.equals(lastDay)) {
                rows.add(new ZalvaDexDetailHeaderData(day));
                lastDay = day;
            }
            // A family member's records come from the server with no local id; their server row is the id.
            long id = info.getId() > 0 ? info.getId() : info.getWeightId();
            rows.add(new ZalvaDexDetailItemData(id, info.getCreateTime()));
            lastDate = info.getCreateTime();
        }
        shownRows = rows;
        return new ZalvaDexDetailViewState.SuccessState(true, rows, lastDate, noMoreData || page.size() < PAGE_SIZE);
    }

    private static String dayTitle(Date date) {
        return DateUtils2.formatDate(date, EnumDateFormatter.DATE_YEAR_MONTH_DAY);
    }

    /** Deletes the record of {id, createTime, position, rows}; gives whether it went and the rows left. */
    @SuppressWarnings("unchecked")
    private Observable<Pair<Boolean, List<ZalvaDexDetailData>>> delete(Object[] args) {
        final Date createTime = (Date) args[1];
        final int position = (Integer) args[2];
        final List<ZalvaDexDetailData> rows = new ArrayList<>((List<ZalvaDexDetailData>) args[3]);
        return new BaseModel() {
        }.getRetrofitService(ZalvaDexDetailNetService.class)
                .deleteWeightObservable(0, String.valueOf(createTime.getTime() / 1000), 2)
                .subscribeOn(IoScheduler.io())
                .map((Response<HttpResponse<WeightUpdateResult>> response) -> {
                    HttpResponse<WeightUpdateResult> body = response.body();
                    if (!response.isSuccessful() || body == null || body.getResult() == null
                            || body.getResult().getCode() != 0) {
                        return Pair.create(false, rows);
                    }
                    WeightInfoDBManager dbManager = new WeightInfoDBManager(context,
                            WeightInfoDBManager.ACTION_BY_TIME, userId(), createTime);
                    WeightInfo info = dbManager.queryOne(WeightInfo.class);
                    if (info != null) {
                        dbManager.delete(info);
                    }
                    if (position >= 0 && position < rows.size()) {
                        rows.remove(position);
                        boolean headerAlone = position - 1 >= 0 && rows.get(position - 1) instanceof ZalvaDexDetailHeaderData
                                && (position >= rows.size() || rows.get(position) instanceof ZalvaDexDetailHeaderData);
                        if (headerAlone) {
                            rows.remove(position - 1);
                        }
                    }
                    return Pair.create(true, rows);
                })
                .onErrorReturnItem(Pair.create(false, rows));
    }
}
