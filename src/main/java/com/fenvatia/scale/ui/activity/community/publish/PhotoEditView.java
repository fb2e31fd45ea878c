/*
 * Shows one photo to be posted, scaled to fit this view, with optional overlays for a body
 * measurement and a day count, and renders the result into a file for publishing. setPhotoBean
 * keeps a copy of the first bean it receives as the original, takes the bean's selected data types
 * and posts loadImage, which sizes the image from the decoded bitmap and then refreshes the
 * overlays. setWeightChart supplies the numbers for the measurement overlay and
 * setSelectedDataType changes which overlays appear. exportPhoto either hands back a bean pointing
 * at an existing file or captures contentLayout into a new image file.
 */
package com.fenvatia.scale.ui.activity.community.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.BitmapFileUtils;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.ui.activity.community.CommunityPageKeys;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import appcontext.AppContextHolder;

public class PhotoEditView extends FrameLayout {
    private static final String TAG = "PhotoEditView";

    private final Context context;
    /**
     * Copy of the first bean passed to setPhotoBean; later calls never replace it, and
     * exportPhoto(false) emits it.
     */
    private EditPhotoBean originalBean; // 原始对象
    /**
     * The bean being edited; setSelectedDataType writes into it and exportPhoto(true) emits it.
     */
    private EditPhotoBean photoBean;
    private WeightChart weightChart;
    /**
     * Same list instance as photoBean's after setSelectedDataType, or after setPhotoBean when the
     * bean already had a list, so changes through either reference are seen by both.
     */
    private List<Integer> selectedDataTypes; // 选中的数据类型

    private SimpleDraweeView imageView;
    /**
     * exportPhoto captures this view, so the overlays end up in the exported image only while they
     * are visible.
     */
    private FrameLayout contentLayout;
    private LinearLayout dataTypeLayout;
    private LinearLayout dataDaysLayout;
    private TextView dataTypeTv;
    private TextView dataValueTv;
    private TextView dataUnitTv;
    private TextView dataDaysTv;

    public PhotoEditView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        selectedDataTypes = new ArrayList<>();
        // Inflates into this view itself, so the layout's views become its children and can be
        // found with findViewById below.
        LayoutInflater.from(context).inflate(R.layout.bbs_edit_photo_view, this);
        contentLayout = findViewById(R.id.fl_content);
        imageView = findViewById(R.id.image_view);
        dataTypeLayout = findViewById(R.id.ll_data_type);
        dataTypeTv = findViewById(R.id.tv_data_type);
        dataValueTv = findViewById(R.id.tv_data_value);
        dataUnitTv = findViewById(R.id.tv_data_unit);
        dataDaysLayout = findViewById(R.id.ll_data_days);
        dataDaysTv = findViewById(R.id.tv_data_days);

