/*
 * Collects a packaged food entry: barcode, brand, name, net and other quantities with units,
 * energy and nutrient values, and three photos (front, ingredients, nutrient table). Each text
 * watcher writes its edit straight into one shared FoodDetailBean, whose energy, protein, fat,
 * carbohydrate and sodium start at -1 to mean "not entered yet". The presenter gets that bean and
 * the three photo paths through the contract getters, and calls back to show barcode results,
 * example images, loading, toasts and warnings. An EventBus event can swap in a whole new bean,
 * and later edits then go to that instance.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import unnamed.OnResultCallback
import com.alibaba.fastjson.JSON
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.HealthExampleUploadImageBean
import com.fenvatia.haoqing.health.databinding.ActivityPackageFoodUploadBinding
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanParams
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanSourceEnum
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.imageselector.entity.LocalMedia
import display.DensityUtil
import app.dialog2.BottomTipDialog
import app.image.AppImageManager
import logging.Logger
import mime.MimeTypeUtils
import app.date.NumberUtils.parseFloatOrZero
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.popup.UnitPicker
import selector.ImageSelector
import entrypoint.EntryPoints
import lazy.service.LazyServiceEntryPoint
import app.util7.DecimalInputWatcher
import app.util7.MaxLengthTextWatcher
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import java.io.File
import java.util.ArrayList

/**
 * 包装食品上传页面
 */
