package com.fenvatia.haoqing.common;

/**
 * Where a weighing that the body formula works on comes from: a scale weighing on the main page,
 * a weight typed in by hand, a weighing the scale kept offline, or a visitor's weighing.
 */
public enum EnumFormulaFromType {
    FROM_MAIN,
    FROM_INPUT,
    FROM_OFFLINE,
    FROM_VISITOR
}
