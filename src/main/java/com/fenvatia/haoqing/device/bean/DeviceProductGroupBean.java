/*
 * Describes a product group: its id, name and image URL, plus a list of nested ProductBean
 * entries, each with its own id, names, picture URLs and two boxed Integer values. Both classes
 * are serializable, so a group serializes together with its products as long as the list
 * implementation is itself serializable. The fields are package-private, so other classes in this
 * package can read or write them without the accessors.
 */
package com.fenvatia.haoqing.device.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceProductGroupBean implements Serializable {
    long groupId;
    String groupName;
    String imgUrl;
    List<ProductBean> products;

    public long getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this group; it is null until setProducts is called.
     */
    public List<ProductBean> getProducts() {
        return this.products;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list are
     * seen here too.
     */
    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "DeviceProductGroupBean{groupId=" + this.groupId + ", groupName='" + this.groupName + "', imgUrl='" + this.imgUrl + "', products=" + this.products + '}';
    }

    /**
     * Static nested class, so instances can be created without an enclosing group.
     */
    public static class ProductBean implements Serializable {
        String deviceNames;
        String devicePictureUrl;
        /**
         * heartRateFunc and precisions are boxed and can be null; unboxing a null getter result
         * into an int throws NullPointerException, unlike productId, which defaults to 0.
         */
        Integer heartRateFunc;
        Integer precisions;
        int productId;
        String productName;
        String productPictureUrl;

        public String getDeviceNames() {
            return this.deviceNames;
        }

        public String getDevicePictureUrl() {
            return this.devicePictureUrl;
        }

        public Integer getHeartRateFunc() {
            return this.heartRateFunc;
        }

        public Integer getPrecisions() {
            return this.precisions;
        }

        public int getProductId() {
            return this.productId;
        }

        public String getProductName() {
            return this.productName;
        }

        public String getProductPictureUrl() {
            return this.productPictureUrl;
        }

        public void setDeviceNames(String deviceNames) {
            this.deviceNames = deviceNames;
        }

        public void setDevicePictureUrl(String devicePictureUrl) {
            this.devicePictureUrl = devicePictureUrl;
        }

        public void setHeartRateFunc(Integer heartRateFunc) {
            this.heartRateFunc = heartRateFunc;
        }

        public void setPrecisions(Integer precisions) {
            this.precisions = precisions;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPictureUrl(String productPictureUrl) {
            this.productPictureUrl = productPictureUrl;
        }

        @Override
        public String toString() {
            return "ProductBean{productId=" + this.productId + ", productName='" + this.productName + "', deviceNames='" + this.deviceNames + "', productPictureUrl='" + this.productPictureUrl + "', devicePictureUrl='" + this.devicePictureUrl + "', heartRateFunc=" + this.heartRateFunc + '}';
        }
    }
}
