/*
 * Binds a keypad layout rooted in a RelativeLayout: eleven TextView keys and one ImageButton
 * delete key. inflate builds the layout unattached, optionally adds it to a parent, and passes the
 * root to bind. bind looks up all twelve children in alphabetical order of their id names and
 * throws NullPointerException naming the first one it cannot find. Once built, the binding only
 * hands out these references; wiring up listeners is left to callers.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only key typed as ImageButton; every other key is a TextView, so a layout change
   * to either type must be matched here.
   */
  @NonNull
  public final ImageButton keyDel;

  @NonNull
  public final TextView keyDot;

  @NonNull
  public final TextView keyEight;

  @NonNull
  public final TextView keyFive;

  @NonNull
  public final TextView keyFour;

  @NonNull
  public final TextView keyNine;

  @NonNull
  public final TextView keyOne;

  @NonNull
  public final TextView keySeven;

  @NonNull
  public final TextView keySix;

  @NonNull
  public final TextView keyThird;

  @NonNull
  public final TextView keyTwo;

  @NonNull
  public final TextView keyZero;

  /**
   * The parameters follow alphabetical order of the id names (del, dot, eight, five, ...), not
   * keypad order, and bind passes its values in that same order.
   */
  private KeyboardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton keyDel,
      @NonNull TextView keyDot, @NonNull TextView keyEight, @NonNull TextView keyFive,
      @NonNull TextView keyFour, @NonNull TextView keyNine, @NonNull TextView keyOne,
      @NonNull TextView keySeven, @NonNull TextView keySix, @NonNull TextView keyThird,
      @NonNull TextView keyTwo, @NonNull TextView keyZero) {
    this.rootView = rootView;
    this.keyDel = keyDel;
    this.keyDot = keyDot;
    this.keyEight = keyEight;
    this.keyFive = keyFive;
    this.keyFour = keyFour;
    this.keyNine = keyNine;
    this.keyOne = keyOne;
    this.keySeven = keySeven;
    this.keySix = keySix;
    this.keyThird = keyThird;
    this.keyTwo = keyTwo;
    this.keyZero = keyZero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // After a break, id holds the first missing key's id. Because the lookups run alphabetically,
    // if key_five and key_two are both absent, the message names key_five.
    int id;
    missingId: {
      // key_del is looked up first simply because its name sorts first.
      id = R.id.key_del;
      ImageButton keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.key_dot;
      TextView keyDot = ViewBindings.findChildViewById(rootView, id);
      if (keyDot == null) {
        break missingId;
      }

      id = R.id.key_eight;
      TextView keyEight = ViewBindings.findChildViewById(rootView, id);
      if (keyEight == null) {
        break missingId;
      }

      id = R.id.key_five;
      TextView keyFive = ViewBindings.findChildViewById(rootView, id);
      if (keyFive == null) {
        break missingId;
      }

      id = R.id.key_four;
      TextView keyFour = ViewBindings.findChildViewById(rootView, id);
      if (keyFour == null) {
        break missingId;
      }

      id = R.id.key_nine;
      TextView keyNine = ViewBindings.findChildViewById(rootView, id);
      if (keyNine == null) {
        break missingId;
      }

      id = R.id.key_one;
      TextView keyOne = ViewBindings.findChildViewById(rootView, id);
      if (keyOne == null) {
        break missingId;
      }

      id = R.id.key_seven;
      TextView keySeven = ViewBindings.findChildViewById(rootView, id);
      if (keySeven == null) {
        break missingId;
      }

      id = R.id.key_six;
      TextView keySix = ViewBindings.findChildViewById(rootView, id);
      if (keySix == null) {
        break missingId;
      }

      id = R.id.key_third;
      TextView keyThird = ViewBindings.findChildViewById(rootView, id);
      if (keyThird == null) {
        break missingId;
      }

      id = R.id.key_two;
      TextView keyTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyTwo == null) {
        break missingId;
      }

      // key_zero is the last lookup, so it is reported only when every other key was found.
      id = R.id.key_zero;
      TextView keyZero = ViewBindings.findChildViewById(rootView, id);
      if (keyZero == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException after all
      // twelve keys were found.
      return new KeyboardLayoutBinding((RelativeLayout) rootView, keyDel, keyDot, keyEight, keyFive,
          keyFour, keyNine, keyOne, keySeven, keySix, keyThird, keyTwo, keyZero);
    }
    // getResourceName gives the full resource name of the missing key for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the keypad root itself rather than the parent, which bind needs
    // in order to search and cast the right view.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    // Attaching here requires a non-null parent; the one-argument overload always passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
