package com.fenvatia.haoqing.ui.basic;

/**
 * Adds nothing; all behavior comes from FenvatiaBasicActivity.
 */
public class FenvatiaBaseActivity extends FenvatiaBasicActivity {

}
