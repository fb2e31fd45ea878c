/*
 * Holds the picker's options as public mutable fields, kept mostly on one shared instance.
 * createDefault fetches that instance through InstanceHolder and resets part of it with
 * setDefaults, so every caller gets the same object and any earlier changes to those fields are
 * overwritten. The options also travel as a Parcelable: writeToParcel and the Parcel constructor
 * must handle the same fields in the same order and with the same types. The static imageEngine is
 * not written to the parcel.
 */
package com.fenvatia.imageselector.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.imageselector.entity.LocalMedia;

import java.util.List;

import engine.ImageEngine;
import mime.MimeTypeUtils;

final public class PictureSelectionConfig implements Parcelable {


    /**
     * Static, so it is shared by every instance and is absent from the parcel; a config rebuilt
     * from a parcel relies on whatever value this process already holds.
     */
    public static ImageEngine imageEngine;

    public int selectionMode;

    public boolean camera;

    public String cameraPath;


    public int spanCount;

    /**
     * 最大选择数量
     */
    public int maxSelectNum;

    /**
     * 图片最小选择数量
     */
    public int minSelectNum;

    /**
     * setDefaults stores 600 * 1000 = 600000 here.
     */
    public int videoMaxSecond;

    public int videoMinSecond;
    /**
     * 录音最大时长
     */
    public int recordMaxSecond = 60;

    /**
     * 已选中的数据集合
     */
    public List<LocalMedia> selectedMedia;

    /**
     * 列数
     */
    public int gridColumns;


    /**
     * 缩略图大小
     */
    public float thumbnailSize;

    /**
     * 预览
     */
    public boolean previewEnabled;

    /**
     * 压缩
     */
    public boolean compressEnabled;

    /**
     * 裁剪
     */
    public boolean cropEnabled;

    /**
     * Set to false by setDefaults, like cropEnabled and compressEnabled.
     */
    public boolean videoEnabled;


    public boolean showCamera;

    /**
     * 预览视频
     */
    public boolean previewVideo;


    public boolean enablePreview;
    /**
     * 是否预览音频
     */
    public boolean previewAudio;

    /**
     * setDefaults leaves this untouched, so on the shared instance it keeps the value from the
     * previous use.
     */
    public boolean freeStyleCrop;

    public boolean enableGif;

    /**
     * 是否开启原图功能
     */
    public boolean originalEnabled;
    /**
     * 预览图片
     */
    public boolean previewImage;
    /**
     * 使用沙盒输出路径
     */
    public String sandboxPath;
    /**
     * 用户配置输出目录
     */
    public String outputDirectory;


    /**
     * setDefaults resets neither this nor zoomEnabled.
     */
    public boolean notifyExternal;

    public boolean zoomEnabled;

    public boolean fallbackToLocal;

    /**
     * ucrop
     */
    public UCropOptions cropOptions;

    /**
     * setDefaults sets this to true.
     */
    public boolean checkNumMode;

    /** Media kinds offered (mime.MimeTypeUtils TYPE_*), and the grid's selection rules. */
    public int chooseMode = MimeTypeUtils.TYPE_ALL;
    /**
     * setDefaults resets none of the fields from here to adjustVideoSize, nor chooseMode.
     */
    public boolean maxSelectMask;
    public int maxVideoSelectNum;
    public boolean withVideoImage;
    public boolean singleVideoMode;
    public boolean directReturn;
    /** Whether a picked image's or video's size is read before it is selected. */
    public boolean adjustImageSize;
    public boolean adjustVideoSize;

    /**
     * A config built this way gets Java defaults plus field initializers (recordMaxSecond 60,
     * chooseMode TYPE_ALL), not the values from setDefaults.
     */
    public PictureSelectionConfig() {
    }


    public static void prepare() {
    }


    /**
     * The JVM initializes this nested class once, on first access, so the shared instance is
     * created on the first call to getSharedInstance.
     */
    public static final class InstanceHolder {
        public static final PictureSelectionConfig instance = new PictureSelectionConfig();

        public static PictureSelectionConfig getInstance() {
            return instance;
        }

    }


    static public PictureSelectionConfig createDefault() {
        // The returned object is the shared instance itself, so the reset also reaches any other
        // code that holds a reference to it.
        PictureSelectionConfig config = getSharedInstance();
        config.setDefaults();
        return config;
    }

