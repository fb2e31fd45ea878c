/*
 * Presenter for the search guide host, whose init and loadData hooks do nothing.
 */
package com.fenvatia.haoqing.device.ui.guide

class DeviceSearchGuidePresenter(val mView: DeviceGuideContract.Host) :
    DeviceGuideContract.View2 {

    override fun init() {

    }

    override fun loadData() {

    }
}
