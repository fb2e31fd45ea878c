package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The base of a user's card page (older-version helper, written from MyCardFragment): the card list of the user
 * whose page it is (userId, set before the fragment is added); its card events are taken for that user only.
 */
public class BaseMyInfoFragment extends BaseCardListFragment {

    protected int userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        targetUserId = userId;
        super.onCreate(savedInstanceState);
    }
}
