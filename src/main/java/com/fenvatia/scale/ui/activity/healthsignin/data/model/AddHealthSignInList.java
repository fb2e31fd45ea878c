package com.fenvatia.scale.ui.activity.healthsignin.data.model;

/**
 * One check-in type of the list the older check-in page offers to add (written from its caller,
 * HealthSignInNetService, which hands the server's list out; no file reads its fields).
 */
public class AddHealthSignInList {
}
