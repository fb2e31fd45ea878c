/*
 * Declares a final class whose body has no members.
 */
package com.fenvatia.haoqing.running.client;

public final class RunningClientConstants {
}
