/*
 * Reads one user's body-measurement rows from a SQLite table through ORMLite raw SQL and returns
 * them as WeightInfo objects, or as WeightChart objects for chart queries. Each WeightInfo query
 * method builds a SQL string and hands it to queryWeightInfos, which logs it, runs it through the
 * inherited dbFactory DAO and maps each row by column name; the caller then reads the rows with
 * getResults. The mapper places the user id in c_02, the creation timestamp as 'yyyy-MM-dd
 * HH:mm:ss' text in c_16 and fat in c_10, so the "valid" variants add c_10 > 0.0. Range methods
 * widen eight-digit yyyyMMdd numbers to whole-day bounds, and the time-slot filters use the same
 * hour bands as splitWeightsByPeriod. Failures are logged and returned as null.
 */
package com.fenvatia.haoqing.zalvadex.data;

import android.content.Context;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.StatementBuilder;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.AbstractDBManager;
import com.fenvatia.haoqing.logic.db.DataLogger;
import com.fenvatia.haoqing.zalvadex.WeightDateSubsentionBean;

import logging.Logger;
import app.logging.FileLogger;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.date.DateUtils2;
import app.date.StringUtil;

/**
 * Holds no state of its own. All database access goes through dbFactory from AbstractDBManager,
 * and each constructor only forwards its arguments to the matching superclass constructor.
 */
public class ZalvaDexDBManager extends AbstractDBManager {

    /**
     * The constructors differ only in what they pass to AbstractDBManager; none of them sets
     * anything in this class.
     */
    public ZalvaDexDBManager(Context context) {
        super(context);
    }

    public ZalvaDexDBManager(Context context, boolean checkUpdate) {
        super(context, checkUpdate);
    }

