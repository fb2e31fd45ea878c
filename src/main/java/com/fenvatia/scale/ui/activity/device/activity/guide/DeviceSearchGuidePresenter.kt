/*
 * Presenter for the device search guide that only keeps the view it was given; its init and
 * destroy hooks do nothing.
 */
package com.fenvatia.scale.ui.activity.device.activity.guide

class DeviceSearchGuidePresenter(mView: AppStoreHelper.FoodDetailContractView) :
    AppStoreHelper.FoodDetailContractPresenter {
    val view: AppStoreHelper.FoodDetailContractView

    init {
        view = mView
    }

    override fun destroy() {
    }

    override fun init() {
    }


}
