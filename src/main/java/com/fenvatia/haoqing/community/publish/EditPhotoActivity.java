/*
 * Lets the user page through photos, choose data overlays per page, crop or mosaic the current
 * photo in a separate editor, and return the saved results to the caller. The photo list and start
 * index come from intent extras and drive the pager, the title counter and the effect gallery.
 * currentIndex follows page changes and decides which page each edit, crop result and overlay
 * choice applies to. Back and next both save the pages through Rx observables and finish with the
 * edited list once all have emitted. Check-in days come from a cache or from personal home data.
 */
package com.fenvatia.haoqing.community.publish;

import io.reactivex.ObservableSource;
import observer.HttpObserver;
import io.reactivex.Observable;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.PersonalHomeBean;
import com.fenvatia.haoqing.community.databinding.BbsEditPhotoActivityBinding;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.imageselector.tool.FileNameUtil;
import com.fenvatia.ucrop.ImageCrop;

import io.reactivex.functions.Function;

import app.util2.ShareImageUtil;

import app.logging.FileLogger;

import mosaic.MosaicCrop;

import app.photo.PhotoPagerAdapter;

import storage.StorageUtil;

import app.ui.ViewClickKt;

import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import device.AndroidUtils;

import toast.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to three sources: the edit-type bar, the effect gallery's selection and the pager's page
 * changes.
 */
public class EditPhotoActivity extends BaseMVPViewBindingActivity<BasePresenter2, BbsEditPhotoActivityBinding> implements PhotoTypeAdapter.OnPhotoTypeChangeListener, PhotoDataTypeAdapter.EffectListener, ViewPager.OnPageChangeListener {
    public PhotoDataTypeAdapter effectAdapter;
    /**
     * Index of the page being edited; edits, crop results and overlay changes target this page, so
     * it must track onPageSelected.
     */
    public int currentIndex;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Read from the intent in onCreate; it supplies the page count and each photo's original path
     * and mime type.
     */
    public List<EditPhotoBean> photoList;
    public PhotoTypeAdapter typeAdapter;
    /**
     * Loaded once in init for the current user and shared with the pager and effect adapters.
     */
    public WeightChart weightChart;
    public static final String TAG = "BBSEditPhotoAdtivity";

