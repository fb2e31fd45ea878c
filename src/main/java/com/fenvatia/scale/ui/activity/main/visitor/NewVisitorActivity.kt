/*
 * Runs a visitor weighing screen. On creation it reads an optional user to restore and a flag for
 * where to go on exit, shows a PhysicalFragment for the current user, and writes that user to the
 * bound scale if the scale is connected. Weighing results arrive on the EventBus through
 * onScaleWeighingCloseRefreshView, which computes body indices and puts a new fragment in
 * visitor_content. The back key, back press and the title's left icon all call exitVisitorMode. It
 * deletes the visitor record, restores the passed user or the main user, writes that user to the
 * scale and finishes. The EventBus registration made in onCreate is released in onDestroy.
 */
package com.fenvatia.scale.ui.activity.main.visitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ActivityTransitionUtil
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityVisitorBinding
import com.fenvatia.scale.logic.bean.ScoreReportVo
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.login.AccountLogicManager
import com.fenvatia.scale.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.scale.scale.api.ble.instance.ScaleLocalBluetoothInstance
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.main.NewMainActivity
import com.fenvatia.scale.ui.activity.main.change.fragment.PhysicalFragment
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppManager
import unnamed.BodyIndexCalculator2
import unnamed.DeviceManager
import unnamed.EventMessages
import unnamed.UserDataCache
import unnamed.UserListDao

class NewVisitorActivity : BaseMVPViewBindingActivity<Nothing, ActivityVisitorBinding>() {

    /**
     * Set only when a weight event arrives; the fragment built in onCreate is kept in a local, so
     * reading this field before the first event would throw.
     */
    private lateinit var fragment: PhysicalFragment
    var view: ScaleWeighingView? = null

    /**
     * User to restore on exit, taken from the exUser extra; when it is absent the main user is
     * restored instead.
     */
    private var baseUser: UserBase? = null
    /**
     * Set from the isGoToMain extra, default true. True reopens NewMainActivity on exit; false
     * only finishes.
     */
    private var isGoToMain = true

