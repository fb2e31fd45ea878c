/*
 * Declares data access for WeekReportTable rows through annotations. Insert, update and delete
 * each return Observable<Boolean>, and every query reads table_61 filtered by the user id in
 * column c_01, binding :name placeholders to the parameters of the same name.
 */
package weekreport;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable;

import annotation.Described;
import annotation.Entity;
import annotation.Flagged;
import annotation.Marked;
import annotation.Tagged;

import java.util.List;

@Entity(entitie = WeekReportTable.class)
public interface WeekReportDao {
    @Tagged
    public Observable<Boolean> insert(WeekReportTable table);

    @Marked
    public Observable<Boolean> update(WeekReportTable table);

    @Flagged
    public Observable<Boolean> delete(WeekReportTable entitie);

    /**
     * Sorts by c_02 descending; queryLatestWeekReport uses the same order with limit 0,1, so its
     * list holds at most one row.
     */
    @Described("select * from table_61 where c_01 = :userId  order by c_02 desc")
    public Observable<List<WeekReportTable>> queryWeekReports(int userId);

    //按照周和年查询数据库
    @Described("select * from table_61 where c_01 = :userId and c_09 = :year and c_07 = :week")
    public Observable<List<WeekReportTable>> queryWeekReportsByYearWeek(int userId,int year, int week);

    //获取最新一周的报告
    @Described("select * from table_61 where c_01 = :userId order by c_02 desc limit 0,1")
    public Observable<List<WeekReportTable>> queryLatestWeekReport(int userId);
}
