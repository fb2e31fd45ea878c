/*
 * Empty marker interface that BaseModel implements, giving every model a common type.
 */
package com.fenvatia.haoqing.ui.base;

public interface BaseModelContract {
}
