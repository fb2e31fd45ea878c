/*
 * Serializable holder for one banner entry on the points screen. Besides title, subtitle, image,
 * target link and a status, it can carry a list of credit goods, a list of SeckillBean items, a
 * long timestamp and an int date number. CreditGoodsBean is nested here to describe each credit
 * goods entry. Both classes hold plain fields with getters and setters and no validation, so
 * object fields stay null and numbers stay 0 until set. toString prints every field, including
 * both lists through their elements' own toString.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.haoqing.integral.seckill.SeckillBean;

import java.io.Serializable;
import java.util.List;

public class IntegranBannerBean implements Serializable {
    private int id;
    private String title;
    private String subtitle;
    private String imgUrl;
    private String targetUrl;
    /**
     * Int status with no defined set of values in this class; it is read back unchanged through
     * getStatuss.
     */
    private int statuss;

    /**
     * The two lists are independent. Either or both may be null depending on what was set.
     */
    private List<CreditGoodsBean> creditGoods;
    private List<SeckillBean> item;
    /**
     * Held as long, while dateNum is a separate int; nothing here converts between the two or
     * keeps them in step.
     */
    private long timestamp;
    private int dateNum;

    public List<CreditGoodsBean> getCreditGoods() {
        return creditGoods;
    }

    public int getDateNum() {
        return dateNum;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<SeckillBean> getItem() {
        return item;
    }

    public int getStatuss() {
        return statuss;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setCreditGoods(List<CreditGoodsBean> creditGoods) {
        this.creditGoods = creditGoods;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItem(List<SeckillBean> item) {
        this.item = item;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "IntegranBannerBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", statuss=" + statuss +
                ", creditGoods=" + creditGoods +
                ", item=" + item +
                ", timestamp=" + timestamp +
                ", dateNum=" + dateNum +
                '}';
    }

    /**
     * Nested as a static class, so it needs no outer banner instance. It implements Serializable
     * itself, which Java serialization of the creditGoods list requires.
     */
    public static class CreditGoodsBean implements Serializable {
        private int id;
        private String name;
        private String url;
        private String img;
        /**
         * credit is a whole-number int while price is a double, so the two amounts keep separate
         * types and are never combined here.
         */
        private int credit;
        private double price;

        public int getCredit() {
            return credit;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Strings are wrapped in single quotes and numbers printed bare, in the same format as the
         * outer toString, so nested output reads consistently.
         */
        @Override
        public String toString() {
            return "CreditGoodsBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", img='" + img + '\'' +
                    ", credit=" + credit +
                    ", price=" + price +
                    '}';
        }
    }
}