    /**
     * 分割体重数据
     *
     * @param baseWeightInfoList 体重数据集合
     * @return 分割数据
     */
    public final List<WeightInfo>[] splitWeightsByPeriod(List<WeightInfo> baseWeightInfoList) {
        // Builds one bucket per day from the input, then flattens the buckets into four lists.
        // Index 0 holds each day's last reading, index 1 morning, 2 noon and 3 night, and callers
        // read the result by these indexes. The array is created raw because Java cannot create an
        // array of List<WeightInfo> directly.
        List<WeightInfo>[] dailyWeightLists = new List[4];
        List<WeightInfo> todayWeightList = new ArrayList<>();
        List<WeightInfo> morningWeightList = new ArrayList<>();
        List<WeightInfo> noonWeightList = new ArrayList<>();
        List<WeightInfo> nightWeightList = new ArrayList<>();

        FileLogger.logDebug("kira 所有体重 size = " + baseWeightInfoList.size() + " data = " + baseWeightInfoList);
        // Empty input returns four empty, non-null lists, so callers can index and iterate the
        // result without null checks.
        if (baseWeightInfoList.size() == 0) {
            dailyWeightLists[0] = todayWeightList;
            dailyWeightLists[1] = morningWeightList;
            dailyWeightLists[2] = noonWeightList;
            dailyWeightLists[3] = nightWeightList;

            return dailyWeightLists;
        }

        // tempList collects one WeightDateSubsentionBean per run of same-day readings. The current
        // bean keeps being overwritten while the day stays the same.
        List<WeightDateSubsentionBean> tempList = new ArrayList<>();
        WeightDateSubsentionBean tempWeightDateSubsentionBean = new WeightDateSubsentionBean();

        WeightInfo tempWeightInfo = null;
        // rowDate holds the timestamp of the first reading in the current day's run, and every
        // later reading is compared against it.
        Date rowDate = null;
        // Grouping depends on order: a reading joins the current bucket only when it falls on the
        // same day as rowDate, so the input should be sorted by time, as the ORDER BY c_16 callers
        // provide. Readings of one day separated by another day's reading form two buckets. With
        // ascending input, later readings overwrite earlier ones, so each slot ends up holding the
        // day's latest reading in that slot.
        for (int i = 0; i < baseWeightInfoList.size(); i++) {
            tempWeightInfo = baseWeightInfoList.get(i);
            // The first reading opens the first bucket and sets rowDate; there is no earlier
            // bucket to flush.
            if (i == 0) {
                rowDate = tempWeightInfo.getCreateTime();

                // 记录今日体重
                tempWeightDateSubsentionBean.setTodayWeight(tempWeightInfo);

                // 记录时段的体重
                if (rowDate.getHours() < 12 && rowDate.getHours() >= 6) {
                    // Hour bands come from Date.getHours in the default time zone. Hours 6 through
                    // 11 are morning, 12 through 17 are noon, and everything else (18 through 23
                    // and 0 through 5) is night. For example, a reading at 05:30 counts as night
                    // of that same calendar day, not of the previous one.
                    tempWeightDateSubsentionBean.setMornWeight(tempWeightInfo);
                } else if (rowDate.getHours() < 18 && rowDate.getHours() >= 12) {
                    tempWeightDateSubsentionBean.setNoonWeight(tempWeightInfo);
                } else {
                    tempWeightDateSubsentionBean.setNightWeight(tempWeightInfo);
                }
            }

            if (i > 0) {
                // Days are compared by DateUtils2.startOfDaySeconds of the millisecond timestamps,
                // so two readings on the same calendar day match whatever their hours.
                if (DateUtils2.startOfDaySeconds(rowDate.getTime()) == DateUtils2.startOfDaySeconds(baseWeightInfoList.get(i).getCreateTime().getTime())) {
                    // 记录今日体重
                    tempWeightDateSubsentionBean.setTodayWeight(baseWeightInfoList.get(i));

                    // 记录时段的体重
                    if (baseWeightInfoList.get(i).getCreateTime().getHours() < 12 && baseWeightInfoList.get(i).getCreateTime().getHours() >= 6) {
                        tempWeightDateSubsentionBean.setMornWeight(baseWeightInfoList.get(i));
                    } else if (baseWeightInfoList.get(i).getCreateTime().getHours() < 18 && baseWeightInfoList.get(i).getCreateTime().getHours() >= 12) {
                        tempWeightDateSubsentionBean.setNoonWeight(baseWeightInfoList.get(i));
                    } else {
                        tempWeightDateSubsentionBean.setNightWeight(baseWeightInfoList.get(i));
                    }
                } else {
                    // A change of day closes the current bucket. It must be added to tempList
                    // before the variable is replaced, or the previous day would be lost.
                    tempList.add(tempWeightDateSubsentionBean);

                    tempWeightDateSubsentionBean = new WeightDateSubsentionBean();

                    // rowDate moves to the new day's first reading, so the readings that follow
                    // are compared with the new day.
                    rowDate = baseWeightInfoList.get(i).getCreateTime();
                    // tempWeightInfo was set to this same reading at the top of the iteration, so
                    // the new bucket's today value is the current reading.
                    tempWeightDateSubsentionBean.setTodayWeight(tempWeightInfo);
                    // 记录时段的体重
                    if (baseWeightInfoList.get(i).getCreateTime().getHours() < 12 && baseWeightInfoList.get(i).getCreateTime().getHours() >= 6) {
                        tempWeightDateSubsentionBean.setMornWeight(baseWeightInfoList.get(i));
                    } else if (baseWeightInfoList.get(i).getCreateTime().getHours() < 18 && baseWeightInfoList.get(i).getCreateTime().getHours() >= 12) {
                        tempWeightDateSubsentionBean.setNoonWeight(baseWeightInfoList.get(i));
                    } else {
                        tempWeightDateSubsentionBean.setNightWeight(baseWeightInfoList.get(i));
                    }
                }
            }

            // The last reading must flush its bucket itself because no later change of day will do
            // it. Setting today and the slot again repeats work for i > 0, and it also covers a
            // one-element list, where i == 0 is also the last index; that case adds exactly one
            // bucket. Example: a single reading at 13:00 gives today and noon lists of size one
            // and empty morning and night lists.
            if (i == baseWeightInfoList.size() - 1) {
                tempWeightInfo = baseWeightInfoList.get(i);
                tempWeightDateSubsentionBean.setTodayWeight(tempWeightInfo);
                // 记录时段的体重
                rowDate = tempWeightInfo.getCreateTime();
                if (rowDate.getHours() < 12 && rowDate.getHours() >= 6) {
                    tempWeightDateSubsentionBean.setMornWeight(tempWeightInfo);
                } else if (rowDate.getHours() < 18 && rowDate.getHours() >= 12) {
                    tempWeightDateSubsentionBean.setNoonWeight(tempWeightInfo);
                } else {
                    tempWeightDateSubsentionBean.setNightWeight(tempWeightInfo);
                }

                tempList.add(tempWeightDateSubsentionBean);
            }
        }

        // Flattening keeps bucket order, so with ascending input each list runs in day order.
        // Slots a day never filled stay null and are skipped, and a reading whose id is 0 is
        // treated as absent and dropped as well.
        for (WeightDateSubsentionBean weightDateSubsentionBean : tempList) {
            if (weightDateSubsentionBean.getTodayWeight() != null && weightDateSubsentionBean.getTodayWeight().getId() != 0) {
                todayWeightList.add(weightDateSubsentionBean.getTodayWeight());
            }
            if (weightDateSubsentionBean.getMornWeight() != null && weightDateSubsentionBean.getMornWeight().getId() != 0) {
                morningWeightList.add(weightDateSubsentionBean.getMornWeight());
            }
            if (weightDateSubsentionBean.getNoonWeight() != null && weightDateSubsentionBean.getNoonWeight().getId() != 0) {
                noonWeightList.add(weightDateSubsentionBean.getNoonWeight());
            }
            if (weightDateSubsentionBean.getNightWeight() != null && weightDateSubsentionBean.getNightWeight().getId() != 0) {
                nightWeightList.add(weightDateSubsentionBean.getNightWeight());
            }
        }

        // Example: readings on day A at 07:00, 09:00 and 20:00 and on day B at 13:00 give today [A
        // 20:00, B 13:00], morning [A 09:00], noon [B 13:00] and night [A 20:00].
        dailyWeightLists[0] = todayWeightList;
        dailyWeightLists[1] = morningWeightList;
        dailyWeightLists[2] = noonWeightList;
        dailyWeightLists[3] = nightWeightList;

        FileLogger.logDebug("kira 今日体重 size = " + todayWeightList.size() + " data = " + todayWeightList);
        FileLogger.logDebug("kira 早间体重 size = " + morningWeightList.size() + " data = " + morningWeightList);
        FileLogger.logDebug("kira 午间体重 size = " + noonWeightList.size() + " data = " + noonWeightList);
        FileLogger.logDebug("kira 晚间体重 size = " + nightWeightList.size() + " data = " + nightWeightList);
        return dailyWeightLists;
    }

