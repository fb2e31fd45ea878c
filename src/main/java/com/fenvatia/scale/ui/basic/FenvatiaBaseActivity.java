package com.fenvatia.scale.ui.basic;

/**
 * Adds nothing; behaves exactly like FenvatiaBasicActivity.
 */
public class FenvatiaBaseActivity extends FenvatiaBasicActivity {

}
