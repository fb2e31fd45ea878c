/*
 * Serializable container pairing the viewer's own RankBean with the whole ranking list; either
 * field is null until set, since nothing initializes them.
 */
package com.fenvatia.scale.ui.activity.rank.bean;

import java.io.Serializable;
import java.util.List;

public class RankListBean implements Serializable {

    private RankBean       myRank;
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
