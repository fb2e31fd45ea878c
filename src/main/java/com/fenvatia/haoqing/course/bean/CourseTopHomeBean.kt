/*
 * Holds four serializable lists (series, new entries, equipment, tag types), each defaulting to an
 * empty list.
 */
package com.fenvatia.haoqing.course.bean

import java.io.Serializable

class CourseTopHomeBean(
    var series: List<Series> = ArrayList(),
    var newList: List<NewList> = ArrayList(),
    var equipts: List<Equipts> = ArrayList(),
    var tagTypeList: List<CourseHomeBean.TagTypeListBean> = ArrayList()
) : Serializable
