/*
 * Holds a recommendation block: a subject redirect URL and a list of items, each with an alias, a
 * description, a name, an image URL and a redirect URL. Every field of both classes starts null
 * and changes only through its setter. Both classes implement Serializable, so a whole block with
 * its items can pass through Java serialization, and the outer toString embeds each item's own
 * toString.
 */
package com.fenvatia.haoqing.logic.bean;

import java.io.Serializable;
import java.util.List;

public class YouzanRecommendBean implements Serializable {
    
    private String subjectRedirectUrl;
    /**
     * Null until setItems is called. getItems returns exactly the list that was set, so changes
     * made through it affect this bean.
     */
    private List<ItemsBean> items;
    
    public List<ItemsBean> getItems() {
        return items;
    }
    
    public String getSubjectRedirectUrl() {
        return subjectRedirectUrl;
    }
    
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
    
    public void setSubjectRedirectUrl(String subjectRedirectUrl) {
        this.subjectRedirectUrl = subjectRedirectUrl;
    }
    
    @Override public String toString() {
        return "YouzanRecommendBean{"
            + "subjectRedirectUrl='"
            + subjectRedirectUrl
            + '\''
            + ", items="
            + items
            + '}';
    }
    
    /**
     * A static nested class, so items can be created without an outer instance. It implements
     * Serializable itself because serializing the outer list would otherwise fail on the first
     * item.
     */
    public static class ItemsBean implements Serializable {
        
        private String alias;
        private String goodsDesc;
        private String goodsName;
        private String imgUrl;
        private String redirectUrl;
        
        public String getAlias() {
            return alias;
        }
        
        public String getGoodsDesc() {
            return goodsDesc;
        }
        
        public String getGoodsName() {
            return goodsName;
        }
        
        public String getImgUrl() {
            return imgUrl;
        }
        
        public String getRedirectUrl() {
            return redirectUrl;
        }
        
        public void setAlias(String alias) {
            this.alias = alias;
        }
        
        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }
        
        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
        
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
        
        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
        
        /**
         * Wraps every field in quotes, so a null value prints as 'null' inside quotes.
         */
        @Override public String toString() {
            return "ItemsBean{"
                + "alias='"
                + alias
                + '\''
                + ", goodsDesc='"
                + goodsDesc
                + '\''
                + ", goodsName='"
                + goodsName
                + '\''
                + ", imgUrl='"
                + imgUrl
                + '\''
                + ", redirectUrl='"
                + redirectUrl
                + '\''
                + '}';
        }
    }
}
