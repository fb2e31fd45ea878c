/*
 * Keeps a set of account-change listeners and fans user changes out to them. It registers a
 * UserObserver with the database config as soon as the singleton is built. release clears the
 * listener list and removes that observer registration.
 */
package com.fenvatia.haoqing.account.login.manager.di

import account.AccountChangeNotifier
import account.UserChangeListener
import observer.UserObserver
import android.content.Context
import app.storage.DatabaseConfig
import app.share.ShareHolders
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.logic.bean.UserBase
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 用户账户变更监听器
 */
@Singleton
class AccountMonitor @Inject constructor(
    @ApplicationContext val context: Context
) : AccountChangeNotifier {

    /**
     * Copy-on-write, so notifyUserChanged can iterate while listeners add or remove themselves;
     * addAccountListener blocks duplicates.
     */
    private val listeners = CopyOnWriteArrayList<UserChangeListener>()

    var userObserver: UserObserver? = null

    init {
        registerUserObserver()
    }

    override fun registerUserObserver() {
        userObserver = UserObserver().also {
            DatabaseConfig.getInstance(context).addDaoListener(it)
        }
    }

    override fun addAccountListener(account: UserChangeListener) {
        if (!listeners.contains(account)) {
            listeners.add(account)
        }
    }

    override fun removeAccountListener(account: UserChangeListener) {
        if(listeners.contains(account)) {
            listeners.remove(account)
        }
    }

    override fun notifyUserChanged(userBase: UserBase, type: USER_ACTION_TYPE) {
        // Users with status 3 are not broadcast, and with no listeners the RESET event below is
        // not posted either.
        if (userBase.status.toInt() == 3) {
            return
        }
        if (listeners.size <= 0) {
            return
        }
        listeners.forEach {
            it.resetUser(userBase, type)
        }
        // Posted only after every listener has handled the reset.
        if(type == USER_ACTION_TYPE.RESET){
            org.greenrobot.eventbus.EventBus.getDefault().post(ShareHolders.Sentinel())
        }
    }

    override fun release() {
        listeners.clear()
        userObserver?.let {
            DatabaseConfig.getInstance(context).removeDaoListener(it)
        }
    }

}
