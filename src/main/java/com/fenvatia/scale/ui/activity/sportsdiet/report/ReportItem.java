package com.fenvatia.scale.ui.activity.sportsdiet.report;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;

import java.util.List;

/**
 * One card of the older version's sport and diet day report, written from its caller
 * (SportAndDietReportActivity): its type (101 the day's totals, 102 the sport records, 103 the
 * diet records, 104 the day's steps), its position, the day and the records it lists.
 */
public class ReportItem {
    public static final int TYPE_TOTAL = 101;
    public static final int TYPE_SPORT = 102;
    public static final int TYPE_DIET = 103;
    public static final int TYPE_STEP = 104;

    private int type;
    private int position;
    private SportDayBean sportDayBean;
    private List<MySportVo> dataList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SportDayBean getSportDayBean() {
        return sportDayBean;
    }

    public void setSportDayBean(SportDayBean sportDayBean) {
        this.sportDayBean = sportDayBean;
    }

    public List<MySportVo> getDataList() {
        return dataList;
    }

    public void setDataList(List<MySportVo> dataList) {
        this.dataList = dataList;
    }
}
