package com.fenvatia.scale.ui.activity.healthsignin.data.model;

/**
 * A page of the check-in history of the older check-in page (written from its caller,
 * HealthSignInNetService, which hands the server's answer out; no file reads its fields).
 */
public class HealthSignInHistory {
}