class PackageFoodUploadActivity :
    BaseMVPViewBindingActivity<FoodUploadPresenter, ActivityPackageFoodUploadBinding>(),
    FoodUploadContract.FoodUploadView {

    /**
     * Photo slot codes; pickImage hands one to the selector callback and onMediaSelected uses it
     * to pick the path field and views to update.
     */
    companion object {
        const val SELECT_FRONT = 1
        const val SELECT_INGREDIENTS = 2
        const val SELECT_NUTRIENT = 3

        /**
         * Opens the screen with no extras, so each launch begins from the blank bean built in
         * initData.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PackageFoodUploadActivity::class.java)
            context.startActivity(intent)
        }
    }

    // 正面、配料表、营养成分表图片路径
    private var frontPath: String? = null
    /**
     * Null means no photo is chosen for the slot; deleting a photo sets it back to null.
     */
    private var ingredientsPath: String? = null
    private var nutrientPath: String? = null

    // 示例图
    private var exampleFrontImage: String? = null
    private var exampleIngredientsImage: String? = null
    private var exampleNutrientImage: String? = null

    /**
     * Lazy because getString needs the activity's resources; index 0 is grams and index 1 is
     * millilitres, matching the index fields below.
     */
    val quantityUnits: Array<String> by lazy { buildQuantityUnits() }
    private val energyUnits: Array<String> by lazy { buildEnergyUnits() }

    /**
     * Current picker positions; the unit strings are written into the bean only in initData and
     * onSaveClick, not when a picker changes.
     */
    private var netQuantityUnitIndex: Int = 0
    private var defaultQuantityUnitIndex: Int = 0
    private var caloryUnitIndex: Int = 0

    /**
     * Set in initData during onCreate and may later be replaced by onFoodMoreNutrientEditEvent;
     * every watcher callback writes into whichever instance is current.
     */
    private lateinit var detailBean: FoodDetailBean

    override fun createPresenter(): FoodUploadPresenter {
        return FoodUploadPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated onCreate path.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initData must run before bindTextInputs, because every watcher callback dereferences
        // detailBean.
        initData()
        setupUnitSelectors()
        bindClickListeners()
        bindTextInputs()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event arrives at a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Replaces the whole bean with the one carried by the event, so values typed on this screen
     * after the event are written into the new object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodMoreNutrientEditEvent(event: HealthDataHolder.FoodDetailHolder) {
        detailBean = event.foodDetail
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanResultEvent(info: ScanParams.ScanInfo) {
        // Only scans tagged as food barcode additions are used; the scanned text is passed to the
        // presenter's onPhotoPicked.
        if (info.source == ScanSourceEnum.FOOD_BAR_CODE_ADD) {
            mPresenter.onPhotoPicked(info.content)
        }
    }

    /** 初始化数据 */
    private fun initData() {
        // Seeds units from the index fields (all 0 at this point) and sets the five required
        // numbers to -1, which showInputWarning treats as empty through its < 0 checks.
        val bean = FoodDetailBean()
        bean.netQuantityUnit = quantityUnits[netQuantityUnitIndex]
        bean.defaultQuantityUnit = quantityUnits[defaultQuantityUnitIndex]
        bean.caloryUnit = energyUnits[caloryUnitIndex]
        bean.calory = -1
        bean.protein = -1f
        bean.fat = -1f
        bean.carbohydrate = -1f
        bean.natrium = -1f
        detailBean = bean
        // The presenter is started only after detailBean exists, because its callbacks, such as
        // showBarCodeValid, write into the bean.
        mPresenter.initData()
    }

    /** 绑定所有点击事件 */
    private fun bindClickListeners() {
        // Inside these lambdas the receiver is the clicked View, which is what each handler
        // receives.
        binding.titleView.rightTextView?.click { onSaveClick(this) }
        binding.tvPackageBarCodeContent.click { onBarCodeClick(this) }
        binding.tvPackageMoreNutrient.click { onMoreNutrientClick(this) }
        // All twelve photo-related views share one handler that tells them apart by identity in
        // onImageViewClick.
        batchViewOnClick(
            binding.ivPackageFrontSample, binding.ivPackageIngredientsSample, binding.ivPackageNutrientSample,
            binding.ivPackageFrontSelect, binding.ivPackageIngredientsSelect, binding.ivPackageNutrientSelect,
            binding.ivPackageFront, binding.ivPackageIngredients, binding.ivPackageNutrient,
            binding.ivDeleteFront, binding.ivDeleteIngredients, binding.ivDeleteNutrient
        ) { onImageViewClick(this) }
    }

    /**
     * Copies the chosen unit labels into the bean before handing off, e.g. net index 1 and energy
     * index 0 give the millilitre and calorie strings.
     */
    private fun onSaveClick(v: View) {
        Logger.log("食物上传 净含量：${quantityUnits[netQuantityUnitIndex]} 其他成分：${quantityUnits[defaultQuantityUnitIndex]} 热量：${energyUnits[caloryUnitIndex]}")
        detailBean.netQuantityUnit = quantityUnits[netQuantityUnitIndex]
        detailBean.defaultQuantityUnit = quantityUnits[defaultQuantityUnitIndex]
        detailBean.caloryUnit = energyUnits[caloryUnitIndex]

        // The save button hands control to the presenter's onRetry.
        mPresenter.onRetry()
    }

    private fun onBarCodeClick(v: View) {
        // Tapping the barcode field calls the presenter's onSubmit; the result returns through
        // showBarCodeValid or showBarCodeCheckResult.
        mPresenter.onSubmit()
    }

    private fun onMoreNutrientClick(v: View) {
        // Passes the current bean to the extra-nutrient screen.
        PackageFoodMoreNutrientActivity.start(this, detailBean)
    }

    private fun onImageViewClick(v: View) {
        // Sample views open the example image, select views open the gallery, photo views preview
        // only when a path exists, and delete views reset the slot.
        when (v) {
            binding.ivPackageFrontSample -> previewImage(exampleFrontImage, BrowseViewTypeEnum.FOOD_FRONT_SAMPLE)
            binding.ivPackageIngredientsSample -> previewImage(exampleIngredientsImage, BrowseViewTypeEnum.FOOD_INGREDIENTS_SAMPLE)
            binding.ivPackageNutrientSample -> previewImage(exampleNutrientImage, BrowseViewTypeEnum.FOOD_NUTRIENT_SAMPLE)
            binding.ivPackageFrontSelect -> pickImage(SELECT_FRONT)
            // A blank path means nothing was picked, so the tap does nothing.
            binding.ivPackageFront ->
                if (!frontPath.isNullOrBlank()) previewImage(frontPath, BrowseViewTypeEnum.FOOD_IMAGE)
            binding.ivPackageIngredientsSelect -> pickImage(SELECT_INGREDIENTS)
            binding.ivPackageIngredients ->
                if (!ingredientsPath.isNullOrBlank()) previewImage(ingredientsPath, BrowseViewTypeEnum.FOOD_IMAGE)
            binding.ivPackageNutrientSelect -> pickImage(SELECT_NUTRIENT)
            binding.ivPackageNutrient ->
                if (!nutrientPath.isNullOrBlank()) previewImage(nutrientPath, BrowseViewTypeEnum.FOOD_IMAGE)
            // Delete returns the slot to its empty state: path cleared, image hidden, selector
            // shown again.
            binding.ivDeleteFront -> {
                frontPath = null
                binding.ivPackageFront.loadImage(null)
                binding.ivPackageFrontSelect.visibility = View.VISIBLE
                binding.ivPackageFront.visibility = View.GONE
                binding.ivDeleteFront.visibility = View.GONE
            }
            binding.ivDeleteIngredients -> {
                ingredientsPath = null
                binding.ivPackageIngredients.loadImage(null)
                binding.ivPackageIngredientsSelect.visibility = View.VISIBLE
                binding.ivPackageIngredients.visibility = View.GONE
                binding.ivDeleteIngredients.visibility = View.GONE
            }
            binding.ivDeleteNutrient -> {
                nutrientPath = null
                binding.ivPackageNutrient.loadImage(null)
                binding.ivPackageNutrientSelect.visibility = View.VISIBLE
                binding.ivPackageNutrient.visibility = View.GONE
                binding.ivDeleteNutrient.visibility = View.GONE
            }
        }
    }

    /** 绑定文本输入事件，并对相应的field设置数据 */
    fun bindTextInputs() {
        // Brand and food name go through the length-limited watcher, and the two quantity fields
        // through the decimal watcher that passes raw text.
        bindLengthLimitedInput(
            binding.etPackageBrandNameContent, binding.tvPackageBrandTitle, onChanged = { onBrandChanged(it) })
        bindLengthLimitedInput(
            binding.etPackageFoodNameContent, binding.tvPackageFoodTitle, onChanged = { onFoodNameChanged(it) })
        bindTitledInput(
            binding.etPackageNetContent, binding.tvPackageNetContentTitle, onChanged = { onNetQuantityChanged(it) })
        bindTitledInput(
            binding.etPackageOtherPartContent, binding.tvPackageOtherPartTitle, onChanged = { onOtherPartChanged(it) })

        // Energy allows no decimal places and the four main nutrients allow one; blank input
        // becomes -1 in FloatInputWatcher.
        bindFloatInput(
            binding.etPackageEnergy, binding.tvPackageEnergyTitle, decimalDigits = 0, onChanged = { onEnergyChanged(it) })
        bindFloatInput(
            binding.etPackageProtein, binding.tvPackageProteinTitle, decimalDigits = 1, onChanged = { onProteinChanged(it) })
        bindFloatInput(
            binding.etPackageFat, binding.tvPackageFatTitle, decimalDigits = 1, onChanged = { onFatChanged(it) })
        bindFloatInput(
            binding.etPackageCarb, binding.tvPackageCarbTitle, decimalDigits = 1, onChanged = { onCarbChanged(it) })
        bindFloatInput(
            binding.etPackageNa, binding.tvPackageNaTitle, decimalDigits = 1, onChanged = { onSodiumChanged(it) })

        // The optional nutrients have no title to recolour; they are capped at 9999 and stored as
        // parsed floats.
        bindMaxValueInput(binding.etPackageSatuFat, onChanged = { onSaturatedFatChanged(it) })
        bindMaxValueInput(binding.etPackageTransFat, onChanged = { onTransFatChanged(it) })
        bindMaxValueInput(binding.etPackageCholesterol, onChanged = { onCholesterolChanged(it) })
        bindMaxValueInput(binding.etPackageSugar, onChanged = { onSugarChanged(it) })
        bindMaxValueInput(binding.etPackageFiber, onChanged = { onFiberChanged(it) })
        bindMaxValueInput(binding.etPackageCalcium, onChanged = { onCalciumChanged(it) })
    }

    private fun onBrandChanged(brand: String) {
        detailBean.brand = brand
    }

    private fun onFoodNameChanged(name: String) {
        detailBean.name = name
    }

    private fun onNetQuantityChanged(quantity: String) {
        detailBean.netQuantity = quantity
    }

    private fun onOtherPartChanged(part: String) {
        detailBean.defaultQuantity = part
    }

    private fun onEnergyChanged(value: Float) {
        // The float is truncated, e.g. blank gives -1f then -1, and "250" gives 250.
        detailBean.calory = value.toInt()
    }

    private fun onProteinChanged(value: Float) {
        detailBean.protein = value
    }

    private fun onFatChanged(value: Float) {
        detailBean.fat = value
    }

    private fun onCarbChanged(value: Float) {
        detailBean.carbohydrate = value
    }

    private fun onSodiumChanged(value: Float) {
        detailBean.natrium = value
    }

    private fun onSaturatedFatChanged(value: String) {
        // Each optional field is parsed from the watcher's text, which MaxValueWatcher has already
        // capped.
        detailBean.satuFatty = parseFloatOrZero(value)
    }

    private fun onTransFatChanged(value: String) {
        detailBean.transFat = parseFloatOrZero(value)
    }

    private fun onCholesterolChanged(value: String) {
        detailBean.cholesterol = parseFloatOrZero(value)
    }

    private fun onSugarChanged(value: String) {
        detailBean.sugar = parseFloatOrZero(value)
    }

    private fun onFiberChanged(value: String) {
        detailBean.fiber = parseFloatOrZero(value)
    }

    private fun onCalciumChanged(value: String) {
        detailBean.calcium = parseFloatOrZero(value)
    }

    /** 构建带自动更新field的文本输入 特化参照[FloatInputWatcher] */
    fun bindTitledInput(editText: EditText, titleView: TextView, onChanged: (String) -> Unit) {
        // Builds a new watcher per field, holding the activity so it can recolour the title.
        editText.addTextChangedListener(TitledTextWatcher(editText, onChanged, this, titleView))
    }

    private class TitledTextWatcher(
        editText: EditText,
        val onChanged: (String) -> Unit,
        val activity: PackageFoodUploadActivity,
        val titleView: TextView
    ) : DecimalInputWatcher(editText, 4, 0) {
        /**
         * Runs the base decimal handling first, then stores the raw text; passing false always
         * restores the normal title colour while typing.
         */
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            val text = editable.toString()
            onChanged(text)
            activity.updateTitleColor(titleView, text.isBlank(), false)
        }
    }

    /** 构建带字数限制的文本输入 */
    fun bindLengthLimitedInput(editText: EditText, titleView: TextView, onChanged: (String) -> Unit) {
        editText.addTextChangedListener(LengthLimitedWatcher(editText, onChanged, this, titleView))
    }

    /**
     * Takes its length settings from the MaxLengthTextWatcher constructor arguments.
     */
    private class LengthLimitedWatcher(
        editText: EditText,
        val onChanged: (String) -> Unit,
        val activity: PackageFoodUploadActivity,
        val titleView: TextView
    ) : MaxLengthTextWatcher(editText, true, 20, null) {
        /**
         * Stores the text as typed and resets the title colour; a blank name or brand is flagged
         * later only by showInputWarning.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            onChanged(text)
            activity.updateTitleColor(titleView, text.isBlank(), false)
        }
    }

    /** 构建带自动更新field的浮点输入 特化参照[TitledTextWatcher] */
    fun bindFloatInput(editText: EditText, titleView: TextView, decimalDigits: Int, onChanged: (Float) -> Unit) {
        editText.addTextChangedListener(FloatInputWatcher(editText, decimalDigits, onChanged, this, titleView))
    }

    private class FloatInputWatcher(
        editText: EditText,
        decimalDigits: Int,
        val onChanged: (Float) -> Unit,
        val activity: PackageFoodUploadActivity,
        val titleView: TextView
    ) : DecimalInputWatcher(editText, 4, decimalDigits) {
        /**
         * Blank text maps to -1, which marks the field as not entered. Text that does not parse as
         * a number, such as ".", maps to 0.
         */
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            val text = editable.toString()
            val value = when {
                text.isBlank() -> -1f
                else -> text.toFloatOrNull() ?: 0f
            }
            onChanged(value)
            // The title is recoloured with false, so even a -1 value shows the normal colour until
            // showInputWarning runs.
            activity.updateTitleColor(titleView, value < 0, false)
        }
    }

    /** 构建限制数值的输入 */
    fun bindMaxValueInput(editText: EditText, onChanged: (String) -> Unit) {
        editText.addTextChangedListener(MaxValueWatcher(editText, onChanged))
    }

    private class MaxValueWatcher(
        editText: EditText,
        val onChanged: (String) -> Unit
    ) : DecimalInputWatcher(editText, 4, 1) {
        /**
         * If the value exceeds 9999, e.g. 12345, the text is replaced with "9999". The replace
         * fires afterTextChanged again, and that second pass finds 9999, which is not above the
         * cap, so it stops.
         */
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            val value = editable.toString().toFloatOrNull() ?: 0f
            if (value > 9999) {
                editable.replace(0, editable.length, "9999")
            }
            // The text is read again after the possible replace, so onChanged gets the capped
            // value.
            val text = editable.toString()
            onChanged(text)
        }
    }

    private fun buildQuantityUnits(): Array<String> {
        return arrayOf(
            getString(com.fenvatia.haoqing.health.export.R.string.unit_g_en),
            getString(com.fenvatia.haoqing.health.export.R.string.unit_ml_en)
        )
    }

    private fun buildEnergyUnits(): Array<String> {
        return arrayOf(
            getString(com.fenvatia.haoqing.health.export.R.string.unit_calory),
            getString(com.fenvatia.haoqing.health.export.R.string.unit_energy)
        )
    }

    /**
     * These only record the index; the unit string reaches the bean in onSaveClick.
     */
    private fun onNetUnitSelected(index: Int) {
        netQuantityUnitIndex = index
    }

    private fun onOtherUnitSelected(index: Int) {
        defaultQuantityUnitIndex = index
    }

    private fun onEnergyUnitSelected(index: Int) {
        caloryUnitIndex = index
    }

    fun setupUnitSelectors() {
        // Each picker gets its label view, the option array and the starting index, and
        // performClick is invoked on it right after construction.
        UnitPicker(
            binding.layoutPackageNetContentUnit,
            binding.tvPackageNetContentUnit,
            quantityUnits,
            netQuantityUnitIndex
        ) { onNetUnitSelected(it) }.performClick()

        UnitPicker(
            binding.layoutPackageOtherPartUnit,
            binding.tvPackageOtherPartUnit,
            quantityUnits,
            defaultQuantityUnitIndex
        ) { onOtherUnitSelected(it) }.performClick()

        UnitPicker(
            binding.layoutPackageEnergyUnit,
            binding.tvPackageEnergyUnit,
            energyUnits,
            caloryUnitIndex
        ) { onEnergyUnitSelected(it) }.performClick()
    }

    /** 选择图片 */
    fun pickImage(selectType: Int) {
        // Allows a single image from the gallery with cropping enabled; the slot code is captured
        // by the callback.
        ImageSelector.create(this)
            .openGallery(MimeTypeUtils.TYPE_ALL)
            .maxSelectNum(1)
            .cropOptions(AppImageManager.createCropOptions())
            .isEnableCrop(true)
            .forResult(object : OnResultCallback<LocalMedia> {
                override fun onResult(medias: MutableList<LocalMedia>?) {
                    // A null or empty result, like onCancel, leaves the slot unchanged.
                    if (medias.isNullOrEmpty()) return
                    val media = medias[0]
                    onMediaSelected(media, selectType)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * Stores the path in the slot's field, then swaps the slot's views from "select" to "image
     * plus delete".
     */
    fun onMediaSelected(media: LocalMedia, selectType: Int) {
        val path = media.path
        var imageDraweeView: ImageDraweeView? = null
        var selectImageView: ImageView? = null
        var ivDelete: ImageView? = null
        var oldController: DraweeController? = null
        when (selectType) {
            SELECT_FRONT -> {
                frontPath = path
                selectImageView = binding.ivPackageFrontSelect
                imageDraweeView = binding.ivPackageFront
                ivDelete = binding.ivDeleteFront
                // The existing controller is captured before the new one is set, so it can be
                // passed to setOldController for reuse.
                oldController = binding.ivPackageFront.controller
                // The path was just assigned, so the title returns to its normal colour whether or
                // not the path is blank.
                updateTitleColor(binding.tvPackageFrontTitle, frontPath.isNullOrBlank(), false)
            }
            SELECT_INGREDIENTS -> {
                ingredientsPath = path
                selectImageView = binding.ivPackageIngredientsSelect
                imageDraweeView = binding.ivPackageIngredients
                ivDelete = binding.ivDeleteIngredients
                oldController = binding.ivPackageIngredients.controller
                updateTitleColor(binding.tvPackageIngredientsTitle, ingredientsPath.isNullOrBlank(), false)
            }
            SELECT_NUTRIENT -> {
                nutrientPath = path
                selectImageView = binding.ivPackageNutrientSelect
                imageDraweeView = binding.ivPackageNutrient
                ivDelete = binding.ivDeleteNutrient
                oldController = binding.ivPackageNutrient.controller
                updateTitleColor(binding.tvPackageNutrientTitle, nutrientPath.isNullOrBlank(), false)
            }
        }
        imageDraweeView?.visibility = View.VISIBLE
        // The file is decoded at 75 by 75 for the thumbnail, and auto-rotate applies the image's
        // stored orientation.
        val imageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.fromFile(File(path)))
            .setResizeOptions(
                ResizeOptions(
                    75,
                    75
                )
            )
            .setAutoRotateEnabled(true)
            .build()
        if (imageDraweeView != null) {
            // Animations are not auto-played, so an animated image shows as a still thumbnail.
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(oldController)
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(false)
                .build() as PipelineDraweeController
            imageDraweeView.setController(draweeController)
        }
        ivDelete?.visibility = View.VISIBLE
        selectImageView?.visibility = View.GONE
    }

    /**
     * Red only when the field is empty and a warning has been raised. Watchers pass false, so
     * typing always returns the normal colour, and only showInputWarning passes true.
     */
    fun updateTitleColor(titleView: TextView, isEmpty: Boolean, hasWarningToastShown: Boolean) {
        titleView.setTextColor(
            ResourceUtils.getAppColor(
                if (isEmpty && hasWarningToastShown) com.fenvatia.haoqing.res.common.R.color.color_FF584C
                else com.fenvatia.haoqing.res.common.R.color.theme_text_color
            )
        )
    }

    /**
     * Does nothing for a null path. Web addresses are parsed as given, and local paths become file
     * URIs.
     */
    fun previewImage(path: String?, browseViewTypeEnum: BrowseViewTypeEnum) {
        path ?: return
        val media = MomentBean()
        var uri: Uri? = null
        if (MimeTypeUtils.isHttp(path)) {
            uri = Uri.parse(path)
        } else {
            uri = Uri.fromFile(File(path))
        }
        // The browser reads images from MomentBean.imgUrl as a JSON array string, so the single
        // URI is wrapped in a one-element list and opened at index 0.
        val urlList: MutableList<String> = ArrayList()
        urlList.add(uri.toString())
        media.imgUrl = JSON.toJSONString(urlList)
        EntryPoints.getContextEntryPoint(this, LazyServiceEntryPoint::class.java).getLazyImageService().openImageBrowser(this, media, 0, true, browseViewTypeEnum)
    }

    /**
     * Shows the presenter's barcode message in a bottom dialog with one confirm button.
     */
    override fun showBarCodeCheckResult(msg: String) {
        BottomTipDialog.newWithCheckListener(
            title = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.prompt),
            desc = msg,
            confirmText = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.iknow),
        ).show(supportFragmentManager, "BarCodeCheckResultDialog")
    }

    override fun showBarCodeValid(barCode: String) {
        // The barcode is stored in the bean as well as displayed, and its blank check feeds the
        // title colour.
        binding.tvPackageBarCodeContent.text = barCode
        detailBean.barcode = barCode
        updateTitleColor(binding.tvPackageBarCodeTitle, detailBean.barcode.isBlank(), false)
    }

    override fun showErrorToast(errMsg: String) {
        ToastUtils.showToastAt(errMsg, false, false, DensityUtil.dp2px(100f))
    }

    /**
     * Keeps the addresses so a tap on a sample thumbnail can preview it full-size.
     */
    override fun showExampleImage(exampleUploadImageBean: HealthExampleUploadImageBean) {
        exampleFrontImage = exampleUploadImageBean.exampleFoodFrontImg
        exampleIngredientsImage = exampleUploadImageBean.exampleIngredientImg
        exampleNutrientImage = exampleUploadImageBean.exampleNutritionalImg

        binding.ivPackageFrontSample.loadImage(exampleFrontImage)
        binding.ivPackageIngredientsSample.loadImage(exampleIngredientsImage)
        binding.ivPackageNutrientSample.loadImage(exampleNutrientImage)
    }

    /**
     * Presenter-driven validation pass: each title turns red if its field is blank, if its number
     * is below 0 (still the -1 default), or if its photo path is missing.
     */
    override fun showInputWarning() {
        updateTitleColor(binding.tvPackageBarCodeTitle, detailBean.barcode.isBlank(), true)
        updateTitleColor(binding.tvPackageBrandTitle, detailBean.brand.isBlank(), true)
        updateTitleColor(binding.tvPackageFoodTitle, detailBean.name.isBlank(), true)
        updateTitleColor(binding.tvPackageNetContentTitle, detailBean.netQuantity.isBlank(), true)
        updateTitleColor(binding.tvPackageOtherPartTitle, detailBean.defaultQuantity.isBlank(), true)
        updateTitleColor(binding.tvPackageEnergyTitle, detailBean.calory < 0, true)
        updateTitleColor(binding.tvPackageProteinTitle, detailBean.protein < 0, true)
        updateTitleColor(binding.tvPackageFatTitle, detailBean.fat < 0, true)
        updateTitleColor(binding.tvPackageCarbTitle, detailBean.carbohydrate < 0, true)
        updateTitleColor(binding.tvPackageNaTitle, detailBean.natrium < 0, true)
        updateTitleColor(binding.tvPackageFrontTitle, frontPath.isNullOrBlank(), true)
        updateTitleColor(binding.tvPackageIngredientsTitle, ingredientsPath.isNullOrBlank(), true)
        updateTitleColor(binding.tvPackageNutrientTitle, nutrientPath.isNullOrBlank(), true)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun showUploadSuccess(succMsg: String) {
        ToastUtils.showToastAt(succMsg, false, false, DensityUtil.dp2px(100f))
    }

    /**
     * Contract accessors: the paths are null when no photo is chosen, and the bean is the instance
     * current at the time of the call.
     */
    override fun getFrontPath(): String? {
        return frontPath
    }

    override fun getIngredientsPath(): String? {
        return ingredientsPath
    }

    override fun getNutrientPath(): String? {
        return nutrientPath
    }

    override fun getFoodDetailBean(): FoodDetailBean {
        return detailBean
    }
}
