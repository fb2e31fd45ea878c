/*
 * Gives typed access to the twenty-one child views of the item_buddy_space_member_rank_record
 * layout under a ConstraintLayout root: a divider View, a ConstraintLayout Group, an ImageView, an
 * ImageDraweeView, a GeneralRoundFrameLayout, a PAGView and fifteen TextViews. bind is the single
 * place an instance is built. It resolves every child by id in a fixed order, casts each to its
 * declared type, and constructs the binding only after all twenty-one lookups succeed. The inflate
 * overloads create the layout and hand its root to bind. A missing child stops the chain with a
 * NullPointerException naming the first absent id; a child of the wrong class fails its cast
 * instead.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

import org.libpag.PAGView;

public final class ItemDalreDorMemberRankRecordBinding implements ViewBinding {

    /**
     * This field is typed only as View, so the layout may declare any view class at
     * divider_buddy_space_record_user without breaking the lookup in bind.
     */
    @NonNull
    public final View dividerDalreDorRecordUser;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to the views the Group references
     * in the layout, so toggling this field changes those views together rather than one at a
     * time.
     */
    @NonNull
    public final Group groupDalreDorRecordClap;

    @NonNull
    public final ImageView ivDalreDorRecordClap;

    /**
     * bind casts this to ImageDraweeView, so the view at iv_buddy_space_user_avatar must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageDraweeView ivDalreDorUserAvatar;

    /**
     * Despite the iv prefix this field is a GeneralRoundFrameLayout, matching the cast in bind;
     * code that treats it as an ImageView will not compile.
     */
    @NonNull
    public final GeneralRoundFrameLayout ivDalreDorUserAvatarVp;

    /**
     * This is a view from the libpag library; bind casts to PAGView, so the layout must declare
     * that class at pag_buddy_space_clap.
     */
    @NonNull
    public final PAGView pagDalreDorClap;

    /**
     * This is the root passed to bind after a ConstraintLayout cast. It is kept private and
     * exposed only through getRoot, so the root's declared type stays ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDalreDorRecordClapCount;

    @NonNull
    public final TextView tvDalreDorRecordDaysCount;

    /**
     * The value and title TextViews come in pairs (fat, food, muscle, sport, weight), and each is
     * bound from its own id, so a layout that drops either member of a pair makes bind throw.
     */
    @NonNull
    public final TextView tvDalreDorRecordFat;

    @NonNull
    public final TextView tvDalreDorRecordFatTitle;

    @NonNull
    public final TextView tvDalreDorRecordFood;

    /**
     * This view is bound like every other field: bind requires it to exist, even though nothing in
     * this class sets its text or visibility.
     */
    @NonNull
    public final TextView tvDalreDorRecordFoodEmpty;

    @NonNull
    public final TextView tvDalreDorRecordFoodTitle;

    @NonNull
    public final TextView tvDalreDorRecordMuscle;

    @NonNull
    public final TextView tvDalreDorRecordMuscleTitle;

    @NonNull
    public final TextView tvDalreDorRecordSport;

    @NonNull
    public final TextView tvDalreDorRecordSportEmpty;

    @NonNull
    public final TextView tvDalreDorRecordSportTitle;

    @NonNull
    public final TextView tvDalreDorRecordWeight;

    @NonNull
    public final TextView tvDalreDorRecordWeightTitle;

    @NonNull
    public final TextView tvDalreDorUserName;

    /**
     * The constructor is private, and its only caller is bind, which has already checked that
     * every argument is non-null. So every public field of an instance can be used without null
     * checks.
     */
    private ItemDalreDorMemberRankRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerDalreDorRecordUser, @NonNull Group groupDalreDorRecordClap, @NonNull ImageView ivDalreDorRecordClap, @NonNull ImageDraweeView ivDalreDorUserAvatar, @NonNull GeneralRoundFrameLayout ivDalreDorUserAvatarVp, @NonNull PAGView pagDalreDorClap, @NonNull TextView tvDalreDorRecordClapCount, @NonNull TextView tvDalreDorRecordDaysCount, @NonNull TextView tvDalreDorRecordFat, @NonNull TextView tvDalreDorRecordFatTitle, @NonNull TextView tvDalreDorRecordFood, @NonNull TextView tvDalreDorRecordFoodEmpty, @NonNull TextView tvDalreDorRecordFoodTitle, @NonNull TextView tvDalreDorRecordMuscle, @NonNull TextView tvDalreDorRecordMuscleTitle, @NonNull TextView tvDalreDorRecordSport, @NonNull TextView tvDalreDorRecordSportEmpty, @NonNull TextView tvDalreDorRecordSportTitle, @NonNull TextView tvDalreDorRecordWeight, @NonNull TextView tvDalreDorRecordWeightTitle, @NonNull TextView tvDalreDorUserName) {
        this.rootView = rootView;
        this.dividerDalreDorRecordUser = dividerDalreDorRecordUser;
        this.groupDalreDorRecordClap = groupDalreDorRecordClap;
        this.ivDalreDorRecordClap = ivDalreDorRecordClap;
        this.ivDalreDorUserAvatar = ivDalreDorUserAvatar;
        this.ivDalreDorUserAvatarVp = ivDalreDorUserAvatarVp;
        this.pagDalreDorClap = pagDalreDorClap;
        this.tvDalreDorRecordClapCount = tvDalreDorRecordClapCount;
        this.tvDalreDorRecordDaysCount = tvDalreDorRecordDaysCount;
        this.tvDalreDorRecordFat = tvDalreDorRecordFat;
        this.tvDalreDorRecordFatTitle = tvDalreDorRecordFatTitle;
        this.tvDalreDorRecordFood = tvDalreDorRecordFood;
        this.tvDalreDorRecordFoodEmpty = tvDalreDorRecordFoodEmpty;
        this.tvDalreDorRecordFoodTitle = tvDalreDorRecordFoodTitle;
        this.tvDalreDorRecordMuscle = tvDalreDorRecordMuscle;
        this.tvDalreDorRecordMuscleTitle = tvDalreDorRecordMuscleTitle;
        this.tvDalreDorRecordSport = tvDalreDorRecordSport;
        this.tvDalreDorRecordSportEmpty = tvDalreDorRecordSportEmpty;
        this.tvDalreDorRecordSportTitle = tvDalreDorRecordSportTitle;
        this.tvDalreDorRecordWeight = tvDalreDorRecordWeight;
        this.tvDalreDorRecordWeightTitle = tvDalreDorRecordWeightTitle;
        this.tvDalreDorUserName = tvDalreDorUserName;
    }

    @NonNull
    public static ItemDalreDorMemberRankRecordBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before calling findChildViewById, so when any lookup returns
        // null the nested ifs fall through with id still holding that failed id. Lookups after the
        // failure are never run, so only the first missing view is reported.
        int id = R.id.divider_buddy_space_record_user;
        View dividerDalreDorRecordUser = ViewBindings.findChildViewById(rootView, id);
        if (dividerDalreDorRecordUser != null) {
            id = R.id.group_buddy_space_record_clap;
            // findChildViewById returns a plain View; if the id exists but names a different
            // class, this cast throws ClassCastException rather than the NullPointerException
            // below.
            Group groupDalreDorRecordClap = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupDalreDorRecordClap != null) {
                id = R.id.iv_buddy_space_record_clap;
                ImageView ivDalreDorRecordClap = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivDalreDorRecordClap != null) {
                    id = R.id.iv_buddy_space_user_avatar;
                    ImageDraweeView ivDalreDorUserAvatar = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
                    if (ivDalreDorUserAvatar != null) {
                        id = R.id.iv_buddy_space_user_avatar_vp;
                        GeneralRoundFrameLayout ivDalreDorUserAvatarVp = (GeneralRoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (ivDalreDorUserAvatarVp != null) {
                            id = R.id.pag_buddy_space_clap;
                            PAGView pagDalreDorClap = (PAGView) ViewBindings.findChildViewById(rootView, id);
                            if (pagDalreDorClap != null) {
                                id = R.id.tv_buddy_space_record_clap_count;
                                TextView tvDalreDorRecordClapCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvDalreDorRecordClapCount != null) {
                                    id = R.id.tv_buddy_space_record_days_count;
                                    TextView tvDalreDorRecordDaysCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDalreDorRecordDaysCount != null) {
                                        id = R.id.tv_buddy_space_record_fat;
                                        TextView tvDalreDorRecordFat = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvDalreDorRecordFat != null) {
                                            id = R.id.tv_buddy_space_record_fat_title;
                                            TextView tvDalreDorRecordFatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvDalreDorRecordFatTitle != null) {
                                                id = R.id.tv_buddy_space_record_food;
                                                TextView tvDalreDorRecordFood = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvDalreDorRecordFood != null) {
                                                    id = R.id.tv_buddy_space_record_food_empty;
                                                    TextView tvDalreDorRecordFoodEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDalreDorRecordFoodEmpty != null) {
                                                        id = R.id.tv_buddy_space_record_food_title;
                                                        TextView tvDalreDorRecordFoodTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvDalreDorRecordFoodTitle != null) {
                                                            id = R.id.tv_buddy_space_record_muscle;
                                                            TextView tvDalreDorRecordMuscle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvDalreDorRecordMuscle != null) {
                                                                id = R.id.tv_buddy_space_record_muscle_title;
                                                                TextView tvDalreDorRecordMuscleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvDalreDorRecordMuscleTitle != null) {
                                                                    id = R.id.tv_buddy_space_record_sport;
                                                                    TextView tvDalreDorRecordSport = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvDalreDorRecordSport != null) {
                                                                        id = R.id.tv_buddy_space_record_sport_empty;
                                                                        TextView tvDalreDorRecordSportEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDalreDorRecordSportEmpty != null) {
                                                                            id = R.id.tv_buddy_space_record_sport_title;
                                                                            TextView tvDalreDorRecordSportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDalreDorRecordSportTitle != null) {
                                                                                id = R.id.tv_buddy_space_record_weight;
                                                                                TextView tvDalreDorRecordWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvDalreDorRecordWeight != null) {
                                                                                    id = R.id.tv_buddy_space_record_weight_title;
                                                                                    TextView tvDalreDorRecordWeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvDalreDorRecordWeightTitle != null) {
                                                                                        // This is the last lookup; reaching it means the
                                                                                        // twenty earlier views were all found.
                                                                                        id = R.id.tv_buddy_space_user_name;
                                                                                        TextView tvDalreDorUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvDalreDorUserName != null) {
                                                                                            // rootView is cast to ConstraintLayout only here,
                                                                                            // after all children are found, so a root of another
                                                                                            // class is reported by ClassCastException at this
                                                                                            // point rather than earlier.
                                                                                            return new ItemDalreDorMemberRankRecordBinding((ConstraintLayout) rootView, dividerDalreDorRecordUser, groupDalreDorRecordClap, ivDalreDorRecordClap, ivDalreDorUserAvatar, ivDalreDorUserAvatarVp, pagDalreDorClap, tvDalreDorRecordClapCount, tvDalreDorRecordDaysCount, tvDalreDorRecordFat, tvDalreDorRecordFatTitle, tvDalreDorRecordFood, tvDalreDorRecordFoodEmpty, tvDalreDorRecordFoodTitle, tvDalreDorRecordMuscle, tvDalreDorRecordMuscleTitle, tvDalreDorRecordSport, tvDalreDorRecordSportEmpty, tvDalreDorRecordSportTitle, tvDalreDorRecordWeight, tvDalreDorRecordWeightTitle, tvDalreDorUserName);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if tv_buddy_space_record_food_empty is missing while the eleven views
        // before it exist, id holds R.id.tv_buddy_space_record_food_empty here. getResourceName
        // then turns it into its full package:id/name form for the message. getResourceName throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDalreDorMemberRankRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the root's layout_ attributes from the XML are
        // not turned into LayoutParams. Use the three-argument form when the row will live in a
        // known ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDalreDorMemberRankRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false so inflate returns the layout
        // root itself, which bind needs. parent still supplies LayoutParams, and the manual
        // addView below attaches the root when asked. parent must be non-null if attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_buddy_space_member_rank_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Each call returns the same ConstraintLayout that bind stored, so callers can attach or
        // measure it repeatedly without re-binding.
        return this.rootView;
    }
}