    static public PictureSelectionConfig getSharedInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Only the fields listed here are reset; for example, maxSelectNum becomes 9 and minSelectNum
     * 1, while recordMaxSecond, selectedMedia, cropOptions and camera keep their earlier values.
     */
    public void setDefaults() {
        selectionMode = 1;
        cropEnabled = false;
        compressEnabled = false;
        videoEnabled = false;
        cameraPath = "";
        originalEnabled = false;
        videoMaxSecond = 600 * 1000;
        videoMinSecond = 0;
        thumbnailSize = 150;
        gridColumns = 4;
        showCamera = true;
        checkNumMode = true;
        maxSelectNum = 9;
        minSelectNum = 1;
        enablePreview = true;
        previewAudio = true;
        spanCount = 2;
        previewEnabled = true;
        sandboxPath = "";
        outputDirectory = "";
        previewVideo = true;
        fallbackToLocal = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as byte 1 or 0; the Parcel constructor reads every value back in
        // this exact order.
        dest.writeInt(this.selectionMode);
        dest.writeByte(this.camera ? (byte) 1 : (byte) 0);
        dest.writeString(this.cameraPath);
        dest.writeInt(this.spanCount);
        dest.writeInt(this.maxSelectNum);
        dest.writeInt(this.minSelectNum);
        dest.writeInt(this.videoMaxSecond);
        dest.writeInt(this.videoMinSecond);
        // writeTypedList also accepts a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.selectedMedia);
        dest.writeInt(this.gridColumns);
        dest.writeFloat(this.thumbnailSize);
        dest.writeByte(this.previewEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.compressEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cropEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.videoEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.previewVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enablePreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.previewAudio ? (byte) 1 : (byte) 0);
        dest.writeByte(this.freeStyleCrop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableGif ? (byte) 1 : (byte) 0);
        dest.writeByte(this.originalEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.previewImage ? (byte) 1 : (byte) 0);
        dest.writeString(this.sandboxPath);
        dest.writeString(this.outputDirectory);
        dest.writeByte(this.notifyExternal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.zoomEnabled ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name before the content, and a null value reads back
        // as null.
        dest.writeParcelable(this.cropOptions, flags);
        dest.writeInt(this.recordMaxSecond);
        dest.writeByte(this.fallbackToLocal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checkNumMode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chooseMode);
        dest.writeByte(this.maxSelectMask ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxVideoSelectNum);
        dest.writeByte(this.withVideoImage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.singleVideoMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.directReturn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.adjustImageSize ? (byte) 1 : (byte) 0);
        dest.writeByte(this.adjustVideoSize ? (byte) 1 : (byte) 0);
    }


    /**
     * Reads must follow writeToParcel field for field; a field added, removed or moved on only one
     * side shifts every value read after it.
     */
    public PictureSelectionConfig(Parcel in) {
        this.selectionMode = in.readInt();
        // Any nonzero byte reads back as true.
        this.camera = in.readByte() != 0;
        this.cameraPath = in.readString();
        this.spanCount = in.readInt();
        this.maxSelectNum = in.readInt();
        this.minSelectNum = in.readInt();
        this.videoMaxSecond = in.readInt();
        this.videoMinSecond = in.readInt();
        // LocalMedia.CREATOR rebuilds each element of the list.
        this.selectedMedia = in.createTypedArrayList(LocalMedia.CREATOR);
        this.gridColumns = in.readInt();
        this.thumbnailSize = in.readFloat();
        this.previewEnabled = in.readByte() != 0;
        this.compressEnabled = in.readByte() != 0;
        this.cropEnabled = in.readByte() != 0;
        this.videoEnabled = in.readByte() != 0;
        this.showCamera = in.readByte() != 0;
        this.previewVideo = in.readByte() != 0;
        this.enablePreview = in.readByte() != 0;
        this.previewAudio = in.readByte() != 0;
        this.freeStyleCrop = in.readByte() != 0;
        this.enableGif = in.readByte() != 0;
        this.originalEnabled = in.readByte() != 0;
        this.previewImage = in.readByte() != 0;
        this.sandboxPath = in.readString();
        this.outputDirectory = in.readString();
        this.notifyExternal = in.readByte() != 0;
        this.zoomEnabled = in.readByte() != 0;
        // This class loader is used to find the parcelled object's class by the name that
        // writeParcelable stored.
        this.cropOptions = in.readParcelable(UCropOptions.class.getClassLoader());
        this.recordMaxSecond = in.readInt();
        this.fallbackToLocal = in.readByte() != 0;
        this.checkNumMode = in.readByte() != 0;
        this.chooseMode = in.readInt();
        this.maxSelectMask = in.readByte() != 0;
        this.maxVideoSelectNum = in.readInt();
        this.withVideoImage = in.readByte() != 0;
        this.singleVideoMode = in.readByte() != 0;
        this.directReturn = in.readByte() != 0;
        this.adjustImageSize = in.readByte() != 0;
        this.adjustVideoSize = in.readByte() != 0;
    }


    /**
     * The Android runtime uses this CREATOR to rebuild configs from a parcel, one at a time or as
     * an array.
     */
    public static final Creator<PictureSelectionConfig> CREATOR = new Creator<PictureSelectionConfig>() {
        @Override
        public PictureSelectionConfig createFromParcel(Parcel source) {
            return new PictureSelectionConfig(source);
        }

        @Override
        public PictureSelectionConfig[] newArray(int size) {
            return new PictureSelectionConfig[size];
        }
    };

}
