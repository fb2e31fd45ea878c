/*
 * Collects a packaged food's details for upload: three photos (package front, ingredients list,
 * nutrient table), a barcode, a brand and name, quantities, nutrient values and unit choices. Text
 * watchers write each typed value straight into one FoodDetailBean. The three photo paths are kept
 * in separate nullable fields. When the title's right button is tapped, the presenter reads both
 * through the View2 getters and submits. EventBus brings back scan results and an edited bean from
 * the more-nutrients screen, so the activity registers in onCreate and unregisters in onDestroy.
 * The bean is lateinit and must be built in initData before any other step touches it.
 */
package com.fenvatia.scale.ui.activity.health.diet.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.DraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenvatia.imageselector.ImageSelector
import com.fenvatia.imageselector.config.ImageSelectMimeType
import com.fenvatia.imageselector.entity.LocalMedia
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DecimalInputWatcher
import com.fenvatia.scale.common.LimitTextWatcher
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityPackageFoodUploadBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.appImage.AppImageManager
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.view.BrowseViewTypeEnum
import com.fenvatia.scale.ui.activity.community.view.MomentBrowser
import com.fenvatia.scale.ui.activity.health.HabitEvents
import com.fenvatia.scale.ui.activity.health.bean.FoodDetailBean
import com.fenvatia.scale.ui.activity.health.bean.HealthExampleUploadImageBean
import com.fenvatia.scale.ui.activity.main.setting.ScanEvents
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.OnResultCallback

/**
 * 包装食品上传
 *
 * Package foods upload activity.
 */
