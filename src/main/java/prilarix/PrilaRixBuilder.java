/*
 * Turns one weight measurement into a flat JSON object of labelled metrics for reporting. Account
 * fields come from the family user if one is selected, and otherwise from the current user. Device
 * fields come from the current device. Each body metric is added with a status name from a score
 * report, and only when its value is positive. Any exception stops the build, and the partly
 * filled object is returned.
 */
package prilarix;

import com.fenvatia.haoqing.common.EnumBodyShape;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.WeightScoreCalculator;
import com.fenvatia.haoqing.scale.ScaleWeightModeEnum;

import org.json.JSONObject;

import app.devicecontrol.BleDeviceHelper;

import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.BodyFormulaUtil;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import app.util2.BmiUtil;

public class PrilaRixBuilder {

    /**
     * 构建称重数据
     */
    public static JSONObject buildJson(WeightChart weightChart, ScaleWeightModeEnum scaleWeightModeEnum) {
        JSONObject deviceIndexJson = new JSONObject();
        try {
            DeviceCommonBean deviceCommonBean = BleDeviceHelper.getCurrentDevice();

            // With no family user this is the main account: type 主用户, with the current user's ID
            // and profile. Otherwise it is 成员用户, with the family user's ID and profile.
            String accountType = UserInfoUtil.getInstance().getFamilyUser() == null ? "主用户" : "成员用户";
            int parternAccountId = UserInfoUtil.getInstance().getFamilyUser() == null ? UserInfoUtil.getInstance().getCurrentUser().getUserId() : UserInfoUtil.getInstance().getFamilyUser().getUserId();
            UserBase userBase= UserInfoUtil.getInstance().getFamilyUser() == null ? UserInfoUtil.getInstance().getCurrentUser() : UserInfoUtil.getInstance().getFamilyUser();

            deviceIndexJson.put("account_type", accountType);   // 主体帐号类型
            deviceIndexJson.put("primary_account_id",parternAccountId );// 主体帐号id


            // If getCurrentDevice returned null, this call throws and the catch returns only the
            // account fields.
            if (deviceCommonBean.getDeviceName() != null) {
                deviceIndexJson.put("scale_type",deviceCommonBean.getDeviceName());
                // link_mode is wifi when the device name passes isUsable, and 蓝牙 (Bluetooth)
                // otherwise.
                deviceIndexJson.put("link_mode", BleDeviceHelper.isUsable(deviceCommonBean.getDeviceName()) ? "wifi" : "蓝牙");  // 配网状态
            }



            // With no measurement, the object holds only the account and device fields.
            if(weightChart == null){
                return deviceIndexJson;
            }
            // Every *_type status name below comes from this report, built for the chosen user.
            WeightScoreCalculator weightScoreCalculator = new WeightScoreCalculator(weightChart, userBase);
            ScoreVo scoreEntity = weightScoreCalculator.getReport();
            deviceIndexJson.put("weight", weightChart.getWeight()); // 体重
            if(StringUtil.hasValue(weightChart.getDeviceVersion())){
                // A version string that is not an integer throws here, ending the build with only
                // the weight and earlier fields.
                deviceIndexJson.put("product_version", Integer.valueOf(weightChart.getDeviceVersion()));
            }

            float bmi = weightChart.getBmi();
            // Each metric block is skipped when its value is zero or negative, so a missing
            // reading leaves no key.
            if (bmi > 0) {
                deviceIndexJson.put("BMI", bmi); // 体质指数
                deviceIndexJson.put("BMI_type", scoreEntity.getIndexBmiName());// 体质指数 状态 正常
            }

            float muscle = weightChart.getMuscle();
            if (muscle > 0) {
                deviceIndexJson.put("muscle", muscle);// 骨骼肌量
                deviceIndexJson.put("muscle_type", scoreEntity.getIndexMuscleName());// 骨骼肌量 状态 正常
            }

            float fat = weightChart.getFat();
            if (fat > 0) {
                EnumBodyShape bodyShape = EnumBodyShape.get(BodyFormulaUtil.classifyBodyShape(weightChart.getBmi(),
                        weightChart.getFat(), userBase), userBase.getSex());
                // Body-shape values 1, 3, 4, 9 and 10 are labelled 不标准 (non-standard); any other
                // value is labelled 标准.
                String bodyShapeStatus = (bodyShape.getVal() == 1 || bodyShape.getVal() == 3 || bodyShape.getVal() == 4 || bodyShape.getVal() == 9 || bodyShape.getVal() == 10) ? "不标准" : "标准";
                deviceIndexJson.put("fat_rate", fat);// 脂肪率
                deviceIndexJson.put("fat_rate_type",scoreEntity.getIndexFatName() );// 脂肪率  状态 正常
                deviceIndexJson.put("shape", bodyShape.getName());// 体型
                deviceIndexJson.put("shape_type", bodyShapeStatus);// 体型 状态 不标准
                deviceIndexJson.put("body_fat", scoreEntity.getIndexBodyFatIndex());// 体脂 指数
                deviceIndexJson.put("body_fat_type", scoreEntity.getIndexBodyFatName());// 体脂 状态 正常
                deviceIndexJson.put("fat_level", scoreEntity.getIndexFatLevel());// 脂肪等级
                deviceIndexJson.put("fat_level_type", scoreEntity.getIndexFatLevelName());// 脂肪等级 状态 正常
            }

            if (weightChart.getVisfat() > 0) {
                deviceIndexJson.put("viscera", weightChart.getVisfat());// 内脏脂肪
                deviceIndexJson.put("viscera_type", scoreEntity.getIndexVisceralName());// 内脏脂肪 状态 正常
            }

            // Basal metabolism is forced to 0, and so left out, when fat is exactly 0, even if the
            // chart holds a BMR value.
            float bmr = 0 == fat ? 0 : weightChart.getBmr();
            if (bmr > 0) {
                deviceIndexJson.put("basal_metabolism", NumberUtils.roundToInt(bmr));// 基础代谢
                deviceIndexJson.put("basal_metabolism_type", scoreEntity.getIndexBmrName());// 基础代谢 状态
            }

            if (weightChart.getWater() > 0) {
                deviceIndexJson.put("water_content", weightChart.getWater());// 水分
                deviceIndexJson.put("water_content_type", scoreEntity.getIndexWaterName());// 水分 状态
            }

            // fat_mass reuses the fat-rate status name rather than having its own.
            if (weightChart.getFat() > 0) {
                // 脂肪量 fat_mass
                deviceIndexJson.put("fat_mass", BodyFormulaUtil.weightPercent(weightChart.getWeight(), weightChart.getFat(), 1)); // 脂肪量
                deviceIndexJson.put("fat_mass_type", scoreEntity.getIndexFatName());
            }

            if (weightChart.getProtein() > 0) {
                // 蛋白质 protein
                deviceIndexJson.put("protein", weightChart.getProtein());// 蛋白质
                deviceIndexJson.put("protein_type", scoreEntity.getIndexProteinName());// 蛋白质 状态
            }

            // Bone is reported as a percent of weight; for example, bone 2.5 and weight 50 give
            // 5.0. Its status is always 正常.
            if (weightChart.getBone() > 0) {
                // 骨量 bone - mas
                float boneMass = weightChart.getBone() / weightChart.getWeight() * 100;
                deviceIndexJson.put("bone_mass", NumberUtils.roundHalfUp(boneMass, 1));// 骨量
                deviceIndexJson.put("bone_mass_type", "正常");// 骨量 状态
            }

            if (weightChart.getSomaAge() > 0) {
                // 身体年龄 physical - age
                deviceIndexJson.put("physical_age", weightChart.getSomaAge());// 身体年龄
                deviceIndexJson.put("physical_age_type", scoreEntity.getIndexSomaAgeName());// 身体年龄 状态
            }

            // 正常体重 normal - weight - range
            deviceIndexJson.put("normal_weight_range", BmiUtil.buildWeightRangeHyphen(userBase.getHeight(), 1, UserInfoUtil.getInstance().hasTwoDecimalPrecision()));// 正常体重
            // 去脂体重
            float fatFreeWeight = BodyFormulaUtil.calcLeanMass(weightChart.getWeight(), weightChart.getFat());

            // normal_weight_range is added for every measurement, whichever metrics are present,
            // but fat_free_weight appears only when the lean mass is positive.
            if (fatFreeWeight > 0) {
                // 去脂体重 fat_free_weight
                deviceIndexJson.put("fat_free_weight", fatFreeWeight); // 去脂体重 fat_free_weight
            }

            // 使用方式
            deviceIndexJson.put("use_type", ResourceUtils.getString(scaleWeightModeEnum.getModeName()));// 使用方式

        } catch (Exception e) {

        }
        // The catch ignores any exception, so callers get whatever keys were put before the
        // failure.
        return deviceIndexJson;
    }


}
