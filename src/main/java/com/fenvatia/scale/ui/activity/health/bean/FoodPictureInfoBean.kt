package com.fenvatia.scale.ui.activity.health.bean

import java.io.Serializable

data class FoodPictureInfoBean(
    var imgUploaderId: Int = 0,     //最新上传图片用户id
    var imgUploaderName: String = "",  //最近一次上传图片用户姓名
    var imgUploaderSex: Int = 0,       //用户性别
    var imgUploaderAvatar: String = "",//用户头像url
    var hasMeUploadImg: Int = 0,      //是否我上传过照片：0否 1是
    var imgUploadStatus: Int = 0,     //我的状态：1待审核 2通过 3不通过
    var imgUploadCnt: Int = 0,        //总上传次数
    var imgUpFollowStatus: Int = 0,  //关注状态
    var imgUploadable: Int = 0       //是否能够上传状态
):Serializable{
    fun checkCanUpload(): Boolean {
        // Only exactly 1 allows upload; the default 0 and any other value mean uploading is not
        // allowed.
        return this.imgUploadable == 1
    }
}
