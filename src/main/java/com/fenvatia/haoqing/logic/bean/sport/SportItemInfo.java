/*
 * Contract for a sport item that exposes a readable and writable name and an integer calorie
 * count.
 */
package com.fenvatia.haoqing.logic.bean.sport;

public interface SportItemInfo {
    public int getCalory();
    public String getName();
    public void setCalory(int calory);
    public void setName(String name);
}
