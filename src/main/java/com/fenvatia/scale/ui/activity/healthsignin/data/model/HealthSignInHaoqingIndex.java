package com.fenvatia.scale.ui.activity.healthsignin.data.model;

/**
 * The day's health index of the older check-in page (written from its caller,
 * HealthSignInNetService, which hands the server's answer out; no file reads its fields).
 */
public class HealthSignInHaoqingIndex {
}
