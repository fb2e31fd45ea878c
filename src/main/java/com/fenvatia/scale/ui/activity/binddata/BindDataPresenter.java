/*
 * Builds the row list, forwards bind and unbind requests to AccountBinder, and turns EventBus
 * bind-state events into view calls. init registers on EventBus and pushes the first list, and
 * destroy unregisters. Each must therefore run once per presenter, in that order. The current user
 * is captured once, at construction.
 */
package com.fenvatia.scale.ui.activity.binddata;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import account.bind.AccountBinder;
import account.bind.BindAccountItem;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.EventMessages;
import logging.Logger;

public class BindDataPresenter implements BindDataContract.Presenter {

    final private BindDataContract.View2 view;
    final private AccountBinder model;
    final private UserBase user;
    private ArrayList<BindAccountItem> bindList = null;
    private EventMessages.BindStateEvent lastState;


    public BindDataPresenter(BindDataContract.View2 view2) {
        this.view = view2;
        user = UserManager.getInstance().getCurrentUser();
        model = new AccountBinder();
    }

    /**
     * Each call replaces bindList with a new list holding one unbound KEEP_AUTH row, which uses
     * the same drawable for its checked and unchecked icon.
     */
    private ArrayList<BindAccountItem> buildBindList() {
        bindList = new ArrayList<>();
        bindList.add(new BindAccountItem(false, EnumRegisterType.KEEP_AUTH.getVal(), R.string.keep_str, R.drawable.hq_third_data_keep, R.drawable.hq_third_data_keep));
        return bindList;
    }

    @Override
    public void init() {
        // EventBus throws if this presenter registers twice, so init must be called only once.
        EventBus.getDefault().register(this);
        refreshList();
    }

    @Override
    public void refreshList() {
        view.refreshData(buildBindList());
    }

    @Override
    public void bind(int type) {
        model.bindAccount(type);
    }

    @Override
    public void unbind(int type, UserBase user) {
        model.unbind(type, this.user);
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBindDateState(EventMessages.BindStateEvent state) {
        if (state == null) {
            return;
        }

        Logger.info("dev_b ", "onBindDatastate " + state.state + " result.desc:" + state.message);
        if (StringUtils.isNotEmpty(state.message)) {
            // Only the toast is posted through ActivityStack.runOnUiThread; an empty message shows
            // no toast.
            ActivityStack.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.showBindToast(state.message);
                }
            });
        }

        if (3 == state.state) {
            view.showAlreadyBind(state.type);
        }

        // States 1 through 5 all close the loading dialog, and state 3 also shows the
        // already-bound dialog above. Any other value leaves the loading dialog as it is.
        if (state.state == 3 || state.state == 1 || state.state == 2 || state.state == 4 || state.state == 5) {
            view.hindLoadDialog();
        }

        // The first event always rebuilds the list. After that, a rebuild happens only when state
        // or type differs from the previous event. For example, (state 1, type 5) followed by (1,
        // 5) skips the rebuild, and a following (2, 5) rebuilds.
        if (lastState == null) {
            lastState = state;
            view.refreshData(buildBindList());
            return;
        }

        if (state.state != lastState.state || state.type != lastState.type) {
            view.refreshData(buildBindList());
        }

        lastState = state;
    }
}
