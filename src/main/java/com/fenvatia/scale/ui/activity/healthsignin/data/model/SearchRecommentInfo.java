package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

/**
 * The recommendation part of the hot food search (written from its callers, which only carry it in
 * TransitSearchFood; none reads its fields).
 */
public class SearchRecommentInfo implements Serializable {
}