    /**
     * The list travels as a Serializable extra, so its runtime class must implement Serializable,
     * as ArrayList does, or the cast fails. The outcome comes back to the given activity's
     * onActivityResult under requestCode.
     */
    public static void goActivity(Activity activity, List<EditPhotoBean> editPhotoBeans, int index, int requestCode) {
        Intent intent = new Intent(activity, EditPhotoActivity.class);
        intent.putExtra("photo_list", (Serializable) editPhotoBeans);
        intent.putExtra("photo_index", index);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null, so there is no presenter instance.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        // Both extras must be read before init, which sizes the pager and the title from them; a
        // missing photo_index starts on the first page.
        this.photoList = (List) getIntent().getSerializableExtra("photo_list");
        this.currentIndex = getIntent().getIntExtra("photo_index", 0);
        init();
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result (-1 is Activity.RESULT_OK) for request 69 is applied to the
        // current photo. A request-69 result with code 96 shows the error message when the intent
        // carries one, and any other combination is ignored.
        FileLogger.debug("crop_log", " onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        // 69: crop request, 96: crop error
        if (resultCode != -1 || requestCode != 69) {
            if (requestCode == 69 && resultCode == 96) {
                if (data == null) {
                    return;
                }
                Throwable error = (Throwable) data.getSerializableExtra("com.fenvatia.haoqing.ucrop.Error");
                if (error != null) {
                    ToastUtil.INSTANCE.makeShortToast(error.getMessage());
                    return;
                }
                return;
            }
            return;
        }
        handleSingleCropResult(data);
    }

    private void init() {
        // The user's weight record is looked up by the stored user id and handed to both adapters
        // below.
        this.weightChart = new WeightChartDBManager(this, 4, new Object[]{Integer.valueOf(UserInfoUtil.getInstance().getStoredUId())}).queryOne(WeightChart.class);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so both the type bar and the effect
        // gallery scroll sideways.
        this.binding.typeRecycle.setLayoutManager(new LinearLayoutManager(this, 0, false));
        PhotoTypeAdapter photoTypeAdapter = new PhotoTypeAdapter(this, getEditTypes());
        this.typeAdapter = photoTypeAdapter;
        photoTypeAdapter.setListener(this);
        this.binding.typeRecycle.setAdapter(this.typeAdapter);
        this.binding.effectGallery.setLayoutManager(new LinearLayoutManager(this, 0, false));
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(this, this.photoList);
        this.pagerAdapter = photoPagerAdapter;
        photoPagerAdapter.setWeightChart(this.weightChart);
        // A limit equal to the photo count keeps every page's view alive instead of letting it be
        // destroyed when scrolled away, so the views of all pages stay available for edits and
        // export.
        this.binding.viewpager.setOffscreenPageLimit(this.photoList.size());
        this.binding.viewpager.setAdapter(this.pagerAdapter);
        this.binding.viewpager.addOnPageChangeListener(this);
        this.binding.viewpager.setCurrentItem(this.currentIndex);
        // Shown one-based: currentIndex 0 of 3 photos reads 1/3.
        this.binding.pictureTitle.setText((this.currentIndex + 1) + "/" + this.photoList.size());
        // The effect gallery reads pagerAdapter, so it must come after the pager setup.
        setupEffectGallery();
        loadUserStats();
    }

    private void setupClickListeners() {
        // Both buttons share one 1000 ms throttle window; back saves with clickNext false and next
        // with clickNext true.
        ViewClickKt.setThrottledClickListeners(new View[]{this.binding.flBack, this.binding.pictureNext}, 1000L, view -> {
            if (view.getId() == R.id.fl_back) {
                exportPhotos(false);
            } else if (view.getId() == R.id.picture_next) {
                exportPhotos(true);
            }
            return null;
        });
    }

    public final void setupEffectGallery() {
        this.binding.effectGallery.setVisibility(View.VISIBLE);
        // The adapter is built once and kept; later calls only refresh its selection and reattach
        // it.
        if (this.effectAdapter == null) {
            PhotoDataTypeAdapter photoDataTypeAdapter = new PhotoDataTypeAdapter(this, getDataTypes());
            this.effectAdapter = photoDataTypeAdapter;
            photoDataTypeAdapter.setWeightChart(this.weightChart);
            this.effectAdapter.setListener(this);
        }
        // Prefers the live page view's selection, because onChanegEditType(List) writes choices
        // there, and falls back to the intent's bean when the page has no view yet.
        if (this.pagerAdapter.getPhotoView(this.currentIndex) != null) {
            this.effectAdapter.setSelectedTypes(this.pagerAdapter.getPhotoView(this.currentIndex).getSelectedDataType());
        } else {
            this.effectAdapter.setSelectedTypes(this.photoList.get(this.currentIndex).getSelectedDataType());
        }
        this.binding.effectGallery.setAdapter(this.effectAdapter);
    }

    public final List<EnumEditPhotoDataType> getDataTypes() {
        // List order is the order of the effect gallery, starting with the no-data option.
        List<EnumEditPhotoDataType> editPhotoTypes = new ArrayList<>();
        editPhotoTypes.add(EnumEditPhotoDataType.PHOTO_DATA_TYPE_NO);
        editPhotoTypes.add(EnumEditPhotoDataType.PHOTO_DATA_TYPE_DAYS);
        editPhotoTypes.add(EnumEditPhotoDataType.PHOTO_DATA_TYPE_WEIGHT);
        editPhotoTypes.add(EnumEditPhotoDataType.PHOTO_DATA_TYPE_FAT);
        editPhotoTypes.add(EnumEditPhotoDataType.PHOTO_DATA_TYPE_MUSCLE);
        editPhotoTypes.add(EnumEditPhotoDataType.PHOTO_DATA_TYPE_BMI);
        return editPhotoTypes;
    }

    public final List<EnumEditPhotoType> getEditTypes() {
        // Only data and cut are offered in the type bar.
        List<EnumEditPhotoType> editPhotoTypes = new ArrayList<>();
        editPhotoTypes.add(EnumEditPhotoType.PHOTO_TYPE_DATA);
        editPhotoTypes.add(EnumEditPhotoType.PHOTO_TYPE_CUT);
        return editPhotoTypes;
    }

    @Override
    public void onChanegEditType(int position, EnumEditPhotoType type) {
        // Types are compared by their getType value. Data shows the effect gallery again; mosaic
        // and cut hide it and open an editor on the current photo with no destination, so
        // startCrop chooses the output file.
        if (type.getType() == EnumEditPhotoType.PHOTO_TYPE_DATA.getType()) {
            setupEffectGallery();
        } else if (type.getType() == EnumEditPhotoType.PHOTO_TYPE_MOSAIC.getType()) {
            this.binding.effectGallery.setVisibility(View.INVISIBLE);
            // The mosaic source comes from photoList, while cut below reads the pager adapter's
            // bean at the same index.
            startCrop(this.photoList.get(this.currentIndex).getLocalPath(), null, this.photoList.get(this.currentIndex).getMimeType(), true);
        } else if (type.getType() == EnumEditPhotoType.PHOTO_TYPE_CUT.getType()) {
            this.binding.effectGallery.setVisibility(View.INVISIBLE);
            startCrop(((EditPhotoBean) this.pagerAdapter.getPhotoBeans().get(this.currentIndex)).getLocalPath(), null, ((EditPhotoBean) this.pagerAdapter.getPhotoBeans().get(this.currentIndex)).getMimeType(), false);
        }
    }

    /**
     * Opens the mosaic editor when useMosaic is set, the crop editor otherwise.
     * Without a destination path the output goes to a new file named after the mime type.
     */
    public final void startCrop(String srcPath, String destPath, String mimeType, boolean useMosaic) {
        // The mosaic editor turns off the crop frame, grid, scaling, rotation and bottom controls.
        // The crop editor below turns on the frame, grid, scaling and frame dragging; rotation
        // stays off in both.
        if (useMosaic) {
            MosaicCrop.Options options = new MosaicCrop.Options();
            options.setOpenWhiteStatusBar(true);
            options.setToolbarColor(-16777216);
            options.setStatusBarColor(-16777216);
            options.setToolbarWidgetColor(-1);
            options.setShowCropFrame(false);
            options.setShowCropGrid(false);
            options.setCircleDimmedLayer(false);
            options.setScaleEnabled(false);
            options.setRotateEnabled(false);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(true);
            // On Android Q and later the path is parsed as a URI string; before that it is treated
            // as a file system path and wrapped in a file URI.
            Uri inputUri = AndroidUtils.isAndroidQ() ? Uri.parse(srcPath) : Uri.fromFile(new File(srcPath));
            Uri outputUri = null;
            if (!TextUtils.isEmpty(destPath)) {
                outputUri = AndroidUtils.isAndroidQ() ? Uri.parse(destPath) : Uri.fromFile(new File(destPath));
            }
            if (outputUri == null) {
                // The extension comes from the mime type, so image/jpeg gives .jpeg, and mimeType
                // must not be null here. Mosaic output goes into the crop directory.
                String postfixFile = mimeType.replace("image/", ".");
                outputUri = Uri.fromFile(new File(StorageUtil.getCropDir(this), FileNameUtil.createFileName("IMG_CROP_") + postfixFile));
            }
            MosaicCrop.of(inputUri, outputUri).withOptions(options).start(this, com.fenvatia.scale.R.anim.picture_anim_up_in);
            return;
        }
        ImageCrop.Options options = new ImageCrop.Options();
        options.setOpenWhiteStatusBar(true);
        options.setToolbarColor(-16777216);
        options.setStatusBarColor(-16777216);
        options.setToolbarWidgetColor(-1);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setScaleEnabled(true);
        options.setRotateEnabled(false);
        options.setCircleDimmedLayer(false);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setDragFrameEnabled(true);
        Uri inputUri = AndroidUtils.isAndroidQ() ? Uri.parse(srcPath) : Uri.fromFile(new File(srcPath));
        Uri outputUri = null;
        if (!TextUtils.isEmpty(destPath)) {
            outputUri = AndroidUtils.isAndroidQ() ? Uri.parse(destPath) : Uri.fromFile(new File(destPath));
        }
        if (outputUri == null) {
            String postfixFile = mimeType.replace("image/", ".");
            // Cropped output goes to the file given by ShareImageUtil rather than the crop
            // directory used for mosaic.
            outputUri = Uri.fromFile(ShareImageUtil.getImageFile(this, FileNameUtil.createFileName("IMG_CROP_") + postfixFile));
        }
        ImageCrop.of(inputUri, outputUri).withOptions(options).start(this, com.fenvatia.scale.R.anim.picture_anim_up_in);
    }

    private void handleSingleCropResult(Intent result) {
        Uri resultUri = null;
        FileLogger.debug("crop_log", " singleCropHandleResult ");
        // A null intent or a missing output URI leaves the photo unchanged.
        if (result == null || (resultUri = ImageCrop.getOutput(result)) == null) {
            return;
        }
        FileLogger.debug("crop_log", " singleCropHandleResult  resultUri = " + resultUri);
        FileLogger.debug("crop_log", " singleCropHandleResult  cutPath = " + resultUri.getPath());
        // The view is looked up by currentIndex, so the result lands on whichever page is current
        // when it returns.
        PhotoEditView photoEditView = (PhotoEditView) this.pagerAdapter.getViews().get(this.currentIndex);
        EditPhotoBean editPhotoBean = photoEditView.getPhotoBeanEdit();
        editPhotoBean.setCut(true);
        // The cut path is stored in the same form startCrop reads its source: a URI string on
        // Android Q and later, a plain file path before that.
        if (AndroidUtils.isAndroidQ()) {
            editPhotoBean.setCutPath(resultUri.toString());
        } else {
            editPhotoBean.setCutPath(resultUri.getPath());
        }
        // Both the adapter's bean and the page view are updated, so the pager and the visible page
        // agree.
        this.pagerAdapter.replacePhoto(this.currentIndex, editPhotoBean);
        photoEditView.setPhotoBean(editPhotoBean);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when the export reaches
        // returnToPublish.
        exportPhotos(false);
    }

    /**
     * Saves every page and returns the edited photos once all of them are done.
     */
    public final void exportPhotos(final boolean clickNext) {
        showLoadDialog(true);
        // Pages are read as keys 0 to size-1 of the SparseArray, matching the pager positions.
        final SparseArray<PhotoEditView> views = this.pagerAdapter.getViews();
        Observable[] os = new Observable[views.size()];
        final List<EditPhotoBean> editPhotoBeanList = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            Observable<EditPhotoBean> savedPhoto = views.get(i).savePhotoAsync(clickNext);
            os[i] = savedPhoto.flatMap(new Function<EditPhotoBean, ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> apply(EditPhotoBean o) throws Exception {
                    // Beans are appended in the order their saves finish, which need not be page
                    // order, and each save is then mapped to true.
                    editPhotoBeanList.add(o);
                    FileLogger.debug(EditPhotoActivity.TAG, " combineLatest apply = " + o.toString());
                    return Observable.just(true);
                }
            });
        }
        // combineLatest emits only after every source has emitted at least once, so its first
        // value means all pages are saved; the combiner passes on the last source's true.
        Observable.combineLatest(os, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] objects) throws Exception {
                if (objects != null) {
                    return objects[objects.length - 1];
                }
                return null;
            }
        }).subscribe(new HttpObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog is closed on error as well as on success.
                EditPhotoActivity.this.hideLoadDialog();
                FileLogger.error(EditPhotoActivity.TAG, " combineLatest onError = " + e.toString());
                ToastUtil.INSTANCE.makeShortToast("哦呦！出错了");
            }

            @Override
            public void onNext(Boolean value) {
                EditPhotoActivity.this.hideLoadDialog();
                // Finishing happens only on a true value, after all beans have been collected into
                // editPhotoBeanList.
                if (value) {
                    EditPhotoActivity.this.returnToPublish(editPhotoBeanList);
                }
            }
        });
    }

    @Override
    public void onChanegEditType(List<Integer> selectedTypes) {
        // The overlay selection is stored on the current page's view, and setupEffectGallery and
        // onPageSelected read it back from there.
        this.pagerAdapter.getPhotoView(this.currentIndex).setSelectedDataType(selectedTypes);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex in step with the visible page before the title and the effect
        // selection are refreshed.
        this.currentIndex = position;
        this.binding.pictureTitle.setText((position + 1) + "/" + this.photoList.size());
        PhotoDataTypeAdapter photoDataTypeAdapter = this.effectAdapter;
        if (photoDataTypeAdapter != null && this.pagerAdapter.getPhotoView(position) != null) {
            // The gallery is refreshed only if it exists and the page has a view; otherwise its
            // previous selection stays.
            this.effectAdapter.setSelectedTypes(this.pagerAdapter.getPhotoView(position).getSelectedDataType());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Uses the cached check-in days, or loads them from the personal home data when none is stored.
     */
    public final void loadUserStats() {
        // -1 means no total is cached; any other value goes straight to the pager.
        int days = UserInfoUtil.getInstance().getTotalDaysIfSet();
        if (days == -1) {
            // Errors are ignored, and in that case the pager's card days are not set.
            new CommunityRepository().loadPersonalHome("" + UserInfoUtil.getInstance().getStoredUId()).subscribe(new HttpObserver<HttpResponse<PersonalHomeBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(HttpResponse<PersonalHomeBean> value) {
                    if (value != null && value.getData() != null) {
                        PersonalHomeBean homeInfo = value.getData();
                        // Stored days only grow. With 10 stored, a server count of 12 updates both
                        // the cache and the pager, while 8 leaves both unchanged. The other counts
                        // are overwritten whenever data arrives.
                        if (homeInfo.getDayNum() >= UserInfoUtil.getInstance().getTotalDays()) {
                            UserInfoUtil.getInstance().setTotalDays(homeInfo.getDayNum());
                            EditPhotoActivity.this.pagerAdapter.setCardDays(homeInfo.getDayNum());
                        }
                        UserInfoUtil.getInstance().setCardTotalNum(homeInfo.getMomentCount());
                        UserInfoUtil.getInstance().setFollowCount(homeInfo.getFollowCount());
                        UserInfoUtil.getInstance().setFansCount(homeInfo.getFansCount());
                    }
                }
            });
        } else {
            this.pagerAdapter.setCardDays(days);
        }
    }

    public final void returnToPublish(List<EditPhotoBean> editPhotoBeanList) {
        Intent intent = new Intent(this, PublishMomentActivity.class);
        intent.putExtra("photo_list", (Serializable) editPhotoBeanList);
        // Result code 256 carries the edited list under photo_list. The intent names
        // PublishMomentActivity but serves only as result data for the caller.
        setResult(256, intent);
        finish();
    }
}
