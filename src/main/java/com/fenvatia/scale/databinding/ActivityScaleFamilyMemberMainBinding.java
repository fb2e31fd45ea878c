/*
 * Gathers the views of the activity_scale_family_member_main layout into one object of typed,
 * final references, so callers need not look them up by ID. Control runs from
 * inflate(LayoutInflater) to inflate(LayoutInflater, ViewGroup, boolean) to bind(View) to the
 * private constructor, and bind may also be called directly on an already inflated view. bind
 * finds 31 descendant views by ID in a fixed order and uses the passed view itself as the root
 * ConstraintLayout, so getRoot() and scaleFamilyMemberMainRootLayout return the same object. An
 * instance exists only when every lookup succeeds; otherwise bind throws and names the first
 * missing ID. Each field is set once in the constructor and never changed.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.scale.view.ScaleFamilyMemberMainTitle;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightResultView;
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds one final reference per view of the layout. The class is final and its constructor
 * private, so the static methods are the only way to get an instance, and every instance has
 * passed all of bind's null checks.
 */
public final class ActivityScaleFamilyMemberMainBinding implements ViewBinding {
    /**
     * Private root returned by getRoot(). bind fills it with the very view it was given, cast to
     * ConstraintLayout, so it is the top of the layout and not a child found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * First view bind looks up. If the layout lacks it, bind fails at once, none of the other 30
     * IDs are checked, and the exception names only this first gap.
     */
    @NonNull
    public final ImageView scaleFamilyMemberMainAdultBg;
    @NonNull
    public final FrameLayout scaleFamilyMemberMainAdultContent;
    @NonNull
    public final NestedScrollView scaleFamilyMemberMainAdultLayout;
    /**
     * Typed with a project view class rather than a framework type. bind casts the found view to
     * it, so a different class under this ID ends binding in a ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public final MagicWeightResultView scaleFamilyMemberMainAdultResultView;
    @NonNull
    public final ImageView scaleFamilyMemberMainBg;
    @NonNull
    public final GeneralRoundConstraintLayout scaleFamilyMemberMainBodyInfoBg;
    @NonNull
    public final LinearLayout scaleFamilyMemberMainBottomLayout;
    @NonNull
    public final ConstraintLayout scaleFamilyMemberMainBottomOutLayout;
    @NonNull
    public final ImageView scaleFamilyMemberMainBtnAddBabyImg;
    @NonNull
    public final LinearLayout scaleFamilyMemberMainBtnAddWeight;
    @NonNull
    public final ImageView scaleFamilyMemberMainBtnAddWeightImg;
    @NonNull
    public final ImageView scaleFamilyMemberMainBtnBabyImg;
    @NonNull
    public final LinearLayout scaleFamilyMemberMainBtnBabyMode;
    @NonNull
    public final TextView scaleFamilyMemberMainBtnBabyTv;
    @NonNull
    public final LinearLayout scaleFamilyMemberMainBtnHistory;
    @NonNull
    public final ImageView scaleFamilyMemberMainBtnHistoryImg;
    /**
     * Typed as AvatarView. As with the other custom types, the layout must hold this class or a
     * subclass under the ID for the cast in bind to pass.
     */
    @NonNull
    public final AvatarView scaleFamilyMemberMainHead;
    @NonNull
    public final TextView scaleFamilyMemberMainHeadTv;
    @NonNull
    public final TextView scaleFamilyMemberMainName;
    /**
     * Last of the 20 lookups done before bind casts the root view. The root cast runs only once
     * this view has been found.
     */
    @NonNull
    public final MagicWeightViewNew scaleFamilyMemberMainNumView;
    /**
     * Same object as rootView. bind does not look it up by ID but passes the bound view itself in
     * both places, so changes made through either reference act on the one root ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout scaleFamilyMemberMainRootLayout;
    @NonNull
    public final RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout;
    @NonNull
    public final TextView scaleFamilyMemberMainTeenagerBmiTv;
    /**
     * bind finds this view and the title back, name, permission, state and switch views each by
     * its own ID from the root. How they are nested in the layout therefore does not matter to
     * bind.
     */
    @NonNull
    public final ScaleFamilyMemberMainTitle scaleFamilyMemberMainTitle;
    @NonNull
    public final ImageView scaleFamilyMemberMainTitleBack;
    @NonNull
    public final TextView scaleFamilyMemberMainTitleName;
    @NonNull
    public final TextView scaleFamilyMemberMainTitlePermissionTv;
    @NonNull
    public final TextView scaleFamilyMemberMainTitleState;
    @NonNull
    public final ConstraintLayout scaleFamilyMemberMainTitleStateLayout;
    @NonNull
    public final ImageView scaleFamilyMemberMainTitleSwitch;
    @NonNull
    public final ConstraintLayout scaleFamilyMemberMainUserinfoLayout;
    /**
     * Last view bind checks. Reaching its null check means all 30 earlier lookups and the root
     * cast have succeeded, and a non-null result here is the only way bind returns.
     */
    @NonNull
    public final LinearLayout scaleFamilyMemberMainWeightNumLayout;

