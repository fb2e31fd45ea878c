/*
 * Holds one photo or video picked for a moment post as it moves through editing: its source path,
 * current output path, size, mime type, dimensions, cut state and the data overlays chosen for it.
 * mediaToPhoto builds it from a picker LocalMedia, copyNew snapshots it, and PhotoEditView and
 * EditVideoActivity read and rewrite its fields. It is Serializable so it can travel in Intent
 * extras.
 */
package com.fenvatia.haoqing.community.publish;

import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.imageselector.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


/**
 * Des   : 加工照片bean
 */
public class EditPhotoBean implements Serializable {
    /**
     * Source file the picture came from; it stays fixed while path is rewritten, so comparing the
     * two tells whether a rendered copy exists yet.
     */
    private String localPath;
    private String path;
    /**
     * Codes of the data overlays chosen for this photo; the setter and copyNew hand over this same
     * list object rather than a new one.
     */
    private List<Integer> selectedDataType = new ArrayList<>();
    private int size;
    private String mimeType;
    private int width;
    private int height;
    /**
     * Set together with cutPath when the photo has been cropped; cutPath is then used in place of
     * localPath when loading or saving.
     */
    private boolean isCut;
    private String cutPath;
    /**
     * True when MomentHelper judged the source too long or too wide; such images are rendered into
     * a new file on save even without overlays.
     */
    private boolean isErroRatio;

    //组装图片
    public static EditPhotoBean mediaToPhoto(LocalMedia media) {
        EditPhotoBean photoBean = new EditPhotoBean();
        photoBean.setHeight(media.getHeight());
        photoBean.setWidth(media.getWidth());
        // path and localPath start out equal, which PhotoEditView.savePhotoAsync reads as not yet
        // rendered.
        photoBean.setPath(media.getPath());
        photoBean.setLocalPath(media.getPath());
        photoBean.setMimeType(media.getMimeType());
        // Uses the compressed size when the picker compressed the file, otherwise the original
        // size, narrowed to int.
        photoBean.setSize((int) (media.isCompressed() ? media.getCompressedSize() : media.getSize()));
        boolean isErrorRatio = MomentHelper.isLongImage(media.getWidth(), media.getHeight()) || MomentHelper.isWideImage(media.getWidth(), media.getHeight());
        photoBean.setErroRatio(isErrorRatio);
        return photoBean;
    }

    public EditPhotoBean() {
    }

    public EditPhotoBean(String localPath) {
        this.localPath = localPath;
    }

    public EditPhotoBean copyNew() {
        EditPhotoBean photoBeanNew = new EditPhotoBean();
        // The copy gets the same selectedDataType list, so adding to either list changes both;
        // copy the list first if they must differ.
        photoBeanNew.setSelectedDataType(this.selectedDataType);
        photoBeanNew.setSize(this.size);
        photoBeanNew.setMimeType(this.mimeType);
        photoBeanNew.setLocalPath(this.localPath);
        photoBeanNew.setPath(this.path);
        photoBeanNew.setWidth(this.width);
        photoBeanNew.setHeight(this.height);
        photoBeanNew.setCut(this.isCut);
        photoBeanNew.setCutPath(this.cutPath);
        photoBeanNew.setErroRatio(this.isErroRatio);
        return photoBeanNew;
    }

    public String getCutPath() {
        return cutPath;
    }

    public int getHeight() {
        return height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getPath() {
        return path;
    }

    public List<Integer> getSelectedDataType() {
        return selectedDataType;
    }

    public int getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCut() {
        return isCut;
    }

    public boolean isVideo() {
        // Any mime type starting with "video", such as "video/mp4", counts as video; a null type
        // counts as a photo.
        return mimeType != null && mimeType.startsWith("video");
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelectedDataType(List<Integer> selectedDataType) {
        this.selectedDataType = selectedDataType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isErroRatio() {
        return isErroRatio;
    }

    public void setErroRatio(boolean erroRatio) {
        isErroRatio = erroRatio;
    }

    @Override
    public String toString() {
        // Size, width, height and the ratio flag are left out of this text.
        return "EditPhotoBean{" +
                "localPath='" + localPath + '\'' +
                ", path='" + path + '\'' +
                ", selectedDataType=" + selectedDataType +
                ", mimeType='" + mimeType + '\'' +
                ", isCut=" + isCut +
                ", cutPath='" + cutPath + '\'' +
                '}';
    }
}
