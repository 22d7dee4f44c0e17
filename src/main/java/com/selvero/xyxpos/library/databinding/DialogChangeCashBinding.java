/*
 * Binds the dialog_change_cash layout: a ConstraintLayout root with an amount EditText, several
 * TextViews, a divider View and an included title section wrapped in its own
 * ViewDialogTitleBinding. inflate creates the tree and delegates to bind, which looks up the seven
 * required IDs one by one in a fixed order. The first ID that is not found stops the search and
 * raises a NullPointerException naming that resource. Only when all seven are found are the root
 * cast and the binding built, and callers then read the public fields.
 */
package com.selvero.xyxpos.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.R;

public final class DialogChangeCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView foreAmountTitle;

  @NonNull
  public final TextView foreCurrency;

  /**
   * Typed only as View, so any view class under line_top is accepted.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvChangeCashEnsure;

  @NonNull
  public final TextView tvOpenDrawer;

  /**
   * This is a nested binding for the included title, not a raw view; the title's own views are
   * reached through it.
   */
  @NonNull
  public final ViewDialogTitleBinding viewTitle;

  private DialogChangeCashBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAmount,
      @NonNull TextView foreAmountTitle, @NonNull TextView foreCurrency, @NonNull View lineTop,
      @NonNull TextView tvChangeCashEnsure, @NonNull TextView tvOpenDrawer,
      @NonNull ViewDialogTitleBinding viewTitle) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.foreAmountTitle = foreAmountTitle;
    this.foreCurrency = foreCurrency;
    this.lineTop = lineTop;
    this.tvChangeCashEnsure = tvChangeCashEnsure;
    this.tvOpenDrawer = tvOpenDrawer;
    this.viewTitle = viewTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCashBinding bind(@NonNull View rootView) {
    // id holds the ID being searched; on a miss it still holds that ID, so the message names the
    // exact view. For example, if fore_currency is absent, id is R.id.fore_currency at the break
    // and the later IDs are never searched.
    int id;
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fore_amount_title;
      TextView foreAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (foreAmountTitle == null) {
        break missingId;
      }

      id = R.id.fore_currency;
      TextView foreCurrency = ViewBindings.findChildViewById(rootView, id);
      if (foreCurrency == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_change_cash_ensure;
      TextView tvChangeCashEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCashEnsure == null) {
        break missingId;
      }

      id = R.id.tv_open_drawer;
      TextView tvOpenDrawer = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDrawer == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested bind receives the included root found above; any exception it throws passes out
      // of this method uncaught.
      ViewDialogTitleBinding binding_viewTitle = ViewDialogTitleBinding.bind(viewTitle);

      return new DialogChangeCashBinding((ConstraintLayout) rootView, etAmount, foreAmountTitle,
          foreCurrency, lineTop, tvChangeCashEnsure, tvOpenDrawer, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
