/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenvatia.haoqing.health.view;

public final class LayoutSpacer {
}
