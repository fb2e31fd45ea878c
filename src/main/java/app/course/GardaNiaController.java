/*
 * Declares the controls a caller needs: switching gear with a GardaNiaGearEnum, play, pause and
 * stop, stepping to the previous or next action, and release. No behaviour is defined here.
 */
package app.course;

import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 筋膜枪控制接口
 */
public interface GardaNiaController {

    void setGear(@NotNull GardaNiaGearEnum gearEnum); //切换挡位

    void stop();                          //停止

    void play();                          //开始

    void pause();                         //暂停

    void release();                       //释放

    void previous();                      // 切换到上一动作

    void next();                          // 切换到下一动作
}
