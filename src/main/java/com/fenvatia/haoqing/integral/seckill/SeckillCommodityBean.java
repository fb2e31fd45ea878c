/*
 * Carries one seckill item's display data through plain getters and setters, plus a credit string
 * formatted for display. It is Serializable, so it can be written out along with any object that
 * holds it.
 */
package com.fenvatia.haoqing.integral.seckill;

import java.io.Serializable;

public class SeckillCommodityBean implements Serializable {

    private String backgroudColor;
    private int credit;
    private String fontColor;
    private int id;
    private String img;
    private String name;
    /**
     * Kept as text. The adapter parses it with Float.parseFloat and hides the price when it is
     * null or zero.
     */
    private String original_price;
    private String url;
    /**
     * Remaining stock. A value of 0 switches the adapter's active-session label to sold out.
     */
    private int quantity;

    public String getBackgroudColor() {
        return backgroudColor;
    }

    public int getCredit() {
        return credit;
    }

    public String getFontColor() {
        return fontColor;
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

    public String getOriginal_price() {
        return original_price;
    }

    public int getQuantity() {
        return quantity;
    }

    // Credit with thousands separators, built in reverse
    public String getShowCredit(){
        String data = String.valueOf(credit);
		StringBuffer sb = new StringBuffer();
		// Walks the digits from the right. After every third digit counted from the end, it
		// appends a comma unless that digit is the first one. For 1234567 the buffer becomes
		// 765,432,1, and reversing it gives 1,234,567. Values under 1000 come back unchanged.
		for(int i=data.length()-1;i>=0;i--){
			if((data.length()-i)%3==0&&i!=0){
				// charAt(i)+"," is a char plus a String, so the digit is appended first and then
				// the comma. After the reverse, the comma sits to the left of that digit.
				sb.append(data.charAt(i)+",");
			}else{
				sb.append(data.charAt(i));
			}
		}
		return sb.reverse().toString();
    }

    public String getUrl() {
        return url;
    }

    public void setBackgroudColor(String backgroudColor) {
        this.backgroudColor = backgroudColor;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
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

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "SeckillCommodityBean{" +
                "credit=" + credit +
                ", id=" + id +
                ", img='" + img + '\'' +
                ", name='" + name + '\'' +
                ", original_price='" + original_price + '\'' +
                ", url='" + url + '\'' +
                ", quantity=" + quantity +
                ", fontColor='" + fontColor + '\'' +
                ", backgroudColor='" + backgroudColor + '\'' +
                '}';
    }
}