    /**
     * Builds a new SimpleDateFormat with the default locale on each call, so no formatter instance
     * is shared between calls. The query methods call it with 'yyyy-MM-dd HH:mm:ss' to produce
     * text that compares directly with c_16.
     */
    public final String formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    /**
     * 查询某一时间范围内的测量数据，并按天及时段分割
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @return 分割后的结果集
     */
    public List<WeightInfo>[] getSplitWeightsByDate(int userId, int startDateNum, int endDateNum) {
        // endDateNum must be an eight-digit yyyyMMdd number: characters 0–3, 4–5 and 6–7 become
        // year, month and day, and a shorter number makes substring throw
        // StringIndexOutOfBoundsException. The end bound is set to the last second of that day so
        // that the <= comparison includes the whole day.
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        // The start bound is midnight of startDateNum, which makes the range inclusive of both
        // whole days. The digits are only sliced into text, never checked for being a real date.
        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // The bounds are compared as text against c_16, which sorts correctly because both sides
        // use the zero-padded 'yyyy-MM-dd HH:mm:ss' layout. ORDER BY c_16 supplies the ascending
        // order that splitWeightsByPeriod needs for its same-day grouping, and userId goes in
        // through %d as a plain integer.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format("SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d ORDER BY c_16", startDateStr, endDateStr, userId));

        try {
            // getResults reads every row, running the mapper from queryWeightInfos on each. A
            // SQLException is logged and the method returns null instead of the four-list array.
            return splitWeightsByPeriod(weightInfos.getResults());
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }


    /**
     * 查询某一时间范围内的有效测量数据（有脂肪数据），并按天及时段分割
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @return 分割后的结果集
     */
    public List<WeightInfo>[] getSplitValidWeightsByDate(int userId, int startDateNum, int endDateNum) {
        // Builds the same whole-day bounds from the yyyyMMdd inputs as getSplitWeightsByDate.
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // c_10 > 0.0 keeps only rows whose fat value, which queryWeightInfos maps from c_10, is
        // positive, so readings without fat data never reach the split.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format("SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d AND c_10 > 0.0 ORDER BY c_16", startDateStr, endDateStr,
                        userId));

