/*
 * Shows a list of recipe diet methods held by the view model and opens a recipe detail page when
 * one is tapped. onCreate wires up the list and its click handler, attaches observers for the list
 * and for error messages, then asks the view model to load. Each list emission replaces what the
 * adapter shows. An EventBus selection event triggers a reload, and the subscription lasts from
 * onCreate until onDestroy. An error message appears in a non-cancelable dialog whose only button
 * closes the screen.
 */
package com.fenvatia.haoqing.velrono.recipe.method.list

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDataBean
import com.fenvatia.haoqing.velrono.databinding.ActivityRecipeMethodListBinding
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import app.health4.RecipeHolders
import newtarget.MealNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.diet.recipe.RecipeMethodAdapter
import app.diet.recipe.RecipeMethodViewModel
import app.util7.StatusBarUtils

@Route(path = "/weighttargetmodule/activity/recipemethodlist")
class RecipeMethodListActivity : BaseMvvmViewBindingActivity<RecipeMethodViewModel, ActivityRecipeMethodListBinding>() {

    /**
     * Null when the launching intent carries no such extra; it is passed unchanged to the detail
     * page.
     */
    private val trainName by lazy { readTrainName() }

    val adapter by lazy { createAdapter() }

    private fun createAdapter() = RecipeMethodAdapter()

    private fun readTrainName(): String? {
        return intent?.getStringExtra("key_target_train_name")
    }

    /**
     * setList replaces the whole content, so each emission from the view model fully overrides
     * what was shown before.
     */
    private fun updateRecipeList(list: List<RecipeDietMethodDataBean>) {
        adapter.setList(list)
    }

    private fun showErrorDialog(errorMsg: String) {
        val dialog = YmDialogYesNo(this, errorMsg)
        dialog.setBtnNoVisible(false)
            .setBtnYesText(getString(R.string.sure)) { btn, which -> onErrorDialogConfirmed(btn, which) }
        dialog.setCancelable(false)
        // Skipped when the activity is already finishing, so no dialog is attached to a closing
        // window.
        if (!isFinishing) {
            dialog.show()
        }
    }

    private fun onErrorDialogConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    private fun onRecipeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the field, not the shadowing parameter; an out-of-range position yields null
        // and the tap is ignored.
        val recipeItem = this.adapter.getItemOrNull(position) ?: return
        MealNavigator.openRecipeDetail(this, recipeItem.id, trainName)
    }

    private fun initData() {
        vm.loadRecipeMethods()
    }

    private fun initView() {
        binding.rvRecipeMethodList.layoutManager = LinearLayoutManager(this)
        binding.rvRecipeMethodList.adapter = adapter
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onRecipeItemClick(adapter, view, position)
        }
    }

    private fun observeViewModel() {
        observe(this, vm.getRecipeMethodList()) {
            updateRecipeList(it)
        }

        observe(this, vm.getErrorMessage()) {
            showErrorDialog(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initView()
        observeViewModel()
        initData()

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeChangeEvent(state: RecipeHolders.SelectionState) {
        vm.loadRecipeMethods()
    }

}
