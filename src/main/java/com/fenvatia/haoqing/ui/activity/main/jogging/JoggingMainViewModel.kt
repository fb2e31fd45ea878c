/*
 * Supplies the jogging main screen with two counts and a slogan through read-only LiveData.
 * refresh loads both counts for the current user from the local user store and picks a random
 * slogan from a string array. The setters let callers replace the counts directly. Every update
 * uses postValue, so these methods can run off the main thread, and observers receive the values
 * asynchronously.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.scale.R
import localdata.LocalDataManager

class JoggingMainViewModel : BaseViewModel() {

    /**
     * The user is captured on first use, so a later user switch does not change which counts
     * refresh reads.
     */
    private val curUser by lazy {
        UserManager.getInstance().getCurrentUser()
    }

    private val primaryCount = MutableLiveData<Int>()
    val primaryCountLive: LiveData<Int>
        get() = primaryCount
    private val secondaryCount = MutableLiveData<Int>()
    val secondaryCountLive: LiveData<Int>
        get() = secondaryCount
    private val slogan = MutableLiveData<String>()
    val sloganLive: LiveData<String>
        get() = slogan

    fun refresh(){
        val data1 = LocalDataManager.getInstance().getUserStore().getPrimaryCount(curUser.userId)
        primaryCount.postValue(data1)
        val data2 = LocalDataManager.getInstance().getUserStore().getSecondaryCount(curUser.userId)
        secondaryCount.postValue(data2)
        val sloganDataList = ResourceUtils.getStringArray(R.array.jogging_slogan)
        val data3 = sloganDataList.randomOrNull()
        // An empty slogan array posts an empty string instead of null.
        slogan.postValue(data3 ?: "")
    }
    fun setPrimaryCount(value: Int){
        primaryCount.postValue(value)
    }
    fun setSecondaryCount(value: Int){
        secondaryCount.postValue(value)
    }
}
