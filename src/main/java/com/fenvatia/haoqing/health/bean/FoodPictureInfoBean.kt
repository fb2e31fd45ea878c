/*
 * Serializable record of who uploaded a food picture and of upload status and counts, stored as
 * int flags; checkCanUpload turns one of those flags into a boolean.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

data class FoodPictureInfoBean(
    var imgUploaderId: Int = 0,                 //上传图像的用户ID
    var imgUploaderName: String = "",             //上传图像的用户名
    var imgUploaderSex: Int = 0,                //用户性别
    var imgUploaderAvatar: String = "",         //用户头像地址
    var hasMeUploadImg: Int = 0,                //当前用户是否 上传过图片
    var imgUploadStatus: Int = 0,               //图像上传状态
    var imgUploadCnt: Int = 0,                  //图片总数
    var imgUpFollowStatus: Int = 0,             //上传人是否被关注
    var imgUploadable: Int = 0,                 //是否可上传【1 可】
) : Serializable {

    /**
     * Returns true only when imgUploadable is exactly 1; 0, 2 or negative values all give false.
     */
    fun checkCanUpload(): Boolean {
        return imgUploadable == 1
    }
}
