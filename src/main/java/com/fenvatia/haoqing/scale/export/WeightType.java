/*
 * An enum with two constants, weightChar and weightInfo, and no other members.
 */
package com.fenvatia.haoqing.scale.export;

public enum WeightType {
    weightChar,
    weightInfo;
}
