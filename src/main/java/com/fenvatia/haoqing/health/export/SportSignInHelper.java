/*
 * Turns a sport sign-in entry, a SportAddBean and its SportBean, into a list of six-string rows,
 * one for each quantity the entry is recorded in. buildSportItems picks the rows from the punch
 * type and the sport's attribute bean and fills each with fixed defaults. It then replaces slot 4
 * with the user's value, taken from the bean's count or from the first entry of its set list.
 * buildQuantityOptions gives the ordered weight values, and a weight's 1-based position in that
 * list becomes the weight row's value.
 */
package com.fenvatia.haoqing.health.export;

import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;

import java.util.ArrayList;
import java.util.List;

import app.date.NumberUtils;

import app.util7.ResourceUtils;

public class SportSignInHelper {

    /**
     * Returns null when the bean or its exercise is missing, and an empty list when there is no
     * attribute bean. Otherwise rows are appended in a fixed order: weight, then the quantity-unit
     * rows, then the set row.
     */
    public static List<String[]> buildSportItems(SportAddBean sportAddBean) {
        if(sportAddBean == null) {
            return null;
        }
        SportBean sport = sportAddBean.getExercise();
        if(sport == null) {
            return null;
        }
        List<String[]> list = new ArrayList<>();
        // Punch type 20 returns a single row at once, with its unit text taken from the sport
        // rather than from a string resource.
        if(sport.getPunchType() == 20) {
            String[] item = new String[6];
            item[0] = String.valueOf(1006);
            item[1] = "300";
            item[2] = sport.getUnit();
            item[3] = "1";
            item[4] = "30";
            item[5] = "1";
            if(sportAddBean.getCount() > 0){
                // The count is rounded to an int; a count of zero or less keeps the default 30.
                item[4] = String.valueOf(NumberUtils.roundToInt(sportAddBean.getCount()));
            }
            list.add(item);
            return list;
        }
        if(sport.toAttrBean() == null) {
            return list;
        }
        if(sport.toAttrBean().isWeightUnit()) {
            String[] item = new String[6];
            item[0] = String.valueOf(1001);
            item[1] = String.valueOf(20);
            item[2] = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_quantity_unit_weight);
            item[3] = "1";
            item[4] = String.valueOf(8);
            item[5] = "5";
            if(sportAddBean.getSetList() != null
                    && sportAddBean.getSetList().size() > 0
                    && sportAddBean.getSetList().get(0) != null) {
                float weight = sportAddBean.getSetList().get(0).getWeight();
                // position (1-based) of the weight among the selectable weight options
                List<Float> enumList = buildQuantityOptions(30, 5);
                // indexOf matches by Float.equals, so only exact option values are found. With
                // buildQuantityOptions(30, 5), a weight of 5f is at index 7 and gives 8, while 7f
                // is absent and keeps the default 8.
                int index = enumList.indexOf(weight);
                if(index >= 0) {
                    item[4] = String.valueOf(index + 1);
                }
            }
            list.add(item);
        }
        // Units 1, 2 and 3 form an else-if chain, so at most one group of rows is added, and any
        // other unit adds none.
        if(sport.toAttrBean().getQuantityUnit() == 1) {
            String[] item = new String[6];
            item[0] = String.valueOf(1002);
            item[1] = "100";
            item[2] = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
            item[3] = "1";
            item[4] = String.valueOf(10);
            item[5] = "1";
            if(sportAddBean.getSetList() != null
                    && sportAddBean.getSetList().size() > 0
                    && sportAddBean.getSetList().get(0) != null) {
                item[4] = String.valueOf(sportAddBean.getSetList().get(0).getCount());
            }
            list.add(item);
        } else if(sport.toAttrBean().getQuantityUnit() == 2) {
            String[] item = new String[6];
            // When isTimesPunchType accepts the punch type, the value is the bean's count, or 30
            // if the count is not positive. Otherwise the value is the first set's time, default
            // 1, and slot 1 is 30 instead of 300.
            if (HealthCalculationHelper.isTimesPunchType(sport.getPunchType())) {
                item[0] = String.valueOf(1003);
                item[1] = "300";
                item[2] = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_quantity_unit_time);
                item[3] = "1";
                item[4] = String.valueOf(30);
                item[5] = "1";
                if(sportAddBean.getCount() > 0) {
                    item[4] = String.valueOf(sportAddBean.getCount());
                }
                list.add(item);
            } else {
                item[0] = String.valueOf(1003);
                item[1] = "30";
                item[2] = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_quantity_unit_time);
                item[3] = "1";
                item[4] = String.valueOf(1);
                item[5] = "1";
                if(sportAddBean.getSetList() != null && sportAddBean.getSetList().size() > 0 && sportAddBean.getSetList().get(0) != null) {
                    item[4] = String.valueOf(sportAddBean.getSetList().get(0).getTime());
                }
                list.add(item);
            }
        } else if(sport.toAttrBean().getQuantityUnit() == 3) {
            String[] item1 = new String[6];
            item1[0] = String.valueOf(1003);
            item1[1] = "300";
            item1[2] = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_quantity_unit_time);
            item1[3] = "1";
            item1[4] = String.valueOf(30);
            item1[5] = "1";
            if(sportAddBean.getSetList() != null && sportAddBean.getSetList().size() > 0 && sportAddBean.getSetList().get(0) != null) {
                item1[4] = String.valueOf(sportAddBean.getSetList().get(0).getTime());
            }
            list.add(item1);
            String[] item2 = new String[6];
            item2[0] = String.valueOf(1002);
            item2[1] = String.valueOf(300);
            item2[2] = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
            item2[3] = "1";
            item2[4] = String.valueOf(30);
            item2[5] = "100";
            if(sportAddBean.getSetList() != null && sportAddBean.getSetList().size() > 0 && sportAddBean.getSetList().get(0) != null) {
                item2[4] = String.valueOf(sportAddBean.getSetList().get(0).getCount() / 100);
            }
            list.add(item2);
        }
        // The set row is added after the weight and unit rows whenever isGroup is true; it takes
        // the first set's set value, default 1.
        if(sport.toAttrBean().isGroup()) {
            String[] item = new String[6];
            item[0] = String.valueOf(1005);
            item[1] = "10";
            item[2] = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_quantity_unit_set);
            item[3] = "1";
            item[4] = String.valueOf(1);
            item[5] = "1";
            if(sportAddBean.getSetList() != null && sportAddBean.getSetList().size() > 0 && sportAddBean.getSetList().get(0) != null) {
                item[4] = String.valueOf(sportAddBean.getSetList().get(0).getSet());
            }
            list.add(item);
        }
        return list;
    }

    /**
     * @param maxVal 决定步进项数量的上限
     * @param step 步进值
     * @return 数值选择列表
     */
    public static List<Float> buildQuantityOptions(int maxVal, int step) {
        // Builds seven fixed values from 0.5 to 4, then (i - 7) * step for i from 8 to maxVal - 3,
        // then 110, 120 and 130. For (30, 5) the middle run is 5 to 100 in twenty steps, 30
        // entries in all. A maxVal below 11 skips the loop and leaves ten entries.
        List<Float> list = new ArrayList<>();
        list.add(0.5f);
        list.add(1f);
        list.add(1.5f);
        list.add(2f);
        list.add(2.5f);
        list.add(3f);
        list.add(4f);
        int mod = 3;
        for (int i = 8; i <= maxVal - mod; i++) {
            list.add(Float.valueOf((i - 7) * step));
        }
        list.add(110f);
        list.add(120f);
        list.add(130f);
        return list;
    }
}
