/*
 * Pairs a presenter that is initialized and torn down with a view that supplies its activity and
 * context and receives image URL lists and toast messages.
 */
package com.fenvatia.haoqing.running.activity.setting.premission;

import android.app.Activity;
import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class PremissionContract {

    public interface PremissionPresenter extends BasePresenter2 {
        void init();

        void onDestory();
    }

    public interface PremissionView {
        Activity getActivity();

        Context getContext();

        void refreshImageData(List<String> list);

        void showToast(String str);
    }
}
