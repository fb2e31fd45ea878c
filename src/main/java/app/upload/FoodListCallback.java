/*
 * Declares callbacks that deliver BaseUploader items as a list or a string-keyed map, or an error
 * message.
 */
package app.upload;

import uploader.BaseUploader;

import java.util.ArrayList;
import java.util.HashMap;

public interface FoodListCallback {
    // 成功回调,返回数据列表
    void onListLoaded(ArrayList<BaseUploader> dataList);

    void onMapLoaded(HashMap<String, BaseUploader> map);

    // 失败回调
    void onFailure(String errorMessage);
}
