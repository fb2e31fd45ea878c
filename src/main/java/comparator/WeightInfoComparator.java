package comparator;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders weighings oldest first by create time, so the last one in a sorted list is the latest.
 * A record without a time sorts first.
 */
public class WeightInfoComparator implements Comparator<WeightInfo> {

    @Override
    public int compare(WeightInfo a, WeightInfo b) {
        return Long.compare(timeOf(a.getCreateTime()), timeOf(b.getCreateTime()));
    }

    private static long timeOf(Date date) {
        return date == null ? 0L : date.getTime();
    }
}
