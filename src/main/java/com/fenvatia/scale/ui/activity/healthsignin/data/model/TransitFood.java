package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

/**
 * One food row of the diet lists and the food search (written from its callers, which only carry it in lists; none reads its fields).
 */
public class TransitFood implements Serializable {
}
