/*
 * One-shot events shared between the pages that use DalreDorShareViewModel: state refresh, about,
 * join animation and refresh complete.
 */
package com.fenvatia.haoqing.community.dalredor

sealed class DalreDorShareEvent {
    data object RefreshDalreDorStateEvent : DalreDorShareEvent()

    data object ShowDalreDorAboutEvent : DalreDorShareEvent()

    data object PlayDalreDorJoinAnimation : DalreDorShareEvent()

    data object RefreshCompleteEvent : DalreDorShareEvent()



}
