/*
 * Describes a product group: the group's id, name and image URL, plus a list of ProductBean
 * entries that each carry a product id, names and two picture URLs. Both classes are mutable
 * holders with package-private fields, so code in the same package can change them without the
 * setters. Serializing a group also serializes its products, provided the stored List
 * implementation is itself serializable.
 */
package com.fenvatia.scale.deviceinfo.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceProductGroupBean implements Serializable {

    long groupId;

    String groupName;

    String imgUrl;

    /**
     * Null until set. getProducts and setProducts pass this reference through without copying, so
     * later changes to the caller's list show up in the bean.
     */
    List<ProductBean> products;


    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ProductBean> getProducts() {
        return products;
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

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        // products prints through the list's own toString, which calls ProductBean.toString for
        // each entry, or as null when no list was set.
        return "DeviceProductGroupBean{" +
                "groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", products=" + products +
                '}';
    }

    /**
     * Static nested class, so a ProductBean holds no reference to a group and can be created on
     * its own.
     */
    public static class ProductBean implements Serializable {

        /**
         * An int here, while DeviceCommonBean stores productId as a long.
         */
        int productId;
        String productName;
        String deviceNames;
        String productPictureUrl;
        String devicePictureUrl;

        public String getDeviceNames() {
            return deviceNames;
        }

        public String getDevicePictureUrl() {
            return devicePictureUrl;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPictureUrl() {
            return productPictureUrl;
        }

        public void setDeviceNames(String deviceNames) {
            this.deviceNames = deviceNames;
        }

        public void setDevicePictureUrl(String devicePictureUrl) {
            this.devicePictureUrl = devicePictureUrl;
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
            return "ProductBean{" +
                    "productId=" + productId +
                    ", productName='" + productName + '\'' +
                    ", deviceNames='" + deviceNames + '\'' +
                    ", productPictureUrl='" + productPictureUrl + '\'' +
                    ", devicePictureUrl='" + devicePictureUrl + '\'' +
                    '}';
        }
    }

}
