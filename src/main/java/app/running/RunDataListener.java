package app.running;

import com.amap.api.maps.model.LatLng;

/**
 * 跑步数据监听
 */

public interface RunDataListener {
    /**
     * 定位信息更新
     */
    void onRunPointUpdate(float dis, LatLng lat, int type,double speed);

    /**
     * GPS 当前状态
     *
     * @param status MSG_GPS_STATE_CLOSE = 12;//GPS未打开
     *               MSG_GPS_STATE_WEAK = 0;//GPS信号弱
     *               MSG_GPS_STATE_NORMAL = 1;//GPS信号正常
     */
    void notifyGpsStatus(int status, String messag);

    /**
     * 当前总体运动数据通知
     *
     * @param distance 距离
     */
    void notifyRunInfoData(String pace, String distance, String calorie);

    /**
     * 开始跑步的倒数通知
     */
    void onTimeCountDown(String hour, String minute,
                         String second, int seconds);

    /**
     *  一旦开跑，获得第一个定位的经纬度
     *
     * */
     void notifyFirstLocations(double latitude, double longitude);

    /**
     * 用户位置变化
     */
    void onPositionChanged(LatLng oldLocation, LatLng newLocation);

    /**
     * 跑步当前状态改变
     */
    void onRunStatusChanged(int status);
}
