/*
 * Shows a Compose bottom sheet for generating a dish, either by photo recognition or by submitting
 * an item that goes through a meal date picker to a presenter upload. A lazily created presenter
 * observes the dialog's lifecycle. It reports progress back through onRecognitionProgress and the
 * final recipe through showRecognitionResult, which opens the dish detail and closes the sheet.
 * Two Compose states, selectedIndex and memberState, drive GenerateDishScreen. refreshAccess and
 * the Plus status event set memberState from isVip and, for non-VIP users, ask the presenter for
 * available times. Both generate actions must pass canGenerate first, and EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import com.fenvatia.haoqing.ui.ActivityStack
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import app.dialog.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.airecognition.HealthAIRecognitionJumpUtil
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import common.Containers
import app.health4.openGeneratedDishDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di4.PlusMemberService
import app.di4.getRepository
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

class GenerateDishDialog : BaseBottomSheetDialog(), AnyIngredientsContract.AnyIngredientsView {

    companion object {
        fun newPresenter(view: GenerateDishDialog) = GenerateDishPresenter(view)

        @Composable
        fun GenerateDishContent(view: GenerateDishDialog) {
            // GenerateDishScreen reads both MutableState values during composition, so any later
            // write to selectedIndex or memberState recomposes it.
            GenerateDishScreen(
                selectedIndex = view.getSelectedIndex(),
                isMember = view.getMemberState(),
                onDismiss = { dismissDialog(view) },
                onGenerateClick = { onGenerateClick(view) },
                onGenerateSubmit = { item -> onContentSubmit(view, item) }
            )
        }

        private fun dismissDialog(view: GenerateDishDialog) {
            view.dismiss()
        }

        /**
         * When canGenerate returns false, a renewal dialog has already been shown, so nothing else
         * happens here.
         */
        private fun onGenerateClick(view: GenerateDishDialog) {
            if (view.canGenerate()) {
                HealthAIRecognitionJumpUtil.openPhotoRecognition()
            }
        }

        /**
         * The submitted item string is passed unchanged to showAddRecordDialog, and later reaches
         * postRecognition.
         */
        private fun onContentSubmit(view: GenerateDishDialog, item: String) {
            if (view.canGenerate()) {
                view.showAddRecordDialog(item)
            }
        }

        /**
         * Arguments are an empty Bundle; the dialog reads no arguments itself.
         */
        fun newInstance(): GenerateDishDialog {
            return GenerateDishDialog().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * The checks run in this order: VIP passes, then a selectedIndex above zero passes, otherwise
     * a renewal dialog is shown. For example, a non-VIP subscriber with index 0 gets the expired
     * module and false, and a non-subscriber gets the trial-limit module.
     */
    private fun canGenerate(): Boolean {
        val haoqing = PlusMemberService
        val isSubscribed = haoqing.getRepository().isSubscribed()
        if (haoqing.getRepository().isVip()) {
            return true
        }
        if (getSelectedIndex() > 0) {
            return true
        }
        if (isSubscribed) {
            presenter.showRenewalDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_EXPIRED)
            return false
        }
        presenter.showRenewalDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_TRIAL_LIMIT)
        return false
    }


    /**
     * The presenter is created on first access; onCreate adds it as a lifecycle observer before
     * any view work.
     */
    private val presenter by lazy {
        newPresenter(this)
    }

    /**
     * Starts at 0, so a non-VIP user passes canGenerate on this value only after
     * onRecognitionProgress stores a positive number.
     */
    private val selectedIndex: MutableState<Int> = mutableStateOf(0)

    private val memberState: MutableState<Boolean> = mutableStateOf(false)

    fun getSelectedIndex(): Int {
        return selectedIndex.value
    }

    /**
     * Runs on every onCreateView, so recreating the view clears the recognition state and re-reads
     * membership.
     */
    fun refreshAccess() {
        resetRecordState()
        setMemberState(PlusMemberService.getRepository().isVip())
        if (!getMemberState()) {
            presenter.availableTimes()
        }
    }

    override fun getTheme(): Int = R.style.CommonBottomDialog

    override fun onCaptureReset() {
        dismiss()
    }

    private fun getMemberState(): Boolean {
        return memberState.value
    }

    /**
     * Writes the shared RecognitionState object, setting the time to 0 and the type to -1.
     */
    fun resetRecordState() {
        RecognitionState.lastRecognitionTime = 0L
        RecognitionState.recognitionType = -1
    }

    fun setMemberState(value: Boolean) {
        memberState.value = value
    }

    fun showAddRecordDialog(item: String) {
        // Gives up silently if there is no current activity, or if it is finishing or not a
        // FragmentActivity, because the date picker needs a supportFragmentManager.
        val currentActivity = ActivityStack.getInstance().getCurrentActivity() ?: return
        if (currentActivity.isFinishing || currentActivity !is FragmentActivity) {
            return
        }

        val dialog = AddRecordDialog.newInstance()
        dialog.setListener(object : AddRecordDialog.OnDateSelectedListener {
            override fun onConfirm(mealType: Int, millis: Long) {
                val userBean = UserInfoUtil.getWeightAndBmi(AppContextHolder.getContext())
                // Uses the first element of getWeightAndBmi. The presenter closes the record
                // dialog through the dismiss listener.
                presenter.postRecognition(
                    userBean[0],
                    millis.toInt(),
                    mealType,
                    "",
                    item,
                    0L,
                    object : RecognitionDismissListener {
                        override fun onDismiss() {
                            dialog.dismiss()
                        }
                    }
                )
            }
        })
        dialog.show(currentActivity.supportFragmentManager, "addRecordDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
        // Membership is reloaded here; onHaoqingPlusStatusDataUpdateEvent re-reads isVip when a
        // Containers.Result2 event arrives.
        PlusMemberService.getRepository().loadMemberStatus()
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (getDialog() as? BottomSheetDialog)?.let { dialog ->
            dialog.behavior?.apply {
                skipCollapsed = true // 直接跳过CollapsedState
                state = BottomSheetBehavior.STATE_EXPANDED // 设置初始状态为展开
            }
        }
        refreshAccess()
        return ComposeView(requireContext()).apply {
            setContent {
                GenerateDishContent(this@GenerateDishDialog)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The record state is also cleared on destroy, so the shared RecognitionState keeps no
        // values from this dialog.
        resetRecordState()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any RecipeHolder event closes the sheet, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeDataBeanEvent(holder: HealthDataHolder.RecipeHolder) {
        dismiss()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusDataUpdateEvent(event: Containers.Result2) {
        setMemberState(PlusMemberService.getRepository().isVip())
        if (!getMemberState()) {
            presenter.availableTimes()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then.
        dialog?.window?.navigationBarColor =
            ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
    }

    /**
     * The stored value both recomposes the screen and feeds the canGenerate check.
     */
    override fun onRecognitionProgress(curr: Int) {
        selectedIndex.value = curr
    }

    override fun showRecognitionResult(recipe: RecipeDataBean) {
        // The detail page opens and the sheet closes only for a live FragmentActivity; otherwise
        // the sheet stays open.
        ActivityStack.getInstance().currentActivity?.let { activity ->
            when (activity.isFinishing) {
                true -> return
                false -> {
                    if (activity is FragmentActivity) {
                        openGeneratedDishDetail(activity, recipe)
                        dismiss()
                    }
                }
            }
        }
    }
}
