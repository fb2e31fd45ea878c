package comparator;

import com.fenvatia.haoqing.logic.bean.WeightOthers;

import java.util.Comparator;
import java.util.Date;

import app.date.DateUtils2;

/**
 * Orders other users' weighings oldest first by their create time text; a record whose time is
 * missing or cannot be read sorts first.
 */
public class WeightOthersComparator implements Comparator<WeightOthers> {

    @Override
    public int compare(WeightOthers a, WeightOthers b) {
        return Long.compare(timeOf(a), timeOf(b));
    }

    private static long timeOf(WeightOthers other) {
        Date date = DateUtils2.parseDateTimeDefault(other.getCreateTime());
        return date == null ? 0L : date.getTime();
    }
}
