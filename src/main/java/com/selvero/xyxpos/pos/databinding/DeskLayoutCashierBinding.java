/*
 * View binding for the desk_layout_cashier layout that ScreenServerActivity uses: password entry,
 * ten digit keys, back and clear keys, error text, clock, title and version text. inflate loads
 * the layout, and bind looks up each child by id in field order, while rootLayout is the root
 * itself, found without a search. The first id not found raises NullPointerException naming it, so
 * a returned binding has no null field.
 */
package com.selvero.xyxpos.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.password.PassWordLayout;
import com.selvero.xyxpos.pos.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and each field is set
 * once.
 */
public final class DeskLayoutCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PassWordLayout password;

  /**
   * The same object as rootView, taken from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDreamTitle;

  /**
   * ScreenServerActivity uses each digit key's text as the digit it adds, so these labels carry
   * the values.
   */
  @NonNull
  public final TextView tvNum0;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvNum7;

  @NonNull
  public final TextView tvNum8;

  @NonNull
  public final TextView tvNum9;

  /**
   * Despite its name this is an ImageView. ScreenServerActivity never casts it to TextView,
   * because the back key is checked apart from the digit ids.
   */
  @NonNull
  public final ImageView tvNumBackInput;

  @NonNull
  public final TextView tvPassClear;

  /**
   * ScreenServerActivity shows this on a wrong PIN and hides it on back or clear.
   */
  @NonNull
  public final TextView tvPassError;

  /**
   * A TextClock, so it shows the current time without code here.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvVersion;

  private DeskLayoutCashierBinding(@NonNull LinearLayout rootView,
      @NonNull PassWordLayout password, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvDreamTitle, @NonNull TextView tvNum0, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4,
      @NonNull TextView tvNum5, @NonNull TextView tvNum6, @NonNull TextView tvNum7,
      @NonNull TextView tvNum8, @NonNull TextView tvNum9, @NonNull ImageView tvNumBackInput,
      @NonNull TextView tvPassClear, @NonNull TextView tvPassError, @NonNull TextClock tvTime,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.password = password;
    this.rootLayout = rootLayout;
    this.tvDreamTitle = tvDreamTitle;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvNumBackInput = tvNumBackInput;
    this.tvPassClear = tvPassClear;
    this.tvPassError = tvPassError;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeskLayoutCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root for the caller to set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskLayoutCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.desk_layout_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskLayoutCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view, and falls
    // through to the throw.
    missingId: {
      id = R.id.password;
      PassWordLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it cannot be missing, and id keeps the previous
      // value because nothing here can break.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_dream_title;
      TextView tvDreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDreamTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_0;
      TextView tvNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum0 == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num_5;
      TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num_6;
      TextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num_7;
      TextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tv_num_8;
      TextView tvNum8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum8 == null) {
        break missingId;
      }

      id = R.id.tv_num_9;
      TextView tvNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum9 == null) {
        break missingId;
      }

      id = R.id.tv_num_back_input;
      // The generic lookup takes its type from this declaration, so the view under
      // tv_num_back_input must be an ImageView or a ClassCastException follows.
      ImageView tvNumBackInput = ViewBindings.findChildViewById(rootView, id);
      if (tvNumBackInput == null) {
        break missingId;
      }

      id = R.id.tv_pass_clear;
      TextView tvPassClear = ViewBindings.findChildViewById(rootView, id);
      if (tvPassClear == null) {
        break missingId;
      }

      id = R.id.tv_pass_error;
      TextView tvPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout, so both fields point to
      // the same view.
      return new DeskLayoutCashierBinding((LinearLayout) rootView, password, rootLayout,
          tvDreamTitle, tvNum0, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9,
          tvNumBackInput, tvPassClear, tvPassError, tvTime, tvVersion);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
