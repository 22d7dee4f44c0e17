/*
 * Binds the item_member_detail layout, exposing its LinearLayout root plus header, name, number,
 * telephone and type text views. inflate builds the tree from the layout and passes it to bind.
 * bind resolves the five text views by id in that order and stops at the first one that is absent.
 * llMemberDetail is not a separate child: bind takes it from the root, so it and getRoot return
 * the same view.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.member.R;

public final class ItemMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout llMemberDetail;

  @NonNull
  public final TextView tvMemberHeader;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvMemberTel;

  @NonNull
  public final TextView tvMemberType;

  private ItemMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMemberDetail, @NonNull TextView tvMemberHeader,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberNo, @NonNull TextView tvMemberTel,
      @NonNull TextView tvMemberType) {
    this.rootView = rootView;
    this.llMemberDetail = llMemberDetail;
    this.tvMemberHeader = tvMemberHeader;
    this.tvMemberName = tvMemberName;
    this.tvMemberNo = tvMemberNo;
    this.tvMemberTel = tvMemberTel;
    this.tvMemberType = tvMemberType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below attaches only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as llMemberDetail, so a root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup.
      LinearLayout llMemberDetail = (LinearLayout) rootView;

      id = R.id.tv_member_header;
      TextView tvMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberHeader == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_no;
      TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.tv_member_tel;
      TextView tvMemberTel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTel == null) {
        break missingId;
      }

      // This is the last lookup. If every earlier text view was found but this one is absent, the
      // exception names tv_member_type.
      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      // The root is in effect passed twice, once as the root and once as llMemberDetail.
      return new ItemMemberDetailBinding((LinearLayout) rootView, llMemberDetail, tvMemberHeader,
          tvMemberName, tvMemberNo, tvMemberTel, tvMemberType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
