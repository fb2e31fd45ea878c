/*
 * Paces writes by busy-waiting. start() stamps System.nanoTime(), and waitForDelay() spins the
 * calling thread until delayInUnit × 50 ms have passed since that stamp. For example, delayInUnit
 * 2 gives 100,000,000 ns. When constructed with watch false, both calls do nothing.
 */
package dfu;

import logging.Logger;

/**
 * 用于控制写到设备端的数据节奏
 */
public class FlowController {

    public static boolean debugEnabled = false;

    public int delay = -1;
    public volatile long startTime = -1;
    public boolean enabled = false;

    /**
     * 默认每个坚挺的delay为50ms
     */
    public int nanosPerUnit = 50000000;

    /**
     * @param delayInUnit 间隔单位数, 每单位50ms
     */
    public FlowController(boolean watch, int delayInUnit) {
        this.enabled = watch;
        this.delay = delayInUnit * nanosPerUnit;
    }

    public void waitForDelay() {
        // Calling this before start() returns at once, and it logs only if debugEnabled is set.
        if (enabled) {
            //check if initial correct
            if (startTime == -1 || delay == -1) {
                if (debugEnabled) Logger.error("flow control block with error, must initial first");
            }else {
                // 忙等待直到距离start()已过去delay纳秒
                while (System.nanoTime() - startTime < delay) ;
                if (debugEnabled) Logger.info("flow control stopped");
            }
        }
    }

    public void start() {
        if (enabled) {
            startTime = System.nanoTime();
            if (debugEnabled) Logger.info("flow control started");
        }
    }

}
