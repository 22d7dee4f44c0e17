/*
 * Binds one item of a date list: a LinearLayout root holding a day-of-month text and a week-name
 * text. bind first takes the root itself as llCalendarSelect, then looks up the two TextViews. If
 * either TextView is missing, it throws a NullPointerException naming that ID.
 */
package com.selvero.xyxpos.reserve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.reserve.R;

public final class ItemReserveDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCalendarSelect;

  @NonNull
  public final TextView tvDayOfMonth;

  @NonNull
  public final TextView tvWeekName;

  private ItemReserveDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCalendarSelect, @NonNull TextView tvDayOfMonth,
      @NonNull TextView tvWeekName) {
    this.rootView = rootView;
    this.llCalendarSelect = llCalendarSelect;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvWeekName = tvWeekName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reserve_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llCalendarSelect is the root view itself, not a child, so no lookup or check is made for
      // it, and a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llCalendarSelect = (LinearLayout) rootView;
      id = R.id.tv_day_of_month;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_week_name;
      TextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekName == null) {
        break missingId;
      }

      // rootView and llCalendarSelect end up as the same object, so changing one, for example its
      // background, changes the other.
      return new ItemReserveDateBinding((LinearLayout) rootView, llCalendarSelect, tvDayOfMonth,
          tvWeekName);
    }
    // Only the two TextView lookups can reach this line, so the name reported is tv_day_of_month
    // or tv_week_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