    override fun handleWeighing(): Boolean {
        return true
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setFullScreen(this, true)
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        intent.let {
            if (it.hasExtra("exUser")) {
                // The cast requires the extra to be a UserBase; any other Serializable throws
                // ClassCastException here.
                baseUser = it.getSerializableExtra("exUser") as UserBase
            }
            if (it.hasExtra("isGoToMain")) {
                isGoToMain = it.getBooleanExtra("isGoToMain", true)
            }
        }
        binding.titleLayout.ivLeft.setOnClickListener {
            exitVisitorMode()
        }
        // The same current user is both shown in the fragment and written to the scale below.
        val user = UserManager.getInstance().getCurrentUser()

        val visitorFragment = PhysicalFragment.create(this, user, null, false, false, false, null, "", null, true,true)

        supportFragmentManager.b()
            .x(R.id.visitor_content, visitorFragment)
            .m()

        Log.d("scale", "scale: 游客模式进入，写入游客用户信息！$user")
        val bleDeviceBind = DeviceManager.getBindDevice()
        if (bleDeviceBind.macNo!= null && DeviceManager.isDeviceConnected(bleDeviceBind.macNo!!)) {
            try {
                // The unit is set on the clone so the bound device's weight unit is sent without
                // editing the user object held by UserManager.
                val userTemp = user.clone() as UserBase
                userTemp.unit = bleDeviceBind.weightUnit.toShort()
                DeviceManager.writeUserToScale(userTemp, bleDeviceBind.macNo, null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Back is consumed on both down and up so super never handles it, and exit runs only on the up
     * event, so one press exits once.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                exitVisitorMode()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Created lazily and then reused, so every call returns the same weighing view tied to this
     * activity.
     */
    override fun getWeightView(): View {
        if (view == null) {
            view = ScaleWeighingView(this)
            view!!.setActivity(this)
        }
        return view!!
    }


    /**
     * 游客模式退出
     */
    private fun exitVisitorMode() {
        // The visitor record is deleted only when the current user has the visitor ID, so a
        // regular current user is never removed here.
        val user = UserManager.getInstance().getCurrentUser()
        if (199999999 == user.userId) { //临时游客ID
            val userListDao = UserListDao(this)
            userListDao.delete(0, user)
            Log.d("scale", "scale: 游客模式退出，删除游客用户信息！$user")
        }
        if (baseUser == null) {
            UserManager.getInstance().getMainUser().run {
                applyUserBase(this)
            }
        } else {
            baseUser.run {
                applyUserBase(this)
            }
        }

        if (isGoToMain) {
            Intent(this, NewMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("from", "fromAlarm")
                putExtra("isNeedReload", true)
                startActivity(this)
            }
            // The transition is set right after finish so it applies to this activity's closing
            // animation.
            finish()
            ActivityTransitionUtil.overridePendingTransition(this, 6)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        exitVisitorMode()
    }

    /**
     * Returns early on null, so if getMainUser yields null nothing below runs and visitor mode
     * stays on.
     */
    private fun applyUserBase(userBase: UserBase?) {
        if (userBase == null) {
            return
        }

        // Visitor mode is turned off and the visitor entry is dropped from the cache before the
        // current user is switched.
        AppManager.getInstance().getVisitorConfig().setVisitorMode(false)
        UserDataCache(this).removeUser(199999999) //临时游客ID

        UserManager.getInstance().setCurrentUser(userBase)
        UserManager.getInstance().setUserInfo(
            userBase.userId,
            userBase.pUId,
            userBase.userName,
            userBase.realName,
            userBase.unit
        )
        // Failures in the reset are logged and swallowed so the scale write and the screen exit
        // still happen.
        try {
            AccountLogicManager.getInstance()
                .handleUserAction(userBase, AccountLogicManager.USER_ACTION_TYPE.RESET)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        val bleConnectDevice = ScaleLocalBluetoothInstance.getInstance().connectedDevice

        // The connected MAC is upper-cased before it is compared with macNo as stored.
        val bleDeviceBind = DeviceManager.getBindDevice()
        // 当前绑定id 与连接设备id一致,则写入当前用户修改数据到称
        if (StringUtils.isNotEmpty(bleConnectDevice.mac)
            && StringUtils.isNotEmpty(bleDeviceBind.macNo)
            && bleConnectDevice.mac!!.toUpperCase() == bleDeviceBind.macNo
        ) {
            try {
                val userTemp = userBase.clone() as UserBase
                userTemp.unit = bleDeviceBind.weightUnit.toShort()
                Log.d("scale", "scale: 游客模式退出，写入主用户信息！$userTemp")
                // Unlike onCreate, this write targets the connected device's MAC rather than the
                // bound macNo.
                DeviceManager.writeUserToScale(userTemp, bleConnectDevice.mac, null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 称重结束后刷新体测数据页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScaleWeighingCloseRefreshView(bodyWeightChart: EventMessages.WeightChartEvent?) {
        Log.d("scale", "onScaleWeighingCloseRefreshView ....")
        // Acts only when this activity is on top, checked by class simple name, so events received
        // while another screen covers it are ignored.
        val activity: Activity? = ActivityStack.getInstance().getTopActivity()
        if (activity == null) {
            return
        }
        val activityName = activity.javaClass.simpleName
        if (activityName.contains("NewVisitorActivity") && bodyWeightChart != null && bodyWeightChart.weightChart != null) {
            Log.d("scale", "onScaleWeighingCloseRefreshView weightChart != null....")
            // 游客模式
            var bodyWeightChart = bodyWeightChart.weightChart

            // Body indices and the add image show only when fat is positive. For example, a
            // reading with fat 0 shows the weight chart without index sections.
            val isWeightChart = bodyWeightChart.fat > 0

            val userBase = UserManager.getInstance().getCurrentUser()

            // Indices come from the new chart and the current user, and the result is passed to
            // the fragment as bodyIndexVo.
            val upBodyUtil =
                BodyIndexCalculator2(bodyWeightChart, userBase)
            val mTest: ScoreReportVo? = upBodyUtil.calculate()

            mTest.run {
                fragment = PhysicalFragment.create(this@NewVisitorActivity,
                    user = userBase,
                    weightChart = bodyWeightChart,
                    isShowBodyIndex = isWeightChart,
                    isShowAddImg = isWeightChart,
                    isShowInitData = false,
                    bodyIndexVo = this,
                    from = "",
                    clickListenr = null,
                    isNeedAddFragment = true,
                    isTransparentBackground = true
                )
            }
            // Uses the same container as onCreate, so the new fragment goes into visitor_content.
            val ft = supportFragmentManager.b()
            ft.x(R.id.visitor_content, fragment).m()

            Log.d("scale", "onScaleWeighingCloseRefreshView commit....")
        }
    }

    /**
     * Unregisters what onCreate registered, so a destroyed activity no longer receives weight
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
