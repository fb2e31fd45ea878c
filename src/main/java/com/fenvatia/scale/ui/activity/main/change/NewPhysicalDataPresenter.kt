/*
 * Keeps the view reference only; its init and onDestroy hooks do nothing.
 */
package com.fenvatia.scale.ui.activity.main.change

class NewPhysicalDataPresenter(val mView: FoodCorrectionContract.View) : FoodCorrectionContract.Presenter {
    override fun init() {

    }


    override fun onDestroy() {

    }
}
