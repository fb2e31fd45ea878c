/*
 * Shows one photo being edited, with weight-data and day-count overlays on top, and renders the
 * result to a file. setPhotoBean keeps the first bean as an untouched copy in originalBean, edits
 * the caller's bean as photoBeanEdit, then posts loadImage, which decodes the cut or source file
 * and sizes the image to fit the view. setSelectedDataType and setWeightChart feed
 * updateDataViews, which toggles the overlays. savePhotoAsync later captures contentLayout to a
 * bitmap, saves it and emits the bean with its new path and size.
 */
package com.fenvatia.haoqing.community.publish;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util2.FileUtil;
import app.util2.ShareImageUtil;
import imageloader.BitmapLoadCallback;
import imagemodel.ImageInfo;
import imageutil.ImageUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import device.AndroidUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Des   : 加工项视图
 */
public class PhotoEditView extends FrameLayout {
    public static final String TAG = "PhotoEditView";

    public final Context context;
    /**
     * Copy taken on the first setPhotoBean and never replaced afterwards; savePhotoAsync(false)
     * works on it.
     */
    public EditPhotoBean originalBean;
    public WeightChart weightChart;
    /**
     * After setPhotoBean or setSelectedDataType this is the same list object as photoBeanEdit's
     * selectedDataType, so changes here change the bean too.
     */
    public List<Integer> selectedDataTypes;//选择的数据类型
    /**
     * The caller's own bean, edited in place by the setters and by savePhotoAsync(true).
     */
    public EditPhotoBean photoBeanEdit;
    /**
     * Taken from ImageUtils.getMaxBitmapSize in initViews and passed to decodeBitmap as both the
     * width and the height limit.
     */
    public int screenWidth;

    //----------View-----------
    public SimpleDraweeView imageView;
    /**
     * The layout captured to a bitmap on save, so whatever is visible inside it ends up in the
     * saved image.
     */
    public FrameLayout contentLayout;
    public LinearLayout dataTypeLayout;
    public TextView dataTypeView;
    public TextView dataValueView;
    public TextView dataUnitView;
    public LinearLayout dataDaysLayout;
    public TextView daysView;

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

    public EditPhotoBean getPhotoBeanEdit() {
        return photoBeanEdit;
    }

    public List<Integer> getSelectedDataType() {
        return selectedDataTypes;
    }

