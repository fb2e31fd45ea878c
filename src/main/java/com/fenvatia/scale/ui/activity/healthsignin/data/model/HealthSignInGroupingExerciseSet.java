package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

/**
 * One set of a grouping exercise (written from its callers, which only carry it in lists; none reads its fields).
 */
public class HealthSignInGroupingExerciseSet implements Serializable {
}
