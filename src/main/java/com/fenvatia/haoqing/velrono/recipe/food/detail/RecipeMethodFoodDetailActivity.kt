/*
 * Lets the user exchange one food in a recipe meal for another. The meal type and the original
 * Food are read from intent extras. The view model supplies the candidate list, first when the
 * screen opens and again after every search edit. A single selection is tracked by
 * selectedPosition and selectedFoodBean, and it is mirrored into each item's isSelectChange flag,
 * the confirm button and the tip text. Confirming sends the exchange request. On success, a
 * RecipeMethodFoodChangeEvent is posted on EventBus and the screen closes; an error opens a dialog
 * that also closes the screen.
 */
package com.fenvatia.haoqing.velrono.recipe.food.detail

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.databinding.ActivityRecipeMethodFoodDetailBinding
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import recipeevent.RecipeMethodFoodChangeEvent
import recipe.food.FoodChangeAdapter
import recipe.food.PellaNixDetailViewModel
import org.greenrobot.eventbus.EventBus
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvatia.haoqing.expendfunction.batchViewOnClick

@Route(path = "/weighttargetmodule/activity/recipemethodfooddetail")
class RecipeMethodFoodDetailActivity :
    BaseMvvmViewBindingActivity<PellaNixDetailViewModel, ActivityRecipeMethodFoodDetailBinding>() {

    private var searchKeyword: String? = null
    private var selectedFoodBean: FoodBean? = null
    /**
     * Falls back to -1 when the intent or the extra is missing; the value is passed as it stands
     * into both the request and the event.
     */
    private val mealType by lazy { intent?.getIntExtra("key_target_food_change_meal_type", -1) ?: -1 }
    /**
     * Null when the extra is absent or is not a Food. In that case confirm sends nothing and no
     * tip text is built.
     */
    private val food by lazy { (intent?.getSerializableExtra("key_target_food_change_bean") as? Food) }
    private val changeFoodAdapter by lazy { createChangeFoodAdapter() }
    /**
     * A value of -1 means nothing is selected. The confirm button is enabled only when this is 0
     * or more, and it is always reset together with selectedFoodBean.
     */
    private var selectedPosition = -1
    /**
     * Holds the raw text from the search box; it is trimmed only when passed to the view model.
     */
    private var searchText = ""

    private fun createChangeFoodAdapter(): FoodChangeAdapter {
        return FoodChangeAdapter()
    }

    private fun setClickListeners() {
        binding.run {
            // Both views share one handler; the clicked view arrives as the lambda's receiver and
            // is matched against the binding's views.
            batchViewOnClick(ivClearInput, tvConfirm) {
                handleBatchClick(this)
            }
        }
    }

    private fun handleBatchClick(view: View) {
        when (view) {
            // The selection is cleared first. Setting empty text then fires afterTextChanged,
            // which reloads the unfiltered list. The setText call is skipped when the box is
            // already empty, which avoids a redundant reload.
            binding.ivClearInput -> {
                selectedPosition = -1
                selectedFoodBean = null
                updateConfirmState()
                if (binding.etSerach.text.isNotEmpty()) {
                    binding.etSerach.setText("")
                }
            }

            binding.tvConfirm -> {
                // Nothing is sent unless both the original food and a selected candidate exist.
                // The request uses the original's id, while the same-food check below uses foodId.
                val originalFood = this.food ?: return
                selectedFoodBean?.let { changeFood ->
                    vm.requestFoodDetail(
                        mealType,
                        originalFood.id,
                        changeFood.id,
                        changeFood.weight
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        // Registered with this activity as owner; the results of loading, requesting and failing
        // arrive only through these four streams.
        observe(this, vm.getFoodListLiveData()) { foodList ->
            onFoodListLoaded(foodList)
        }
        observe(this, vm.getLoadingLiveData()) { isLoading ->
            onLoadingChanged(isLoading)
        }
        observe(this, vm.getSuccessLiveData()) { isSuccess ->
            onChangeSucceeded(isSuccess)
        }
        observe(this, vm.errorMessageLiveData) { msg ->
            showErrorDialog(msg)
        }
    }

    /**
     * A new list makes old positions meaningless, so the selection is dropped before the data is
     * replaced.
     */
    private fun onFoodListLoaded(foodList: List<FoodBean>) {
        selectedPosition = -1
        selectedFoodBean = null
        updateConfirmState()
        changeFoodAdapter.setList(foodList)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    /**
     * False values are ignored; only a success notifies listeners and closes the screen.
     */
    private fun onChangeSucceeded(isSuccess: Boolean) {
        if (isSuccess) {
            // Post the change event
            EventBus.getDefault().post(
                RecipeMethodFoodChangeEvent(
                    mealType,
                    food,
                    selectedFoodBean
                )
            )
            showToast(R.string.recipe_method_food_change_success)
            finish()
        }
    }

    /**
     * Only the confirm button is shown, and the dialog cannot be cancelled, so the only way out is
     * confirm, which also finishes the activity. The dialog is not shown if the activity is
     * already finishing.
     */
    private fun showErrorDialog(errorMsg: String) {
        YmDialogYesNo(this, errorMsg).apply {
            setBtnNoVisible(false)
                .setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure)) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            setCancelable(false)
        }.takeIf { !isFinishing }?.show()
    }

    private fun initData() {
        vm.loadExchangeFoods(food, searchKeyword)
    }

    /**
     * Runs before the observers and the first load, so the confirm button starts disabled and the
     * tip shows its default text before any data arrives.
     */
    private fun initView() {
        binding.tvChangedFood.text = food?.name
        updateConfirmState()
        setupSearchInput()
        setupChangeFoodList()
    }

    private fun setupChangeFoodList() {
        binding.rvChangeFoodList.layoutManager = LinearLayoutManager(this)
        binding.rvChangeFoodList.adapter = changeFoodAdapter
        // The empty layout appears when the list has no items. The hasFooterLayout check makes
        // sure the footer is added only once.
        changeFoodAdapter.setEmptyView(R.layout.item_recipe_method_food_detail_change_empty)
        if (!changeFoodAdapter.hasFooterLayout()) {
            val footer = LayoutInflater.from(this).inflate(
                R.layout.item_recipe_method_food_detail_change_footer,
                binding.rvChangeFoodList,
                false
            )
            changeFoodAdapter.addFooterView(footer)
        }

        changeFoodAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Null when the tapped position holds no FoodBean in the data.
                val selectedBean = changeFoodAdapter.getItemOrNull(position) as? FoodBean
                // The original food cannot be exchanged for itself
                if (selectedBean != null && food != null && food?.foodId == selectedBean.id) {
                    showToast(R.string.recipe_method_food_change_warning_same_food)
                    return
                }

                // Tapping the selected item again clears the selection
                if (selectedPosition == position) {
                    (changeFoodAdapter.getItemOrNull(selectedPosition) as? FoodBean)?.run {
                        isSelectChange = false
                        // The false payload lets the adapter update just the selection state of
                        // that row.
                        changeFoodAdapter.notifyItemChanged(selectedPosition, false)
                    }
                    selectedPosition = -1
                    selectedFoodBean = null
                    updateConfirmState()
                } else {
                    (changeFoodAdapter.getItemOrNull(selectedPosition) as? FoodBean)?.run {
                        isSelectChange = false
                        changeFoodAdapter.notifyItemChanged(selectedPosition, false)
                    }

                    selectedBean?.run {
                        isSelectChange = true
                        // The true payload marks the newly selected row, and the position and bean
                        // are recorded for the confirm request and the event.
                        changeFoodAdapter.notifyItemChanged(position, true)

                        selectedPosition = position
                        selectedFoodBean = selectedBean
                    }
                    updateConfirmState()
                }
            }
        })
    }

    private fun setupSearchInput() {
        binding.etSerach.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                searchText = s.toString()
                binding.ivClearInput.visibility = if (searchText.isEmpty()) View.GONE else View.VISIBLE
                // Every edit reloads the list. The result comes back through the food-list
                // observer, which clears any selection.
                vm.loadExchangeFoods(food, searchText.trim())
            }
        })
    }

    private fun updateConfirmState() {
        // The button is fully opaque when a candidate is selected and faded to 0.3 when none is.
        binding.tvConfirm.alpha = if (selectedPosition >= 0) 1.0f else 0.3f
        binding.tvConfirm.isEnabled = selectedPosition >= 0
        // Shows the selected candidate's name, or the default placeholder string when nothing is
        // selected.
        binding.tvFood.text =
            selectedFoodBean?.name
                ?: ResourceUtils.getString(R.string.recipe_method_food_block_change_def_name)
        updateTipText()
    }

    /**
     * The tip is rebuilt only when the original food has a non-blank name; otherwise the text view
     * keeps its previous content.
     */
    private fun updateTipText() {
        food?.let { originalFood ->
            originalFood.name?.takeIf { it.isNotBlank() }?.let { originalName ->
                val newFoodName = if (selectedFoodBean == null) {
                    ResourceUtils.getString(R.string.recipe_method_food_tip_change_def_name)
                } else {
                    selectedFoodBean!!.name
                }
                // The text is the new name, then the connecting text, then the original name.
                // Example: with "Oats" selected and "Rice" as the original, it reads "Oats", then
                // the connector, then "Rice".
                val builder = SpannableStringBuilder().apply {
                    append(newFoodName)
                    append(ResourceUtils.getString(R.string.recipe_method_food_change_text))
                    append(originalName)
                }

                val spannableString = SpannableString(builder.toString())

                // Highlight the new food name and the original food name
                if (selectedFoodBean != null) {
                    // The new name is appended first, so indexOf normally finds it at 0. The
                    // placeholder used when nothing is selected is never highlighted.
                    val newNameStart = builder.indexOf(newFoodName!!)
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue_50)
                        ),
                        newNameStart,
                        newNameStart + newFoodName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // lastIndexOf is used because the original name is appended last. For example,
                // with "Rice cake" selected and "Rice" as the original, indexOf would hit 0 inside
                // the new name instead of the final "Rice".
                val originalNameStart = builder.lastIndexOf(originalName)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue_50)
                    ),
                    originalNameStart,
                    originalNameStart + originalName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvChangeFoodTips.text = spannableString
            }
        }
    }


    /**
     * The order matters: the views and the adapter are set up before the observers and the first
     * load, so the first list result has an attached adapter and the initial confirm state already
     * applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        observeViewModel()
        setClickListeners()
        initData()
    }
}
