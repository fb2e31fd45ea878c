package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.CardFlowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the card flow's next page (older-version helper, written from CardFlowFragment and CardFlowActivity): the
 * cards loaded so far (getCardList), the page the next request asks for, and the listener told when a request
 * ends. A page's cards are added after the rows of the list's CardFlowAdapter and the page moves on.
 */
public abstract class CardFlowLoader {

    /** Told when a page request ends: refresh when the list took new cards, hasMore when the page was full. */
    public interface OnLoadListener {
        void onLoaded(boolean refresh, boolean hasMore);
    }

    /** Cards a page holds. */
    protected static final int PAGE_SIZE = 21;

    protected final RecyclerView recyclerView;
    protected int curPage;
    private final List<CardsDetailBean> cards = new ArrayList<>();
    private OnLoadListener listener;

    protected CardFlowLoader(int curPage, RecyclerView recyclerView) {
        this.curPage = curPage;
        this.recyclerView = recyclerView;
    }

    public abstract void loadNextPage();

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    /** The cards already shown when the flow opened. */
    public void setCards(List<CardsDetailBean> shown) {
        cards.clear();
        if (shown != null) {
            cards.addAll(shown);
        }
    }

    public List<CardsDetailBean> getCardList() {
        return cards;
    }

    /** Drops the request still running. */
    public void cancel() {
        AppOkHttpManager.getInstance().clear(hashCode());
    }

    public void destroy() {
        listener = null;
    }

    /** A page came (null when the request failed). */
    protected void onPage(List<CardsDetailBean> page) {
        boolean added = page != null && !page.isEmpty();
        if (added) {
            cards.addAll(page);
            curPage++;
            if (recyclerView.getAdapter() instanceof CardFlowAdapter) {
                ((CardFlowAdapter) recyclerView.getAdapter()).updateCards(page);
            }
        }
        if (listener != null) {
            listener.onLoaded(added, added && page.size() >= PAGE_SIZE);
        }
    }
}
