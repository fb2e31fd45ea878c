/*
 * Holds direct references to every view in one fragment layout, so callers can reach each view
 * without repeating id lookups. Callers get an instance from either inflate method, which builds
 * the view tree and passes it to bind, or they call bind on a tree that already exists. bind looks
 * up each of the 41 child views by resource id. If all are found, it builds the holder through the
 * private constructor; otherwise it throws NullPointerException naming the first id it could not
 * find. After construction the instance only stores these references and changes nothing on the
 * views.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.calendarview.CalendarLayout;
import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.dalredor.view.DalreDorMarqueeTextView;
import com.fenvatia.haoqing.community.dalredor.view.DalreDorTeamCardLayout;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class FragmentDalreDorDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * view it receives to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and set once by the constructor, and bind passes each one only
   * after a null check, so every field holds a non-null view for the life of the binding.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Typed as plain View, as is viewDalreDorMessage, so callers get only the base View API on these
   * two unless they cast.
   */
  @NonNull
  public final View dotDalreDorMessage;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group groupDalreDorMessage;

  @NonNull
  public final ImageView ivDalreDorAbout;

  @NonNull
  public final ImageView ivDalreDorMessage;

  /**
   * Fields ending in 1, 2 and 3 are looked up from ids ending in _1, _2 and _3, so code that fills
   * one numbered set must use fields with the same suffix across the avatar, Vp, border, seat,
   * tag, name and point groups.
   */
  @NonNull
  public final ImageDraweeView ivDalreDorRankAvatar1;

  /**
   * Found by its own id, separately from ivDalreDorRankAvatar1; bind does not check how the two
   * views are nested.
   */
  @NonNull
  public final GeneralRoundFrameLayout ivDalreDorRankAvatar1Vp;

  @NonNull
  public final ImageDraweeView ivDalreDorRankAvatar2;

  @NonNull
  public final GeneralRoundFrameLayout ivDalreDorRankAvatar2Vp;

  @NonNull
  public final ImageDraweeView ivDalreDorRankAvatar3;

  @NonNull
  public final GeneralRoundFrameLayout ivDalreDorRankAvatar3Vp;

  @NonNull
  public final ImageView ivDalreDorRankAvatarBorder1;

  @NonNull
  public final ImageView ivDalreDorRankAvatarBorder2;

  @NonNull
  public final ImageView ivDalreDorRankAvatarBorder3;

  @NonNull
  public final ImageView ivDalreDorRankSeat1;

  @NonNull
  public final ImageView ivDalreDorRankSeat2;

  @NonNull
  public final ImageView ivDalreDorRankSeat3;

  @NonNull
  public final ImageView ivDalreDorRankTag1;

  @NonNull
  public final ImageView ivDalreDorRankTag2;

  @NonNull
  public final ImageView ivDalreDorRankTag3;

  @NonNull
  public final DalreDorTeamCardLayout layoutDalreDorTeam;

  /**
   * A Space draws nothing, so this field gives access only to its size and position within the
   * layout.
   */
  @NonNull
  public final Space rankGuideLine;

  /**
   * This class sets no adapter on this RecyclerView or on the two after it, so each shows no items
   * until the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvDalreDorMember;

  @NonNull
  public final RecyclerView rvDalreDorMemberRank;

  @NonNull
  public final RecyclerView rvDalreDorMemberRankRecord;

  @NonNull
  public final TextView tvDalreDorBackToday;

  @NonNull
  public final TextView tvDalreDorExit;

  /**
   * Kept as its own class type so callers can use DalreDorMarqueeTextView methods without casting.
   */
  @NonNull
  public final DalreDorMarqueeTextView tvDalreDorInteractiveMessage;

  @NonNull
  public final TextView tvDalreDorRankName1;

  @NonNull
  public final TextView tvDalreDorRankName2;

  @NonNull
  public final TextView tvDalreDorRankName3;

  @NonNull
  public final TextView tvDalreDorRankPoint1;

  @NonNull
  public final TextView tvDalreDorRankPoint2;

  @NonNull
  public final TextView tvDalreDorRankPoint3;

  @NonNull
  public final TextView tvDalreDorRankRecordTitle;

  @NonNull
  public final TextView tvDalreDorRecruitStatus;

  @NonNull
  public final TextView tvDalreDorSelectDay;

  @NonNull
  public final TextView tvDalreDorTeamMemberCount;

  @NonNull
  public final TextView tvDalreDorTeamTitle;

  @NonNull
  public final View viewDalreDorMessage;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores each reference in the field of the same name.
   */
  private FragmentDalreDorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull View dotDalreDorMessage, @NonNull Group groupDalreDorMessage,
      @NonNull ImageView ivDalreDorAbout, @NonNull ImageView ivDalreDorMessage,
      @NonNull ImageDraweeView ivDalreDorRankAvatar1,
      @NonNull GeneralRoundFrameLayout ivDalreDorRankAvatar1Vp,
      @NonNull ImageDraweeView ivDalreDorRankAvatar2,
      @NonNull GeneralRoundFrameLayout ivDalreDorRankAvatar2Vp,
      @NonNull ImageDraweeView ivDalreDorRankAvatar3,
      @NonNull GeneralRoundFrameLayout ivDalreDorRankAvatar3Vp,
      @NonNull ImageView ivDalreDorRankAvatarBorder1,
      @NonNull ImageView ivDalreDorRankAvatarBorder2,
      @NonNull ImageView ivDalreDorRankAvatarBorder3, @NonNull ImageView ivDalreDorRankSeat1,
      @NonNull ImageView ivDalreDorRankSeat2, @NonNull ImageView ivDalreDorRankSeat3,
      @NonNull ImageView ivDalreDorRankTag1, @NonNull ImageView ivDalreDorRankTag2,
      @NonNull ImageView ivDalreDorRankTag3,
      @NonNull DalreDorTeamCardLayout layoutDalreDorTeam, @NonNull Space rankGuideLine,
      @NonNull RecyclerView rvDalreDorMember, @NonNull RecyclerView rvDalreDorMemberRank,
      @NonNull RecyclerView rvDalreDorMemberRankRecord,
      @NonNull TextView tvDalreDorBackToday, @NonNull TextView tvDalreDorExit,
      @NonNull DalreDorMarqueeTextView tvDalreDorInteractiveMessage,
      @NonNull TextView tvDalreDorRankName1, @NonNull TextView tvDalreDorRankName2,
      @NonNull TextView tvDalreDorRankName3, @NonNull TextView tvDalreDorRankPoint1,
      @NonNull TextView tvDalreDorRankPoint2, @NonNull TextView tvDalreDorRankPoint3,
      @NonNull TextView tvDalreDorRankRecordTitle, @NonNull TextView tvDalreDorRecruitStatus,
      @NonNull TextView tvDalreDorSelectDay, @NonNull TextView tvDalreDorTeamMemberCount,
      @NonNull TextView tvDalreDorTeamTitle, @NonNull View viewDalreDorMessage) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.dotDalreDorMessage = dotDalreDorMessage;
    this.groupDalreDorMessage = groupDalreDorMessage;
    this.ivDalreDorAbout = ivDalreDorAbout;
    this.ivDalreDorMessage = ivDalreDorMessage;
    this.ivDalreDorRankAvatar1 = ivDalreDorRankAvatar1;
    this.ivDalreDorRankAvatar1Vp = ivDalreDorRankAvatar1Vp;
    this.ivDalreDorRankAvatar2 = ivDalreDorRankAvatar2;
    this.ivDalreDorRankAvatar2Vp = ivDalreDorRankAvatar2Vp;
    this.ivDalreDorRankAvatar3 = ivDalreDorRankAvatar3;
    this.ivDalreDorRankAvatar3Vp = ivDalreDorRankAvatar3Vp;
    this.ivDalreDorRankAvatarBorder1 = ivDalreDorRankAvatarBorder1;
    this.ivDalreDorRankAvatarBorder2 = ivDalreDorRankAvatarBorder2;
    this.ivDalreDorRankAvatarBorder3 = ivDalreDorRankAvatarBorder3;
    this.ivDalreDorRankSeat1 = ivDalreDorRankSeat1;
    this.ivDalreDorRankSeat2 = ivDalreDorRankSeat2;
    this.ivDalreDorRankSeat3 = ivDalreDorRankSeat3;
    this.ivDalreDorRankTag1 = ivDalreDorRankTag1;
    this.ivDalreDorRankTag2 = ivDalreDorRankTag2;
    this.ivDalreDorRankTag3 = ivDalreDorRankTag3;
    this.layoutDalreDorTeam = layoutDalreDorTeam;
    this.rankGuideLine = rankGuideLine;
    this.rvDalreDorMember = rvDalreDorMember;
    this.rvDalreDorMemberRank = rvDalreDorMemberRank;
    this.rvDalreDorMemberRankRecord = rvDalreDorMemberRankRecord;
    this.tvDalreDorBackToday = tvDalreDorBackToday;
    this.tvDalreDorExit = tvDalreDorExit;
    this.tvDalreDorInteractiveMessage = tvDalreDorInteractiveMessage;
    this.tvDalreDorRankName1 = tvDalreDorRankName1;
    this.tvDalreDorRankName2 = tvDalreDorRankName2;
    this.tvDalreDorRankName3 = tvDalreDorRankName3;
    this.tvDalreDorRankPoint1 = tvDalreDorRankPoint1;
    this.tvDalreDorRankPoint2 = tvDalreDorRankPoint2;
    this.tvDalreDorRankPoint3 = tvDalreDorRankPoint3;
    this.tvDalreDorRankRecordTitle = tvDalreDorRankRecordTitle;
    this.tvDalreDorRecruitStatus = tvDalreDorRecruitStatus;
    this.tvDalreDorSelectDay = tvDalreDorSelectDay;
    this.tvDalreDorTeamMemberCount = tvDalreDorTeamMemberCount;
    this.tvDalreDorTeamTitle = tvDalreDorTeamTitle;
    this.viewDalreDorMessage = viewDalreDorMessage;
  }

  /**
   * Returns the view that was passed to bind, which on the inflate paths is the inflated layout
   * root and never the parent container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalreDorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if it is true and parent is null,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentDalreDorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind would then get the wrong view. Attaching, when asked for, happens in
    // the next step through addView.
    View root = inflater.inflate(R.layout.fragment_buddy_space_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the
    // inflated view is already attached to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry every id looked up below;
   * otherwise the final cast throws ClassCastException or the method throws NullPointerException.
   * The ids are checked in a fixed order, and the first missing one ends the search.
   */
  @NonNull
  public static FragmentDalreDorDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and
    // identifies the view that was not found.
    int id;
    // Every null check breaks out of this block and the only other exit is the return at its end,
    // so execution reaches the lines after the block only when a lookup failed.
    missingId: {
      // id is assigned before each lookup so it always names the view being searched for.
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // its result type is inferred from the variable it is assigned to.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Example: if the layout lacks this view, id stays R.id.dot_buddy_space_message and the
      // break skips every later lookup. The exception message then reads "Missing required view
      // with ID: " followed by that id's full resource name, ending in id/dot_buddy_space_message.
      id = R.id.dot_buddy_space_message;
      View dotDalreDorMessage = ViewBindings.findChildViewById(rootView, id);
      if (dotDalreDorMessage == null) {
        break missingId;
      }

      id = R.id.group_buddy_space_message;
      Group groupDalreDorMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupDalreDorMessage == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_about;
      ImageView ivDalreDorAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorAbout == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_message;
      ImageView ivDalreDorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorMessage == null) {
        break missingId;
      }

      // Each numbered set is looked up as an ImageDraweeView followed by its Vp
      // GeneralRoundFrameLayout, first for set 1, then 2, then 3.
      id = R.id.iv_buddy_space_rank_avatar_1;
      ImageDraweeView ivDalreDorRankAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_avatar_1_vp;
      GeneralRoundFrameLayout ivDalreDorRankAvatar1Vp = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatar1Vp == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_avatar_2;
      ImageDraweeView ivDalreDorRankAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_avatar_2_vp;
      GeneralRoundFrameLayout ivDalreDorRankAvatar2Vp = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatar2Vp == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_avatar_3;
      ImageDraweeView ivDalreDorRankAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_avatar_3_vp;
      GeneralRoundFrameLayout ivDalreDorRankAvatar3Vp = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatar3Vp == null) {
        break missingId;
      }

      // The border, seat and tag lookups each repeat the same three-id pattern for sets 1 to 3, so
      // a layout missing any one of these nine views fails at that point.
      id = R.id.iv_buddy_space_rank_avatar_border_1;
      ImageView ivDalreDorRankAvatarBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatarBorder1 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_avatar_border_2;
      ImageView ivDalreDorRankAvatarBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatarBorder2 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_avatar_border_3;
      ImageView ivDalreDorRankAvatarBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankAvatarBorder3 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_seat_1;
      ImageView ivDalreDorRankSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankSeat1 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_seat_2;
      ImageView ivDalreDorRankSeat2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankSeat2 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_seat_3;
      ImageView ivDalreDorRankSeat3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankSeat3 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_tag_1;
      ImageView ivDalreDorRankTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankTag1 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_tag_2;
      ImageView ivDalreDorRankTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankTag2 == null) {
        break missingId;
      }

      id = R.id.iv_buddy_space_rank_tag_3;
      ImageView ivDalreDorRankTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDalreDorRankTag3 == null) {
        break missingId;
      }

      // A custom view type, so the class declared in the layout for this id must be
      // DalreDorTeamCardLayout or a subclass for this assignment to succeed.
      id = R.id.layout_buddy_space_team;
      DalreDorTeamCardLayout layoutDalreDorTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutDalreDorTeam == null) {
        break missingId;
      }

      // Looked up like any other view, so the layout must include this Space even though it draws
      // nothing; without it, binding fails.
      id = R.id.rank_guide_line;
      Space rankGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rankGuideLine == null) {
        break missingId;
      }

      // The three RecyclerView lookups are independent, and each must succeed before construction.
      id = R.id.rv_buddy_space_member;
      RecyclerView rvDalreDorMember = ViewBindings.findChildViewById(rootView, id);
      if (rvDalreDorMember == null) {
        break missingId;
      }

      id = R.id.rv_buddy_space_member_rank;
      RecyclerView rvDalreDorMemberRank = ViewBindings.findChildViewById(rootView, id);
      if (rvDalreDorMemberRank == null) {
        break missingId;
      }

      id = R.id.rv_buddy_space_member_rank_record;
      RecyclerView rvDalreDorMemberRankRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvDalreDorMemberRankRecord == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_back_today;
      TextView tvDalreDorBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorBackToday == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_exit;
      TextView tvDalreDorExit = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorExit == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_interactive_message;
      // Typed as DalreDorMarqueeTextView, so the layout must declare that class for this id. A
      // plain TextView with the same id makes this assignment throw ClassCastException.
      DalreDorMarqueeTextView tvDalreDorInteractiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorInteractiveMessage == null) {
        break missingId;
      }

      // As with the avatars, the name and then point TextViews are looked up in set order 1, 2, 3,
      // so the first missing one in that order is the id reported.
      id = R.id.tv_buddy_space_rank_name_1;
      TextView tvDalreDorRankName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankName1 == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_rank_name_2;
      TextView tvDalreDorRankName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankName2 == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_rank_name_3;
      TextView tvDalreDorRankName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankName3 == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_rank_point_1;
      TextView tvDalreDorRankPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_rank_point_2;
      TextView tvDalreDorRankPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_rank_point_3;
      TextView tvDalreDorRankPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_rank_record_title;
      TextView tvDalreDorRankRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRankRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_recruit_status;
      TextView tvDalreDorRecruitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorRecruitStatus == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_select_day;
      TextView tvDalreDorSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorSelectDay == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_team_member_count;
      TextView tvDalreDorTeamMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorTeamMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_team_title;
      TextView tvDalreDorTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorTeamTitle == null) {
        break missingId;
      }

      // Last lookup; construction happens only after every earlier check has passed.
      id = R.id.view_buddy_space_message;
      View viewDalreDorMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewDalreDorMessage == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order because many neighbours share a
      // type. For example, swapping tvDalreDorRankName1 and tvDalreDorRankName2 here would still
      // compile but store the view with id tv_buddy_space_rank_name_2 in the field ending in 1.
      return new FragmentDalreDorDetailBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, dotDalreDorMessage, groupDalreDorMessage, ivDalreDorAbout,
          ivDalreDorMessage, ivDalreDorRankAvatar1, ivDalreDorRankAvatar1Vp,
          ivDalreDorRankAvatar2, ivDalreDorRankAvatar2Vp, ivDalreDorRankAvatar3,
          ivDalreDorRankAvatar3Vp, ivDalreDorRankAvatarBorder1, ivDalreDorRankAvatarBorder2,
          ivDalreDorRankAvatarBorder3, ivDalreDorRankSeat1, ivDalreDorRankSeat2,
          ivDalreDorRankSeat3, ivDalreDorRankTag1, ivDalreDorRankTag2, ivDalreDorRankTag3,
          layoutDalreDorTeam, rankGuideLine, rvDalreDorMember, rvDalreDorMemberRank,
          rvDalreDorMemberRankRecord, tvDalreDorBackToday, tvDalreDorExit,
          tvDalreDorInteractiveMessage, tvDalreDorRankName1, tvDalreDorRankName2,
          tvDalreDorRankName3, tvDalreDorRankPoint1, tvDalreDorRankPoint2,
          tvDalreDorRankPoint3, tvDalreDorRankRecordTitle, tvDalreDorRecruitStatus,
          tvDalreDorSelectDay, tvDalreDorTeamMemberCount, tvDalreDorTeamTitle,
          viewDalreDorMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; if
    // rootView's resources cannot resolve the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partly filled object, means callers never
    // receive a binding with any field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
