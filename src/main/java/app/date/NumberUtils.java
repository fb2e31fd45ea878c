/*
 * Number helpers for parsing, rounding and formatting, chiefly weights and counts. Parsers return
 * a caller-chosen default instead of throwing, either by catching the exception or by checking the
 * text with a regex first. Float rounding builds a BigDecimal from the float's shortest decimal
 * text, so 2.675f rounds as 2.675, while the double formatters use the exact binary value. Weight
 * helpers scale by 2 for jin and 2.2046 for pounds and pick 1 or 2 decimals by unit, and two
 * helpers deep-copy through Java serialization.
 */
package app.date;

import android.util.Log;

import com.fenvatia.utils.common.EnumWeightUnit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {

    public static final double ZERO_DOUBLE = 0.0;
    public static final float ZERO_FLOAT = 0.0f;
    public static final int ZERO_INT = 0;

    public static float parseFloatOrZero(String str){
        return parseFloatOr(str, ZERO_FLOAT);
    }

    /**
     * 将字符串转为float，如果有异常则为默认值
     * @param str
     * @param defaultValue
     * @return
     */
    public static float parseFloatOr(String str, float defaultValue){
        float result = defaultValue;

        // Float.valueOf trims whitespace and accepts forms such as "1e3" and "NaN"; null or other
        // bad text keeps defaultValue.
        try {

            result = Float.valueOf(str);

        }catch (Exception e){
            Log.e("DataUtil", e.getMessage());
        }

        return result;
    }

    /**
     * 四舍五入
     *
     * @param target
     * @param scale
     * @return
     */
    /** The value rounded half-up to scale decimals, as text: 19.899 with 2 gives "19.9", 20 gives "20.0". */
    public static String formatFloatHalfUp(float target, int scale) {
        return String.valueOf(roundHalfUp(target, scale));
    }

    public static float roundHalfUp(float target, int scale) {

        float result = 0;
        // NaN and zero return 0 early; infinity still reaches BigDecimal and throws
        // NumberFormatException.
        if (Float.isNaN(target) || 0 == target) {
            return result;
        }

        // The text is the float's shortest decimal, so 1.005f is read as 1.005 and gives 1.01 at
        // scale 2.
        BigDecimal b = new BigDecimal("" + target);
        result = b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();

        return result;
    }

    /**
     * 向下舍入数值到指定的精度
     * @param target 目标数字
     * @param scale 精度
     * @return 向下舍入后的数值
     */
    public static float roundDown(float target, int scale) {

        float result = 0;
        if (Float.isNaN(target) || 0 == target) {
            return result;
        }

        BigDecimal b = new BigDecimal("" + target);
        // ROUND_DOWN cuts toward zero: 1.29 and -1.29 at scale 1 give 1.2 and -1.2.
        result = b.setScale(scale, BigDecimal.ROUND_DOWN).floatValue();

        return result;
    }

    /**
     * 向上舍入数值到指定的精度
     * @param target 目标数字
     * @param scale 精度
     * @return 向上舍入后的数值
     */
    public static float roundUp(float target, int scale) {

        float result = 0;
        if (Float.isNaN(target) || 0 == target) {
            return result;
        }

        BigDecimal b = new BigDecimal("" + target);
        // ROUND_UP moves away from zero: 1.21 gives 1.3 and -1.21 gives -1.3 at scale 1.
        result = b.setScale(scale, BigDecimal.ROUND_UP).floatValue();

        return result;
    }

    public static int roundToInt(float target){
        int result = 0;
        try{
            BigDecimal b = new BigDecimal("" + target);
            // Ties go away from zero: 2.5 gives 3 and -2.5 gives -3. NaN or infinity throws in the
            // constructor and yields 0, and values past the int range keep only their low 32 bits.
            result = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        }catch(Exception e){
            result = 0;
        }
        return result;
    }

    public static int parseIntOr(String str, int defaultValue){
        int result = defaultValue;

        try {

            // Integer.valueOf does not trim, so " 5", "5.0", null and out-of-range text keep
            // defaultValue; "+5" parses.
            result = Integer.valueOf(str);

        }catch (Exception e){
            Log.e("DataUtil", e.toString());
        }

        return result;
    }

    public static int truncateToInt(float target){
        // Drops the fraction toward zero: 2.9 gives 2 and -2.9 gives -2; NaN throws
        // NumberFormatException.
        return new BigDecimal("" + target).setScale(0, BigDecimal.ROUND_DOWN).intValue();
    }

    /**
     * 将指定的float型转成int，并在出现异常时返回默认值defaultValue，
     * @param target
     * @param defaultValue
     * @return
     */
    public static int roundToIntOr(float target, int defaultValue){
        int result = 0;

        try {

            result = roundToInt(target);

        } catch (IllegalFormatException e) {
            e.printStackTrace();
            result = defaultValue;
        }

        return result;
    }

    public static int ceilToInt(float target){
        // Rounds away from zero: 2.1 gives 3, -2.1 gives -3.
        return new BigDecimal("" + target).setScale(0, BigDecimal.ROUND_UP).intValue();
    }

    public static long roundToLong(float target){

        long result = 0;
        try{

            BigDecimal b = new BigDecimal("" + target);
            result = b.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        } catch (Exception e) {
            result = 0;
        }

        return result;
    }

    public static int roundDoubleToInt(double target){
        return roundDecimalToInt(new BigDecimal("" + target));
    }

    public static int roundFloatToInt(float target){
        return roundDecimalToInt(new BigDecimal("" + target));
    }
    
    public static int roundIntToInt(int target){
        return roundDecimalToInt(new BigDecimal("" + target));
    }

    public static int roundDecimalToInt(BigDecimal bd){
        // Any nonzero fraction moves away from zero, 2.01 to 3 and -2.01 to -3; whole numbers, so
        // every roundIntToInt input, come back unchanged.
        return bd.setScale(0, BigDecimal.ROUND_UP).intValue();
    }

    /**
     * 计算基础代谢，结果大于100时向下取整到百位
     * @param height 身高
     * @param weight 体重
     * @param age 年龄
     * @param sex 性别，1表示男性
     * @return 平均基础代谢
     */
    public static int calcBasalMetabolicRate(float height, float weight, float age, int sex) {

        double value;
        if (sex == 1) {
            // The branches differ only in the constant: +5 when sex is 1, −161 for any other
            // value.
            value = height*10 + weight*6.25 - age*5 + 5;
        } else {
            value = height*10 + weight*6.25 - age*5 - 161;
        }

        // The cast truncates, then results over 100 drop to whole hundreds: height 170, weight 60,
        // age 30 and sex 1 give 1700 + 375 − 150 + 5 = 1930, returned as 1900.
        int result = (int) value;
        if(result > 100){
            result = (result / 100)*100;
        }
        return result;
    }

    public static String formatCountShort(int count){
        if(count < 10000){
            return count + "";
        }else{
            // 12345 gives "1.2w" and 10000 gives "1.0w"; counts below 10000, negatives included,
            // print unchanged.
            return roundToString(count / 10000f, 1) + "w";
        }
    }

    public static String nullToEmpty(String str){
        if(null == str){
            return "";
        }else{
            return str;
        }
    }

    public static String formatCountCn(int count){
        if(count < 10000){
            return count + "";
        }else if(count < 100000000){
            // Uses the same one-decimal rounding with a larger divisor per suffix: 25000 gives
            // "2.5" and 150000000 gives "1.5", each with its suffix.
            return roundToString(count / 10000f, 1) + "万";
        }else{
            return roundToString(count / 100000000f, 1) + "亿";
        }
    }

    public static float roundWeight(EnumWeightUnit unitType, float weightKG){
        return roundWeightScale(unitType,weightKG, 2);
    }

    public static float roundWeightScale(EnumWeightUnit unitType, float weightKG, int scale){
        BigDecimal bigDecimal = null;
        switch (unitType){
            case UNIT_JING:
                // Jin values are divided by 2 and pound values by 2.2046, and other units are only
                // rounded: UNIT_LB with 110.23 gives 50.0 at scale 2. A null unitType throws
                // NullPointerException at the switch.
                bigDecimal = new BigDecimal(String.valueOf(weightKG / 2.0f)).setScale(scale, BigDecimal.ROUND_HALF_UP);
                break;
            case UNIT_LB:
                bigDecimal = new BigDecimal(String.valueOf(weightKG / 2.2046f)).setScale(scale, BigDecimal.ROUND_HALF_UP);
                break;
            case UNIT_KG:
            default:
                bigDecimal = new BigDecimal(String.valueOf(weightKG)).setScale(scale, BigDecimal.ROUND_HALF_UP);
                break;
        }
        return bigDecimal.floatValue();
    }

    /**
     * 将千克单位的体重转换为指定单位并四舍五入，未指定精度时保留1位小数
     * @param unitType 指定的单位类型
     * @param weightKg 千克单位的体重
     * @param scale 保留的小数位
     * @return 转换后的体重
     */
    @Deprecated
    public static float convertWeight(EnumWeightUnit unitType, float weightKg, Integer scale){
        // A null scale means 1 decimal and NaN returns unchanged; here kilograms are multiplied,
        // so 50 kg in UNIT_LB is 110.23, rounded to 110.2.
        if(scale == null){
            scale = 1;
        }
        if(Float.isNaN(weightKg)){
            return weightKg;
        }
        switch (unitType){
            case UNIT_JING:
                return roundHalfUp(weightKg * 2.0f, scale);
            case UNIT_LB:
                return roundHalfUp(weightKg * 2.2046f, scale);
            case UNIT_KG:
            default:
                return roundHalfUp(weightKg, scale);
        }
    }

    public static <T extends Serializable> T deepCopySerializable(T obj) {

        T copyedObject;

        // obj and everything it reaches must be Serializable; on any failure the same instance is
        // returned rather than a copy.
        try {
            // write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(obj);
            out.flush();

            // make an input stream from the byte array and read
            // a copy of the object back in.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            @SuppressWarnings("unchecked")
            T clone = (T) in.readObject();
            copyedObject = clone;
        } catch (Exception e) {
            return obj;
        }

        return copyedObject;
    }

    public static <E> List<E> deepCopyList(List<E> src) {

        List<E> dest = new ArrayList<>();

        try {
            // The list itself is serialized too, so it must be a Serializable list such as
            // ArrayList; a failure prints the trace and returns an empty ArrayList.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> copy = (List<E>) in.readObject();

            dest = copy;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dest;
    }

    /**
     * 格式化数值为小数点后指定位的double类型的字符串
     * @param target 目标数字
     * @param scale 精度
     * @return 格式化后的数字
     */
    public static String formatDouble(double target, int scale) {
        // new BigDecimal(double) takes the exact binary value, so 2.675, stored as 2.67499999…,
        // gives "2.67" at scale 2; doubleValue drops trailing zeros, so 2.5 prints "2.5".
        BigDecimal b = new BigDecimal(target);
        return String.valueOf(b.setScale(scale,  BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 向下舍入数值到指定的精度，并以字符串形式返回
     * @param target 目标数字
     * @param scale 精度
     * @return 向下舍入后的字符串
     */
    public static String formatDoubleDown(double target, int scale) {
        // 0.29 at scale 2 gives "0.28", since the double nearest 0.29 is slightly less than it.
        BigDecimal b = new BigDecimal(target);
        return String.valueOf(b.setScale(scale,  BigDecimal.ROUND_DOWN).doubleValue());
    }

    public static String roundToIntString(float target){
        return String.valueOf(roundToInt(target));
    }
    
    public static String formatTenths(int target, int decimal) {
        // The quotient widens to double exactly: 123 gives a value just above 12.3, printed "12.3"
        // at 1 decimal; with 0 decimals, 125 gives "13.0".
        return String.valueOf(new BigDecimal(target / 10f).setScale(decimal,  BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /**
     * 将指定的float型四舍五入到小数点后指定的位数后转成字符串
     *
     * @param target
     * @param decimal
     * @return
     */
    public static String roundToString(float target, int decimal) {
        // Returning through float drops trailing zeros but keeps one: 1.25 at 1 decimal gives
        // "1.3", and 2.0 at 2 decimals gives "2.0".
        return String.valueOf(new BigDecimal("" + target).setScale(decimal, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /**
     * 格式化float小数后几位 小数位不作确实舍去处理
     */
    public static String formatFloatTruncate(float f,int decimalNum) {
        String fString = String.valueOf(f);
        String[] num = fString.split("\\.");
        StringBuffer  numSb = new StringBuffer();
        // Cuts the float's text without rounding: 3.14159 with 2 gives "3.14". A shorter fraction
        // gives "", as 3.5 with 2 does.
        if(num.length>1&&num[1].length()>=decimalNum){
            numSb.append(num[0]);
            numSb.append(".");
            numSb.append(String.valueOf(num[1]).substring(0,decimalNum));
        }
        return numSb.toString();
    }

    /**
     * 对float的数值进行四舍五入
     * @param target 目标数字
     * @param decimal 小数位
     * @return 舍入后的单精度浮点数
     */
    public static float roundFloatHalfUp(float target, int decimal){
        // There is no NaN or zero guard here, so NaN or infinity throws NumberFormatException.
        return new BigDecimal("" + target).setScale(decimal, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 按指定单位的显示精度对体重数值进行四舍五入
     * @param unitType
     * @param weightKg
     * @param isUsePrecision
     * @return
     */
    public static float roundWeightForDisplay(EnumWeightUnit unitType, float weightKg, boolean isUsePrecision) {

        float result;
        BigDecimal bd;
        // No unit conversion happens here. UNIT_KG and unlisted units use 2 decimals with
        // isUsePrecision and 1 otherwise, while jin and pounds always use 1; 60.456 gives 60.46 in
        // kilograms with precision and 60.5 in pounds.
        switch (unitType){
            case UNIT_KG:
            default:

                int scale;
                if (isUsePrecision) {
                    scale = 2;
                } else {
                    scale = 1;
                }
                bd = new BigDecimal(String.valueOf(weightKg)).setScale(scale, BigDecimal.ROUND_HALF_UP);
                break;

            case UNIT_JING:
            case UNIT_LB:
                bd = new BigDecimal(String.valueOf(weightKg)).setScale(1, BigDecimal.ROUND_HALF_UP);
                break;
        }
        result = bd.floatValue();

        return result;
    }

    /**
     * 按指定单位的显示精度对体重数值进行四舍五入，并以字符串形式返回
     * @param unitType
     * @param weightKg
     * @param isUsePrecision
     * @return
     */
    public static String formatWeightDisplay(EnumWeightUnit unitType, float weightKg, boolean isUsePrecision) {

        String result = "0";

        BigDecimal bd;
        switch (unitType){
            case UNIT_KG:
            default:

                int scale;
                if (isUsePrecision) {
                    scale = 2;
                } else {
                    scale = 1;
                }
                bd = new BigDecimal(String.valueOf(weightKg)).setScale(scale, BigDecimal.ROUND_HALF_UP);
                break;

            case UNIT_LB:
            case UNIT_JING:
                bd = new BigDecimal(String.valueOf(weightKg)).setScale(1, BigDecimal.ROUND_HALF_UP);
                break;

        }
        // toString keeps the scale, so trailing zeros stay: 60 in kilograms with isUsePrecision
        // gives "60.00".
        result = bd.toString();

        return result;
    }

    public static boolean isNumeric(String str){
        if(str == null){
            return false;
        }
        // The class admits any mix of digits, dots and minus signs: "-1.5" matches, and so do
        // "1-2" and "."; an empty string does not.
        Pattern pattern = Pattern.compile("[\\-0-9\\.]+");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public static boolean isDigitsOfLength(String str, int length){
        if(str == null){
            return false;
        }

        String pattern = "[0-9]+";
        // A positive length demands exactly that many digits, so ("0123", 4) is true; zero or less
        // accepts one or more. Signs and dots never match.
        if(length > 0){
            pattern = "[0-9]{"+ length +"}";
        }
        return Pattern.compile(pattern).matcher(str).matches();
    }

    public static double parseDoubleOrZero(String str){
        return parseDoubleOr(str, ZERO_DOUBLE);
    }

    public static double parseDoubleOr(String str, double defaultValue){
        double result = defaultValue;

        if(isNumeric(str)){
            // Only isNumeric guards the parse, so text like "1-2" passes it and Double.valueOf
            // throws NumberFormatException.
            result = Double.valueOf(str);
        }

        return result;
    }

    public static float parseFloatIfNumeric(String str){
        return parseFloatIfNumericOr(str, ZERO_FLOAT);
    }

    public static float parseFloatIfNumericOr(String str, float defaValue){
        float result = defaValue;

        if(isNumeric(str)){
            result = Float.valueOf(str);
        }

        return result;
    }

    public static int parseIntIfNumeric(String str){
        return parseIntIfNumericOr(str, ZERO_INT);
    }

    public static int parseIntIfNumericOr(String str, int defaValue){
        int result = defaValue;

        if(isDigitsOfLength(str, 0)){
            // The check accepts digits only, so negatives keep defaValue; "99999999999" passes the
            // check but overflows int and throws NumberFormatException.
            result = Integer.valueOf(str);
        }

        return result;
    }

    public static float weightToFloat(EnumWeightUnit unit, float weightKG, boolean isUseDecimal){
    	
    	return NumberUtils.weightToBigDecimal(unit, weightKG, isUseDecimal).floatValue();
    }
    
    /**
     * 将千克单位的体重转换为指定单位，并按单位类型调整精度
     * @param unitType 指定的单位类型
     * @param weightKg 千克单位的体重
     * @param isUseDecimal 千克单位时是否保留2位小数
     * @return 指定的单位转换后的体重
     */
    public static BigDecimal weightToBigDecimal(EnumWeightUnit unitType, float weightKg, boolean isUseDecimal){
        
        // Zero and NaN skip conversion and give a zero at display scale: 0.00 for kilograms with
        // isUseDecimal, and 0.0 otherwise.
        if(!Float.isNaN(weightKg) && !(weightKg == 0.0f)){
        	
        	BigDecimal bigDecimal;
        	int scaleA = 2; //保留位
        	int scaleB;
            switch (unitType){
                case UNIT_KG:
                    bigDecimal = new BigDecimal(String.valueOf(weightKg));
                    //根据isUseDecimal选择显示1位或2位小数
                    scaleB = isUseDecimal ? 2 : 1;
                    break;
                case UNIT_JING:
                	bigDecimal = new BigDecimal(String.valueOf(weightKg * 2.0f));
                    scaleB = 1;
                    break;
                case UNIT_LB:
                	bigDecimal = new BigDecimal(String.valueOf(weightKg * 2.2046f));
                    scaleB = 1;
                    break;
                default:
                	bigDecimal = new BigDecimal(String.valueOf(weightKg));
                    //根据isUseDecimal选择显示1位或2位小数
                    scaleB = isUseDecimal ? 2 : 1;
            		break;
            }
            
            // Rounds twice, to 2 places and then to scaleB: 1.249 kg at 1 decimal becomes 1.25,
            // then 1.3, where a single rounding gives 1.2. In pounds, 50 kg is 110.23, then 110.2;
            // in jin, 50.2 kg is 100.4.
            return bigDecimal.setScale(scaleA, BigDecimal.ROUND_HALF_UP).setScale(scaleB, BigDecimal.ROUND_HALF_UP);
        }else{
        	
	
	     	String valueString = "0.0";
	     	if(unitType == EnumWeightUnit.UNIT_KG){
	     		if(isUseDecimal){
	     			valueString = "0.00";
	     	    }
	     	}
        	
        	return new BigDecimal(valueString);
        }
        
    }

    /** A weight already in the given unit as text: formatWeightDisplay under the name its callers use. */
    public static String formatWeightValue(EnumWeightUnit unit, float value, boolean isUseDecimal) {
        return formatWeightDisplay(unit, value, isUseDecimal);
    }

    public static String weightToString(EnumWeightUnit unit, float weightKG, boolean isUseDecimal){
        
        // toString keeps the scale: 60 kg with isUseDecimal gives "60.00".
        return weightToBigDecimal(unit, weightKG, isUseDecimal).toString();
         	
    }

    public static float intToFloatScaled(int target, int scale){
        float result = target;
        try {
            BigDecimal b = new BigDecimal(target);
            // An int converts exactly, so a non-negative scale only adds zeros; a negative scale
            // rounds to tens or hundreds, so 1234 with -2 gives 1200.0.
            result = b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (NumberFormatException e) {
            result = target;
        }

        return result;
    }


}
