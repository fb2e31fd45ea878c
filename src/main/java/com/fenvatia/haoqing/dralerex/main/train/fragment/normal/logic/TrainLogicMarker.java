/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic;

public final class TrainLogicMarker {
}
