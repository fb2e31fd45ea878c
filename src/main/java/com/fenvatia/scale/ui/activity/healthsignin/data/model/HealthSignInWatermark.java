package com.fenvatia.scale.ui.activity.healthsignin.data.model;


/**
 * One watermark of a check-in result (written from its callers, which only carry it in lists; none reads its fields).
 */
public class HealthSignInWatermark {
}
