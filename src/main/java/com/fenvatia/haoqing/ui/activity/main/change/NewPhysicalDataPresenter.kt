/*
 * Presenter for this screen; init and release do nothing.
 */
package com.fenvatia.haoqing.ui.activity.main.change

class NewPhysicalDataPresenter(val mView: ChangeContract.ChangeView) : ChangeContract.ChangePresenter {

    override fun init() {

    }

    override fun release() {
    }
}