class PackageFoodUploadActivity : BaseMVPViewBindingActivity<PackageFoodUploadPresenter, ActivityPackageFoodUploadBinding>(),
        FoodUploadContract.View2 {

    /**
     * Local path of the chosen front photo, set by loadImage and cleared by the front delete
     * button. While it is null or blank, tapping the front slot opens the picker rather than the
     * image browser.
     */
    private var frontPath: String? = null
    private var ingredientsPath: String? = null
    private var nutrientPath: String? = null

    // 示例图
    private var frontSamplePath:String? = null
    /**
     * These sample URLs stay null until showExampleImage runs. browseImage ignores a null path, so
     * tapping a sample thumbnail before then does nothing.
     */
    private var ingredientsSamplePath:String? = null
    private var nutrientSamplePath:String? = null

    /**
     * Assigned in initData and replaced whole by onFoodMoreNutrientEditEvent. The text watchers
     * write into whichever instance is current. Reading it before initData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailBean: FoodDetailBean

    /**
     * The positions below index into this array, and it is shared by the net-content and
     * other-part selectors. Position 0 selects the first string, position 1 the second.
     */
    private val weightUnitArray: Array<String> by lazy {
        arrayOf(getString(R.string.unit_g_en), getString(R.string.unit_ml_en))
    }

    /**
     * Lazy because getString needs the activity's resources. Its first access happens in initData,
     * after super.onCreate.
     */
    private val caloryUnitArray: Array<String> by lazy {
        arrayOf(getString(R.string.unit_calory), getString(R.string.unit_energy))
    }

    /**
     * All three positions start at 0, so the first unit of each array is the default. The unit
     * handler callbacks update them, but they reach detailBean only in initData and on submit.
     */
    private var netContentUnitPosition = 0
    private var otherPartUnitPosition = 0
    private var caloryUnitPosition = 0

    companion object {
        /**
         * These codes travel from the tapped slot through pickImage into the picker callback, and
         * loadImage uses them to pick the target slot.
         */
        private const val frontImageType = 1 // 图片类型，1为包装正面，2为配料表，3为营养成分表
        private const val ingredientsImageType = 2
        private const val nutrientImageType = 3

        @JvmStatic
        fun start(context: Context) {
            // The activity is launched with no extras, so every piece of state is built fresh in
            // initData.
            context.startActivity(Intent(context, PackageFoodUploadActivity::class.java))
        }
    }

    /**
     * The presenter reads these paths at submit time. A null value means no photo was chosen for
     * that slot, or it was deleted.
     */
    override fun getFrontPath(): String? = frontPath

    override fun getIngredientsPath(): String? = ingredientsPath

    override fun getNutrientPath(): String? = nutrientPath

    /**
     * Returns the current bean, which may be the one replaced by the more-nutrients event. It
     * throws if called before initData has run.
     */
    override fun getFoodDetailBean(): FoodDetailBean = detailBean

    override fun createPresenter(): PackageFoodUploadPresenter = PackageFoodUploadPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initData must run first so that detailBean exists before any watcher, click handler or
        // presenter callback writes to it.
        initData()
        initUnitSettings()
        initClickEvents()
        addTextWatchers()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodMoreNutrientEditEvent(moreNutrientEvent: HabitEvents.MoreNutrientEvent) {
        // Swaps in the bean edited on the more-nutrients screen. Later watcher edits go into this
        // new instance. The text fields on this screen are not refreshed from it.
        detailBean = moreNutrientEvent.detailBean
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    /**
     * 显示示例图
     */
    override fun showExampleImage(exampleUploadImageBean: HealthExampleUploadImageBean) {
        // The sample URLs are kept so that later taps on the sample thumbnails can open them in
        // browseImage.
        frontSamplePath = exampleUploadImageBean.exampleFoodFrontImg
        ingredientsSamplePath = exampleUploadImageBean.exampleIngredientImg
        nutrientSamplePath = exampleUploadImageBean.exampleNutritionalImg
        binding.ivPackageFrontSample.setImageUrl(frontSamplePath)
        binding.ivPackageIngredientsSample.setImageUrl(ingredientsSamplePath)
        binding.ivPackageNutrientSample.setImageUrl(nutrientSamplePath)
    }

    override fun showBarCodeValid(barCode: String) {
        binding.tvPackageBarCodeContent.text = barCode
        // The barcode is written to both the label and the bean, so the next submit includes it.
        detailBean.barcode = barCode
    }

    /**
     * 上传成功
     */
    override fun showUploadSuccess(succMsg: String) {
        showToast(succMsg)
    }

    override fun showErrorToast(errMsg: String) {
        showToast(errMsg)
    }

    /**
     * 扫描结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanResultEvent(result: ScanEvents.ScanResultEvent) {
        // 扫描条形码成功
        mPresenter.onBarCodeResult(result.barCode)
    }

    /**
     * 点击事件
     */
    private fun initClickEvents() {
        // The right text view of the title acts as the submit button, and the ?. skips wiring it
        // if the view is null. The unit positions are copied into the bean here because the unit
        // handlers only change the position fields. For example, choosing the second energy unit
        // sets caloryUnitPosition to 1, so caloryUnit becomes caloryUnitArray[1].
        binding.titleView.getRightTextView()?.click {
            Timber.d("食物上传 净含量："+weightUnitArray[netContentUnitPosition]+" 其他成分："+weightUnitArray[otherPartUnitPosition]+" 热量："+caloryUnitArray[caloryUnitPosition])
            detailBean.netQuantityUnit = weightUnitArray[netContentUnitPosition]
            detailBean.defaultQuantityUnit = weightUnitArray[otherPartUnitPosition]
            detailBean.caloryUnit = caloryUnitArray[caloryUnitPosition]
            mPresenter.submit()
        }

        // 扫描条形码
        binding.tvPackageBarCodeContent.click {
            // 启动扫描
            mPresenter.scanBarCode()
        }
        // 查看更多营养成分
        binding.tvPackageMoreNutrient.click {
            // The current bean is passed to the more-nutrients screen, and edits return through
            // MoreNutrientEvent.
            PackageFoodMoreNutrientActivity.start(this@PackageFoodUploadActivity, detailBean)
        }
        // One listener serves all nine views. Inside it, this is the tapped view, and the when
        // compares it by equality against each binding view to choose an action.
        arrayOf<View>(binding.ivPackageFrontSample, binding.ivPackageIngredientsSample, binding.ivPackageNutrientSample, binding.ivPackageFront, binding.ivPackageIngredients, binding.ivPackageNutrient, binding.ivDeleteFront, binding.ivDeleteIngredients, binding.ivDeleteNutrient).batchViewOnClick {
            when(this) {
                    binding.ivPackageFrontSample -> browseImage(frontSamplePath, BrowseViewTypeEnum.FOOD_FRONT_SAMPLE) // 浏览示例图
                    binding.ivPackageIngredientsSample -> browseImage(ingredientsSamplePath, BrowseViewTypeEnum.FOOD_INGREDIENTS_SAMPLE) // 浏览示例图
                    binding.ivPackageNutrientSample -> browseImage(nutrientSamplePath, BrowseViewTypeEnum.FOOD_NUTRIENT_SAMPLE) // 浏览示例图

                    // Each photo slot toggles on its path. An empty path opens the picker with the
                    // slot's type code, and a stored path opens the local file in the browser.
                    binding.ivPackageFront -> {
                        if(frontPath.isNullOrBlank()) // 选择图片
                            pickImage(frontImageType)
                        else // 浏览上传的图片
                            browseImage(frontPath, BrowseViewTypeEnum.FOOD_IMAGE)

                    }
                    binding.ivPackageIngredients -> {
                        if(ingredientsPath.isNullOrBlank())
                            pickImage(ingredientsImageType)
                        else
                            browseImage(ingredientsPath, BrowseViewTypeEnum.FOOD_IMAGE)
                    }
                    binding.ivPackageNutrient -> {
                        if(nutrientPath.isNullOrBlank())
                            pickImage(nutrientImageType)
                        else
                            browseImage(nutrientPath, BrowseViewTypeEnum.FOOD_IMAGE)
                    }

                    // Clearing the path makes the next tap on the slot open the picker again. The
                    // camera placeholder is restored, and the delete button stays hidden until
                    // loadImage shows it again.
                    binding.ivDeleteFront -> {
                        frontPath = null
                        binding.ivPackageFront.setImageRes(R.drawable.hq_health_diet_img_camera)
                        binding.ivDeleteFront.visibility = View.GONE
                    }

                    binding.ivDeleteIngredients -> {
                        ingredientsPath = null
                        binding.ivPackageIngredients.setImageRes(R.drawable.hq_health_diet_img_camera)
                        binding.ivDeleteIngredients.visibility = View.GONE
                    }

                    binding.ivDeleteNutrient -> {
                        nutrientPath = null
                        binding.ivPackageNutrient.setImageRes(R.drawable.hq_health_diet_img_camera)
                        binding.ivDeleteNutrient.visibility = View.GONE
                    }
            }
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(media: LocalMedia, type:Int) {
        // The type code selects the path field, image view and delete button. For an unknown type,
        // no path is stored and imageView and deleteButton stay null, so the request is built but
        // nothing is shown.
        val imagePath = media.path
        var imageView: DraweeView<GenericDraweeHierarchy>? = null
        var deleteButton: ImageView? = null
        val oldDraweeController:DraweeController?
        when(type) {
            frontImageType -> { // 包装正面
                frontPath = imagePath
                imageView = binding.ivPackageFront
                deleteButton = binding.ivDeleteFront
                // The slot's existing controller is captured so the new controller can reuse it
                // through setOldController.
                oldDraweeController = binding.ivPackageFront.controller
            }
            ingredientsImageType -> { // 配料列表
                ingredientsPath = imagePath
                imageView = binding.ivPackageIngredients
                deleteButton = binding.ivDeleteIngredients
                oldDraweeController = binding.ivPackageIngredients.controller
            }
            nutrientImageType -> { // 营养成分表
                nutrientPath = imagePath
                imageView = binding.ivPackageNutrient
                deleteButton = binding.ivDeleteNutrient
                oldDraweeController = binding.ivPackageNutrient.controller
            }
            else -> {
                oldDraweeController = null
            }
        }

        // A file URI is built from media.path, so this path is treated as a local filesystem path.
        val uri = Uri.fromFile(File(imagePath))

        // 压缩图片
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions(75, 75))
                .setAutoRotateEnabled(true)
                .build()

        imageView?.apply {
            // The new controller replaces the old one on the view, which starts loading the
            // resized request.
            controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(oldDraweeController)
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .build() as PipelineDraweeController
        }

        // The delete button is shown only once a photo has been loaded into its slot.
        deleteButton?.visibility = View.VISIBLE
    }

    /**
     * 添加输入监听
     */
    private fun addTextWatchers() {
        // 品牌
        binding.etPackageBrandNameContent.addTextChangedListener(object : LimitTextWatcher(binding.etPackageBrandNameContent, true, 20, null) {
            override fun afterTextChanged(s: Editable) {
                // The raw text, including an empty string, is stored as the brand on every change.
                detailBean.brand = s.toString()
            }
        })
        // 食品名称
        binding.etPackageFoodNameContent.addTextChangedListener(object : LimitTextWatcher(binding.etPackageFoodNameContent, true, 20, null) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                detailBean.name = s.toString()
            }
        })
        // 净含量
        binding.etPackageNetContent.addTextChangedListener(object : DecimalInputWatcher(binding.etPackageNetContent, 4, 0) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Net quantity is stored as the raw string, unlike the nutrient fields, which are
                // parsed into numbers.
                detailBean.netQuantity = s.toString()
            }
        })
        // 其他
        binding.etPackageOtherPartContent.addTextChangedListener(object : DecimalInputWatcher(binding.etPackageOtherPartContent, 4, 0) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                detailBean.defaultQuantity = s.toString()
            }
        })
        // 热量
        binding.etPackageEnergy.addTextChangedListener(object : DecimalInputWatcher(binding.etPackageEnergy, 4, 0) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Blank input stores -1, the same "not entered" value set in initData. Text that
                // does not parse as an Int stores 0.
                val out = s.toString()
                if(out.isNotBlank()) {
                    detailBean.calory = out.toIntOrNull() ?: 0
                } else {
                    detailBean.calory = -1
                }
            }
        })
        // 蛋白质
        binding.etPackageProtein.addTextChangedListener(object : DecimalInputWatcher(binding.etPackageProtein, 4, 1) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Protein is parsed as a Float: "3.5" gives 3.5f, a lone "." gives 0f, and blank
                // input gives -1f.
                val out = s.toString()
                if(out.isNotBlank()) {
                    detailBean.protein = out.toFloatOrNull() ?: 0f
                } else {
                    detailBean.protein = -1f
                }
            }
        })
        // 脂肪
        binding.etPackageFat.addTextChangedListener(object : DecimalInputWatcher(binding.etPackageFat, 4, 1) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Fat follows the same rule: blank gives -1f, unparsable text gives 0f, otherwise
                // the parsed value.
                val out = s.toString()
                if(out.isNotBlank()) {
                    detailBean.fat = out.toFloatOrNull() ?: 0f
                } else {
                    detailBean.fat = -1f
                }
            }
        })
        // 碳水化合物
        binding.etPackageCarb.addTextChangedListener(object : DecimalInputWatcher(binding.etPackageCarb, 4, 1) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Carbohydrate follows the same blank, unparsable and parsed rule.
                val out = s.toString()
                if(out.isNotBlank()) {
                    detailBean.carbohydrate = out.toFloatOrNull() ?: 0f
                } else {
                    detailBean.carbohydrate = -1f
                }
            }
        })
        // 钠
        binding.etPackageNa.addTextChangedListener(object : DecimalInputWatcher(binding.etPackageNa, 4, 1) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Sodium follows the same blank, unparsable and parsed rule as the other nutrient
                // fields.
                val out = s.toString()
                if(out.isNotBlank()) {
                    detailBean.natrium = out.toFloatOrNull() ?: 0f
                } else {
                    detailBean.natrium = -1f
                }
            }
        })
    }

    /**
     * 单位设置初始化
     */
    private fun initUnitSettings() {
        // 净含量
        FoodUnitSettingHandler(
                binding.layoutPackageNetContentUnit, binding.tvPackageNetContentUnit,
                weightUnitArray, netContentUnitPosition
        ) { position ->
            netContentUnitPosition = position
        }.onClick()
        // 其他成分
        FoodUnitSettingHandler(
                binding.layoutPackageOtherPartUnit, binding.tvPackageOtherPartUnit,
                weightUnitArray, otherPartUnitPosition
        ) { position ->
            otherPartUnitPosition = position
        }.onClick()
        // 热量
        FoodUnitSettingHandler(
                binding.layoutPackageEnergyUnit, binding.tvPackageEnergyUnit,
                caloryUnitArray, caloryUnitPosition
        ) { position ->
            caloryUnitPosition = position
        }.onClick()
    }

    /**
     * 选择照片
     */
    private fun pickImage(type:Int) {
        // The picker allows one image with a camera option and the crop settings from
        // AppImageManager. The type code is captured by the callback, so the result lands in the
        // slot that was tapped.
        ImageSelector.create(this)
                .selectMimeType(ImageSelectMimeType.ofImage())// 选择类型
                .maxPickNumber(1) // 最大数量
                .isDisplayCamera(true) // 显示拍照按钮
                .actionCode(AppImageManager.createCropOptions())
                .circularCutCrop(true) // 是否圆形裁剪
                .result(object : OnResultCallback<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // A null or empty result is ignored, and only the first item is used.
                        if(!result.isNullOrEmpty()) {
                            loadImage(result[0], type)
                        }
                    }

                    // Cancelling leaves the slot and its path unchanged.
                    override fun onCancel() {

                    }
                })
    }

    /**
     * 浏览图片
     */
    private fun browseImage(imagePath:String?, imageType: BrowseViewTypeEnum) {
        // A null path does nothing, so this call does nothing for an unset sample URL.
        imagePath?.apply {
            // A network address is parsed as it is, while anything else is treated as a local file
            // and wrapped in a file URI.
            val uri: Uri = if(ImageSelectMimeType.isNet(this))
                Uri.parse(this) // 网络
             else
                Uri.fromFile(File(this)) // 本地

            val imageBean = MomentBean()
            // imgUrl is set to a JSON array string holding one URI, and index 0 opens that single
            // entry.
            imageBean.imgUrl = JSON.toJSONString(mutableListOf<String?>().apply { add(uri.toString()) })
            MomentBrowser.open(this@PackageFoodUploadActivity, imageBean, 0, true, imageType)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // A fresh bean takes its units from the current positions, which are all 0 at this point.
        // The nutrient fields are set to -1 to mean "not entered", matching what the watchers
        // store for blank input.
        detailBean = FoodDetailBean().also {
            it.netQuantityUnit = weightUnitArray[netContentUnitPosition]
            it.defaultQuantityUnit = weightUnitArray[otherPartUnitPosition]
            it.caloryUnit = caloryUnitArray[caloryUnitPosition]

            it.calory = -1
            it.protein = -1f
            it.fat = -1f
            it.carbohydrate = -1f
            it.natrium = -1f
        }

        // This runs after detailBean is built, so presenter callbacks such as showBarCodeValid can
        // write into it.
        mPresenter.initData()
    }
}
