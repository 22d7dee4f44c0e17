/*
 * Holds typed references to the views of the fragment_member layout: a search field, a tab strip,
 * an add-member text view and a ViewPager2 under a RelativeLayout root. Callers get it through
 * inflate, which builds the view tree and hands it to bind, or through bind on an existing tree.
 * bind resolves each child by id in a fixed order, and the final fields keep those views for the
 * binding's life.
 */
package com.selvero.xyxpos.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvero.xyxpos.library.view.SearchEditText;
import com.selvero.xyxpos.member.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchEditText etSearchMember;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final ViewPager2 vp;

  private FragmentMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEditText etSearchMember, @NonNull TabLayout tab,
      @NonNull TextView tvAddMember, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.etSearchMember = etSearchMember;
    this.tab = tab;
    this.tvAddMember = tvAddMember;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. Attaching is done below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and id always holds the id just tried, so the exception names
      // the first absent view. For example, with the search field present but no tab, the message
      // names the tab's resource.
      id = R.id.et_search_member;
      SearchEditText etSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMember == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentMemberBinding((RelativeLayout) rootView, etSearchMember, tab, tvAddMember,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
