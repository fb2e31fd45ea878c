package com.fenvatia.scale.ui.activity.healthsignin.data.model;


/**
 * One step counter entry of a check-in day (written from its callers, which only carry it in lists; none reads its fields).
 */
public class HealthSignInListStepCounter {
}