        // Only the value and the day count use the number typeface; label and unit keep the
        // layout's font.
        dataValueTv.setTypeface(FontUtils.getNumberTypeface(context));
        dataDaysTv.setTypeface(FontUtils.getNumberTypeface(context));
    }

    private void loadImage() {
        // 加载图片（有裁剪图时优先使用裁剪图）
        String imageUrl = photoBean.getLocalPath();
        // The cut image is used only when the bean is marked cut and its cut path is non-empty;
        // otherwise the local path is shown.
        if(photoBean.isCut() && StringUtils.isNotEmpty(photoBean.getCutPath())) {
            imageUrl = photoBean.getCutPath();
        }
        Uri uri;
        // Under scoped storage paths are parsed as URI strings, which is why exportPhoto adds a
        // file scheme to plain paths it saves; otherwise they are treated as file paths.
        if (AppContextHolder.isScopedStorage()) {
            uri = Uri.parse(imageUrl);
        } else {
            uri = Uri.fromFile(new File(imageUrl));
        }

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
        final Uri sourceUri = uri;
        // This first decode is full size and only serves to read the bitmap's dimensions; the
        // displayed bitmap comes from the second, resized request further down.
        imagePipeline.fetchDecodedImage(imageRequest, context).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }

                int imgWidth = bitmap.getWidth();
                int imgHeight = bitmap.getHeight();

                Log.d("tubage", "onNewResultImpl:" + imgWidth + " height:" + imgHeight + "bitmap:" + bitmap.getByteCount());

                // Relies on the view already being measured, which is why setPhotoBean posts
                // loadImage rather than calling it.
                float viewWidth = PhotoEditView.this.getMeasuredWidth();
                float viewHeight = PhotoEditView.this.getMeasuredHeight();
                float viewRatio = viewWidth / viewHeight;

                int originalWidth = imgWidth;
                int originalHeight = imgHeight;
                // Images that CommunityPageKeys reports as too tall or too wide are sized as 8:17
                // or 17:8. For example, if 800x4000 counts as too tall, its height becomes 800 / 8
                // * 17 = 1700, a ratio of about 0.47.
                if (CommunityPageKeys.isOverTall(originalWidth, originalHeight)) {
                    originalHeight = (int) (originalWidth / 8f * 17);
                } else if (CommunityPageKeys.isOverWide(originalWidth, originalHeight)) {
                    originalWidth = (int) (originalHeight / 8f * 17);
                }
                float bitmapRatio = (originalWidth * 1f / originalHeight * 1f);
                float displayWidth = viewWidth;
                float displayHeight = viewHeight;
                // Fits inside the view keeping the ratio: a relatively wider image fills the
                // width, a taller one fills the height. In a 1080x1440 view (0.75), a 4000x3000
                // photo (1.33) gets 1080x810, while the 0.47 case above gets about 677x1440.
                if (bitmapRatio >= viewRatio) {
                    displayHeight = viewWidth / bitmapRatio;
                } else {
                    displayWidth = viewHeight * bitmapRatio;
                }

                Log.d(TAG, "imgWidth = " + displayWidth + " imgHeight = " + displayHeight);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = (int) displayWidth;
                layoutParams.height = (int) displayHeight;
                imageView.setLayoutParams(layoutParams);

                // Decodes again at the display size so the bitmap held by the view is no larger
                // than the area it fills.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(sourceUri)
                        .setResizeOptions(ResizeOptions.forDimensions(layoutParams.width, layoutParams.height))
                        .build();
                // Both subscriptions deliver on the UI thread, which the layout change and
                // setImageBitmap require.
                imagePipeline.fetchDecodedImage(imageRequest, context).subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        Log.d("tubage", "onNewResultImpl bitmap:" + bitmap.getByteCount());
                        // The delivered bitmap is only valid during this callback, so the view
                        // gets a copy.
                        imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Log.e(TAG, "onFailureImpl = " + dataSource.getFailureCause());
            }
        }, UiThreadImmediateExecutorService.getInstance());

        // 刷新类型布局
        refreshDataTypes();
    }

    private void showDaysLayout() {
        dataDaysLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds overlay visibility from selectedDataTypes. The day count shows when its type is
     * present; the measurement overlay reflects the last other type in the list, since each
     * showDataType call overwrites the texts and visibility set by the one before.
     */
    private void refreshDataTypes() {
        if (selectedDataTypes == null || selectedDataTypes.size() == 0) {
            dataTypeLayout.setVisibility(View.GONE);
            dataDaysLayout.setVisibility(View.GONE);
        }

        // Starting with both overlays hidden means a type removed from the list stops showing.
        dataTypeLayout.setVisibility(View.GONE);
        dataDaysLayout.setVisibility(View.GONE);
        for (Integer type : selectedDataTypes) {
            if (type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
                showDaysLayout();
            } else {
                showDataType(type);
            }
        }
    }

    /**
     * Fills the single measurement overlay for one type. It stays hidden without a weight chart,
     * and fat and muscle stay hidden when the chart's fat is 0. An unrecognised type leaves the
     * overlay visible with empty texts.
     */
    private void showDataType(int type) {
        dataTypeLayout.setVisibility(View.VISIBLE);

        if (weightChart == null) {
            dataTypeLayout.setVisibility(View.GONE);
            return;
        }

        if (weightChart.getFat() == 0f
                && (type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_FAT.getType()
                || type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_MUSCLE.getType())) {
            dataTypeLayout.setVisibility(View.GONE);
            return;
        }
        String typeName = "";
        String value = "";
        String unit = "";
        // Weight gets no label, only the value converted to the user's unit and that unit's name.
        if (type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_WEIGHT.getType()) { // 体重
            EnumWeightUnit weightUnit = UserManager.getInstance().getWeightUnit();
            value = String.valueOf(NumberUtils.convertWeight(weightUnit, weightChart.getWeight(), 1));
            unit = context.getResources().getString(weightUnit.getName());
        } else if (type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_BMI.getType()) { // BMI
            // BMI is shown as stored, with no unit.
            value = weightChart.getBmi() + "";
            unit = "";
            typeName = context.getResources().getString(R.string.mainOneBMI);
        } else if (type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_FAT.getType()) { // 体脂
            value = NumberUtils.formatDecimal(weightChart.getFat(), 2);
            unit = "%";
            typeName = context.getResources().getString(R.string.fatRatio);
        } else if (type == EnumEditPhotoDataType.PHOTO_DATA_TYPE_MUSCLE.getType()) { // 肌肉
            value = NumberUtils.formatDecimal(weightChart.getMuscle(), 2);
            unit = "%";
            typeName = context.getResources().getString(R.string.muscleRatio);
        }

        dataTypeTv.setText(typeName);
        dataValueTv.setText(value);
        dataUnitTv.setText(unit);
    }

    public EditPhotoBean getPhotoBeanEdit() {
        return photoBean;
    }

    /**
     * Returns the live list rather than a copy, so changing it changes what the next refresh
     * shows.
     */
    public List<Integer> getSelectedDataType() {
        return selectedDataTypes;
    }

    /**
     * Builds the bean to publish. The work runs when the Observable is subscribed, not here, and
     * it changes view visibility and captures a view, so it has to be subscribed on the main
     * thread. targetBean is fixed at call time: the edited bean, or the original copy when edited
     * is false.
     */
    public Observable<EditPhotoBean> exportPhoto(final boolean edited) {
        final EditPhotoBean targetBean = edited ? photoBean : originalBean;
        return Observable.create(new ObservableOnSubscribe<EditPhotoBean>() {
            @Override
            public void subscribe(ObservableEmitter<EditPhotoBean> emitter) throws Exception {
                if (!edited) {
                    // The original is re-rendered only when isErroRatio is true and its path still
                    // equals its local path. Overlays are hidden for the capture and restored
                    // right after by refreshDataTypes; any other original is emitted untouched.
                    if (targetBean.isErroRatio() && targetBean.getLocalPath().equals(targetBean.getPath())) {
                        dataDaysLayout.setVisibility(View.GONE);
                        dataTypeLayout.setVisibility(View.GONE);
                        Bitmap bitmap = FileUtils.captureView(contentLayout);
                        refreshDataTypes();
                        // If the capture fails, the original keeps its local file as its path.
                        if (bitmap == null) {
                            targetBean.setPath(targetBean.getLocalPath());
                            emitter.onNext(targetBean);
                            emitter.onComplete();
                        } else {
                            String filePath = BitmapFileUtils.saveBitmap(context, bitmap, "EDIT_" + System.currentTimeMillis());
                            // Under scoped storage a plain file path gets a file scheme so it can
                            // be parsed as a URI, as loadImage does.
                            if (AppContextHolder.isScopedStorage() && StringUtils.isNotEmpty(filePath) && !filePath.contains("://")) {
                                filePath = "file://" + filePath;
                            }
                            // Width and height come from the captured bitmap, that is, from
                            // contentLayout's size rather than the source file's.
                            targetBean.setWidth(bitmap.getWidth());
                            targetBean.setHeight(bitmap.getHeight());
                            targetBean.setPath(filePath);
                            emitter.onNext(targetBean);
                            emitter.onComplete();
                        }
                    } else {
                        emitter.onNext(targetBean);
                        emitter.onComplete();
                    }
                    return;
                } else if (selectedDataTypes.size() == 0 && !targetBean.isErroRatio()) {
                    if(targetBean.isCut()) {
                        targetBean.setPath(targetBean.getCutPath());
                    } else {
                        targetBean.setPath(targetBean.getLocalPath());
                    }
                    emitter.onNext(targetBean);
                    emitter.onComplete();
                    return;
                }

                // The chosen types are written into the bean before capture so they travel with
                // the result.
                targetBean.setSelectedDataType(selectedDataTypes);
                // The capture includes whatever overlays refreshDataTypes last left visible.
                Bitmap bitmap = FileUtils.captureView(contentLayout);
                // On a failed capture the bean falls back to the unrendered cut or local file.
                if (bitmap == null) {
                    if (targetBean.isCut()) {
                        targetBean.setPath(targetBean.getCutPath());
                    } else {
                        targetBean.setPath(targetBean.getLocalPath());
                    }
                    emitter.onNext(targetBean);
                    emitter.onComplete();
                    return;
                }

                // Each saved file is named after the current millisecond time.
                String filePath = BitmapFileUtils.saveBitmap(context, bitmap, "EDIT_" + System.currentTimeMillis());
                if (AppContextHolder.isScopedStorage() && StringUtils.isNotEmpty(filePath) && !filePath.contains("://")) {
                    filePath = "file://" + filePath;
                }
                targetBean.setWidth(bitmap.getWidth());
                targetBean.setHeight(bitmap.getHeight());
                targetBean.setPath(filePath);

                emitter.onNext(targetBean);
                emitter.onComplete();
            }
        });
    }

    public void setCardDays(int cardDays) {
        // A day count of 0 is shown as 1; any other value, negatives included, is shown as given.
        if (cardDays == 0) {
            cardDays = 1;
        }
        dataDaysTv.setText(cardDays + "");
    }

    public void setPhotoBean(EditPhotoBean bean) {
        // Only the first bean is copied as the original; later beans replace just the edited one,
        // so exportPhoto(false) keeps returning the first photo.
        if (originalBean == null) {
            originalBean = bean.copyNew();
            photoBean = bean;
        } else {
            photoBean = bean;
        }
        // Takes the bean's own list when it has one; otherwise a fresh empty list is used and is
        // not stored back into the bean.
        selectedDataTypes = photoBean.getSelectedDataType();
        if (selectedDataTypes == null) {
            selectedDataTypes = new ArrayList<>();
        }

        // Posted so loadImage runs after the view has been measured, since it sizes the image from
        // the measured width and height.
        post(new Runnable() {
            @Override
            public void run() {
                loadImage();
            }
        });
    }

    /**
     * Needs setPhotoBean to have run first, because it writes into photoBean. The same list is
     * stored here and in the bean, and then the overlays are redrawn.
     */
    public void setSelectedDataType(List<Integer> typeList) {
        this.selectedDataTypes = typeList;
        photoBean.setSelectedDataType(typeList);
        refreshDataTypes();
    }

    /**
     * Does not redraw; the new values appear on the next refreshDataTypes, such as the one run by
     * loadImage or setSelectedDataType.
     */
    public void setWeightChart(WeightChart weightChart) {
        this.weightChart = weightChart;
    }
}
