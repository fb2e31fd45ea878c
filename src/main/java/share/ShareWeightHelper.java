/*
 * Decides, after a new weigh-in, whether to show a share dialog for a body-type change or for a
 * weight change, and keeps its progress in ShareWeighPreferences. checkWeightDialog first runs the
 * synchronous body-type check. Only if that returns false does it return an Observable that
 * queries stored weight charts, prepends the new chart at index 0 and compares it with the chart
 * 4, 14, 29 or 59 places back. A stored target type of 3 means an upward target, and every other
 * value looks for a loss. Stored start dates bound each database query, the last dialog type keeps
 * weight stages from repeating, and updateTargetType resets all of this when the target switches
 * to or from type 0.
 */
package share;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.storage.UserDataFacade;

import app.logging.FileLogger;

import app.util7.BodyFormulaUtil;
import app.util7.UserInfoUtil;

import fold.FoldUtil;

import share2.ShareBodyChangeDialog;
import com.fenvatia.haoqing.ui.activity.main.share.ShareWeightChangeDialog;

import app.date.DateUtils2;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class ShareWeightHelper {
    public static final String TAG = "ShareWeightHelper";

    /**
     * Classifies the shape from BMI and fat through BodyFormulaUtil, then converts that shape code
     * with mapToShareBodyType, which depends on the user's sex for shapes 6 and 7.
     */
    public static int calcBodyType(float bmi, float fat, UserBase userBase) {
        return mapToShareBodyType(BodyFormulaUtil.classifyBodyShape(bmi, fat, userBase), userBase);
    }

    /**
     * Returns a new list holding entries 0..lastIndex inclusive, lastIndex+1 items. The source must
     * hold more than lastIndex entries or get() throws.
     */
    public static ArrayList<WeightChart> copyChartsUpTo(ArrayList<WeightChart> weightCharts, int lastIndex) {
        ArrayList<WeightChart> copy = new ArrayList<>();
        for (int i = 0; i <= lastIndex; i++) {
            copy.add(weightCharts.get(i));
        }
        return copy;
    }

    /**
     * Preferences are read when the Observable is built, not when it is subscribed, so a change
     * made in between is not seen. Each subscription runs the database query again and emits one
     * Boolean, then completes; the value is TRUE only on the paths that call showDialog.
     */
    public static Observable<Boolean> createWeightDialogObservable(final Context context, final WeightChart weightChartNow) {
        FileLogger.debug(TAG, " showWeightDialog");
        final UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        final boolean isUp = ShareWeighPreferences.getTargetTypeLast() == 3;
        final int weightStartTime = ShareWeighPreferences.getWeightStartTime();
        FileLogger.debug(TAG, " showWeightDialog weightStartTime = " + weightStartTime + " isUp = " + isUp);
        return new Observable<Boolean>() {
            @Override
            public void subscribeActual(final io.reactivex.Observer<? super Boolean> httpObserver) {
                // Query kind 11 receives the user id, the stored weight start date and the new
                // chart's date number minus one; the new chart is then prepended by hand.
                new WeightChartDBManager(context, 11, new Object[]{Integer.valueOf(currentUser.getUserId()), Integer.valueOf(weightStartTime), Integer.valueOf(weightChartNow.getDateNum() - 1)}).asyncQueryAll(WeightChart.class, result -> {
                    FileLogger.debug(ShareWeightHelper.TAG, " showWeightDialog obj = ");
                    // With no stored charts, the window restarts at today's date number and the
                    // code falls through to emit FALSE.
                    if (result == null) {
                        ShareWeighPreferences.setWeightStartTime(DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_NUM));
                    } else {
                        ArrayList weightCharts = (ArrayList) result;
                        if (weightCharts.size() == 0) {
                            ShareWeighPreferences.setWeightStartTime(DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_NUM));
                        } else {
                            // Index 0 becomes the new reading, the position every change check
                            // treats as now. A query returning 4 rows therefore gives a list of 5.
                            weightCharts.add(0, weightChartNow);
                            FileLogger.debug(ShareWeightHelper.TAG, " showWeightDialog weightCharts.size = " + weightCharts);
                            int dialogType = ShareWeighPreferences.DIALOG_TYPE_NONE;
                            // A start date of 0 means no window is in progress, as after
                            // updateTargetType's reset, so the size-range search with fallbacks is
                            // used. Example: with 20 charts, if the 15-record check fails but the
                            // 5-record check passes, the type is 4; charts 0..4 are shown and the
                            // start date moves to chart 4's date.
                            if (weightStartTime == 0) {
                                int weightDialogType = ShareWeightHelper.resolveDialogType(weightCharts, isUp);
                                FileLogger.debug(ShareWeightHelper.TAG, " showWeightDialog old weightDialogType = " + weightDialogType);
                                if (weightDialogType != ShareWeighPreferences.DIALOG_TYPE_NONE) {
                                    ShareWeightHelper.showDialog(context, ShareWeightHelper.firstChartsUpTo(weightCharts, weightDialogType), weightDialogType);
                                    ShareWeighPreferences.setWeightDialogTypeLast(weightDialogType);
                                    ShareWeighPreferences.setWeightStartTime(((WeightChart) weightCharts.get(weightDialogType)).getDateNum());
                                    httpObserver.onNext(Boolean.TRUE);
                                    httpObserver.onComplete();
                                    return;
                                } else {
                                    // Nothing qualified, so NONE is stored and the next window
                                    // starts at the newest chart; FALSE is emitted below.
                                    ShareWeighPreferences.setWeightDialogTypeLast(weightDialogType);
                                    ShareWeighPreferences.setWeightStartTime(((WeightChart) weightCharts.get(0)).getDateNum());
                                }
                            } else {
                                // With a window in progress, only the exact sizes 5, 15, 30 and 60
                                // are tested, and each only while the stored last type is below
                                // that stage. A stage is therefore skipped once it or a longer
                                // stage has been stored. Example: with last type 4 and 15 charts,
                                // a non-upward target whose newest weight is 0.5 below chart 14
                                // gives type 14; with 16 charts nothing is tested.
                                if (weightCharts.size() == 5 && ShareWeighPreferences.getWeightDialogTypeLast() <= ShareWeighPreferences.DIALOG_TYPE_NONE) {
                                    if (ShareWeightHelper.hasWeightChange5Days(weightCharts, isUp)) {
                                        dialogType = ShareWeighPreferences.DIALOG_TYPE_5_DAYS;
                                    }
                                } else if (weightCharts.size() == 15 && ShareWeighPreferences.getWeightDialogTypeLast() <= ShareWeighPreferences.DIALOG_TYPE_5_DAYS) {
                                    if (ShareWeightHelper.hasWeightChange15Days(weightCharts, isUp)) {
                                        dialogType = ShareWeighPreferences.DIALOG_TYPE_15_DAYS;
                                    }
                                } else if (weightCharts.size() == 30 && ShareWeighPreferences.getWeightDialogTypeLast() <= ShareWeighPreferences.DIALOG_TYPE_15_DAYS) {
                                    if (ShareWeightHelper.hasWeightChange30Days(weightCharts, isUp)) {
                                        dialogType = ShareWeighPreferences.DIALOG_TYPE_30_DAYS;
                                    }
                                } else if (weightCharts.size() == 60 && ShareWeighPreferences.getWeightDialogTypeLast() <= ShareWeighPreferences.DIALOG_TYPE_30_DAYS && ShareWeightHelper.hasWeightChange60Days(weightCharts, isUp)) {
                                    dialogType = ShareWeighPreferences.DIALOG_TYPE_60_DAYS;
                                }
                                FileLogger.debug(ShareWeightHelper.TAG, " showWeightDialog normal dialogType = " + dialogType);
                                // As in the first-window branch, the preferences stay saved and
                                // TRUE is emitted even when showWeightChangeDialog returns without
                                // showing because the activity is finishing or the flip device is
                                // closed.
                                if (dialogType != ShareWeighPreferences.DIALOG_TYPE_NONE) {
                                    ShareWeighPreferences.setWeightDialogTypeLast(dialogType);
                                    // The next window starts at the chart at index dialogType, the far
                                    // end of the span just shown.
                                    ShareWeighPreferences.setWeightStartTime(((WeightChart) weightCharts.get(dialogType)).getDateNum());
                                    ShareWeightHelper.showDialog(context, ShareWeightHelper.firstChartsUpTo(weightCharts, dialogType), dialogType);
                                    httpObserver.onNext(Boolean.TRUE);
                                    httpObserver.onComplete();
                                    return;
                                }
                            }
                        }
                    }
                    // Every path that did not return above ends here with FALSE.
                    httpObserver.onNext(Boolean.FALSE);
                    httpObserver.onComplete();
                });
            }
        };
    }

    /**
     * Passing a dialog type as lastIndex yields the whole window. For example, type 29 gives
     * charts 0..29, which is 30 items.
     */
    public static ArrayList<WeightChart> firstChartsUpTo(ArrayList<WeightChart> weightCharts, int lastIndex) {
        return copyChartsUpTo(weightCharts, lastIndex);
    }

    /**
     * shareBodyType is 1-based, and only 1..9 fit the 9-entry tables; 0 or 10 would index outside
     * them. isMale selects the first table, otherwise the second is used.
     */
    public static int getBodyChangeIcon(boolean isMale, int shareBodyType) {
        int[] maleIcons = {R.drawable.body_change_marsmus, R.drawable.body_change_sport_thin, R.drawable.body_change_slim, R.drawable.body_change_standard, R.drawable.body_change_model, R.drawable.body_change_sport, R.drawable.body_change_recessive_obesity, R.drawable.body_change_less_fat, R.drawable.body_change_obesity};
        int[] femaleIcons = {R.drawable.body_change_marsmus, R.drawable.body_change_sport_thin, R.drawable.body_change_model, R.drawable.body_change_standard, R.drawable.body_change_sport, R.drawable.body_change_build, R.drawable.body_change_recessive_obesity, R.drawable.body_change_less_fat, R.drawable.body_change_obesity};
        // Example: shareBodyType 3 gives index 2, which is the slim icon in the first table and
        // the model icon in the second.
        int index = shareBodyType - 1;
        if (isMale) {
            return maleIcons[index];
        }
        return femaleIcons[index];
    }

    /**
     * The size ranges guarantee that the indices each check reads (4, 14, 29, 59) exist, and
     * within a range the longest window is tried first. Example: with 40 charts, if the 30-record
     * change is too small but the 15-record change qualifies, the result is type 14.
     */
    public static int getWeightDialogType(List<WeightChart> list, boolean isUp) {
        if (list.size() < 5) {
            return ShareWeighPreferences.DIALOG_TYPE_NONE;
        }
        if (list.size() >= 5 && list.size() < 15) {
            if (isWeightChange5Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_5_DAYS;
            }
            return ShareWeighPreferences.DIALOG_TYPE_NONE;
        } else if (list.size() >= 15 && list.size() < 30) {
            if (isWeightChange15Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_15_DAYS;
            }
            if (isWeightChange5Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_5_DAYS;
            }
            return ShareWeighPreferences.DIALOG_TYPE_NONE;
        } else if (list.size() >= 30 && list.size() < 60) {
            if (isWeightChange30Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_30_DAYS;
            }
            if (isWeightChange15Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_15_DAYS;
            }
            if (isWeightChange5Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_5_DAYS;
            }
            return ShareWeighPreferences.DIALOG_TYPE_NONE;
        } else if (isWeightChange60Days(list, isUp)) {
            return ShareWeighPreferences.DIALOG_TYPE_60_DAYS;
        } else {
            if (isWeightChange30Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_30_DAYS;
            }
            if (isWeightChange15Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_15_DAYS;
            }
            if (isWeightChange5Days(list, isUp)) {
                return ShareWeighPreferences.DIALOG_TYPE_5_DAYS;
            }
            return ShareWeighPreferences.DIALOG_TYPE_NONE;
        }
    }

    public static boolean hasWeightChange15Days(List<WeightChart> list, boolean isUp) {
        return isWeightChange15Days(list, isUp);
    }

    public static boolean hasWeightChange30Days(List<WeightChart> list, boolean isUp) {
        return isWeightChange30Days(list, isUp);
    }

    public static boolean hasWeightChange5Days(List<WeightChart> list, boolean isUp) {
        return isWeightChange5Days(list, isUp);
    }

    public static boolean hasWeightChange60Days(List<WeightChart> list, boolean isUp) {
        return isWeightChange60Days(list, isUp);
    }

    /**
     * Compares index 0 with index 14, so the list needs at least 15 entries. An upward target
     * needs a gain of at least 0.5, and any other target needs a loss of at least 0.5. For
     * example, 70.0 now against 70.6 earlier is -0.6, which passes only when not up. The
     * thresholds grow with the window: 0.25, 0.5, 1.0 and 2.0 for 5, 15, 30 and 60 records.
     */
    public static boolean isWeightChange15Days(List<WeightChart> list, boolean isUp) {
        WeightChart weightChartNow = list.get(0);
        WeightChart weightChartEarlier = list.get(14);
        FileLogger.debug(TAG, " isWeightDialog15" + (weightChartNow.getWeight() - weightChartEarlier.getWeight()));
        if (isUp) {
            if (weightChartNow.getWeight() - weightChartEarlier.getWeight() >= 0.5d) {
                return true;
            }
        } else if (weightChartNow.getWeight() - weightChartEarlier.getWeight() <= -0.5d) {
            return true;
        }
        return false;
    }

    /**
     * Needs at least 30 entries. It passes at a change of 1.0 or more in the target's direction,
     * with equality included.
     */
    public static boolean isWeightChange30Days(List<WeightChart> list, boolean isUp) {
        WeightChart weightChartNow = list.get(0);
        WeightChart weightChartEarlier = list.get(29);
        FileLogger.debug(TAG, " isWeightDialog30" + (weightChartNow.getWeight() - weightChartEarlier.getWeight()));
        if (isUp) {
            if (weightChartNow.getWeight() - weightChartEarlier.getWeight() >= 1.0f) {
                return true;
            }
        } else if (weightChartNow.getWeight() - weightChartEarlier.getWeight() <= -1.0f) {
            return true;
        }
        return false;
    }

    /**
     * Needs at least 5 entries, since index 4 is the fifth reading. It uses the smallest
     * threshold, 0.25, in the target's direction.
     */
    public static boolean isWeightChange5Days(List<WeightChart> list, boolean isUp) {
        WeightChart weightChartNow = list.get(0);
        WeightChart weightChartEarlier = list.get(4);
        FileLogger.debug(TAG, " isWeightDialog5" + (weightChartNow.getWeight() - weightChartEarlier.getWeight()));
        if (isUp) {
            if (weightChartNow.getWeight() - weightChartEarlier.getWeight() >= 0.25d) {
                return true;
            }
        } else if (weightChartNow.getWeight() - weightChartEarlier.getWeight() <= -0.25d) {
            return true;
        }
        return false;
    }

    /**
     * Needs at least 60 entries and a change of 2.0 or more in the target's direction.
     */
    public static boolean isWeightChange60Days(List<WeightChart> list, boolean isUp) {
        WeightChart weightChartNow = list.get(0);
        WeightChart weightChartEarlier = list.get(59);
        FileLogger.debug(TAG, " isWeightDialog60" + (weightChartNow.getWeight() - weightChartEarlier.getWeight()));
        if (isUp) {
            if (weightChartNow.getWeight() - weightChartEarlier.getWeight() >= 2.0f) {
                return true;
            }
        } else if (weightChartNow.getWeight() - weightChartEarlier.getWeight() <= -2.0f) {
            return true;
        }
        return false;
    }

    /**
     * Shape codes map as follows: 1 gives 2, 2 gives 4, 3 gives 8, 4 gives 1, 5 gives 3, 8 gives
     * 6, 9 gives 7 and 10 gives 9. Shape 6 gives 5 when sex is 1 and otherwise 3, shape 7 gives 6
     * when sex is 1 and otherwise 5, and any other code gives 0.
     */
    public static int mapToShareBodyType(int bodyShape, UserBase userBase) {
        short sex = userBase.getSex();
        if (bodyShape != 1) {
            if (bodyShape != 2) {
                if (bodyShape != 3) {
                    if (bodyShape != 4) {
                        if (bodyShape != 5) {
                            if (bodyShape != 6) {
                                if (bodyShape != 7) {
                                    if (bodyShape != 8) {
                                        return bodyShape != 9 ? bodyShape != 10 ? 0 : 9 : 7;
                                    }
                                    return 6;
                                } else if (sex == 1) {
                                    return 6;
                                } else {
                                    return 5;
                                }
                            } else if (sex == 1) {
                                return 5;
                            }
                        }
                        return 3;
                    }
                    return 1;
                }
                return 8;
            }
            return 4;
        }
        return 2;
    }

    public static void saveTargetType(int targetType) {
        ShareWeighPreferences.setTargetTypeLast(targetType);
    }

    /**
     * The context must be a FragmentActivity, because the cast comes before the checks. A
     * finishing activity or a closed flip device returns without showing anything. The two charts
     * go in as serializable arguments under these keys.
     */
    public static void showBodyChangeDialog(Context context, WeightChart weightChartLast, WeightChart weightChartNow) {
        ShareBodyChangeDialog shareBodyChangeDialog = new ShareBodyChangeDialog();
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        if (fragmentActivity == null || fragmentActivity.isFinishing() || FoldUtil.isFlipDeviceClosed(fragmentActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("weightChartLast", weightChartLast);
        bundle.putSerializable("weightChartNow", weightChartNow);
        shareBodyChangeDialog.setArguments(bundle);
        shareBodyChangeDialog.show(fragmentActivity.getSupportFragmentManager(), "ShareBodyChangeDialog");
    }

    public static void showDialog(Context context, ArrayList<WeightChart> weightCharts, int dialogType) {
        showWeightChangeDialog(context, weightCharts, dialogType);
    }

    /**
     * Uses the same guards as showBodyChangeDialog. The chart list is passed whole as a
     * serializable argument, together with the dialog type.
     */
    public static void showWeightChangeDialog(Context context, ArrayList<WeightChart> weightCharts, int dialogType) {
        FileLogger.debug(TAG, " showWeightChangeDialog weightChartList = " + weightCharts.size());
        ShareWeightChangeDialog shareWeightChangeDialog = new ShareWeightChangeDialog();
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        if (fragmentActivity == null || fragmentActivity.isFinishing() || FoldUtil.isFlipDeviceClosed(fragmentActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("weightCharts", weightCharts);
        bundle.putInt("dialogType", dialogType);
        shareWeightChangeDialog.setArguments(bundle);
        shareWeightChangeDialog.show(fragmentActivity.getSupportFragmentManager(), "shareWeightChangeDialog");
    }

    /**
     * Runs on the calling thread, because queryLast returns its chart directly. Readings with fat
     * of 0 or less are skipped. Query kind 21 is bounded by the stored body start date and today's
     * date number minus one. When it yields no chart, the start date moves to the new chart and
     * false is returned.
     */
    public static boolean tryOpenBodyChangeDialog(Context context, WeightChart weightChartNow) {
        FileLogger.debug(TAG, "isOpenBodyChangeDialog weightChartNow.fat = " + weightChartNow.getFat());
        if (weightChartNow.getFat() <= 0.0f) {
            return false;
        }
        boolean isUp = ShareWeighPreferences.getTargetTypeLast() == 3;
        int bodyStartTime = ShareWeighPreferences.getBodyStartTime();
        UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
        FileLogger.debug(TAG, "isOpenBodyChangeDialog bodyStartTime = " + bodyStartTime);
        WeightChartDBManager weightChartDBManager = new WeightChartDBManager(context, 21, new Object[]{Integer.valueOf(currentUser.getUserId()), Integer.valueOf(bodyStartTime), Integer.valueOf(DateUtils2.formatAsInt(new Date(), EnumDateFormatter.DATE_NUM) - 1)});
        WeightChart weightChartLast = weightChartDBManager.queryLast(WeightChart.class);
        int shareBodyType = calcBodyType(weightChartNow.getBmi(), weightChartNow.getFat(), currentUser);
        if (weightChartLast == null) {
            FileLogger.debug(TAG, "isOpenBodyChangeDialog weightChartLast = null ");
            ShareWeighPreferences.setBodyStartTime(weightChartNow.getDateNum());
        } else {
            FileLogger.debug(TAG, "isOpenBodyChangeDialog weightChartLast = " + weightChartLast);
            int bodyTypeLast = calcBodyType(weightChartLast.getBmi(), weightChartLast.getFat(), currentUser);
            Set<String> bodyTypeSet = ShareWeighPreferences.getBodyTypeSet();
            FileLogger.debug(TAG, "isOpenBodyChangeDialog bodyTypeLast = " + bodyTypeLast + " shareBodyType = " + shareBodyType + "  isUp = " + isUp);
            // An upward target needs a higher type that is below 7, and any other target needs a
            // lower type. In both cases the type must not already be in the stored set. Example,
            // not up: last type 8, new type 3 and a set without "3" shows the dialog, records "3"
            // and moves the start date, so type 3 cannot trigger again until the set is cleared.
            if (isUp && shareBodyType > bodyTypeLast && shareBodyType < 7 && (bodyTypeSet == null || !bodyTypeSet.contains(String.valueOf(shareBodyType)))) {
                showBodyChangeDialog(context, weightChartLast, weightChartNow);
                ShareWeighPreferences.setBodyStartTime(weightChartNow.getDateNum());
                ShareWeighPreferences.addBodyType(shareBodyType);
                return true;
            } else if (!isUp && shareBodyType < bodyTypeLast && (bodyTypeSet == null || !bodyTypeSet.contains(String.valueOf(shareBodyType)))) {
                showBodyChangeDialog(context, weightChartLast, weightChartNow);
                ShareWeighPreferences.setBodyStartTime(weightChartNow.getDateNum());
                ShareWeighPreferences.addBodyType(shareBodyType);
                return true;
            }
        }
        return false;
    }

    public static int resolveDialogType(List<WeightChart> list, boolean isUp) {
        return getWeightDialogType(list, isUp);
    }

    /**
     * The target type is the latest target's type while UserDataFacade.isNewTargetUpgrade() is true,
     * and 1 otherwise or when no target exists.
     */
    public static void updateTargetType(Context context) {
        int targetType;
        FileLogger.debug(TAG, " changeTarget last = " + ShareWeighPreferences.getTargetTypeLast());
        // The latest target is looked up by the stored uid, not by the current user's id.
        if (UserDataFacade.isNewTargetUpgrade()) {
            NewTargetBean newTargetBean = new NewTargetDBManager(context, 0, new Object[]{Integer.valueOf(UserInfoUtil.getInstance().getStoredUId())}).queryLast(NewTargetBean.class);
            targetType = newTargetBean != null ? newTargetBean.getTargetType() : 1;
        } else {
            targetType = 1;
        }
        // State is reset only when the target switches between type 0 and any other type: 0 to 3
        // resets, but 1 to 3 does not. With nothing stored, the last type reads -1, which counts
        // as non-zero here.
        if ((targetType == 0) != (ShareWeighPreferences.getTargetTypeLast() == 0)) {
            final int newTargetType = targetType;
            // The reset runs 1500 ms later through ActivityStack, so reads in the meantime still
            // see the old state.
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clears both start dates, the shown body types and the last dialog type, so
                    // the next weigh-in starts fresh windows with every stage eligible again.
                    ShareWeighPreferences.setBodyStartTime(0);
                    ShareWeighPreferences.setBodyTypeSet(null);
                    ShareWeightHelper.saveTargetType(newTargetType);
                    ShareWeighPreferences.setWeightStartTime(0);
                    ShareWeighPreferences.setWeightDialogTypeLast(ShareWeighPreferences.DIALOG_TYPE_NONE);
                }
            }, 1500L);
        }
    }

    /**
     * The body check runs first and synchronously. When it returns true, the result is FALSE
     * without any weight query, so the emitted Boolean reflects only the weight dialog.
     */
    public static Observable<Boolean> checkWeightDialog(Context context, WeightChart weightChart) {
        if (!tryOpenBodyChangeDialog(context, weightChart)) {
            return createWeightDialogObservable(context, weightChart);
        }
        return Observable.just(Boolean.FALSE);
    }
}
