/*
 * Binds dialog_self_print_header, a form built from three EditText inputs, their TextView labels,
 * a LoadingButton and several RelativeLayout groups. inflate creates the tree, and bind resolves
 * twelve child views by ID in a fixed order. It then calls the private constructor with the root
 * plus thirteen views, one of which is the root again as rlAll. The first absent ID stops binding
 * with a NullPointerException that names it, so a returned binding has every field set.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;

public final class DialogSelfPrintHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etTaxNo;

  @NonNull
  public final LoadingButton lbSaveHeader;

  /**
   * This field is found under the ID R.id.rl_; the field name lacks the trailing underscore.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * rlAll is the same object as rootView. bind casts the root into it instead of looking it up, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlCompanyAddress;

  @NonNull
  public final RelativeLayout rlCompanyName;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvTaxNo;

  @NonNull
  public final TextView tvTitle;

  private DialogSelfPrintHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerView, @NonNull EditText etCompanyAddress,
      @NonNull EditText etCompanyName, @NonNull EditText etTaxNo,
      @NonNull LoadingButton lbSaveHeader, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlCompanyAddress,
      @NonNull RelativeLayout rlCompanyName, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvTaxNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyName = etCompanyName;
    this.etTaxNo = etTaxNo;
    this.lbSaveHeader = lbSaveHeader;
    this.rl = rl;
    this.rlAll = rlAll;
    this.rlCompanyAddress = rlCompanyAddress;
    this.rlCompanyName = rlCompanyName;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvTaxNo = tvTaxNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfPrintHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfPrintHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params from it. Attaching is left
    // to addView so that it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_self_print_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfPrintHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was missing. For example,
    // if all views up to et_tax_no are found and lb_save_header is absent, the message names
    // lb_save_header.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.et_company_address;
      EditText etCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_tax_no;
      EditText etTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNo == null) {
        break missingId;
      }

      id = R.id.lb_save_header;
      // This view is typed as LoadingButton. A view of a different class under lb_save_header
      // fails with a ClassCastException rather than the missing-ID exception.
      LoadingButton lbSaveHeader = ViewBindings.findChildViewById(rootView, id);
      if (lbSaveHeader == null) {
        break missingId;
      }

      id = R.id.rl_;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast instead. This
      // step needs no ID and cannot break out of the block.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_company_address;
      RelativeLayout rlCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyAddress == null) {
        break missingId;
      }

      id = R.id.rl_company_name;
      RelativeLayout rlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_tax_no;
      TextView tvTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelfPrintHeaderBinding((RelativeLayout) rootView, centerView,
          etCompanyAddress, etCompanyName, etTaxNo, lbSaveHeader, rl, rlAll, rlCompanyAddress,
          rlCompanyName, tvCompanyAddress, tvCompanyName, tvTaxNo, tvTitle);
    }
    // This is reached only through a break, with id holding the first ID that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
