/*
 * Marks a filler entry with no data of its own; it shares the HealthSignIn type with the other
 * entries and can be serialized.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;

import java.io.Serializable;

/**
 * Des:填充占位
 */
public class HSIBottomPlaceholder implements HealthSignIn, Serializable{
    private static final long serialVersionUID = -1380351778545895652L;
}
