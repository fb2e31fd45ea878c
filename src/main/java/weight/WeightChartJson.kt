/*
 * Builds a JSON string of body-composition values for one user, using the names in keys. The user
 * comes from the argument or, if that is null, the current user. The chart comes from the
 * argument, else the user's latest stored chart, else a placeholder. Stored fields are copied
 * directly, while body shape, body-fat index, fat level, fat mass and lean mass are derived
 * through BodyFormulaUtil and WeightStandardService. Weight, sex and height are added under
 * literal keys.
 */
package weight

import app.util7.BodyFormulaUtil
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.WeightStandardService
import com.fenvatia.haoqing.common.EnumStandardDateType
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.lib.application.BaseApplication
import org.json.JSONException
import org.json.JSONObject
import app.date.DateUtils2

class WeightChartJson {
    companion object {
        /**
         * Positions matter here, because toJson writes by index: reordering or inserting entries
         * changes which value lands under which name.
         */
        var keys = arrayOf(
            "bmi",  //BMI
            "fat",  //体脂率
            "muscle",  //肌肉率
            "bodyshape",  //体型
            "visfat",  //内脏脂肪
            "bodyfatindex",  //体脂指数
            "obesitylevel",  //肥胖等级
            "bmr",  //基础代谢
            "water", "fatweight",  //脂肪量
            "protein", "bone", "bodyage",  //身体年龄
            "outfatweight",
            "normalweight" //标准体重
        )

        /**
         * 获取体脂数据
         */
        @JvmStatic
        fun toJson(chart: WeightChart?, base: UserBase?): String {
            // When base is null, the logged-in user is used instead. The user supplies the id,
            // height, age and sex, and is passed to the shape and standard lookups.
            val user = base ?: UserInfoUtil.getInstance().currentUser
            // The fallback order is the given chart, then the latest saved chart for user.userId,
            // then a placeholder with zero measurements but the user's height and age. This way a
            // JSON object is still built when the user has no saved chart.
            val bodyFatData: WeightChart = chart
                ?: WeightBaseService(BaseApplication.mContext).getLatestChart(user.userId)
                ?: WeightChart(
                    user.userId, 0L, 0L, 0L, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0, 0f, 0, 0,
                    DateUtils2.now(), "", user.height, user.age, 0
                )

            val obj = JSONObject()
            // A new standard service is created on the application context for each call.
            val serv = WeightStandardService(BaseApplication.mContext)
            // Only JSONException is caught. put throws it, for example, for a non-finite number,
            // and the keys put before the failure stay in the object.
            try {
                obj.put(keys!![0], bodyFatData.bmi)
                obj.put(keys!![1], bodyFatData.fat)
                obj.put(keys!![2], bodyFatData.visfat)
                obj.put(
                    keys!![3],
                    BodyFormulaUtil.classifyBodyShape(bodyFatData.bmi, bodyFatData.fat, user)
                )

                //内脏脂肪
                obj.put(keys!![4], bodyFatData.visfat)

                //体脂指数
                val bodyFatIdxInfo = serv.findStandard(
                    EnumStandardDateType.TYPE_BODY_FAT_INDEX,
                    user,
                    bodyFatData.fat,
                    bodyFatData.weight
                )
                // The standard lookups use the fat value together with the weight.
                obj.put(keys!![5], bodyFatIdxInfo.index)

                //肥胖等级
                val fatLevelInfo = serv.findStandard(
                    EnumStandardDateType.TYPE_FAT_LEVEL, user,
                    bodyFatData.fat, bodyFatData.weight
                )
                // Only the index of each standard result is written, not the whole result.
                obj.put(keys!![6], fatLevelInfo.index)

                obj.put(keys!![7], bodyFatData.bmr)
                obj.put(keys!![8], bodyFatData.water.toDouble())

                //脂肪量
                val roundDown1 = BodyFormulaUtil.calcFatMass(bodyFatData.weight, bodyFatData.fat)
                obj.put(keys!![9], roundDown1)

                obj.put(keys!![10], bodyFatData.protein.toDouble())
                obj.put(keys!![11], bodyFatData.bone)
                obj.put(keys!![12], bodyFatData.somaAge)

                // Lean mass is derived, like fat mass, from weight and fat rather than read from
                // the chart, and is stored under outfatweight.
                val roundDown = BodyFormulaUtil.calcLeanMass(bodyFatData.weight, bodyFatData.fat)
                obj.put(keys!![13], roundDown)

                // These three entries use literal keys that are not in keys.
                obj.put("weight", bodyFatData.weight.toDouble())
                obj.put("sex", user.sex)
                obj.put("height", user.height)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // A string is returned even after a caught JSONException, holding whatever was put
            // before the failure.
            return obj.toString()
        }
    }
}
