package weekreport;

import ac0.z_2;

import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;

import annotation.Described;
import annotation.Entities;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

/**
 * Every query filters by c_01 = userId, so rows from other users are never returned.
 */
@Entities(entitie = WeekReportTable.class)
public interface WeekReportDao {
    @Marked
    public z_2<Boolean> insert(WeekReportTable table);

    @Tagged
    public z_2<Boolean> update(WeekReportTable table);

    @Flagged
    public z_2<Boolean> delete(WeekReportTable entitie);

    /**
     * Newest first, by c_02 descending. queryLatestWeekReport uses the same order with limit 0,1,
     * so its list holds at most one row.
     */
    @Described("select * from table_61 where c_01 = :userId  order by c_02 desc")
    public z_2<List<WeekReportTable>> queryWeekReports(int userId);

    //按照周和年查询数据库
    @Described("select * from table_61 where c_01 = :userId and c_09 = :year and c_07 = :week")
    public z_2<List<WeekReportTable>> queryWeekReportsByYearWeek(int userId,int year, int week);

    //获取最新一周的报告
    @Described("select * from table_61 where c_01 = :userId order by c_02 desc limit 0,1")
    public z_2<List<WeekReportTable>> queryLatestWeekReport(int userId);
}
