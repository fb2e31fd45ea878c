/*
 * Drives the bind-account screen. buildAccountList makes three rows, QQ, Weibo and WeChat, each
 * marked bound when ThirdPartyLogicManager has a non-empty id or token for it. Row clicks arrive
 * over EventBus as BindClickEvent or UnbindClickEvent and are forwarded to AccountBinder. Outcomes
 * return as BindResultEvent, which may show a toast or a dialog, close the loading dialog, and
 * rebuild the list. init must run before events can arrive, and destroy unregisters.
 */
package com.fenvatia.haoqing.ui.activity.bindaccount;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.thirdparty.ThirdPartyLogicManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.date.StringUtil;
import app.logging.FileLogger;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

import account.bind.AccountBinder;
import account.bind.BindAccountItem;

import com.fenvatia.haoqing.account.export.AccountEvents.BindClickEvent;
import com.fenvatia.haoqing.account.export.AccountEvents.BindResultEvent;
import com.fenvatia.haoqing.account.export.AccountEvents.UnbindClickEvent;

public final class BindAccountPresenter implements BindAccountContract.Presenter {

	/**
	 * Tag for the file-log line in onBindAccountstate.
	 */
	public final static String TAG = "lena + BindAccountPresenter";
	public final BindAccountContract.BindAccountView view;
	/**
	 * Does the actual bind and unbind work for this presenter.
	 */
	public final AccountBinder model;
	/**
	 * Previous result event, compared with each new one to skip redundant list rebuilds.
	 */
	public BindResultEvent lastState;

	/**
	 * Replaced by each buildAccountList call; the adapter holds the same list object.
	 */
	public ArrayList<BindAccountItem> accounts = null;

	public final static int weiboRegisterType = EnumRegisterType.WEIBO_REGITSTER.getVal();
	public final static int qqRegisterType = EnumRegisterType.QQ_REGITSTER.getVal();
	public final static int weixinRegisterType = EnumRegisterType.WEIXIN_REGITSTER.getVal();
	public final static int keepAuthType = EnumRegisterType.KEEP_AUTH.getVal();



	public BindAccountPresenter(BindAccountContract.BindAccountView view) {
		this.view = view;
		model = new AccountBinder();
	}

	/**
	 * Rebuilds the rows and hands them to the view.
	 */
	public final void refreshView() {
		view.showAccounts(buildAccountList());
	}

	@Override
	public void destroy() {
		EventBus.getDefault().unregister(this);
	}

	public final ArrayList<BindAccountItem> buildAccountList() {
		// A new list each call, so the adapter never sees an old list change underneath it.
		accounts = new ArrayList<>();
		// The bound flag is whether the stored QQ open id has a value.
		accounts.add(new BindAccountItem(StringUtil.hasValue(ThirdPartyLogicManager.getQqOpenId(true)),
				qqRegisterType,
				R.string.tencentqq,
				R.drawable.hq_me_set_account_qq1,
				R.drawable.hq_me_set_account_qq2));

		accounts.add(new BindAccountItem(StringUtil.hasValue(ThirdPartyLogicManager.getWeiboAccessToken(true)),
				weiboRegisterType,
				R.string.sinaweibo,
				R.drawable.hq_me_set_account_weibo1,
				R.drawable.hq_me_set_account_weibo2));

		// The WeChat token getter takes no argument, unlike the QQ and Weibo getters.
		accounts.add(new BindAccountItem(StringUtil.hasValue(ThirdPartyLogicManager.getWeixinAccessToken()),
				weixinRegisterType,
				R.string.thrid_weixin,
				R.drawable.hq_me_set_account_wechat1,
				R.drawable.hq_me_set_account_wechat2));

		return accounts;
	}

	/**
	 * @desc show the account list and register for events
	 */
	@Override
	public void init() {

		// The list is shown before registering, so the first display does not wait for any event.
		refreshView();


		// EventBus throws when a subscriber registers twice, so a repeated init is guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * @param info
	 * @return void
	 * @desc unbind the third-party app with it's type
	 */
	@Override
	public void unbindAccount(int type, UserBase info) {
		// A null user falls back to the current user from UserInfoUtil.
		model.unbind(type, info != null ? info : UserInfoUtil.getInstance().getCurrentUser());
	}


	/**
	 * @desc when bind state change, refresh views
	 */
	@Subscribe
	public void onBindAccountstate(BindResultEvent info) {

		if (info == null) {
			return;
		}

		FileLogger.error(TAG, " onBindAccountstate = " + info.state);

		if (StringUtil.hasValue(info.message)) {
			// The toast is handed to ActivityStack.post instead of being shown directly; the
			// runnable reads the message from the captured event.
			ActivityStack.getInstance().post(new Runnable() {
				@Override
				public void run() {
					view.showToast(info.message);
				}
			});
		}

		// state 3: already bound, state 6: already registered
		if (3 == info.state) {
			// Both dialog methods close the loading dialog themselves.
			view.showAlreadyBoundDialog(info.type);
		} else if (6 == info.state) {
			view.showAlreadyRegisteredDialog(info.type);
		}
		// States 1 to 5 close the loading dialog here, state 6 closes it through its own dialog
		// method, and any other value leaves it open.
		if (3 == info.state ||
				1 == info.state ||
				2 == info.state ||
				4 == info.state ||
				5 == info.state) {
			view.dismissLoadDialog();
		}


		// The first result after creation always rebuilds the list.
		if (lastState == null) {
			lastState = info;

			FileLogger.debug("rowan", "onBindAccountstate refreshData... ");
			view.showAccounts(buildAccountList());
			return;
		}
		// A later event rebuilds only when its state or type differs: state 1 followed by state 1
		// for the same type skips the rebuild, and state 1 followed by state 3 rebuilds.
		if (info.state != lastState.state ||
				info.type != lastState.type ) {
			FileLogger.debug("rowan", "onBindAccountstate refreshData...11111 ");
			view.showAccounts(buildAccountList());
		}
		// Updated even when no rebuild happened, so the next comparison uses the newest event.
		lastState = info;

	}

	/**
	 * @desc listen the bind click event to do actual bind work
	 */
	@Subscribe
	public void onBindclickstate(BindClickEvent info) {
		if (info == null) {
			return;
		}
		FileLogger.debug("lena ", " onBindclickstate " + info.type);
		// The loading dialog opens before binding starts and is closed by a later result event.
		view.showLoadDialog();
		bindAccount(info.type);
	}

	/**
	 * @desc listen the unbind click event to do actual unbind work
	 */
	@Subscribe
	public void onUnBindClickstate(UnbindClickEvent info) {

		if (info == null) {
			return;
		}
		// userBase may be null, in which case unbindAccount uses the current user.
		unbindAccount(info.type,info.userBase);

	}


	/**
	 * @desc according to the bind type to do actual bind work
	 */
	@Override
	public void bindAccount(int type) {
		FileLogger.debug("lena ", " onBindclickstate bindAccount " + type);
		model.bindAccount(type);
	}

}
