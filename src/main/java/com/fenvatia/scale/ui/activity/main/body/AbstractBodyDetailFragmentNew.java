/*
 * Provides the base for body-measurement detail cards, one per fragment. newInstance builds a
 * BodyDetailHaveWeightFragmentNew for a clamped card index and packs the chart, time and last
 * weight into its arguments. Static parallel arrays of icons, analytics keys, body keys and
 * description strings are looked up by card position 0 to 14. The fragment reports its visibility
 * to an optional listener. When its index matches the selected card index stored in AlertPrefs, it
 * opens an analytics page in onResume and closes it in onPause.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.analytics.event.EventTracker;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.preferences.AlertPrefs;
import com.fenvatia.scale.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.view.BodyDetailCardView;

import java.util.HashMap;
import java.util.Map;

public class AbstractBodyDetailFragmentNew extends AbstractBaseFragment {
    private static final String TAG3 = "AbstractBodyDetailFragment";

    private VisibilityListener visibilityListener;
    /**
     * Defaults to true, so a fragment that never receives a visibility hint still reports itself
     * shown on resume.
     */
    private boolean visibleToUser = true;

    protected View rootView10;
    protected BodyDetailCardView cardView;
    protected Context context;

    protected int cardIndex;
    protected int bodyType;
    String[] detailMessages;
    String timeString;
    WeightInfo lastWeight;

    /**
     * Returns null when there is no current user, so callers must check the result. Out-of-range
     * indexes are clamped: 20 becomes 14 and -3 becomes 0. cardIndex and bodyType are set as
     * fields, while only the index, chart, time and last weight go into the arguments bundle.
     */
    public static AbstractBodyDetailFragmentNew newInstance(int i, WeightChart chart, int bodyType, WeightInfo lastWeight, String timeString) {
        AbstractBodyDetailFragmentNew fragment;

        if (UserManager.getInstance().getCurrentUser() == null) {
            return null;
        }
        fragment = new BodyDetailHaveWeightFragmentNew();

        // Clamp the card index to the valid range
        if (i > CARD_NORMAL_WEIGHT) {
            i = CARD_NORMAL_WEIGHT;
        }
        if (i < 0) {
            i = CARD_BMI;
        }
        fragment.cardIndex = i;
        fragment.bodyType = bodyType;

        Bundle bundle = new Bundle();
        bundle.putInt("curr", i);
        bundle.putSerializable("weightChart", chart);
        bundle.putString("timeString", timeString);
        bundle.putSerializable("lastWeight", lastWeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Icon drawables by card position. Like the other arrays here, it has 15 entries, one for each
     * position newInstance can produce.
     */
    public static int[] cardIcons = new int[]{
            R.drawable.body_bmiicon,
            R.drawable.body_faticon,
            R.drawable.body_muscleicon,
            -1,
            R.drawable.body_visceralicon,
            R.drawable.list_body_fat_index_notdata,
            R.drawable.list_fat_level_notdata,
            R.drawable.body_bmricon,
            R.drawable.body_moistureicon,
            R.drawable.body_page_fat_mass,
            R.drawable.body_proteinicon,
            R.drawable.body_boneicon,
            R.drawable.body_bodyageicon,
            R.drawable.body_page_less_body_mass,
            R.drawable.list_normal_weight_notdata
    };

    /**
     * Page names passed to EventTracker. onResume and onPause read them by card position,
     * sometimes shifted by two.
     */
    public static final String[] cardKeys = new String[]{
            "card_bmi",
            "card_fat",
            "card_muscle",
            "card_water",
            "card_protein",
            "card_visfat",
            "",
            "card_bmr",
            "card_bodyage",
            "card_bone",
            "",
            "",
            "",
            "",
            ""
    };

    public static String[] bodyKeys = new String[]{
            "bmi",
            "fat",
            "muscle",
            "bodyshape",
            "visfat",
            "bodyfatindex",
            "obesitylevel",
            "bmr",
            "water",
            "fatweight",
            "protein",
            "bone",
            "bodyage",
            "outfatweight",
            "normalweight"
    };
    public static final int CARD_BMI = 0;
    public static final int CARD_FAT = 1;
    public static final int CARD_MUSCLE = 2;
    public static final int CARD_WATER = 3;
    public static final int CARD_PROTEIN = 4;
    public static final int CARD_VISCERAL_FAT = 5;
    public static final int CARD_OBESITY_LEVEL = 6;
    public static final int CARD_BMR = 7;
    public static final int CARD_BODY_AGE = 8;
    public static final int CARD_BONE = 9;
    public static final int CARD_BODY_SHAPE = 10;
    public static final int CARD_BODY_FAT_INDEX = 11;
    public static final int CARD_MOISTURE = 12;
    public static final int CARD_FAT_MASS = 13;
    public static final int CARD_NORMAL_WEIGHT = 14;

    public static Map<Integer, String> cardTitleMap = new HashMap<>();

    public static int[] cardDescIds = new int[]{
            R.string.userBmiDesc,
            R.string.userFatDesc,
            R.string.userMuscleDesc,
            R.string.userBodyShapeDesc,
            R.string.userVisceralDesc,
            R.string.userBodyFatIndexDesc,
            R.string.userFatLevelDesc,
            R.string.userBmrDesc,
            R.string.userWaterDesc,
            R.string.userFatMassDesc,
            R.string.userProteinDesc,
            R.string.userBoneDesc,
            R.string.userBodyAgeDesc,
            R.string.userLessBodyMassDesc,
            R.string.userNormalWeightDesc
    };

    /**
     * Must run while the fragment is attached, since getResources throws otherwise. It fills
     * context and detailMessages for subclasses.
     */
    public void initBasicData() {
        context = getContext();
        detailMessages = getResources().getStringArray(R.array.message_flow_body_detail);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        visibleToUser = visible;
        // The listener gets the real hint only while the fragment is resumed; otherwise it always
        // hears false. onResume later replays true if the last hint was visible.
        if (visibilityListener != null && isResumed()) {
            visibilityListener.onVisibilityChanged(visible);
        } else if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibilityListener != null && visibleToUser) {
            visibilityListener.onVisibilityChanged(true);
        }

        int index = AlertPrefs.getSelectedCardIndex();
        if (index == cardIndex) {
            // For bodyType 7 and cards after CARD_WATER, the key is taken two positions later, but
            // only while that position exists. Card 5 uses cardKeys[7], card 12 uses cardKeys[14],
            // and card 13 falls back to cardKeys[13].
            if (bodyType == 7 && cardIndex > CARD_WATER && cardIndex + 2 < cardKeys.length) {
                EventTracker.pageStart(cardKeys[cardIndex + 2]);
            } else {
                EventTracker.pageStart(cardKeys[cardIndex]);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        int index = AlertPrefs.getSelectedCardIndex();
        if (index == cardIndex) {
            // Repeats the key choice in onResume, so each pageStart is matched by a pageEnd with
            // the same name as long as the selected index has not changed between the two calls.
            if (bodyType == 7 && cardIndex > CARD_WATER && cardIndex + 2 < cardKeys.length) {
                EventTracker.pageEnd(cardKeys[cardIndex + 2]);
            } else {
                EventTracker.pageEnd(cardKeys[cardIndex]);
            }
        }
    }

    /**
     * setUserVisibleHint and onResume notify this listener; passing null stops notifications.
     */
    public void setVisibleInterface(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isShown);
    }
}