    /**
     * Only stores its 33 arguments and checks nothing, relying on bind having rejected every null
     * beforehand. Many parameters share a type (eight ImageViews, seven TextViews, five
     * LinearLayouts), so swapping two arguments in the call from bind would compile yet wire a
     * field to the wrong view. The argument order there must match this list exactly.
     */
    private ActivityScaleFamilyMemberMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView scaleFamilyMemberMainAdultBg, @NonNull FrameLayout scaleFamilyMemberMainAdultContent, @NonNull NestedScrollView scaleFamilyMemberMainAdultLayout, @NonNull MagicWeightResultView scaleFamilyMemberMainAdultResultView, @NonNull ImageView scaleFamilyMemberMainBg, @NonNull GeneralRoundConstraintLayout scaleFamilyMemberMainBodyInfoBg, @NonNull LinearLayout scaleFamilyMemberMainBottomLayout, @NonNull ConstraintLayout scaleFamilyMemberMainBottomOutLayout, @NonNull ImageView scaleFamilyMemberMainBtnAddBabyImg, @NonNull LinearLayout scaleFamilyMemberMainBtnAddWeight, @NonNull ImageView scaleFamilyMemberMainBtnAddWeightImg, @NonNull ImageView scaleFamilyMemberMainBtnBabyImg, @NonNull LinearLayout scaleFamilyMemberMainBtnBabyMode, @NonNull TextView scaleFamilyMemberMainBtnBabyTv, @NonNull LinearLayout scaleFamilyMemberMainBtnHistory, @NonNull ImageView scaleFamilyMemberMainBtnHistoryImg, @NonNull AvatarView scaleFamilyMemberMainHead, @NonNull TextView scaleFamilyMemberMainHeadTv, @NonNull TextView scaleFamilyMemberMainName, @NonNull MagicWeightViewNew scaleFamilyMemberMainNumView, @NonNull ConstraintLayout scaleFamilyMemberMainRootLayout, @NonNull RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout, @NonNull TextView scaleFamilyMemberMainTeenagerBmiTv, @NonNull ScaleFamilyMemberMainTitle scaleFamilyMemberMainTitle, @NonNull ImageView scaleFamilyMemberMainTitleBack, @NonNull TextView scaleFamilyMemberMainTitleName, @NonNull TextView scaleFamilyMemberMainTitlePermissionTv, @NonNull TextView scaleFamilyMemberMainTitleState, @NonNull ConstraintLayout scaleFamilyMemberMainTitleStateLayout, @NonNull ImageView scaleFamilyMemberMainTitleSwitch, @NonNull ConstraintLayout scaleFamilyMemberMainUserinfoLayout, @NonNull LinearLayout scaleFamilyMemberMainWeightNumLayout) {
        // The assignments follow the parameter order, which is also the order of the lookups in
        // bind, with the root layout in the slot matching its field.
        this.rootView = rootView;
        this.scaleFamilyMemberMainAdultBg = scaleFamilyMemberMainAdultBg;
        this.scaleFamilyMemberMainAdultContent = scaleFamilyMemberMainAdultContent;
        this.scaleFamilyMemberMainAdultLayout = scaleFamilyMemberMainAdultLayout;
        this.scaleFamilyMemberMainAdultResultView = scaleFamilyMemberMainAdultResultView;
        this.scaleFamilyMemberMainBg = scaleFamilyMemberMainBg;
        this.scaleFamilyMemberMainBodyInfoBg = scaleFamilyMemberMainBodyInfoBg;
        this.scaleFamilyMemberMainBottomLayout = scaleFamilyMemberMainBottomLayout;
        this.scaleFamilyMemberMainBottomOutLayout = scaleFamilyMemberMainBottomOutLayout;
        this.scaleFamilyMemberMainBtnAddBabyImg = scaleFamilyMemberMainBtnAddBabyImg;
        this.scaleFamilyMemberMainBtnAddWeight = scaleFamilyMemberMainBtnAddWeight;
        this.scaleFamilyMemberMainBtnAddWeightImg = scaleFamilyMemberMainBtnAddWeightImg;
        this.scaleFamilyMemberMainBtnBabyImg = scaleFamilyMemberMainBtnBabyImg;
        this.scaleFamilyMemberMainBtnBabyMode = scaleFamilyMemberMainBtnBabyMode;
        this.scaleFamilyMemberMainBtnBabyTv = scaleFamilyMemberMainBtnBabyTv;
        this.scaleFamilyMemberMainBtnHistory = scaleFamilyMemberMainBtnHistory;
        this.scaleFamilyMemberMainBtnHistoryImg = scaleFamilyMemberMainBtnHistoryImg;
        this.scaleFamilyMemberMainHead = scaleFamilyMemberMainHead;
        this.scaleFamilyMemberMainHeadTv = scaleFamilyMemberMainHeadTv;
        this.scaleFamilyMemberMainName = scaleFamilyMemberMainName;
        this.scaleFamilyMemberMainNumView = scaleFamilyMemberMainNumView;
        this.scaleFamilyMemberMainRootLayout = scaleFamilyMemberMainRootLayout;
        this.scaleFamilyMemberMainTeenagerBmiLayout = scaleFamilyMemberMainTeenagerBmiLayout;
        this.scaleFamilyMemberMainTeenagerBmiTv = scaleFamilyMemberMainTeenagerBmiTv;
        this.scaleFamilyMemberMainTitle = scaleFamilyMemberMainTitle;
        this.scaleFamilyMemberMainTitleBack = scaleFamilyMemberMainTitleBack;
        this.scaleFamilyMemberMainTitleName = scaleFamilyMemberMainTitleName;
        this.scaleFamilyMemberMainTitlePermissionTv = scaleFamilyMemberMainTitlePermissionTv;
        this.scaleFamilyMemberMainTitleState = scaleFamilyMemberMainTitleState;
        this.scaleFamilyMemberMainTitleStateLayout = scaleFamilyMemberMainTitleStateLayout;
        this.scaleFamilyMemberMainTitleSwitch = scaleFamilyMemberMainTitleSwitch;
        this.scaleFamilyMemberMainUserinfoLayout = scaleFamilyMemberMainUserinfoLayout;
        this.scaleFamilyMemberMainWeightNumLayout = scaleFamilyMemberMainWeightNumLayout;
    }

    /**
     * Satisfies ViewBinding by returning the view bind was given, typed as ConstraintLayout. It is
     * the view to show or attach when the layout was inflated without a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so LayoutInflater ignores any layout_ attributes
     * on the XML root. The caller gets the root through getRoot() and decides where it goes. Like
     * bind, it throws if a required view is absent.
     */
    @NonNull
    public static ActivityScaleFamilyMemberMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates the layout, optionally appends it to viewGroup, and binds it. viewGroup may be null
     * only when z is false; with z true it must be non-null because addView is called on it. A
     * non-null viewGroup also supplies layout params for the root during inflation, even when z is
     * false.
     */
    @NonNull
    public static ActivityScaleFamilyMemberMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. With true, LayoutInflater returns the parent rather
        // than the inflated root, and bind must receive the layout's own root to cast it to
        // ConstraintLayout and find the IDs beneath it.
        View inflate = layoutInflater.inflate(R.layout.activity_scale_family_member_main, viewGroup, false);
        // Attaching is done by hand instead, adding the root as the last child of viewGroup. For
        // example, a parent with two children gets this root at index 2.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView. It searches only under the inflated root, so the parent's
        // other children never affect the result.
        return bind(inflate);
    }

    /**
     * Accepts a view inflated elsewhere and wraps it. It checks 31 IDs in a fixed order, each
     * check nested inside the one before, and builds the binding only in the innermost branch; any
     * null result falls through every closing brace to the throw below. findViewById searches the
     * view itself and all its descendants, so an ID placed anywhere in the tree counts.
     */
    @NonNull
    public static ActivityScaleFamilyMemberMainBinding bind(@NonNull View view) {
        // i always holds the ID being looked up. It is set just before each findViewById, so when
        // a lookup returns null and control falls to the throw, i names that view. Its first value
        // covers the very first lookup.
        int i = R.id.scale_family_member_main_adult_bg;
        // Each cast is checked only at run time. A view of another class under this ID throws
        // ClassCastException here, before any null check, so the missing-view message never covers
        // a type mismatch.
        ImageView scaleFamilyMemberMainAdultBg = (ImageView) view.findViewById(R.id.scale_family_member_main_adult_bg);
        if (scaleFamilyMemberMainAdultBg != null) {
            // Worked case: if adult_bg is found but adult_content is not, i has just been set to
            // scale_family_member_main_adult_content. The null check then fails, and the exception
            // names that ID, not adult_bg.
            i = R.id.scale_family_member_main_adult_content;
            FrameLayout scaleFamilyMemberMainAdultContent = (FrameLayout) view.findViewById(R.id.scale_family_member_main_adult_content);
            if (scaleFamilyMemberMainAdultContent != null) {
                i = R.id.scale_family_member_main_adult_layout;
                NestedScrollView scaleFamilyMemberMainAdultLayout = (NestedScrollView) view.findViewById(R.id.scale_family_member_main_adult_layout);
                if (scaleFamilyMemberMainAdultLayout != null) {
                    i = R.id.scale_family_member_main_adult_result_view;
                    MagicWeightResultView scaleFamilyMemberMainAdultResultView = (MagicWeightResultView) view.findViewById(R.id.scale_family_member_main_adult_result_view);
                    if (scaleFamilyMemberMainAdultResultView != null) {
                        i = R.id.scale_family_member_main_bg;
                        ImageView scaleFamilyMemberMainBg = (ImageView) view.findViewById(R.id.scale_family_member_main_bg);
                        if (scaleFamilyMemberMainBg != null) {
                            i = R.id.scale_family_member_main_body_info_bg;
                            GeneralRoundConstraintLayout scaleFamilyMemberMainBodyInfoBg = (GeneralRoundConstraintLayout) view.findViewById(R.id.scale_family_member_main_body_info_bg);
                            if (scaleFamilyMemberMainBodyInfoBg != null) {
                                i = R.id.scale_family_member_main_bottom_layout;
                                LinearLayout scaleFamilyMemberMainBottomLayout = (LinearLayout) view.findViewById(R.id.scale_family_member_main_bottom_layout);
                                if (scaleFamilyMemberMainBottomLayout != null) {
                                    i = R.id.scale_family_member_main_bottom_out_layout;
                                    ConstraintLayout scaleFamilyMemberMainBottomOutLayout = (ConstraintLayout) view.findViewById(R.id.scale_family_member_main_bottom_out_layout);
                                    if (scaleFamilyMemberMainBottomOutLayout != null) {
                                        i = R.id.scale_family_member_main_btn_add_baby_img;
                                        ImageView scaleFamilyMemberMainBtnAddBabyImg = (ImageView) view.findViewById(R.id.scale_family_member_main_btn_add_baby_img);
                                        if (scaleFamilyMemberMainBtnAddBabyImg != null) {
                                            i = R.id.scale_family_member_main_btn_add_weight;
                                            LinearLayout scaleFamilyMemberMainBtnAddWeight = (LinearLayout) view.findViewById(R.id.scale_family_member_main_btn_add_weight);
                                            if (scaleFamilyMemberMainBtnAddWeight != null) {
                                                i = R.id.scale_family_member_main_btn_add_weight_img;
                                                ImageView scaleFamilyMemberMainBtnAddWeightImg = (ImageView) view.findViewById(R.id.scale_family_member_main_btn_add_weight_img);
                                                if (scaleFamilyMemberMainBtnAddWeightImg != null) {
                                                    i = R.id.scale_family_member_main_btn_baby_img;
                                                    ImageView scaleFamilyMemberMainBtnBabyImg = (ImageView) view.findViewById(R.id.scale_family_member_main_btn_baby_img);
                                                    if (scaleFamilyMemberMainBtnBabyImg != null) {
                                                        i = R.id.scale_family_member_main_btn_baby_mode;
                                                        LinearLayout scaleFamilyMemberMainBtnBabyMode = (LinearLayout) view.findViewById(R.id.scale_family_member_main_btn_baby_mode);
                                                        if (scaleFamilyMemberMainBtnBabyMode != null) {
                                                            i = R.id.scale_family_member_main_btn_baby_tv;
                                                            TextView scaleFamilyMemberMainBtnBabyTv = (TextView) view.findViewById(R.id.scale_family_member_main_btn_baby_tv);
                                                            if (scaleFamilyMemberMainBtnBabyTv != null) {
                                                                i = R.id.scale_family_member_main_btn_history;
                                                                LinearLayout scaleFamilyMemberMainBtnHistory = (LinearLayout) view.findViewById(R.id.scale_family_member_main_btn_history);
                                                                if (scaleFamilyMemberMainBtnHistory != null) {
                                                                    i = R.id.scale_family_member_main_btn_history_img;
                                                                    ImageView scaleFamilyMemberMainBtnHistoryImg = (ImageView) view.findViewById(R.id.scale_family_member_main_btn_history_img);
                                                                    if (scaleFamilyMemberMainBtnHistoryImg != null) {
                                                                        i = R.id.scale_family_member_main_head;
                                                                        AvatarView scaleFamilyMemberMainHead = (AvatarView) view.findViewById(R.id.scale_family_member_main_head);
                                                                        if (scaleFamilyMemberMainHead != null) {
                                                                            i = R.id.scale_family_member_main_head_tv;
                                                                            TextView scaleFamilyMemberMainHeadTv = (TextView) view.findViewById(R.id.scale_family_member_main_head_tv);
                                                                            if (scaleFamilyMemberMainHeadTv != null) {
                                                                                i = R.id.scale_family_member_main_name;
                                                                                TextView scaleFamilyMemberMainName = (TextView) view.findViewById(R.id.scale_family_member_main_name);
                                                                                if (scaleFamilyMemberMainName != null) {
                                                                                    i = R.id.scale_family_member_main_num_view;
                                                                                    MagicWeightViewNew scaleFamilyMemberMainNumView = (MagicWeightViewNew) view.findViewById(R.id.scale_family_member_main_num_view);
                                                                                    if (scaleFamilyMemberMainNumView != null) {
                                                                                        // The root is not found by ID, so i is not changed
                                                                                        // and still holds the num_view ID. No null check is
                                                                                        // needed because view is the argument itself. If the
                                                                                        // inflated root is not a ConstraintLayout, the cast
                                                                                        // throws ClassCastException and the 11 remaining
                                                                                        // lookups never run.
                                                                                        ConstraintLayout scaleFamilyMemberMainRootLayout = (ConstraintLayout) view;
                                                                                        // Lookups resume after the root cast. From here on,
                                                                                        // a missing view means the first 20 views and the
                                                                                        // root's type were all correct.
                                                                                        i = R.id.scale_family_member_main_teenager_bmi_layout;
                                                                                        RelativeLayout scaleFamilyMemberMainTeenagerBmiLayout = (RelativeLayout) view.findViewById(R.id.scale_family_member_main_teenager_bmi_layout);
                                                                                        if (scaleFamilyMemberMainTeenagerBmiLayout != null) {
                                                                                            i = R.id.scale_family_member_main_teenager_bmi_tv;
                                                                                            TextView scaleFamilyMemberMainTeenagerBmiTv = (TextView) view.findViewById(R.id.scale_family_member_main_teenager_bmi_tv);
                                                                                            if (scaleFamilyMemberMainTeenagerBmiTv != null) {
                                                                                                i = R.id.scale_family_member_main_title;
                                                                                                ScaleFamilyMemberMainTitle scaleFamilyMemberMainTitle = (ScaleFamilyMemberMainTitle) view.findViewById(R.id.scale_family_member_main_title);
                                                                                                if (scaleFamilyMemberMainTitle != null) {
                                                                                                    i = R.id.scale_family_member_main_title_back;
                                                                                                    ImageView scaleFamilyMemberMainTitleBack = (ImageView) view.findViewById(R.id.scale_family_member_main_title_back);
                                                                                                    if (scaleFamilyMemberMainTitleBack != null) {
                                                                                                        i = R.id.scale_family_member_main_title_name;
                                                                                                        TextView scaleFamilyMemberMainTitleName = (TextView) view.findViewById(R.id.scale_family_member_main_title_name);
                                                                                                        if (scaleFamilyMemberMainTitleName != null) {
                                                                                                            i = R.id.scale_family_member_main_title_permission_tv;
                                                                                                            TextView scaleFamilyMemberMainTitlePermissionTv = (TextView) view.findViewById(R.id.scale_family_member_main_title_permission_tv);
                                                                                                            if (scaleFamilyMemberMainTitlePermissionTv != null) {
                                                                                                                i = R.id.scale_family_member_main_title_state;
                                                                                                                TextView scaleFamilyMemberMainTitleState = (TextView) view.findViewById(R.id.scale_family_member_main_title_state);
                                                                                                                if (scaleFamilyMemberMainTitleState != null) {
                                                                                                                    i = R.id.scale_family_member_main_title_state_layout;
                                                                                                                    ConstraintLayout scaleFamilyMemberMainTitleStateLayout = (ConstraintLayout) view.findViewById(R.id.scale_family_member_main_title_state_layout);
                                                                                                                    if (scaleFamilyMemberMainTitleStateLayout != null) {
                                                                                                                        i = R.id.scale_family_member_main_title_switch;
                                                                                                                        ImageView scaleFamilyMemberMainTitleSwitch = (ImageView) view.findViewById(R.id.scale_family_member_main_title_switch);
                                                                                                                        if (scaleFamilyMemberMainTitleSwitch != null) {
                                                                                                                            i = R.id.scale_family_member_main_userinfo_layout;
                                                                                                                            ConstraintLayout scaleFamilyMemberMainUserinfoLayout = (ConstraintLayout) view.findViewById(R.id.scale_family_member_main_userinfo_layout);
                                                                                                                            if (scaleFamilyMemberMainUserinfoLayout != null) {
                                                                                                                                // Final assignment of i. Only this lookup stands
                                                                                                                                // between the checks and the constructor call.
                                                                                                                                i = R.id.scale_family_member_main_weight_num_layout;
                                                                                                                                LinearLayout scaleFamilyMemberMainWeightNumLayout = (LinearLayout) view.findViewById(R.id.scale_family_member_main_weight_num_layout);
                                                                                                                                if (scaleFamilyMemberMainWeightNumLayout != null) {
                                                                                                                                    // The only success path. The root view appears
                                                                                                                                    // twice, first as rootView and again in the position
                                                                                                                                    // of scaleFamilyMemberMainRootLayout; every other
                                                                                                                                    // argument is a local found above, passed in the
                                                                                                                                    // constructor's parameter order.
                                                                                                                                    return new ActivityScaleFamilyMemberMainBinding(scaleFamilyMemberMainRootLayout, scaleFamilyMemberMainAdultBg, scaleFamilyMemberMainAdultContent, scaleFamilyMemberMainAdultLayout, scaleFamilyMemberMainAdultResultView, scaleFamilyMemberMainBg, scaleFamilyMemberMainBodyInfoBg, scaleFamilyMemberMainBottomLayout, scaleFamilyMemberMainBottomOutLayout, scaleFamilyMemberMainBtnAddBabyImg, scaleFamilyMemberMainBtnAddWeight, scaleFamilyMemberMainBtnAddWeightImg, scaleFamilyMemberMainBtnBabyImg, scaleFamilyMemberMainBtnBabyMode, scaleFamilyMemberMainBtnBabyTv, scaleFamilyMemberMainBtnHistory, scaleFamilyMemberMainBtnHistoryImg, scaleFamilyMemberMainHead, scaleFamilyMemberMainHeadTv, scaleFamilyMemberMainName, scaleFamilyMemberMainNumView, scaleFamilyMemberMainRootLayout, scaleFamilyMemberMainTeenagerBmiLayout, scaleFamilyMemberMainTeenagerBmiTv, scaleFamilyMemberMainTitle, scaleFamilyMemberMainTitleBack, scaleFamilyMemberMainTitleName, scaleFamilyMemberMainTitlePermissionTv, scaleFamilyMemberMainTitleState, scaleFamilyMemberMainTitleStateLayout, scaleFamilyMemberMainTitleSwitch, scaleFamilyMemberMainUserinfoLayout, scaleFamilyMemberMainWeightNumLayout);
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
        // Reached only when some lookup returned null, since the success path returns above.
        // getResourceName turns the numeric ID in i into its readable resource name. i only ever
        // holds one of the R.id values assigned above, so the name lookup always refers to an ID
        // of this app's resources.
        String resourceName = view.getResources().getResourceName(i);
        // A NullPointerException is thrown on purpose, so callers see a binding failure as an
        // exception and never as a partly filled binding. The message ends with the full resource
        // name in "package:type/entry" form. For example, if the title view is missing it ends
        // with "com.fenvatia.scale:id/scale_family_member_main_title".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