        try {
            return splitWeightsByPeriod(weightInfos.getResults());
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 获取第一次测量的体重数据，即初始体重数据，对应起点体重
     *
     * @param userId 用户ID
     * @return WeightInfo 初始体重数据对象
     */
    public WeightInfo getFirstWeight(int userId) {
        // Ascending order with LIMIT 1 picks the user's earliest reading whose timestamp lies
        // strictly after the fixed lower-bound literal; rows at or before that literal are
        // ignored.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format(
                "SELECT * FROM table_11 WHERE c_16 > '2014-01-01 00:00:00' AND c_02 = %d ORDER BY c_16 ASC LIMIT 1", userId));
        try {
            List<WeightInfo> wis = weightInfos.getResults();

            // An empty result, meaning the user has no reading in range, gives null. A
            // SQLException is printed to the stack trace rather than logged through Logger, and
            // also gives null.
            if (wis.size() == 0) {
                return null;
            } else {
                return wis.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 查询特定日期之前的数据集合，按时间升序排列
     *
     * @param userId    用户ID
     * @param date      特定日期
     * @param baseCount 获取数据的最大条数
     * @return List<WeightInfo> 特定日期之前的数据集合
     */
    public List<WeightInfo> getWeightsBefore(int userId, Date date, int baseCount) {
        // The date is formatted in the same text layout as c_16, so the strict < excludes a
        // reading at exactly that second. Because the order is ascending, LIMIT baseCount returns
        // the oldest baseCount readings before the date, not the nearest ones;
        // getRecentWeightsBefore is the descending counterpart. In SQLite a negative LIMIT removes
        // the cap and zero returns no rows.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format(
                "SELECT * FROM table_11 WHERE c_16 < '%s' AND c_16 > '2014-01-01 00:00:00' AND c_02 = %d ORDER BY c_16 ASC LIMIT %d", formatDate(
                        date, "yyyy-MM-dd HH:mm:ss"), userId, baseCount));

        try {
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 获取特定时间范围内每天最后一次测量数据中的第一条
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @param timeSlot     时段，101早间，102午间，103晚间
     * @return WeightInfo 特定时间范围内每天最后一次测量数据中的第一条
     */
    public WeightInfo getLatestDailyWeight(int userId, int startDateNum, int endDateNum, int timeSlot) {
        // Example: passing the same eight-digit day as both start and end gives the bounds
        // 00:00:00 and 23:59:59 of that day, so even a one-day range spans the full 24 hours.
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // The %s and %d placeholders stay unfilled until String.format runs, after the optional
        // slot clause has been appended.
        String strSql = "SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d";

        // 早间
        if (timeSlot == 101) {
            // '%%H' comes out of String.format as '%H', the SQLite STRFTIME hour. It is cast to an
            // integer so the comparison is numeric, and this morning band of hours 6 to 11 matches
            // the one in splitWeightsByPeriod.
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 6 AND CAST(STRFTIME('%%H',c_16) AS INT) < 12";
        }
        // 午间
        else if (timeSlot == 102) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 12 AND CAST(STRFTIME('%%H',c_16) AS INT) < 18";
        }
        // 晚间
        else if (timeSlot == 103) {
            // The night band wraps past midnight, so it needs an OR: hours 18 to 23 or 0 to 5. A
            // timeSlot other than 101, 102 or 103 adds no hour filter, and the whole date range is
            // searched.
            strSql += " AND (CAST(STRFTIME('%%H',c_16) AS INT) >= 18 OR (CAST(STRFTIME('%%H',c_16) AS INT) >= 0 AND CAST(STRFTIME('%%H',c_16) AS INT) < 6))";
        }

        // GROUP BY DATE(c_16) folds the rows into one per calendar day, and HAVING keeps a group
        // only when its c_16 equals that day's MAX(c_16). No ORDER BY comes before LIMIT 1, so
        // which day comes first is left to SQLite; getLastDailyWeight adds ORDER BY c_16 DESC to
        // take the latest day.
        strSql += " GROUP BY DATE(c_16) HAVING c_16 = MAX(c_16) LIMIT 1";

        // The format arguments follow placeholder order: the start bound, the end bound, then the
        // user id.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format(strSql, startDateStr, endDateStr, userId));
        List<WeightInfo> wis = null;
        try {
            wis = weightInfos.getResults();
            // No matching reading in the range and slot gives null, as does a SQLException after
            // it is logged.
            if (wis != null && wis.size() != 0) {
                return wis.get(0);
            }
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 获取特定时间范围内每天最后一次有效测量数据中的第一条
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @param timeSlot     时段，101早间，102午间，103晚间
     * @return WeightInfo 特定时间范围内每天最后一次有效测量数据中的第一条
     */
    public WeightInfo getLatestDailyValidWeight(int userId, int startDateNum, int endDateNum, int timeSlot) {
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // Works like getLatestDailyWeight, but c_10 > 0.0 filters rows before grouping. As a
        // result, a day's chosen row can be an earlier reading when the later one has no positive
        // fat value.
        String strSql = "SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d AND c_10 > 0.0";

        // 早间
        if (timeSlot == 101) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 6 AND CAST(STRFTIME('%%H',c_16) AS INT) < 12";
        }
        // 午间
        else if (timeSlot == 102) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 12 AND CAST(STRFTIME('%%H',c_16) AS INT) < 18";
        }
        // 晚间
        else if (timeSlot == 103) {
            strSql += " AND (CAST(STRFTIME('%%H',c_16) AS INT) >= 18 OR (CAST(STRFTIME('%%H',c_16) AS INT) >= 0 AND CAST(STRFTIME('%%H',c_16) AS INT) < 6))";
        }

        strSql += " GROUP BY DATE(c_16) HAVING c_16 = MAX(c_16) LIMIT 1";

        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format(strSql, startDateStr, endDateStr, userId));

        List<WeightInfo> wis = null;
        try {
            wis = weightInfos.getResults();
            if (wis != null && wis.size() != 0) {
                return wis.get(0);
            }
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 获取第一次有效测量（有脂肪数据）的体重数据，对应起点体重
     *
     * @param userId 用户ID
     * @return WeightInfo 初始体重数据对象
     */
    public WeightInfo getFirstValidWeight(int userId) {
        // Returns the earliest reading with a positive fat value after the fixed lower bound. When
        // plain readings come earlier, this differs from getFirstWeight.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format(
                "SELECT * FROM table_11 WHERE c_16 > '2014-01-01 00:00:00' AND c_02 = %d AND c_10 > 0.0 ORDER BY c_16 ASC LIMIT 1", userId));
        try {
            List<WeightInfo> wis = weightInfos.getResults();

            if (wis.size() == 0) {
                return null;
            } else {
                return wis.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取最近一次测量体重数据
     *
     * @param userId 用户ID
     * @return WeightInfo 当前的的体重数据对象
     */

    public WeightInfo getLatestWeight(int userId) {
        // Descending order with LIMIT 1 picks the user's newest reading after the fixed lower
        // bound. It returns null in the same cases as getFirstWeight and prints a SQLException the
        // same way.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format(
                "SELECT * FROM table_11 WHERE c_16 > '2014-01-01 00:00:00' AND c_02 = %d ORDER BY c_16 DESC LIMIT 1", userId));
        try {
            List<WeightInfo> wis = weightInfos.getResults();

            if (wis.size() == 0) {
                return null;
            } else {
                return wis.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取特定时间范围内的每天最后一次测量数据的集合中的最后一条数据，如当天有三次测量数据，则取一天中最后一次测量数据
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @param timeSlot     时段，101早间，102午间，103晚间
     * @return WeightInfo 特定时间范围内的每天最后一次测量数据的集合中的最后一条数据
     */
    public WeightInfo getLastDailyWeight(int userId, int startDateNum, int endDateNum, int timeSlot) {
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // The yyyyMMdd inputs give the same whole-day bounds as in the other range methods, and
        // the slot clauses below share their hour bands.
        String strSql = "SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d";

        // 早间
        if (timeSlot == 101) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 6 AND CAST(STRFTIME('%%H',c_16) AS INT) < 12";
        }
        // 午间
        else if (timeSlot == 102) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 12 AND CAST(STRFTIME('%%H',c_16) AS INT) < 18";
        }
        // 晚间
        else if (timeSlot == 103) {
            strSql += " AND (CAST(STRFTIME('%%H',c_16) AS INT) >= 18 OR (CAST(STRFTIME('%%H',c_16) AS INT) >= 0 AND CAST(STRFTIME('%%H',c_16) AS INT) < 6))";
        }

        // ORDER BY c_16 DESC sorts the per-day groups newest first, so LIMIT 1 returns the group
        // of the latest day in the range that has a reading in the chosen slot. Example: morning
        // readings on three days give the morning row of the most recent of those days.
        strSql += " GROUP BY DATE(c_16) HAVING c_16 = MAX(c_16) ORDER BY c_16 DESC LIMIT 1";

        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format(strSql, startDateStr, endDateStr, userId));

        try {
            List<WeightInfo> wis = weightInfos.getResults();

            if (wis != null && wis.size() != 0) {
                return wis.get(0);
            }
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 获取特定时间范围内的每天最后一次有效测量数据的集合中的最后一条数据，如当天有三次测量数据，则取一天中最后一次测量数据
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @param timeSlot     时段，101早间，102午间，103晚间（条件追加在WHERE子句中）
     * @return WeightInfo 特定时间范围内的每天最后一次有效测量数据的集合中的最后一条数据
     */
    public WeightInfo getLastDailyValidWeight(int userId, int startDateNum, int endDateNum, int timeSlot) {
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // The slot clause is appended to the WHERE conditions after c_10 > 0.0, so the date range,
        // the fat filter and the hour band all apply before grouping.
        String strSql = "SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d AND c_10 > 0.0";

        // 早间
        if (timeSlot == 101) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 6 AND CAST(STRFTIME('%%H',c_16) AS INT) < 12";
        }
        // 午间
        else if (timeSlot == 102) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 12 AND CAST(STRFTIME('%%H',c_16) AS INT) < 18";
        }
        // 晚间
        else if (timeSlot == 103) {
            strSql += " AND (CAST(STRFTIME('%%H',c_16) AS INT) >= 18 OR (CAST(STRFTIME('%%H',c_16) AS INT) >= 0 AND CAST(STRFTIME('%%H',c_16) AS INT) < 6))";
        }

        strSql += " GROUP BY DATE(c_16) HAVING c_16 = MAX(c_16) ORDER BY c_16 DESC LIMIT 1";

        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format(strSql, startDateStr, endDateStr, userId));
        try {
            List<WeightInfo> wis = weightInfos.getResults();

            // An empty result from any of the combined filters gives null.
            if (wis != null && wis.size() != 0) {
                return wis.get(0);
            }
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 查询特定日期测量的数据集合
     *
     * @param userId  用户ID，默认查询调用接口时主用用户
     * @param dateNum 特定日期
     * @return List<WeightInfo> 特定日期测量的数据集合
     */

    public List<WeightInfo> getWeightsOfDay(int userId, int dateNum) {
        // Both bounds come from the same dateNum, so the range covers exactly one calendar day,
        // from 00:00:00 to 23:59:59 inclusive.
        String endDateStr = String.valueOf(dateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(dateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // Readings of that day come back newest first.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format("SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d ORDER BY c_16 DESC", startDateStr,
                        endDateStr, userId));
        try {
            // Gives an empty list when the day has no readings and null when a SQLException is
            // logged.
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 查询特定日期之前时间的数据集合
     * <p>
     * 查询结果按时间降序排列
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param date         特定日期
     * @param recordsCount 获取数据的最大条数
     * @return List<WeightInfo> 特定日期之前时间的数据集合
     */

    public List<WeightInfo> getRecentWeightsBefore(int userId, Date date, int recordsCount) {
        // Descending order makes LIMIT recordsCount return the readings closest before the date,
        // newest first, all of them after the fixed lower bound.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format("SELECT * FROM table_11 WHERE c_16 < '%s' AND c_16 > '2014-01-01 00:00:00' AND c_02 = %d ORDER BY c_16 DESC LIMIT %d",
                formatDate(date, "yyyy-MM-dd HH:mm:ss"), userId, recordsCount));

        try {
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 查询特定日期之前时间的数据集合
     * <p>
     * 查询结果按时间降序排列
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param date         特定日期
     * @param recordsCount 获取数据的最大条数
     * @param timeSlot     时段，101早间，102午间，103晚间
     * @return List<WeightInfo> 特定日期之前时间的数据集合
     */

    public List<WeightInfo> getRecentWeightsBeforeByPeriod(int userId, Date date, int recordsCount, int timeSlot) {
        // The date fills the first %s and the user id the first %d, and recordsCount fills the %d
        // added at the end, so the format arguments are passed in that order.
        String strSql = "SELECT * FROM table_11 WHERE c_16 < '%s' AND c_16 > '2014-01-01 00:00:00' AND c_02 = %d";

        // 早间
        if (timeSlot == 101) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 6 AND CAST(STRFTIME('%%H',c_16) AS INT) < 12";
        }
        // 午间
        else if (timeSlot == 102) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 12 AND CAST(STRFTIME('%%H',c_16) AS INT) < 18";
        }
        // 晚间
        else if (timeSlot == 103) {
            strSql += " AND (CAST(STRFTIME('%%H',c_16) AS INT) >= 18 OR (CAST(STRFTIME('%%H',c_16) AS INT) >= 0 AND CAST(STRFTIME('%%H',c_16) AS INT) < 6))";
        }

        // LIMIT is appended last because SQL requires it after ORDER BY. Its %d is the third
        // format argument.
        strSql += " ORDER BY c_16 DESC LIMIT %d";

        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format(strSql,
                formatDate(date, "yyyy-MM-dd HH:mm:ss"),
                userId,
                recordsCount));

        try {
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }


    /**
     * 查询特定日期之前时间的有效数据集合
     * <p>
     * 查询结果按时间降序排列
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param date         特定日期
     * @param recordsCount 获取数据的最大条数
     * @return List<WeightInfo> 特定日期之前时间的数据集合
     */

    public List<WeightInfo> getRecentValidWeightsBefore(int userId, Date date, int recordsCount) {
        // Works like getRecentWeightsBefore, but with the positive-fat filter on c_10.
        // recordsCount therefore counts only readings that have fat data.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format("SELECT * FROM table_11 WHERE c_16 < '%s' AND c_16 > '2014-01-01 00:00:00' AND c_02 = %d AND c_10 > 0.0  ORDER BY c_16 DESC LIMIT %d",
                        formatDate(date, "yyyy-MM-dd HH:mm:ss"),
                        userId, recordsCount));

        try {
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * Returns the builder unchanged, so this manager adds no conditions to builder-based queries.
     * Every query in this class is raw SQL anyway.
     */
    @Override
    public <T> StatementBuilder<T, ?> queryBuilder(
            StatementBuilder<T, ?> statementBuilder) throws SQLException {
        return statementBuilder;
    }

    /**
     * 查询时间段内的数据
     *
     * @param userId    用户ID，默认查询调用接口时主用用户
     * @param endDate   结束日期（上限）
     * @param startDate 起始日期（下限）
     * @param timeSlot  时段，101早间，102午间，103晚间
     * @return List<WeightInfo> 时间段内的数据集合
     */

    public List<WeightInfo> getWeightsBetween(int userId, Date endDate, Date startDate, int timeSlot) {


        // endDate fills the first %s as the inclusive upper bound and startDate the second as the
        // inclusive lower bound, which follows the method's parameter order rather than time
        // order. Unlike the yyyyMMdd methods, these bounds keep the exact times of the given Date
        // objects instead of widening to whole days.
        String strSql = "SELECT * FROM table_11 WHERE c_16 <= '%s' AND c_16 >= '%s' AND c_02 = %d";

        // 早间
        if (timeSlot == 101) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 6 AND CAST(STRFTIME('%%H',c_16) AS INT) < 12";
        }
        // 午间
        else if (timeSlot == 102) {
            strSql += " AND CAST(STRFTIME('%%H',c_16) AS INT) >= 12 AND CAST(STRFTIME('%%H',c_16) AS INT) < 18";
        }
        // 晚间
        else if (timeSlot == 103) {
            strSql += " AND (CAST(STRFTIME('%%H',c_16) AS INT) >= 18 OR (CAST(STRFTIME('%%H',c_16) AS INT) >= 0 AND CAST(STRFTIME('%%H',c_16) AS INT) < 6))";
        }
        // Results come newest first, and no fixed lower-bound literal applies here.
        strSql += " ORDER BY c_16 DESC";

        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format(strSql,
                formatDate(endDate, "yyyy-MM-dd HH:mm:ss"),
                formatDate(startDate, "yyyy-MM-dd HH:mm:ss"),
                userId));

        try {
            // Gives null after logging a SQLException; an empty list means no reading fell between
            // the two bounds in the chosen slot.
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 查询图形数据
     *
     * @param sql 查询语句
     * @return 图形数据结果集，查询失败为null
     */
    public GenericRawResults<WeightChart> queryWeightChart(String sql) {
        // The mapper fills a WeightChart by column name as the rows are read. Its column layout
        // differs from the one in queryWeightInfos, for example c_16 is the deleted flag here but
        // the timestamp there, so the two mappers cannot be swapped.
        try {
            GenericRawResults<WeightChart> weightChartRawResults = dbFactory
                    .getTypedDao(WeightChart.class).queryRaw(sql,
                            new RawRowMapper<WeightChart>() {
                                @Override
                                public WeightChart mapRow(String[] columnNames,
                                                          String[] resultColumns) throws SQLException {
                                    WeightChart weightChart = new WeightChart();
                                    // Unlike queryWeightInfos, columns are parsed without an empty
                                    // check, so every listed column must hold a value its parser
                                    // accepts. A null or empty numeric value throws
                                    // NumberFormatException, which is not a SQLException and so is
                                    // not caught by this method.
                                    for (int i = 0, size = columnNames.length; i < size; i++) {
                                        String columnName = columnNames[i];
                                        String resultColumn = resultColumns[i];
                                        // Column names not listed below are ignored, and the
                                        // matching WeightChart fields keep their defaults.
                                        switch (columnName) {
                                            case "id":
                                                weightChart.setId(Long.parseLong(resultColumn));
                                                break;
                                            case "c_00":
                                                weightChart.setWeightId(Long.parseLong(resultColumn));
                                                break;
                                            case "c_01":
                                                weightChart.setUserId(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_02":
                                                weightChart.setwChartId(Long.parseLong(resultColumn));
                                                break;
                                            case "c_03":
                                                weightChart.setWeightInfoId(Long.parseLong(resultColumn));
                                                break;
                                            case "c_04":
                                                weightChart.setWeight(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_05":
                                                weightChart.setIndex(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_06":
                                                weightChart.setFat(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_07":
                                                weightChart.setBmi(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_08":
                                                weightChart.setNumYear(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_09":
                                                weightChart.setNumQuarter(Short.parseShort(resultColumn));
                                                break;
                                            case "c_10":
                                                weightChart.setNumMonth(Short.parseShort(resultColumn));
                                                break;
                                            case "c_11":
                                                weightChart.setNumWeek(Short.parseShort(resultColumn));
                                                break;
                                            case "c_12":
                                                weightChart.setNumDay(Short.parseShort(resultColumn));
                                                break;
                                            case "c_13":
                                                weightChart.setDateNum(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_14":
                                                // Timestamps go through parseDate, so an unparseable
                                                // value becomes the current time rather than an
                                                // error.
                                                weightChart.setCreateTime(parseDate(resultColumn, "yyyy-MM-dd HH:mm:ss"));
                                                break;
                                            case "c_15":
                                                weightChart.setSyncTime(parseDate(resultColumn, "yyyy-MM-dd HH:mm:ss"));
                                                break;
                                            case "c_16":
                                                // Boolean.parseBoolean returns true only for the
                                                // text "true" in any letter case; any other text,
                                                // including a digit, gives false.
                                                weightChart.setDeleted(Boolean.parseBoolean(resultColumn));
                                                break;
                                            case "c_17":
                                                weightChart.setSyncCloud(Boolean.parseBoolean(resultColumn));
                                                break;
                                            case "c_18":
                                                weightChart.setResistance(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_19":
                                                weightChart.setBmr(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_20":
                                                weightChart.setBone(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_21":
                                                weightChart.setMuscle(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_22":
                                                weightChart.setVisceraFat(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_23":
                                                weightChart.setWater(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_24":
                                                weightChart.setKcal(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_25":
                                                weightChart.setSomaAge(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_26":
                                                weightChart.setSyncType(Byte.parseByte(resultColumn));
                                                break;
                                            case "c_27":
                                                weightChart.setDataSource(Short.parseShort(resultColumn));
                                                break;
                                            case "c_28":
                                                weightChart.setDeviceVersion(resultColumn);
                                                break;
                                            case "c_29":
                                                weightChart.setProtein(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_30":
                                                weightChart.setVisfat(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_31":
                                                weightChart.setUserHeight(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_32":
                                                weightChart.setUserAge(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_33":
                                                weightChart.setHeartRate(Integer.parseInt(resultColumn));
                                                break;
                                        }
                                    }
                                    return weightChart;
                                }
                            });
            return weightChartRawResults;
        } catch (SQLException e) {
            // A SQLException from the DAO lookup or from queryRaw is logged, and the method
            // returns null instead of a results object.
            Logger.logException(e);
        }

        return null;
    }

    /**
     * 获取特定时间范围内的每天最后一次测量数据的集合
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @return List<WeightInfo> 特定时间范围内的每天最后一次测量数据的集合
     */
    public List<WeightInfo> getDailyLatestWeights(int userId, int startDateNum, int endDateNum) {
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // Returns one row per calendar day whose c_16 equals that day's maximum. Without ORDER BY,
        // the list order is left to SQLite.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format("SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d GROUP BY DATE(c_16) HAVING c_16 = MAX(c_16)", startDateStr,
                        endDateStr, userId));
        try {
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 获取特定时间范围内的每天最后一次有效测量数据的集合
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @return List<WeightInfo> 特定时间范围内的每天最后一次有效测量数据的集合
     */
    public List<WeightInfo> getDailyLatestValidWeights(int userId, int startDateNum, int
            endDateNum) {
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // The fat filter applies before grouping, so each day's row is that day's latest reading
        // with a positive fat value.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String
                .format("SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d AND c_10 > 0.0 GROUP BY DATE(c_16) HAVING c_16 = MAX(c_16)",
                        startDateStr, endDateStr, userId));
        try {
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }


    /**
     * 查询用户在时间范围内的体重数据
     *
     * @param userId       用户ID，默认查询调用接口时主用用户
     * @param startDateNum 开始时间
     * @param endDateNum   结束时间
     * @return List<WeightInfo> 时间范围内的体重数据集合
     */
    public List<WeightInfo> getWeightsInRange(int userId, int startDateNum, int endDateNum) {
        String endDateStr = String.valueOf(endDateNum);
        endDateStr = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6)
                + "-" + endDateStr.substring(6, 8);
        endDateStr += " 23:59:59";

        String startDateStr = String.valueOf(startDateNum);
        startDateStr = startDateStr.substring(0, 4) + "-"
                + startDateStr.substring(4, 6) + "-"
                + startDateStr.substring(6, 8);
        startDateStr += " 00:00:00";

        // No grouping and no ORDER BY: this returns every reading of the user within the whole-day
        // range, in whatever order SQLite produces.
        GenericRawResults<WeightInfo> weightInfos = queryWeightInfos(String.format(
                "SELECT * FROM table_11 WHERE c_16 >= '%s' AND c_16 <= '%s' AND c_02 = %d ",
                startDateStr,
                endDateStr,
                userId));
        try {
            return weightInfos.getResults();
        } catch (SQLException e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * 查询体重数据
     *
     * @param sql 查询语句
     * @return 体重数据结果集，查询失败为null
     */
    public GenericRawResults<WeightInfo> queryWeightInfos(String sql) {
        try {
            // Every SQL string is logged before execution, which shows the exact query each caller
            // built.
            DataLogger.INSTANCE.info("查询体重数据  sql = " + sql);
            // queryRaw with a RawRowMapper gives results whose rows are mapped as they are read.
            // The callers in this class read them all at once with getResults.
            GenericRawResults<WeightInfo> weightInfoRawResults = dbFactory
                    .getTypedDao(WeightInfo.class).queryRaw(sql,
                            new RawRowMapper<WeightInfo>() {
                                @Override
                                public WeightInfo mapRow(String[] columnNames,
                                                         String[] resultColumns) throws SQLException {
                                    WeightInfo weightInfo = new WeightInfo();
                                    for (int i = 0, size = columnNames.length; i < size; i++) {
                                        String columnName = columnNames[i];
                                        // Empty column names and null or empty values are skipped,
                                        // so such fields keep their WeightInfo defaults instead of
                                        // failing to parse. For example, an empty c_10 leaves the
                                        // fat value at its default.
                                        if (StringUtil.isNullOrEmpty(columnName)) {
                                            continue;
                                        }
                                        String resultColumn = resultColumns[i];
                                        if (StringUtil.isNullOrEmpty(resultColumn)) {
                                            continue;
                                        }
                                        // Each known column name maps to one setter, and unknown
                                        // names from SELECT * are ignored. c_02, c_10 and c_16 are
                                        // the user id, fat and creation time, the three columns
                                        // the query methods filter on.
                                        switch (columnName) {
                                            case "id":
                                                weightInfo.setId(Long.parseLong(resultColumn));
                                                break;
                                            case "c_01":
                                                weightInfo.setWeightId(Long.parseLong(resultColumn));
                                                break;
                                            case "c_02":
                                                weightInfo.setUserId(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_03":
                                                weightInfo.setDeviceNo(resultColumn);
                                                break;
                                            case "c_04":
                                                weightInfo.setDeviceName(resultColumn);
                                                break;
                                            case "c_05":
                                                weightInfo.setDeviceUUID(resultColumn);
                                                break;
                                            case "c_06":
                                                weightInfo.setMacNo(resultColumn);
                                                break;
                                            case "c_07":
                                                weightInfo.setWeight(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_08":
                                                weightInfo.setBmi(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_09":
                                                weightInfo.setBmr(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_10":
                                                weightInfo.setFat(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_11":
                                                weightInfo.setBone(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_12":
                                                weightInfo.setMuscle(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_13":
                                                weightInfo.setVisceraFat(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_14":
                                                weightInfo.setWater(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_15":
                                                weightInfo.setKcal(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_16":
                                                // parseDate falls back to the current time, so a
                                                // malformed c_16 yields a reading dated now.
                                                // splitWeightsByPeriod would then place that reading
                                                // by the current hour.
                                                weightInfo.setCreateTime(parseDate(resultColumn, "yyyy-MM-dd HH:mm:ss"));
                                                break;
                                            case "c_17":
                                                weightInfo.setSyncCloud(Boolean.parseBoolean(resultColumn));
                                                break;
                                            case "c_18":
                                                weightInfo.setResistance(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_19":
                                                weightInfo.setSyncCloudTime(parseDate(resultColumn, "yyyy-MM-dd HH:mm:ss"));
                                                break;
                                            case "c_20":
                                                weightInfo.setSomaAge(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_21":
                                                weightInfo.setDataSource(Short.parseShort(resultColumn));
                                                break;
                                            case "c_22":
                                                weightInfo.setDeviceVersion(resultColumn);
                                                break;
                                            case "c_23":
                                                weightInfo.setProtein(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_24":
                                                weightInfo.setVisfat(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_25":
                                                weightInfo.setLeanBodyMass(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_26":
                                                weightInfo.setFatMass(Float.parseFloat(resultColumn));
                                                break;
                                            case "c_27":
                                                weightInfo.setBodyShape(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_28":
                                                weightInfo.setUserHeight(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_29":
                                                weightInfo.setUserAge(Integer.parseInt(resultColumn));
                                                break;
                                            case "c_30":
                                                weightInfo.setHeartRate(Integer.parseInt(resultColumn));
                                                break;
                                        }
                                    }
                                    return weightInfo;
                                }
                            });
            return weightInfoRawResults;
        } catch (SQLException e) {
            // The exception and the SQL text are both logged, and the failure reaches callers as a
            // null results object.
            Logger.logException(e);
            DataLogger.INSTANCE.debug("查询体重数据异常  sql = " + sql);
        }
        return null;
    }

    // Falls back to the current time when the string is null or cannot be parsed
    public final Date parseDate(String dateString, String pattern) {
        // Each call builds a new formatter with the default locale. DateFormat.parse reads only
        // the leading text that matches the pattern, so trailing characters after a valid
        // timestamp do not cause an error.
        if (dateString != null) {
            DateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            try {
                return simpleDateFormat.parse(dateString);
            } catch (ParseException e) {
                Logger.logException(e);
            }
        }
        return new Date();
    }

    /**
     * These remaining constructors also only forward their arguments; dbId and args are
     * interpreted by AbstractDBManager alone.
     */
    public ZalvaDexDBManager(Context context, int dbId) {
        super(context, dbId);
    }

    public ZalvaDexDBManager(Context context, int dbId, Object[] args) {
        super(context, dbId, args);
    }
}
