package com.fenvatia.haoqing.rope.exercise.challenge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.rope.R;

import java.util.ArrayList;
import java.util.List;

import app.util7.FontCache;

/**
 * Binds one ChallengeModel per row. The rows before the first unfinished challenge, and that
 * challenge itself, are playable. Every row after it is shown locked.
 */
public class ChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ChallengeModel> challenges;

    /**
     * Index of the last playable row. It stays 100 until setChallenges finds an entry with
     * isChallenged false. If every entry is done, the loop leaves the previous value in place.
     */
    public int maxUnlockedPosition = 100;

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    /**
     * The first entry not yet challenged sets the boundary. Flags [true, true, false, false] give
     * 2, so rows 0–2 are open and row 3 is locked. The list is kept by reference, and a null list
     * throws at size().
     */
    public void setChallenges(List<ChallengeModel> challenges) {
        this.challenges = challenges;
        for (int i = 0; i < challenges.size(); i++) {
            if (!challenges.get(i).isChallenged()) {
                maxUnlockedPosition = i;
                break;
            }
        }
        // Full refresh, because both the data and the lock boundary may have changed.
        notifyDataSetChanged();
    }

    public ChallengeAdapter(Context context) {
        this.context = context;
        challenges = new ArrayList<>();
    }

    public OnItemClickListener listener;

    public void setListener(ChallengeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ChallengeViewHolder.
        ChallengeViewHolder challengeViewHolder = (ChallengeViewHolder) holder;
        ChallengeModel model = challenges.get(position);
        challengeViewHolder.titleText.setText(model.getTitle());
        if (model.isGapRope()) {
            String suffix = context.getString(R.string.home_challenge_target_gap);
            // The layout is "<suffix> <count> 个": the suffix at size 12, the space-count-space run
            // at 20 and the final character at 12. With a 4-character suffix and a count of 200,
            // the length is 10 and the spans are [0,4), [4,9) and [9,10).
            String tar = suffix + " " + model.getTargetCount() + " 个";
            SpannableString spannableString = new SpannableString(tar);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_12)), 0, suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_20)), suffix.length(), spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_12)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            challengeViewHolder.descText.setText(spannableString);
        } else {
            String suffix = context.getString(R.string.home_challenge_target_gap_no);
            // Minutes come from targetDuration / 60, so 90 seconds shows as 1.
            String target = "" + model.getTargetDurationToMin();
            // The layout is "<minutes> <suffix> <count> 个". The minutes and the count are drawn at
            // size 20 and the trailing 个 at 12.
            String tar = target + " " + suffix + " " + model.getTargetCount() + " 个";
            SpannableString spannableString = new SpannableString(tar);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_20)), 0, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_12)), target.length(), suffix.length() + target.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_20)), suffix.length() + target.length() + 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fenvatia.haoqing.base.view.R.dimen.textSize_12)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            challengeViewHolder.descText.setText(spannableString);
        }
        // Both branches set every alpha, text, colour and background because holders are recycled.
        // Leaving one out would carry a previous row's look into this one.
        if (position > maxUnlockedPosition) {
            // With clickable off, touches no longer reach the click listener set in the holder, so
            // a locked row cannot start a challenge.
            challengeViewHolder.challengeButton.setClickable(false);
            challengeViewHolder.challengeButton.setText(context.getString(R.string.challenge_no));
            challengeViewHolder.challengeButton.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
            Drawable drawable = ContextCompat.getDrawable(context, com.fenvatia.haoqing.res.common.R.drawable.radius_13_round_black_stoke_btn);
            challengeViewHolder.challengeButton.setBackground(drawable);
            challengeViewHolder.challengeButton.setAlpha(0.3f);
            challengeViewHolder.titleText.setAlpha(0.5f);
            challengeViewHolder.descText.setAlpha(0.5f);
            challengeViewHolder.imageView.setAlpha(0.5f);
            challengeViewHolder.successNumText.setAlpha(0.5f);
        } else {
            challengeViewHolder.challengeButton.setClickable(true);
            challengeViewHolder.challengeButton.setText(context.getString(R.string.challenge));
            Drawable drawable = ContextCompat.getDrawable(context, com.fenvatia.haoqing.res.common.R.drawable.radius_13_round_blue_stoke_btn);
            challengeViewHolder.challengeButton.setBackground(drawable);
            challengeViewHolder.challengeButton.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
            challengeViewHolder.challengeButton.setAlpha(1.0f);
            challengeViewHolder.titleText.setAlpha(1.0f);
            challengeViewHolder.descText.setAlpha(1.0f);
            challengeViewHolder.imageView.setAlpha(1.0f);
            challengeViewHolder.successNumText.setAlpha(1.0f);
        }
        challengeViewHolder.successNumText.setText(String.valueOf(model.getChallengeSuccCount()));
        // Zero successes shows the fail/normal icon, and any other count shows the success icon.
        if (model.getChallengeSuccCount() == 0) {
            challengeViewHolder.imageView.setImageDrawable(context.getResources().getDrawable(com.fenvatia.haoqing.rope.res.R.drawable.ts_list_failornormal));
        } else {
            challengeViewHolder.imageView.setImageDrawable(context.getResources().getDrawable(com.fenvatia.haoqing.rope.res.R.drawable.ts_list_success));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed
        // only for layout params.
        View itemView = LayoutInflater.from(context).inflate(com.fenvatia.haoqing.rope.res.R.layout.item_rope_common_challenge, parent, false);
        return new ChallengeAdapter.ChallengeViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onClick(int position, ChallengeModel challengeModel);
    }

    /**
     * This is an inner (non-static) class so the holder can reach the adapter's context, listener
     * and list.
     */
    public class ChallengeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public TextView descText;

        public TextView challengeButton;

        public TextView successNumText;

        public ImageView imageView;

        public ChallengeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.fenvatia.haoqing.rope.res.R.id.tv_title);
            descText = itemView.findViewById(com.fenvatia.haoqing.rope.res.R.id.tv_des);
            challengeButton = itemView.findViewById(com.fenvatia.haoqing.rope.res.R.id.btn_challenge);
            successNumText = itemView.findViewById(com.fenvatia.haoqing.rope.res.R.id.user_success_num);
            successNumText.setTypeface(FontCache.getBoldTypeface(context));
            descText.setTypeface(FontCache.getBoldTypeface(context));
            imageView = itemView.findViewById(com.fenvatia.haoqing.rope.res.R.id.image);
            challengeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // Reads the holder's adapter position at click time, not the position it
                        // was bound with.
                        listener.onClick(position, challenges.get(position));
                    }
                }
            });
        }
    }
}
