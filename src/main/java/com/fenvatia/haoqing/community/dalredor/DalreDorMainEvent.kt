/*
 * A sealed set of UI events for the main screen, with one page-refresh event.
 */
package com.fenvatia.haoqing.community.dalredor

/**
 * describe：抗子空间UI事件
 */

sealed class DalreDorMainEvent {

    data object RefreshPageData : DalreDorMainEvent()



}
