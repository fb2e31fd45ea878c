/*
 * Renders a list of challenge levels in a RecyclerView and starts the one the user taps. setLevels
 * swaps in a new list and refreshes all rows. onBindViewHolder fills each row and works out
 * whether it is open from the previous level's success flag. It also builds the launch data for
 * both launcher paths and wires the row's button to startChallenge. startChallenge then picks the
 * launcher from the source type given to the constructor and records the click.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeLevelsBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import rope.v2.RopeRouter;

/**
 * Shows challenge levels and launches a level either through the RopeV1 launcher or the DraleRex
 * start screen, depending on the source type.
 */
public class RopeV2ChallengeLevelAdapter extends RecyclerView.Adapter<RopeV2ChallengeLevelAdapter.ChallengeViewHolder> {

    private final Context context;

    /**
     * Starts empty, so getItemCount returns 0 until setLevels is called; setLevels stores the
     * caller's list reference rather than a copy.
     */
    private List<RopeV2ChallengeLevelsBean> levels = new ArrayList<>();
    private RopeV2Enums.ChallengeFromType challengeFromType = RopeV2Enums.ChallengeFromType.DraleRex;

    public RopeV2ChallengeLevelAdapter(@NonNull Context context, RopeV2Enums.ChallengeFromType challengeFromType) {
        this.context = context;
        this.challengeFromType = challengeFromType;
    }

