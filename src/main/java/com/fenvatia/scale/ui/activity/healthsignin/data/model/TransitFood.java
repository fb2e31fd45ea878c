package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import com.fenvatia.haoqing.logic.bean.sport.Food;

/**
 * One food row of the diet lists and the food search: the program's food bean, which the list and
 * search pages hand to the add dialog.
 */
public class TransitFood extends Food {
}
