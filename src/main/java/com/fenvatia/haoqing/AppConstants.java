/*
 * Empty final class; it declares no constants or other members.
 */
package com.fenvatia.haoqing;

public final class AppConstants {
}
