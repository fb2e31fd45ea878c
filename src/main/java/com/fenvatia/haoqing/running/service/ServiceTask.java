/*
 * Single-method callback type whose execute takes no arguments and returns nothing.
 */
package com.fenvatia.haoqing.running.service;

public interface ServiceTask {
    void execute();
}