    //保存加工后的图片，返回地址
    public Observable<EditPhotoBean> savePhotoAsync(boolean isEdit) {
        // The bean is picked when the Observable is built, not when it is subscribed, so a later
        // setPhotoBean does not change which bean a pending save uses.
        EditPhotoBean editPhotoBean = isEdit ? photoBeanEdit : originalBean;
        return Observable.create(new ObservableOnSubscribe<EditPhotoBean>() {
            // subscribe changes view visibility and captures views, so it has to run on the thread
            // that owns the views.
            @Override
            public void subscribe(ObservableEmitter<EditPhotoBean> emitter) throws Exception {
                // Without edits, only a ratio-flagged image whose path still equals localPath is
                // rendered; any other bean is emitted unchanged.
                if (!isEdit) {
                    if (editPhotoBean.isErroRatio() && editPhotoBean.getLocalPath().equals(editPhotoBean.getPath())) {
                        // The overlays are hidden so the capture holds only the image, then
                        // shown again.
                        dataDaysLayout.setVisibility(View.GONE);
                        dataTypeLayout.setVisibility(View.GONE);
                        Bitmap bitmap = ShareImageUtil.captureView(contentLayout);
                        updateDataViews();
                        if (bitmap == null) {
                            // When nothing could be captured, path is reset to localPath and the
                            // original file is used.
                            editPhotoBean.setPath(editPhotoBean.getLocalPath());
                            emitter.onNext(editPhotoBean);
                            emitter.onComplete();
                            return;
                        } else {
                            String folder = ShareImageUtil.getImageDir(PhotoEditView.this.context);
                            String imgName = "EDIT_" + System.currentTimeMillis();
                            String path = FileUtil.saveBitmapToDir(PhotoEditView.this.context, bitmap, folder, imgName);
                            if (AndroidUtils.isScopedStorage() && StringUtil.hasValue(path) && !path.contains("://")) {
                                path = "file://" + path;
                            }
                            // The bean's width and height are replaced with the captured bitmap's.
                            editPhotoBean.setWidth(bitmap.getWidth());
                            editPhotoBean.setHeight(bitmap.getHeight());
                            editPhotoBean.setPath(path);
                            emitter.onNext(editPhotoBean);
                            emitter.onComplete();
                            return;
                        }
                    } else {
                        emitter.onNext(editPhotoBean);
                        emitter.onComplete();
                        return;
                    }
                }

                // With no overlays and a normal ratio there is nothing to draw, so the file on
                // disk is used directly: the cut file if the photo was cut, else the source.
                if (selectedDataTypes.size() == 0 && !editPhotoBean.isErroRatio()) {
                    if (editPhotoBean.isCut()) {
                        editPhotoBean.setPath(editPhotoBean.getCutPath());
                    } else {
                        editPhotoBean.setPath(editPhotoBean.getLocalPath());
                    }
                    emitter.onNext(editPhotoBean);
                    emitter.onComplete();
                    return;
                }

                // Stored on the bean before the capture so the emitted bean records which overlays
                // its image contains.
                editPhotoBean.setSelectedDataType(selectedDataTypes);

                Bitmap bitmap = ShareImageUtil.captureView(contentLayout);
                if (bitmap == null) {
                    // When the capture fails, this falls back to the cut file if the photo was
                    // cut, otherwise the source.
                    if (editPhotoBean.isCut()) {
                        editPhotoBean.setPath(editPhotoBean.getCutPath());
                    } else {
                        editPhotoBean.setPath(editPhotoBean.getLocalPath());
                    }
                    emitter.onNext(editPhotoBean);
                    emitter.onComplete();
                    return;
                }


                String folder = ShareImageUtil.getImageDir(PhotoEditView.this.context);
                String imgName = "EDIT_" + System.currentTimeMillis();
                String path = FileUtil.saveBitmapToDir(PhotoEditView.this.context, bitmap, folder, imgName);
                if (AndroidUtils.isScopedStorage() && StringUtil.hasValue(path) && !path.contains("://")) {
                    path = "file://" + path;
                }
                editPhotoBean.setWidth(bitmap.getWidth());
                editPhotoBean.setHeight(bitmap.getHeight());
                editPhotoBean.setPath(path);
                emitter.onNext(editPhotoBean);
                emitter.onComplete();
            }
        });
    }

