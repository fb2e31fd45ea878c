/*
 * Collects a list of 8-hex-character entries from a connected device and matches them against the
 * Wi-Fi networks known to WifiAdmin. handleResponse parses each response into macBuffer and
 * re-arms DeviceCollectTask on the ActivityStack handler. The task then either requests the next
 * package by index through BleDeviceHelper.sendUserConfig or, once deviceCount entries are
 * buffered, filters the scanned networks and posts a WifiListResult on the EventBus. reset zeroes
 * the count and drops buffered data before a new scan.
 */
package app.wifi;

import app.devicecontrol.BleDeviceHelper;
import app.scale.config.ScaleModels;

import com.fenvatia.haoqing.logic.bean.WifiAdmin;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;

import java.util.ArrayList;
import java.util.List;

import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;

public class WifiDeviceScanner {
    public int deviceIndex;
    public boolean collecting;
    /**
     * A single task instance, so removeCallbacks in handleResponse cancels the pending run before
     * the task is posted again.
     */
    public final DeviceCollectTask collectTask = new DeviceCollectTask();
    /**
     * 扫描到的设备列表
     */
    public ArrayList<WifiBasicInfo> scannedDevices;
    /**
     * 过滤后的设备列表
     */
    public final ArrayList<WifiBasicInfo> matchedDevices = new ArrayList<>();

    public WifiDeviceScanner(final WifiAdmin wifiAdmin) {
        this.wifiAdmin = wifiAdmin;
    }

    public int deviceCount = 0;

    public final WifiAdmin wifiAdmin;
    public StringBuffer macBuffer = new StringBuffer();

    public void handleResponse(final String deviceId, final String command) {
        if (macBuffer == null) {
            macBuffer = new StringBuffer();
        }

        Logger.debug("tttt:onresponse wifibasic wifilist name:" + command);
        // Characters 4 to 6 are a hex length byte, so the command must be at least 6 characters
        // long or substring throws.
        int length = Integer.parseInt(command.substring(4, 6), 16);
        if (command.startsWith("")) {
            Logger.debug("tttt:onresponse wifibasic wififname name.......length:" + length);
            // A length of 8 marks the header: characters 10 to 12 hold the entry count in hex, the
            // index restarts at 0 and the first package is requested.
            if (length == 8) {
                deviceIndex = 0;
                deviceCount = Integer.parseInt(command.substring(10, 12), 16);
                Logger.debug("" + deviceCount + " wifidevicesIndex:" + deviceIndex);
                collecting = true;
                BleDeviceHelper.sendUserConfig(false, deviceId, deviceCount, 0);
            } else {
                // Any other packet carries entries from character 14 on, and they are appended
                // only if macBuffer does not already contain that text, so a repeated package is
                // not stored twice.
                String macAddress = command.substring(14, command.length());
                if (!macBuffer.toString().contains(macAddress)) {
                    macBuffer.append(macAddress);
                    Logger.debug("" + macBuffer.toString());
                }
            }
        } else if (command.startsWith("") && collecting) {
            String macAddress1 = macBuffer.toString();
            if (command.length() > 0 && command.length() < 40) {
                String macAddress = command.substring(2, command.length() - 2);
                if (!macAddress1.contains(macAddress)) {
                    macBuffer.append(macAddress);
                }
            } else if (command.length() == 40) {
                if (!macAddress1.contains(command.substring(2, command.length()))) {
                    macBuffer.append(command.substring(2, command.length()));
                }
            }
            Logger.debug("" + macBuffer.toString() + " result.length:" + command.length());

        } else if (command.startsWith("") && collecting) {
            String macAddress1 = macBuffer.toString();
            String macAddress = command.substring(2, command.length() - 2);
            if (!macAddress1.contains(macAddress)) {
                macBuffer.append(macAddress);
                Logger.debug("" + macBuffer.toString());
            }

        }
        // The task receives a snapshot of the buffer, and removing and re-posting it debounces the
        // run, so a burst of responses leads to a single run 1200 ms after the last one.
        collectTask.update(deviceId, macBuffer.toString());

        ActivityStack.getInstance().getHandler().removeCallbacks(collectTask);
        ActivityStack.getInstance().getHandler().postDelayed(collectTask, 1200);
    }
    public void clearMacBuffer(){
        macBuffer.delete(0, macBuffer.length());
    }
    public class DeviceCollectTask implements Runnable {
        public String macData;
        public String deviceId;

        public boolean collecting = false;

        public String getMacData() {
            return macData;
        }

