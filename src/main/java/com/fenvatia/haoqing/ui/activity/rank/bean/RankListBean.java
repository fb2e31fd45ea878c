package com.fenvatia.haoqing.ui.activity.rank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs the requesting user's own row (myRank) with the ordered list of ranking rows; both rank
 * endpoints in the HTTP service return this type.
 */
public class RankListBean implements Serializable {

    private RankBean myRank;
    /**
     * Either field may be null if the response leaves it out, so readers should check before
     * iterating or dereferencing.
     */
    private List<RankBean> rankList;

    public RankBean getMyRank() {
        return myRank;
    }

    public List<RankBean> getRankList() {
        return rankList;
    }

    public void setMyRank(RankBean myRank) {
        this.myRank = myRank;
    }

    public void setRankList(List<RankBean> rankList) {
        this.rankList = rankList;
    }
}
