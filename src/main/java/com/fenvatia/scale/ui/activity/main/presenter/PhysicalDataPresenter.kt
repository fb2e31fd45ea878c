/*
 * Declares the presenter for PhysicalDataContract, holding its view from the constructor.
 */
package com.fenvatia.scale.ui.activity.main.presenter

class PhysicalDataPresenter(private val mView: PhysicalDataContract.View) : PhysicalDataContract.Presenter