    @NonNull
    @Override
    public ChallengeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ChallengeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rope_common_challenge, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ChallengeViewHolder holder, int position) {
        // Skips binding when the list is null, the position is past the end or the entry is null;
        // the holder then keeps whatever it showed before.
        if (levels == null || position > levels.size() - 1 || levels.get(position) == null) {
            return;
        }

        RopeV2ChallengeLevelsBean levelsBean = levels.get(position);


        // A level is open when it is the first one or the previous one was passed
        boolean inChallengeMode = false;
        // A row is open if it is first or the level before it has isSuccess 1; with levels
        // [passed, not passed, not passed], rows 0 and 1 are open and row 2 is locked.
        if (position == 0 || (position > 0 && levels.get(position - 1).getIsSuccess() == 1)) {
            inChallengeMode = true;
        }

        holder.userSuccessNumView.setTypeface(FontUtils.getTypeface(context));
        holder.descView.setTypeface(FontUtils.getTypeface(context));
        holder.titleView.setText(levelsBean.getLevelName());



        // The success head count goes through NumberUtils.formatNumber before it is put into the
        // localized format string.
        holder.successPeopleView.setText(String.format(context.getString(R.string.dralerex_challenge_success_num), NumberUtils.formatNumber(levelsBean.getSuccessPersonNum())));
        holder.userSuccessNumView.setText(String.valueOf(levelsBean.getMySuccessCount()));

        String desc = context.getString(R.string.challenge);
        // Type 1 is the count mode and type 2 the time-limit mode; any other type keeps the
        // generic challenge text as its description.
        switch (levelsBean.getType()) {
            case 1://跳绳数量；
                desc = String.format(context.getString(R.string.dralerex_count_mode_level_desc), levelsBean.getTargetCount());
                break;
            case 2://时间限制
                // Integer division drops the remainder, so a limit duration of 150 is shown as 2.
                int limitTime = levelsBean.getLimitDuration() / 60;
                desc = String.format(context.getString(R.string.dralerex_time_mode_level_desc), limitTime, levelsBean.getTargetCount());
                break;
            default:
                break;
        }
        holder.descView.setText(desc);

        // Launch data for the RopeV1 path; gapRope is true only for type 1 levels.
        ChallengeModel model = new ChallengeModel();
        model.setChallengeId(levelsBean.getId());
        model.setTargetCount(levelsBean.getTargetCount());
        model.setChallengeCount(levelsBean.getMySuccessCount());
        model.setGapRope(levelsBean.getType() == 1);
        model.setTargetDuration(levelsBean.getLimitDuration());
        model.setTitle(levelsBean.getLevelName());

        // Launch data for the DraleRex path; its train name is the same description text shown in
        // the row.
        ChallengeTrainBean challengeBean = new ChallengeTrainBean();
        challengeBean.setTargetCount(levelsBean.getTargetCount());
        challengeBean.setLevelName(levelsBean.getLevelName());
        challengeBean.setLevel(levelsBean.getLevel());
        challengeBean.setLimitTime(levelsBean.getLimitDuration());
        challengeBean.setTrainName(desc);
        challengeBean.setChallengeId(levelsBean.getId());

        // The listener is set on every row, locked ones included; setOnClickListener makes a view
        // clickable, so the setClickable calls below must come after this line.
        holder.challengeButton.setOnClickListener(v -> startChallenge(model, levelsBean, challengeBean, v));

        // Each branch sets every styled property, so a recycled holder never keeps the look of an
        // open row on a locked one, or the reverse.
        if (inChallengeMode) {

            holder.challengeButton.setClickable(true);
            holder.challengeButton.setText(context.getString(R.string.challenge));
            holder.challengeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_13_round_blue_stoke_btn));
            holder.challengeButton.setTextColor(ContextCompat.getColor(context, R.color.skin_new_theme_blue));
            holder.challengeButton.setAlpha(1f);
            holder.titleView.setAlpha(1f);
            holder.descView.setAlpha(1f);
            holder.imageView.setAlpha(1f);
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ts_list_success));
            holder.userSuccessNumView.setAlpha(1f);

        } else {
            holder.challengeButton.setClickable(false);
            holder.challengeButton.setText(context.getString(R.string.notopen));
            holder.challengeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.radius_13_round_black_stoke_btn));
            holder.challengeButton.setTextColor(ContextCompat.getColor(context, R.color.theme_text_color));
            holder.challengeButton.setAlpha(0.3f);
            holder.titleView.setAlpha(0.5f);
            holder.descView.setAlpha(0.5f);
            holder.imageView.setAlpha(0.5f);
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ts_list_failornormal));
            holder.userSuccessNumView.setAlpha(0.5f);
        }
    }

    /**
     * RopeV1 hands the model to the router. DraleRex sets the challenge type from the level type
     * and opens the start screen in CHALLENGE mode. In every case the click is tracked afterwards.
     */
    @SensorsDataInstrumented
    private void startChallenge(ChallengeModel challengeModel, RopeV2ChallengeLevelsBean levelsBean, ChallengeTrainBean challengeBean, View v) {
        switch (challengeFromType) {
            case RopeV1:
                //RopeV1逻辑
                RopeRouter.openChallengeV1(context, challengeModel);
                break;
            case DraleRex:
                // A level type other than 1 or 2 leaves the bean's challenge type unset, and the
                // start screen is still opened.
                switch (levelsBean.getType()) {
                    case 1:
                        challengeBean.setChallengeType(RopeV2Enums.ChallengeType.UNINTERRUPTED);
                        break;
                    case 2:
                        challengeBean.setChallengeType(RopeV2Enums.ChallengeType.TIME_LIMIT);
                        challengeBean.setLimitTime(levelsBean.getLimitDuration());
                        break;
                }

                RopeV2TrainStartActivity.Companion.start(context, RopeV2Enums.TrainMode.CHALLENGE, challengeBean);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLevels(@NonNull List<RopeV2ChallengeLevelsBean> levels) {
        // A null list is ignored and the current list is kept; otherwise the whole list reference
        // is replaced, so every row is refreshed.
        if (levels != null) {
            this.levels = levels;
            notifyDataSetChanged();
        }

    }

    /**
     * Holds the row's views, looked up once when the holder is created so binding does no further
     * lookups.
     */
    static class ChallengeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descView;
        TextView challengeButton;

        TextView successPeopleView;
        TextView userSuccessNumView;

        ImageView imageView;

        ChallengeViewHolder(@NonNull View itemView) {
            super(itemView);
            int position = getAdapterPosition();
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descView = (TextView) itemView.findViewById(R.id.tv_des);
            challengeButton = (TextView) itemView.findViewById(R.id.btn_challenge);
            successPeopleView = (TextView) itemView.findViewById(R.id.tv_success_people);
            userSuccessNumView = (TextView) itemView.findViewById(R.id.user_success_num);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
