/*
 * Reads Wi-Fi network names from a connected device, one name at a time. handleResponse takes the
 * name count from a header, gathers the start, data and end packets of the current name in
 * macBuffer, and re-arms WifiNameCollector. When packets pause, the collector hex-decodes the
 * name, publishes the names gathered so far and requests the next index until deviceCount names
 * are in, then posts a final WifiListResult. reset clears the count, the buffer and both lists, so
 * a new header is accepted.
 */
package app.wifi;

import app.devicecontrol.BleDeviceHelper;
import app.logging.FileLogger;
import app.scale.config.ScaleModels;

import com.fenvatia.haoqing.logic.bean.WifiAdmin;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import app.date.ByteUtil;

public class WifiNameScanner {

    public int deviceIndex;

    public static final String CMD_START = "";
    public static final String CMD_DATA = "";
    public static final String CMD_END = "";

    public final WifiNameCollector collectTask = new WifiNameCollector();
    /**
     * 扫描到的名称列表
     */
    public final ArrayList<WifiBasicInfo> wifiInfos = new ArrayList<>();
    public final WifiAdmin wifiAdmin;

    public int deviceCount = 0;

    public StringBuffer macBuffer = new StringBuffer();

    public WifiNameScanner(WifiAdmin wifiAdmin) {
        this.wifiAdmin = wifiAdmin;
    }

    public void handleResponse(String deviceId, String data) {
        if (macBuffer == null) {
            macBuffer = new StringBuffer();
        }
        int dataLength = 0;
        // Responses of 6 characters or fewer keep dataLength at 0, so they are never taken for the
        // header; longer ones read a hex length byte from characters 4 to 6.
        if (data.length() > 6) {
            dataLength = Integer.parseInt(data.substring(4, 6), 16);
        }
        if (data.startsWith(CMD_START) && dataLength == 8) {
            FileLogger.debug(this.getClass().getSimpleName(), CMD_START);
            // Only the first header after reset sets the count and requests name 0; a repeated
            // header is ignored, and a header never schedules the collector.
            if (deviceCount == 0) {
                deviceIndex = 0;
                deviceCount = Integer.parseInt(data.substring(10, 12), 16);
                Logger.debug("" + deviceCount + "" + deviceIndex);
                BleDeviceHelper.sendUserConfig(false, deviceId, deviceCount, 0);
            }
            return;
        } else {
            Logger.debug("");
            // A start packet begins a new name, so the buffer is emptied before the packet is
            // stored.
            if (data.startsWith(CMD_START)){
                macBuffer.delete(0, macBuffer.length());
                macBuffer.append(data);
                Logger.debug("tubage:od :" + data);
            } else if (data.startsWith(CMD_DATA)) {
                macBuffer.append(data);
                Logger.debug("tubage:oe :" + data + " macbuffer:" + macBuffer);
            }else if (data.startsWith(CMD_END)) {
                macBuffer.append(data);
                Logger.debug("tubage:of :" + data + " macbuffer:" + macBuffer);
            }
        }
        collectTask.setData(deviceId, macBuffer.toString());
        ActivityStack.getInstance().getHandler().removeCallbacks(collectTask);
        // Re-posting the single collector instance debounces it, so it runs once, 40 ms after the
        // last packet of a name, on the snapshot given to setData.
        ActivityStack.getInstance().getHandler().postDelayed(collectTask, 40);
    }

    public void clearMacBuffer() {
        macBuffer.delete(0, macBuffer.length());
    }

    public class WifiNameCollector implements Runnable {

        public String data = null;
        public ArrayList<String> names = new ArrayList<>();
        public String deviceId;


        public final boolean startsWithHeader() {
            return data.indexOf(CMD_START) == 0;
        }

        /**
         * lastIndexOf gives a hex character position, and halving it gives a byte offset, so a
         * data marker at byte 20 or later counts as a second packet; isThirdPacket applies the
         * same test to the end marker at byte 40.
         */
        public final boolean isSecondPacket() {
            int index = data.lastIndexOf(CMD_DATA) / 2;
            return index >= 20;
        }

        public final boolean isThirdPacket() {
            int index = data.lastIndexOf(CMD_END) / 2;
            return index >= 40;
        }

