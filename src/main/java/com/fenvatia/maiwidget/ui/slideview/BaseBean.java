/*
 * Empty serializable base type for the data shown on slide pages.
 */
package com.fenvatia.maiwidget.ui.slideview;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {

}
