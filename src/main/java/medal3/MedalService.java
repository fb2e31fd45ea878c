package medal3;

import android.content.Context;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;

/**
 * The medal module's entry for other modules (app.medal.service.MedalServiceImpl). Reach it with
 * ServiceLocatorKt.resolve(MedalService.DEFAULT).
 */
public interface MedalService {

    EmptyMedalService DEFAULT = new EmptyMedalService();

    /** Receiver of the resolve() lookup. */
    final class EmptyMedalService {
    }

    void openMedalPage(Context context, int medalType);

    void unlockMedals(int... type);

    void showShareDialog(Context context, int medalType, int totalNum, String fromString);

    void clearLightSock();

    void refresh();

    void showMedalListDialog(Context context, String bid, MedalListBean medalBean);

    void showMedalDialog(Context context, MedalBean medalBean, int totals, int medalType, int clickPosition);
}