        // TODO 写死的长度？
        public final String decodeWifiName(String data) {
            Logger.debug("tubage: getMywifiName source: " + data);
            String source = null;
            // These checks read the field data rather than the parameter, and run passes the
            // field, so the two are the same there.
            if (startsWithHeader() && !isSecondPacket() && !isThirdPacket()) {
                // For a single packet, the 14-character header and the last 6 characters are
                // dropped, and the remaining hex is decoded into bytes and then into a String with
                // the platform's default charset.
                source = data.substring(14, data.length() - 6);
                source = new String(ByteUtil.hexStringToBytes(source));
                Logger.debug("tubage: getMywifiName 一包 " + data.indexOf(CMD_DATA));

            } else if (startsWithHeader() && isSecondPacket() && !isThirdPacket()) {
                String tmp_data = data.substring(14);
                int idx = tmp_data.indexOf(CMD_DATA);
                int tmp_len = tmp_data.length();
                // len counts the characters from the data marker to the end. For example, 50
                // characters with the marker at 30 give len 20, so the name joins characters 0 to
                // 30 with 32 to 44, skipping the 2-character marker and the 6-character tail.
                // Otherwise the last 8 characters are cut.
                int len = tmp_len - idx;
                if (len > 8) {

                    String first = tmp_data.substring(0, idx);
                    String second = tmp_data.substring(idx + 2, tmp_data.length() - 6);
                    source = first + second;
                } else if (len == 8) {
                    source = tmp_data.substring(0, tmp_data.length() - 8);
                } else if (len < 8) {
                    source = tmp_data.substring(0, tmp_data.length() - 8);
                }

                source = new String(ByteUtil.hexStringToBytes(source));

                Logger.debug("tubage: getMywifiName 二包 ");


            } else if (startsWithHeader() && isSecondPacket() && isThirdPacket()) {

                // For three packets, the text before the data marker comes from the first packet,
                // and the rest is split at the end marker by the same len rule, so the markers and
                // the tail are removed before decoding.
                String tmp_data = data.substring(14);
                int idx1 = tmp_data.indexOf(CMD_DATA);
                String first = tmp_data.substring(0, idx1);
                String secondtemp = tmp_data.substring(idx1 + 2);
                int idx2 = secondtemp.indexOf(CMD_END);

                int tmp_len = secondtemp.length();
                int len = tmp_len - idx2;
                String second = secondtemp;
                if (len > 8) {

                    second = secondtemp.substring(0, idx2) + secondtemp.substring(idx2 + 2, secondtemp.length() - 6);
                } else if (len == 8) {
                    second = secondtemp.substring(0, secondtemp.length() - 8);
                } else if (len < 8) {
                    second = secondtemp.substring(0, secondtemp.length() - 8);
                }

                byte[] bytes = ByteUtil.hexStringToBytes(first + second);
                source = new String(bytes);
                Logger.debug("tubage: getMywifiName 三包 ");

            }
            Logger.debug("tubage: 解析的wifi name:" + source);

            return source;
        }

        // 扫描名称
        public final void publishWifiInfos(boolean isFinish) {
            List<String> temp = names;
            Logger.debug("tubage:tttt:temp namesize: " + temp.size());
            // Names are de-duplicated through a map keyed by name that keeps the first occurrence,
            // so wifiInfos follows the map's iteration order while list_index keeps each name's
            // position in names; null names are skipped.
            HashMap<String, WifiBasicInfo> tmpwifimap = new HashMap<>();
            if (temp.size() > 0) {
                for (int index = 0; index < temp.size(); index++) {
                    String name = temp.get(index);
                    if (name != null) {
                        WifiBasicInfo bean = new WifiBasicInfo();
                        bean.setList_index(index);
                        bean.setWifiName(name);
                        bean.setWifiSignal(-75);
                        bean.setIsConn(wifiAdmin.isConnected(name));
                        if (!tmpwifimap.containsKey(bean.getWifiName())) {
                            tmpwifimap.put(bean.getWifiName(), bean);
                        }
                    }
                }
            }
            if (tmpwifimap.size() > 0) {
                wifiInfos.clear();
                wifiInfos.addAll(new ArrayList(tmpwifimap.values()));
            }
            // publish
            if (wifiInfos.size() > 0) {
                Logger.debug("tubage:tttt:info() devicesListable run.... ");
                // FIXME 直接放的是wifiInfos对像，可能导致事件订阅后，接收到对象的变化
                org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.WifiListResult(wifiInfos, isFinish));
            }
        }

        public void setData(String deviceId, String data) {
            this.data = data;
            this.deviceId = deviceId;
        }


        /*
         * 解析当前收到的名称并加入列表。
         * 未达到设备数时，发布当前结果并继续请求下一个名称；达到后发布最终结果。
         */
        @Override
        public void run() {
            String name = decodeWifiName(data);
            names.add(name);
            int size = names.size();
            if (size < deviceCount) {
                publishWifiInfos(false);
                // Setting macBuffer to null makes handleResponse start a fresh buffer for the next
                // name, and deviceIndex equals the number of names decoded so far; for example, 2
                // names out of 5 request index 2.
                macBuffer = null;
                deviceIndex = size;
                BleDeviceHelper.sendUserConfig(false, deviceId, deviceCount, deviceIndex);
                Logger.debug("tubage:start get  next wifiname。。。。。wifiDevicesIndex:" + deviceIndex + " allWifiDevices：" + deviceCount);
            } else if (size == deviceCount || size > deviceCount) {
                publishWifiInfos(true);
            }
        }
    }


    /**
     * Clearing names matters because run compares its size with deviceCount, so leftover names
     * would end a new scan early.
     */
    public void reset() {
        deviceCount = 0;
        macBuffer = null;
        wifiInfos.clear();
        collectTask.names.clear();
    }
}
