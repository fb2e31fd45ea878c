/*
 * Shows the device's photos in a staggered grid, grouped by directory, and returns the chosen
 * image paths to the callback held by PickerConfigHolder. With more than one allowed pick, the
 * complete button sends the grid adapter's selection straight back. With a single pick, the tapped
 * photo goes through a 1:1 crop. A camera shot goes through a crop at the configured aspect.
 * Either cropped image is then compressed before its path is returned. The grid and directory
 * adapters share one photoList that the loader refills in place. cameraHelper carries the source
 * and output URIs from the camera and crop launches to onActivityResult, and survives recreation
 * through the saved state.
 */
package com.dormetia.photopicker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.dormetia.photopicker.adapter.DirectoryAdapter;
import com.dormetia.photopicker.adapter.PhotoGridAdapter;
import com.dormetia.photopicker.entity.PhotoDirectory;
import com.dormetia.photopicker.event.OnPhotoItemClickListener;
import com.dormetia.photopicker.compress.CompressCallbacks;
import com.dormetia.photopicker.compress.CompressConfig;
import com.dormetia.photopicker.compress.ImageCompressor;
import com.dormetia.photopicker.compress.LubanOptions;
import com.dormetia.photopicker.compress.TImage;
import com.dormetia.photopicker.utils.ActivityHelper;
import com.dormetia.photopicker.utils.CameraHelper;
import com.dormetia.photopicker.utils.FileUtils2;
import com.dormetia.photopicker.utils.PermissionHelper;
import com.dormetia.photopicker.utils.PhotoLoader;
import com.dormetia.photopicker.utils.PickerConfigHolder;
import com.dormetia.photopicker.utils.UriUtils;
import com.soundcloud.android.crop.Crop;
import app.util7.StatusBarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity {

    private TextView backTextView;
    private TextView centerTextView;
    private TextView completeTextView;
    /**
     * Both adapters hold this same list reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<PhotoDirectory> photoList;
    private PhotoGridAdapter photoGridAdapter;
    private ListPopupWindow directoryPopup;
    private DirectoryAdapter directoryAdapter;
    private ImageView arrowImageView;
    /**
     * The defaults here are overwritten in onCreate from the picker config before any view uses
     * them.
     */
    private int maxCount = 9;
    private boolean showGif = false;
    private int columnCount = 3;
    private ArrayList<String> selectedPaths;
    /**
     * Vertical scroll distance, in pixels per onScrolled call, above which Fresco's pipeline is
     * paused while flinging.
     */
    private int scrollThreshold = 30;
    private PickerConfig pickerConfig;

    /**
     * Created in onCreate on a fresh start, or in onRestoreInstanceState after recreation, where
     * its saved paths are restored first.
     */
    private CameraHelper cameraHelper;
    /**
     * Set when a crop is launched and read when the crop result arrives, to tag the resulting
     * TImage with where it came from.
     */
    private TImage.FromType fromType;

    /**
     * maximum number of directory rows shown in the popup
     */
    public static final int COUNT_MAX = 6;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyStatusBarStyle(this);//设置状态栏样式
        //初始化fresco
        if (!Fresco.hasBeenInitialized()) {
            ImagePipelineConfig config = ImagePipelineConfig
                    .newBuilder(getApplicationContext())
                    .setDownsampleEnabled(true).build();
            Fresco.initialize(getApplicationContext(), config);
        }
        setContentView(R.layout.__picker_activity_photo_picker);
        centerTextView = (TextView) findViewById(R.id.center_tv);
        backTextView = (TextView) findViewById(R.id.back_tv);
        completeTextView = (TextView) findViewById(R.id.complete_tv);
        arrowImageView = (ImageView) findViewById(R.id.arrow_iv);
        //获取参数
        pickerConfig = PickerConfigHolder.getInstance().getConfig();
        maxCount = pickerConfig.getMaxCount();
        columnCount = pickerConfig.getColumnCount();
        selectedPaths = pickerConfig.getSelectedPaths();

        // On recreation, setupViews is deferred to onRestoreInstanceState so the camera helper's
        // state is restored before views and listeners use it.
        if (savedInstanceState == null) {
            cameraHelper = new CameraHelper(getActivity());
            setupViews();
        }
        // In single-pick mode the result comes from the crop flow, so the complete button is
        // hidden.
        if(maxCount==1){
            completeTextView.setVisibility(View.GONE);
        }else{
            completeTextView.setVisibility(View.VISIBLE);
        }
        //completeTextView点击事件直接获取选中的图片路径返回给调用者
        completeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selectedPhotoPaths = getPhotoGridAdapter().getSelectedPaths();
                // An empty selection leaves the activity open and calls no callback.
                if (selectedPhotoPaths == null || selectedPhotoPaths.isEmpty()) {
                    return;
                }
                if (PickerConfigHolder.getInstance().getCallback() != null) {
                    PickerConfigHolder.getInstance().getCallback().onPicked(selectedPhotoPaths);
                }
                finish();
            }
        });
    }

    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            cameraHelper = new CameraHelper(getActivity());
            cameraHelper.restoreState(savedInstanceState);
            setupViews();
        }
    }

    @Override
    protected void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        cameraHelper.saveState(outState);
    }

    /**
     * init view
     */
    private void setupViews() {

        // A new list on each setup; both adapters built below receive this same reference.
        photoList = new ArrayList<>();
        showGif = pickerConfig.isShowGif();
        boolean isShowCamera = pickerConfig.isShowCamera();
        boolean previewEnable = pickerConfig.isPreviewEnabled();

        setShowGif(showGif);

        photoGridAdapter = new PhotoGridAdapter(getActivity(), photoList, selectedPaths, columnCount, maxCount);
        photoGridAdapter.setShowCamera(isShowCamera);
        photoGridAdapter.setPreviewEnabled(previewEnable);
        directoryAdapter = new DirectoryAdapter(photoList);

        // load
        Bundle mediaStoreArgs = new Bundle();
        // Tells the loader whether GIFs belong in the loaded directories.
        mediaStoreArgs.putBoolean("EXTRA_SHOW_GIF", showGif);
        PhotoLoader.load(this, mediaStoreArgs, new PhotoLoader.Callback() {
            @Override
            public void onPhotosLoaded(List<PhotoDirectory> directories) {
                // Refilling in place keeps the list the adapters already hold, so notifying them
                // is enough to show the new data.
                photoList.clear();
                photoList.addAll(directories);
                photoGridAdapter.notifyDataSetChanged();
                if (directoryAdapter == null) {
                    directoryAdapter = new DirectoryAdapter(photoList);
                }
                directoryAdapter.notifyDataSetChanged();
                // The number of directories is only known now, so the popup height is recomputed
                // here.
                adjustHeight();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_photos);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between spans to close gaps left by items of
        // differing heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(photoGridAdapter);


        // Full-width modal list anchored under the title bar, holding one row per directory.
        directoryPopup = new ListPopupWindow(getActivity());
        directoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        directoryPopup.setAnchorView(findViewById(R.id.title_rl));
        directoryPopup.setAdapter(directoryAdapter);
        directoryPopup.setModal(true);
        directoryPopup.setDropDownGravity(Gravity.BOTTOM);
        directoryPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                directoryPopup.dismiss();
                // The popup's adapter is built on photoList, so the clicked row position is also
                // the index of that directory in the list.
                PhotoDirectory directory = photoList.get(position);
                centerTextView.setText(directory.getName());
                photoGridAdapter.setCurrentDirectory(position);
                photoGridAdapter.notifyDataSetChanged();
            }
        });
        directoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from picking a row, tapping the title again or
                // touching outside, so the arrow always points down while closed.
                arrowImageView.setImageResource(com.dormetia.photopicker.R.drawable.lsq_style_default_arrow_down);
            }
        });

        photoGridAdapter.setOnPhotoItemClickListener(new OnPhotoItemClickListener() {
            @Override
            public void onPhotoClick(View v, int position, boolean showCamera) {

                // Only single-pick mode reacts here; for other maxCount values this listener does
                // nothing.
                if (maxCount == 1) {
                    ArrayList<String> pickedPaths = getPhotoGridAdapter().getSelectedPaths();
                    // The adapter's selection is read after the tap, and the first entry is the
                    // photo to crop.
                    if(pickedPaths.isEmpty()){
                        return;
                    }
                    try {
                        String localPath = FileUtils2.toLocalPath(pickedPaths.get(0));
                        cameraHelper.setSourcePath(localPath);
                        // Gallery picks are cropped square, unlike camera shots, which use the
                        // configured crop width and height.
                        Crop.of(cameraHelper.getSourceUri(), cameraHelper.getOutputUri()).withAspect(1, 1).start(PhotoPickerActivity.this);

                        // start only launches the crop screen, so fromType is still set before the
                        // result comes back in onActivityResult.
                        fromType = TImage.FromType.OTHER;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //点击相机
        photoGridAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判读是否拥有相机的权限
                if (!PermissionHelper.hasCameraPermission(PhotoPickerActivity.this)) {
                    return;
                }
                if (!PermissionHelper.hasStoragePermission(PhotoPickerActivity.this)) {
                    return;
                }
                startCamera();
            }
        });

        centerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (directoryPopup.isShowing()) {
                    directoryPopup.dismiss();
                } else if (!getActivity().isFinishing()) {
                    // The height is recomputed before every show so the popup matches the current
                    // directory count.
                    adjustHeight();
                    directoryPopup.show();
                    arrowImageView.setImageResource(com.dormetia.photopicker.R.drawable.lsq_style_default_arrow_up);
                }
            }
        });

        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, dy of 45 pauses image loading, while a later call with dy of 10
                // resumes it.
                if (Math.abs(dy) > scrollThreshold) {
                    Fresco.getImagePipeline().pause();
                } else {
                    resumeImageLoading();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Resuming on idle ensures loading restarts even when the last onScrolled call
                    // had a large dy and left the pipeline paused.
                    resumeImageLoading();
                }
            }
        });
    }


    /**
     * Opens the default camera and writes its own parameters back to it. Any exception yields
     * false, and the camera is released whenever it was opened.
     */
    public static boolean isCameraUseable(){
        boolean isUsable=true;
        Camera mCamera = null;
        try{
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isUsable=false;
        }
        if(mCamera != null)
            mCamera.release();
        return isUsable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: photo taken with the camera
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Log.d("TAG", "REQUEST_TAKE_PHOTO");
            // The helper is rebuilt if missing so the photo path can still be read below.
            if (cameraHelper == null) {
                PhotoPickerActivity activity = getActivity();
                cameraHelper = new CameraHelper(activity);
            }
            String localPath = FileUtils2.toLocalPath(cameraHelper.getCameraPhotoPath());
            cameraHelper.setSourcePath(localPath);
            try {
                // The aspect comes from the config; for example, a crop width of 4 and height of 3
                // gives a 4:3 crop box.
                Crop.of(cameraHelper.getSourceUri(), cameraHelper.getOutputUri()).withAspect(pickerConfig.getCropWidth(), pickerConfig.getCropHeight()).start(this);

                fromType = TImage.FromType.CAMERA;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // Builds the result from the file path behind the helper's source URI, tagged with the
            // source recorded when the crop started.
            TImage image = TImage.of(UriUtils.getPath(cameraHelper.getSourceUri(), this), fromType);
            image.setCropped(true);
            takeResult(image);
        }
    }

    public boolean isShowGif() {
        return showGif;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    public void adjustHeight() {
        if (directoryAdapter == null) {
            return;
        }
        int count = directoryAdapter.getCount();
        // Caps the visible rows: 10 directories give 6 rows, while 2 directories give 2.
        count = count < COUNT_MAX ? count : COUNT_MAX;
        if (directoryPopup != null) {
            // The popup height is rows times the directory row height, so longer lists scroll
            // inside the popup.
            directoryPopup.setHeight(count * getResources().getDimensionPixelOffset(R.dimen.__picker_item_directory_height));
        }
    }


    /**
     * Lets anonymous listeners refer to the activity without writing PhotoPickerActivity.this.
     */
    public PhotoPickerActivity getActivity() {
        return this;
    }

    private void startCamera() {
        try {
            Intent intent = cameraHelper.createCameraIntent();
            // Request code 1 is what onActivityResult checks to start cropping the new photo.
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void resumeImageLoading() {
        // Avoids resuming the shared Fresco pipeline for an activity that is no longer active.
        if (!ActivityHelper.isActive(this)) {
            return;
        }
        Fresco.getImagePipeline().resume();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. Request codes 1 and 3 both re-check storage and
        // camera permissions before launching the camera, since either may still be missing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                case 3:
                    if (PermissionHelper.hasStoragePermission(this)&&PermissionHelper.hasCameraPermission(this)) {
                        startCamera();
                    }
                    break;
            }

        }
    }


    public PhotoGridAdapter getPhotoGridAdapter() {
        return photoGridAdapter;
    }

    public void takeResult(TImage image) {
        // The compressor takes a list, so the single cropped image is wrapped in one.
        ArrayList<TImage> images = new ArrayList<TImage>();
        images.add(image);
        ImageCompressor.compress(this, getCompressConfig(), images, new CompressCallbacks.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<TImage> images) {
                // A null or empty result leaves the activity open without calling the callback.
                if (images == null || images.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                int size = images.size();
                ArrayList<String> imageList = new ArrayList<String>();
                for (TImage image : images) {
                    // The compressed file's path, not the cropped source path, is what the caller
                    // receives.
                    imageList.add(image.getCompressPath());
                }
                if (PickerConfigHolder.getInstance().getCallback() != null) {
                    PickerConfigHolder.getInstance().getCallback().onPicked(imageList);
                }
                finish();
            }

            @Override
            public void onFail(ArrayList<TImage> images, String msg) {
            }
        }).start();
    }


    public CompressConfig getCompressConfig() {
        // Width, height and quality limits all come from the picker config, and Luban is the
        // compression engine.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxWidth(pickerConfig.getCompressMaxWidth())
                .setMaxHeight(pickerConfig.getCompressMaxHeight())
                .setQuality(pickerConfig.getCompressQuality())
                .build());
        // Passes true to enableReserveRaw on the built config before returning it.
        config.enableReserveRaw(true);
        return config;
    }

}
