/*
 * Turns cached third-party login states into list rows and relays bind actions between the view
 * and the model over EventBus. init() draws the QQ, Weibo and weixin rows from BindAccountCache
 * and subscribes. Row clicks arrive as BindClickEvent or UnbindClickEvent and go to model.bind()
 * or model.unbind(). Each BindStateEvent received can show a toast, open an already-bound or
 * already-registered dialog, hide the loading dialog and rebuild the rows.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BindAccountCache;
import unnamed.EventMessages;
import logging.Logger;

public final class BindAccountPresenter implements BleConnector.Presenter {

    public static final String TAG = "mira + BindAccountPresenter";
    public static final int weiboRegisterType = EnumRegisterType.WEIBO_REGITSTER.getVal();
    public static final int qqRegisterType = EnumRegisterType.QQ_REGITSTER.getVal();
    public static final int weixinRegisterType = EnumRegisterType.WEIXIN_REGITSTER.getVal();
    public static final int keepAuthType = EnumRegisterType.KEEP_AUTH.getVal();

    private final BleConnector.View2 view;
    private final UserBase user;
    private final TrainPreviewContract model;
    private ArrayList<BindItem> bindItems = null;
    /**
     * The previous state event. It lets onBindAccountstate skip rebuilding when the same result
     * repeats for the same type.
     */
    private EventMessages.BindStateEvent lastBindState;

    public BindAccountPresenter(BleConnector.View2 view) {
        this.view = view;
        this.view.setPresenter(this);

        user = UserManager.getInstance().getCurrentUser();
        model = new TrainPreviewContract();

    }

    private void refreshItems() {
        view.refreshData(buildItems());
    }

    /**
     * Each call builds a new list from the cache in QQ, Weibo, weixin order. A row counts as bound
     * when its cached auth string is non-empty.
     */
    private ArrayList<BindItem> buildItems() {
        bindItems = new ArrayList<>();
        bindItems.add(new BindItem(StringUtils.isNotEmpty(BindAccountCache.getQqAuth(true)), qqRegisterType,
                R.string.tencentqq, R.drawable.hq_me_set_account_qq1,
                R.drawable.hq_me_set_account_qq2));

        bindItems.add(new BindItem(StringUtils.isNotEmpty(BindAccountCache.getWeiboAuth(true)), weiboRegisterType,
                R.string.sinaweibo, R.drawable.hq_me_set_account_weibo1,
                R.drawable.hq_me_set_account_weibo2));

        bindItems.add(new BindItem(StringUtils.isNotEmpty(BindAccountCache.getWeixinAuth()), weixinRegisterType,
                R.string.thrid_weixin, R.drawable.hq_me_set_account_wechat1,
                R.drawable.hq_me_set_account_wechat2));

        return bindItems;
    }

    /**
     * 解绑第三方
     */
    @Override
    public void unbind(int type, UserBase userBase) {
        model.unbind(type, user);
    }


    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        refreshItems();
        // Rows are drawn before subscribing, so a state event posted before registration is never
        // seen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onBindAccountstate(EventMessages.BindStateEvent state) {
        if (null == state) {
            return;
        }
        Logger.error(TAG, " onBindAccountstate = " + state.result);
        if (StringUtils.isNotEmpty(state.message)) {
            // EventBus delivers on the posting thread by default, so the toast is moved to the UI
            // thread.
            ActivityStack.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.showToast(state.message);
                }
            });
        }

        // Result 3 opens the already-bound dialog and result 6 the already-registered one.
        if (3 == state.result) {
            view.showAlreadyBind(state.type);
        } else if (6 == state.result) {
            view.showAlreadyRegister(state.type);
        }

        // Results 1 to 5 hide the loading dialog here. For result 6, showAlreadyRegister hides it
        // itself.
        if (state.result == 3 || state.result == 1
        ||state.result == 2 ||state.result == 4
        ||state.result == 5) {
            view.hindLoadDialog();
        }

        // The first event always rebuilds. Later ones rebuild only if the result or type differs
        // from the previous event. Example: two QQ events with result 1 rebuild once, and a
        // following Weibo event with result 1 rebuilds again.
        if (lastBindState == null) {
            lastBindState = state;
            Logger.debug("orin", "onBindAccountstate refreshData... ");
            view.refreshData(buildItems());
        } else if (state.result != lastBindState.result || state.type != lastBindState.type) {
            Logger.debug("orin", "onBindAccountstate refreshData...11111 ");
            view.refreshData(buildItems());
        }

        lastBindState = state;

    }

    @Subscribe
    public void onBindclickstate(EventMessages.BindClickEvent state) {
        if (null == state) {
            return;
        }
        Logger.debug("mira ", " onBindclickstate " + state.type);
        // The loading dialog opens before the model call and is closed by a later state event.
        view.showLoadDialog();
        bindAccount(state.type);
    }

    @Subscribe
    public void onUnBindClickstate(EventMessages.UnbindClickEvent state) {
        if (null == state) {
            return;
        }
        // The request goes straight to the model, without a loading dialog.
        unbind(state.type, state.user);
    }

    @Override
    public void bindAccount(int type) {
        Logger.debug("mira ", " onBindclickstate bindAccount " + type);
        model.bind(type);
    }
}