        public void setCollecting(final boolean collecting) {
            this.collecting = collecting;
        }

        public void update(final String deviceId, final String pack) {
            this.deviceId = deviceId;
            if (collecting) {
                this.macData = new StringBuffer(this.macData).append(pack).toString();
            }
            this.macData = pack;
        }

        /**
         * 1. 将上条命令，剩余的列表模型结构数据封装为String。
         * 2. 由String长度得出已接收到的设备数，判断是否小于设备总数。
         * 2.1 小于，则向设备继续发送指令，请求下一包设备数据。
         * 2.2 大于或等于，将String转为List模型。将List与扫描列表对比，并过滤，留下存在的扫描列表数据。publish给UI
         */
        @Override
        public void run() {
            if (macData == null) {
                return;
            }
            // Each entry is 8 hex characters, so 40 buffered characters count as 5 entries.
            int size = macData.length() / 8;

            Logger.debug("tttt:alldevices current size size :" + size + " allWifiDevices:" + deviceCount);
            // With too few entries, the task asks for the next package starting at the first
            // missing index and waits for the next run; for example, 5 buffered entries out of 12
            // request index 5. The collecting assigned here is the task's own field, which hides
            // the outer one.
            if (size < deviceCount) {
                deviceIndex = size;
                collecting = true;
                Logger.debug("tttt:start getmacAddress  next next package。。。。。" + deviceIndex + " size:" + size);
                BleDeviceHelper.sendUserConfig(false, deviceId, WifiDeviceScanner.this.deviceCount, deviceIndex);
                return;
            }
            if (size == WifiDeviceScanner.this.deviceCount || size > WifiDeviceScanner.this.deviceCount) {
                Logger.debug("tttt:alldevices has collect!");
                collecting = false;
                // Networks are fetched from WifiAdmin only at this point, and with none there is
                // nothing to match and no result is posted.
                scannedDevices = wifiAdmin.getWifiBasicInfos();
                matchedDevices.clear();
                if (scannedDevices == null || scannedDevices.size() == 0) {
                    Logger.warn("");
                    return;
                }
                if (macData == null) {
                    return;
                }
                List<String> temp = new ArrayList<>();

                // Because size is at least deviceCount here, each 8-character substring lies
                // inside macData, and entries past deviceCount are ignored.
                for (int i = 0; i < WifiDeviceScanner.this.deviceCount; i++) {
                    String tempstr = macData.substring(i * 8, i * 8 + 8);
                    if (tempstr == null || tempstr.length() < 8){
                        break;
                    }
                    temp.add(tempstr);
                }
                Logger.debug("tttt:temp namesize: " + temp.size());
                if (temp.size() > 0) {
                    if (scannedDevices == null || scannedDevices.size() <= 0) {
                        return;
                    }
                    for (int index = 0; index < temp.size(); index++) {
                        String tempmac = temp.get(index);
                        String subString = "";
                        if (tempmac != null){
                            // Only the first 6 hex characters of an entry, lowercased, are
                            // compared, and they are searched for case-sensitively inside the
                            // network's MAC with its colons removed.
                            subString = tempmac.substring(0, 6);
                           subString = subString.toLowerCase();
                        }
                        Logger.debug("tttt:tempmac :" + subString);
                        for (final WifiBasicInfo device : scannedDevices) {
                            if (device.getWifiMac() == null) {
                                continue;
                            }
                            final String mac = device.getWifiMac().replace(":", "");
                            Logger.debug("tttt:wifimac : " + mac + " tempmac:" + subString);
                            if (mac.contains(subString)) {
                                Logger.debug("tttt:tempmac: " + subString + " wifimac: " + mac + " index:"+index);
                                // The first matching network takes the entry's position as its
                                // list index, and the inner break stops one entry from adding
                                // several networks.
                                device.setList_index(index);
                                matchedDevices.add(device);
                                break;
                            }
                        }
                    }
                    if (matchedDevices.size() > 0) {
                        // matchedDevices itself is posted, so subscribers hold the same list that
                        // the next completed run clears and refills.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.WifiListResult(matchedDevices, true));
                    }
                }
            }
        }
    }

    /**
     * Zeroing deviceCount and dropping macBuffer prepare the next scan, and handleResponse
     * rebuilds the buffer on its next call.
     */
    public void reset() {
        deviceCount = 0;
        macBuffer = null;
        if (scannedDevices != null) {
            scannedDevices.clear();
        }
        if (matchedDevices != null) {
            matchedDevices.clear();
        }
    }
}
