/*
 * Bottom sheet that takes a food or sport name, searches the backend for it and lists the matches,
 * or lets the user create a custom entry. Its arguments come from create(). onViewCreated
 * registers on EventBus, works out the BMR, then builds the views, the click handlers and the
 * search, in that order. Picking a result, or saving a custom item (reported back through
 * EventBus), opens a quantity dialog that carries the prompt. onDestroyView disposes the pending
 * search and unregisters from EventBus.
 */
package com.fenvatia.haoqing.ai.chatroom.invalid

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.databinding.DialogAssistantInvalidNameBinding
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.bean.SportAddBean
import com.fenvatia.haoqing.health.bean.SportBean
import com.fenvatia.haoqing.health.export.HealthEvents
import app.health4.openFoodCustom
import app.health4.openSportCustom
import com.fenvatia.haoqing.health.HealthModel
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import events.AssistantEvents
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssistantInvalidNameDialog : BaseDialogFragment() {
    companion object Factory {
        private const val KEY_INVALID_NAME = "INVALID_NAME"
        private const val KEY_IS_FOOD = "IS_FOOD"
        private const val KEY_PROMPT = "PROMPT"

        /**
         * Arguments go into a Bundle rather than fields so the framework can restore them when it
         * recreates the fragment; either string may be null, and a null name later skips the
         * search.
         */
        fun create(invalidName: String?, prompt: String?, isFood: Boolean): AssistantInvalidNameDialog {
            val dialog = AssistantInvalidNameDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_INVALID_NAME, invalidName)
                putBoolean(KEY_IS_FOOD, isFood)
                putString(KEY_PROMPT, prompt)
            }
            return dialog
        }
    }

    private lateinit var binding: DialogAssistantInvalidNameBinding
    /**
     * Holds the latest search subscription so that onDestroyView can dispose it.
     */
    private var searchObserver: SimpleDisposableObserver<*>? = null
    private val invalidName: String? by lazy { arguments?.getString(KEY_INVALID_NAME) }
    /**
     * A missing argument reads as false, which sends the dialog down the sport branch.
     */
    private val isFood: Boolean by lazy { arguments?.getBoolean(KEY_IS_FOOD, false) ?: false }
    private val prompt: String? by lazy { arguments?.getString(KEY_PROMPT) }
    private val curUser by lazy { UserManager.getInstance().getCurrentUser() }
    private val foodAdapter by lazy { AssistantInvalidFoodAdapter() }
    /**
     * Starts at 1500 and is overwritten in onViewCreated; it must hold its final value before
     * sportAdapter is first touched.
     */
    private var bmr: Int = 1500
    /**
     * The lazy block copies bmr once, on first access, so later changes to bmr never reach the
     * adapter.
     */
    private val sportAdapter by lazy { AssistantInvalidSportAdapter(bmr) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAssistantInvalidNameBinding.inflate(layoutInflater, container, false)
        setFeatureNoTitle()

        return binding.root
    }

    /**
     * Any chat prompt sent while this sheet is open closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMessagePromptEvent(event: AssistantEvents.SendAssistantChatPromptEvent) {
        dismiss()
    }

    /**
     * A custom food saved from the editor that tvCustom opens goes straight to the quantity step;
     * that dialog is shown on the activity's fragment manager, so dismissing this one afterwards
     * does not remove it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveCustomFoodEvent(event: HealthEvents.CustomFoodSavedEvent) {
        showFoodQuantityDialog(event.food)
        dismiss()
    }

    /**
     * Same hand-off as for food, for a saved custom sport.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveCustomSportEvent(event: HealthEvents.CustomSportSavedEvent) {
        showSportQuantityDialog(event.sport)
        dismiss()
    }

    override fun onDestroyView() {
        // Disposing first keeps a late search response from writing to a binding whose view is
        // gone.
        searchObserver?.dispose()
        searchObserver = null
        super.onDestroyView()
        // Mirrors the guarded register in onViewCreated, so each view lifetime registers and
        // unregisters once.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Styles the window on each start: transparent background, pinned to the bottom, full
        // width and a fixed 380dp height converted to pixels.
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = DensityUtils.dip2px(
                BaseApplication.mContext,
                380F
            )
            attributes = params
            setWindowAnimations(R.style.plan_calendar_dialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, hence the check when the view is
        // recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Fall back to a default BMR when the user has no recorded value
        bmr = UserInfoUtil.queryWeightChart(curUser.userId)?.bmr?.toInt() ?: 0
        if (bmr == 0) bmr = 1500

        // Must come after the bmr step, because initView or initClickEvents is where sportAdapter
        // is first created and copies bmr.
        initView()
        initClickEvents()
        initData()
    }

    private fun searchFoods(keyword: String) {
        HealthModel()
            .searchFood(keyword)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<FoodBean>>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<List<FoodBean>>) {
                    super.onNext(response)
                    // Only a response that passes checkIsAskSuccess updates the views; empty or
                    // null data hides the result group and shows the empty tip, and any other data
                    // does the reverse.
                    if (response.checkIsAskSuccess(false)) {
                        binding.groupResultList.visibility = if (response.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvInvalidNameEmpty.visibility = if (response.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                        foodAdapter.setList(response.data)
                    }
                }
            }.also { searchObserver = it })

    }

    private fun searchSports(keyword: String) {
        HealthModel()
            .searchSport(keyword)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<List<SportBean>>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<List<SportBean>>) {
                    super.onNext(response)
                    // Same handling as searchFoods, feeding sportAdapter instead.
                    if (response.checkIsAskSuccess(false)) {
                        binding.groupResultList.visibility = if (response.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvInvalidNameEmpty.visibility = if (response.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                        sportAdapter.setList(response.data)
                    }
                }
            }.also { searchObserver = it })
    }

    private fun initClickEvents() {
        // Inside the lambda, this is the clicked view, compared against the binding's views; the
        // custom button opens the food or sport editor that matches isFood, and that editor's save
        // comes back through the EventBus handlers above.
        arrayOf<View>(binding.tvCustom, binding.tvDismiss).batchViewOnClick {
            when (this) {
                binding.tvCustom -> {
                    if (isFood) {
                        openFoodCustom(this.context)
                    } else {
                        openSportCustom(this.context)
                    }
                }
                binding.tvDismiss -> {
                    dismiss()
                }
            }
        }

        foodAdapter.setOnItemClickListener { _, view, position ->
            if (!ClickUtils.isValidClick(view.id)) {
                return@setOnItemClickListener
            }
            val bean = foodAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            showFoodQuantityDialog(bean)
        }

        sportAdapter.setOnItemClickListener { _, view, position ->
            if (!ClickUtils.isValidClick(view.id)) {
                return@setOnItemClickListener
            }
            val bean = sportAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            showSportQuantityDialog(bean)
        }
    }

    private fun showFoodQuantityDialog(bean: FoodBean?) {
        // A null bean shows nothing; otherwise the item is wrapped in a FoodAddBean and passed on
        // with the prompt.
        bean?.let {
            val addBean = FoodAddBean().apply {
                food = bean
            }
            AssistantInvalidFoodQuantityDialog.createDialog(addBean, prompt)
                .show(requireActivity().supportFragmentManager, AssistantInvalidFoodQuantityDialog::class.java.simpleName)
        }
    }

    private fun showSportQuantityDialog(bean: SportBean?) {
        // Wraps the sport in a SportAddBean the same way, keeping the prompt.
        bean?.let {
            val addBean = SportAddBean().apply {
                exercise = bean
            }
            AssistantInvalidSportQuantityDialog.newInstance(addBean, prompt)
                .show(requireActivity().supportFragmentManager, AssistantInvalidSportQuantityDialog::class.java.simpleName)
        }
    }

    private fun initData() {
        // With a null name no search runs, so the result group and the empty tip keep the
        // visibility set in the layout.
        invalidName?.let {
            if (isFood) {
                searchFoods(it)
            } else {
                searchSports(it)
            }
        }
    }

    private fun initView() {
        binding.tvInvalidName.text = invalidName
        // typeName is resolved once and reused in the tip, twice in the empty text and once in the
        // custom button label.
        val typeName = ResourceUtils.getString(if (isFood) R.string.assistant_message_unkonw_food else R.string.assistant_message_unkonw_sport)
        binding.tvInvalidNameTip.text = ResourceUtils.getFormattedString(R.string.assistant_message_unkonw_title, typeName)
        binding.tvInvalidNameEmpty.text = ResourceUtils.getFormattedString(R.string.assistant_message_unkonw_empty_tip, typeName, typeName)
        binding.tvCustom.text = ResourceUtils.getFormattedString(R.string.assistant_message_unkonw_custom, typeName)
        binding.rvResultList.run {
            layoutManager = LinearLayoutManager(context)
            // A transparent 20dp divider serves as spacing between rows.
            addItemDecoration(
                ListDividerItemDecoration(
                    context,
                    dividerColorRes = R.color.transparent,
                    dividerDp = 20F
                )
            )
            // Only the adapter that matches isFood is attached; the other one never receives data.
            adapter = if (isFood) foodAdapter else sportAdapter
        }
    }
}
