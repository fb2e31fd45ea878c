package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvatia.scale.module.sign.SignDetailList;

import app.player.BasePlayerItem;

/**
 * The card detail pager's pages (older-version helper, written from SignDetailActivity): one SignDetailFragment a card
 * of the list, made once a position (the screen asks a position's page again and again), with the card's id, the
 * jump-to-comments flag and the screen's player.
 */
public class SignDetailPagerAdapter extends FragmentPagerAdapter {

    private final SignDetailList cards;
    private final boolean jumpToComment;
    private final BasePlayerItem player;
    private final SparseArray<SignDetailFragment> pages = new SparseArray<>();

    public SignDetailPagerAdapter(FragmentManager fm, SignDetailList cards, boolean jumpToComment, BasePlayerItem player) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.cards = cards;
        this.jumpToComment = jumpToComment;
        this.player = player;
    }

    @Override
    public Fragment getItem(int position) {
        SignDetailFragment page = pages.get(position);
        if (page == null) {
            page = new SignDetailFragment();
            Bundle args = new Bundle();
            args.putInt("id", cards.get(position));
            args.putBoolean(SignDetailActivity.JUMP_TO_COMMENT, jumpToComment);
            page.setArguments(args);
            page.setIndex(position);
            page.setVideoPlayerManager(player);
            pages.put(position, page);
        }
        return page;
    }

    @Override
    public int getCount() {
        return cards.size();
    }
}