    public final void initViews() {
        // Created before inflation so updateDataViews has a list even before setPhotoBean.
        selectedDataTypes = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.bbs_edit_photo_view, this);
        contentLayout = findViewById(R.id.fl_content);
        imageView = findViewById(R.id.image_view);
        dataTypeLayout = findViewById(R.id.ll_data_type);
        dataTypeView = findViewById(R.id.tv_data_type);
        dataValueView = findViewById(R.id.tv_data_value);
        dataUnitView = findViewById(R.id.tv_data_unit);
        dataDaysLayout = findViewById(R.id.ll_data_days);
        daysView = findViewById(R.id.tv_data_days);
        // 设置字体
        dataValueView.setTypeface(FontCache.getRegularTypeface(context));
        daysView.setTypeface(FontCache.getRegularTypeface(context));
        screenWidth = ImageUtils.getMaxBitmapSize(getContext());
    }

    /**
     * Decodes the cut file when the photo is cut and cutPath is set, otherwise the source, then
     * sizes imageView to fit the view's measured box.
     */
    public final void loadImage() {

        final String localPath = photoBeanEdit.getLocalPath();

        if (photoBeanEdit.isCut() && StringUtil.hasValue(photoBeanEdit.getCutPath())) {
            final String cutPath = photoBeanEdit.getCutPath();
            Uri uri;
            // Under scoped storage paths are kept as URI strings (see savePhotoAsync), otherwise
            // as plain file paths.
            if (AndroidUtils.isScopedStorage()) {
                uri = Uri.parse(cutPath);
            } else {
                uri = Uri.fromFile(new File(cutPath));
            }
            final Uri thumbUri = ImageUtils.buildOutputUri(context, cutPath);
            ImageUtils.decodeBitmap(getContext(), uri, thumbUri, screenWidth, screenWidth, new BitmapLoadCallback() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(TAG, "onFailure: setImageUri", e);
                }

                @Override
                public void onBitmapLoaded(@NonNull Bitmap bmp, @NonNull ImageInfo exifInfo, @NonNull String imageFilePath, @Nullable String exportedThumbnailPath) {
                    if (bmp == null) {
                        return;
                    }
                    int width = bmp.getWidth();
                    int height = bmp.getHeight();
                    // A mutable ARGB_8888 copy is shown rather than the decoded bitmap itself.
                    Bitmap bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
                    Log.d("tubage", "onNewResultImpl:" + width + " height:" + height + "bitmap:" + bmp.getByteCount());
                    float width1;
                    float height1;
                    float w = getMeasuredWidth();
                    float h = getMeasuredHeight();
                    float dasd = w / h;

                    // Images MomentHelper deems too long are sized as 8:17, so 800x3000 becomes
                    // 800x1700; too-wide ones as 17:8, so 3000x600 becomes 1275x600. Only the
                    // layout box changes and the bitmap is not cropped.
                    if (MomentHelper.isLongImage(width, height)) {
                        height = (int) (width / 8.0f * 17.0f);
                    } else if (MomentHelper.isWideImage(width, height)) {
                        width = (int) (height / 8.0f * 17.0f);
                    }
                    // Fits inside the measured view keeping that ratio: in a 1080x1440 view (ratio
                    // 0.75) the 800x1700 case (about 0.47) is bound by height, giving about
                    // 677x1440, while the 1275x600 case (2.125) is bound by width, giving
                    // 1080x508.
                    float asdas = width * 1.0f / height * 1.0f;
                    if (asdas >= dasd) {
                        width1 = w;
                        height1 = width1 / asdas;
                    } else {
                        height1 = h;
                        width1 = height1 * asdas;
                    }

                    Log.d(TAG, "imgWidth = " + width1 + " imgHeight = " + height1);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = (int) width1;
                    layoutParams.height = (int) height1;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(bitmap);
                }

            });
        } else {
            // Same fitting as the cut branch above, applied to the source file.
            Uri uri;
            if (AndroidUtils.isScopedStorage()) {
                uri = Uri.parse(localPath);
            } else {
                uri = Uri.fromFile(new File(localPath));
            }
            final Uri thumbUri = ImageUtils.buildOutputUri(context, localPath);
            ImageUtils.decodeBitmap(getContext(), uri, thumbUri, screenWidth, screenWidth, new BitmapLoadCallback() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(TAG, "onFailure: setImageUri", e);
                }

                @Override
                public void onBitmapLoaded(@NonNull Bitmap bmp, @NonNull ImageInfo exifInfo, @NonNull String imageFilePath, @Nullable String exportedThumbnailPath) {
                    if (bmp == null) {
                        return;
                    }
                    int width = bmp.getWidth();
                    int height = bmp.getHeight();
                    Bitmap bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
                    Log.d("tubage", "onNewResultImpl:" + width + " height:" + height + "bitmap:" + bmp.getByteCount());
                    float width1;
                    float height1;
                    float w = getMeasuredWidth();
                    float h = getMeasuredHeight();
                    float dasd = w / h;

                    if (MomentHelper.isLongImage(width, height)) {
                        height = (int) (width / 8.0f * 17.0f);
                    } else if (MomentHelper.isWideImage(width, height)) {
                        width = (int) (height / 8.0f * 17.0f);
                    }
                    float asdas = width * 1.0f / height * 1.0f;
                    if (asdas >= dasd) {
                        width1 = w;
                        height1 = width1 / asdas;
                    } else {
                        height1 = h;
                        width1 = height1 * asdas;
                    }

                    Log.d(TAG, "imgWidth = " + width1 + " imgHeight = " + height1);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = (int) width1;
                    layoutParams.height = (int) height1;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(bitmap);
                }

            });
        }

        // Overlays are refreshed from selectedDataTypes on every load.
        updateDataViews();
    }

    public final void showDaysLayout() {
        dataDaysLayout.setVisibility(View.VISIBLE);
    }

    public final void updateDataViews() {
        if (selectedDataTypes == null || selectedDataTypes.size() == 0) {
            dataTypeLayout.setVisibility(View.GONE);
            dataDaysLayout.setVisibility(View.GONE);
        }
        // Both overlays start hidden and each selected type turns its own back on. The days type
        // shows the days layout; every other type goes to updateDataItem, which fills the same
        // three text views, so with several such types the last one in the list is shown.
        dataTypeLayout.setVisibility(View.GONE);
        dataDaysLayout.setVisibility(View.GONE);
        for (Integer i : selectedDataTypes) {
            if (i == EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS.getType()) {
                showDaysLayout();
            } else {
                updateDataItem(i);
            }
        }
    }

    public final void updateDataItem(int dataType) {
        // Shown first, then hidden again when there is no chart or the fat value is 0 for a fat or
        // muscle overlay.
        dataTypeLayout.setVisibility(View.VISIBLE);
        if (weightChart == null) {
            dataTypeLayout.setVisibility(View.GONE);
            return;
        }

        // A fat value of 0 hides the overlay for both fat and muscle, while weight and BMI are
        // still shown.
        if (weightChart.getFat() == 0 &&
                (dataType == EnumEditPhotoDataType.PHOTO_DATA_TYPE_FAT.getType() || dataType == EnumEditPhotoDataType.PHOTO_DATA_TYPE_MUSCLE.getType())) {
            dataTypeLayout.setVisibility(View.GONE);
            return;
        }

        String name = "";
        String value = "";
        String unit = "";
        // Weight has no label and takes its unit and precision from the user settings; BMI has no
        // unit and shows the chart value as is; fat and muscle round half up to two places, so
        // 18.125 gives "18.13", with a percent sign. Any other code leaves all three texts empty.
        if (dataType == EnumEditPhotoDataType.PHOTO_DATA_TYPE_WEIGHT.getType()) {
            EnumWeightUnit weightUnit = UserInfoUtil.getInstance().getWeightUnit();
            boolean hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
            value = NumberUtils.weightToString(weightUnit, weightChart.getWeight(), hasTwoDecimal);
            unit = context.getResources().getString(weightUnit.getName());
        } else if (dataType == EnumEditPhotoDataType.PHOTO_DATA_TYPE_BMI.getType()) {
            value = weightChart.getBmi() + "";
            name = context.getResources().getString(R.string.mainOneBMI);
        } else if (dataType == EnumEditPhotoDataType.PHOTO_DATA_TYPE_FAT.getType()) {
            value = NumberUtils.formatFloatHalfUp(weightChart.getFat(), 2);
            unit = "%";
            name = context.getResources().getString(R.string.fatRatio);
        } else if (dataType == EnumEditPhotoDataType.PHOTO_DATA_TYPE_MUSCLE.getType()) {
            value = NumberUtils.formatFloatHalfUp(weightChart.getMuscle(), 2);
            unit = "%";
            name = context.getResources().getString(R.string.muscleRatio);
        }

        dataTypeView.setText(name);
        dataValueView.setText(value);
        dataUnitView.setText(unit);
    }

    public void setCardDays(int day) {
        // A count of 0 is shown as 1; any other value, negative included, is shown as given.
        if (day == 0) day = 1;
        daysView.setText(day + "");
    }

    public void setPhotoBean(EditPhotoBean photoBean) {
        // Only the first bean is copied into originalBean; later calls replace only photoBeanEdit,
        // so originalBean keeps the first photo's state.
        if (originalBean == null) {
            originalBean = photoBean.copyNew();
            this.photoBeanEdit = photoBean;
        } else {
            this.photoBeanEdit = photoBean;
        }
        // The view adopts the bean's own list, so toggling overlays here updates the bean; a null
        // list is replaced by a new one that the bean does not hold.
        selectedDataTypes = this.photoBeanEdit.getSelectedDataType();
        if (selectedDataTypes == null) {
            selectedDataTypes = new ArrayList<>();
        }
        //加载图片
        post(new Runnable() {
            @Override
            public void run() {
                loadImage();
            }
        });
    }

    public void setSelectedDataType(List<Integer> selectedDataType) {
        // The list is stored both here and on photoBeanEdit, so setPhotoBean must have been called
        // first.
        this.selectedDataTypes = selectedDataType;
        photoBeanEdit.setSelectedDataType(selectedDataType);
        updateDataViews();
    }

    public void setWeightChart(WeightChart weightChart) {
        // Only stored; the overlays show the new chart after the next updateDataViews, for example
        // from setSelectedDataType or loadImage.
        this.weightChart = weightChart;
    }
}
