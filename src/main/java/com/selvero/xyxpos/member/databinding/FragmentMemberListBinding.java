/*
 * Gives typed access to the fragment_member_list layout: a RelativeLayout root holding a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and hands it to bind. bind looks
 * up the two children by id, the recycler first and then the refresh layout, and throws naming the
 * first one it cannot find.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.member.R;

public final class FragmentMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SwipeRefreshLayout swipeMember;

  private FragmentMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMember, @NonNull SwipeRefreshLayout swipeMember) {
    this.rootView = rootView;
    this.rvMember = rvMember;
    this.swipeMember = swipeMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and is attached by addView below only when attachToParent
    // is true. A null parent with true throws there.
    View root = inflater.inflate(R.layout.fragment_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      // Reached only after rv_member was found, so if this lookup fails the id reported is
      // swipe_member's.
      id = R.id.swipe_member;
      SwipeRefreshLayout swipeMember = ViewBindings.findChildViewById(rootView, id);
      if (swipeMember == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentMemberListBinding((RelativeLayout) rootView, rvMember, swipeMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
