/*
 * Binds the three views of the item_printer_document layout, a check box, a CountView and a name
 * label, under a RelativeLayout root. inflate creates the tree and passes its root to bind, which
 * finds each child by id in a fixed order and throws a NullPointerException naming the first one
 * missing. Otherwise bind returns an immutable holder whose getRoot gives back that same root.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.setting.R;

public final class ItemPrinterDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDocumentCheck;

  @NonNull
  public final CountView cvDocumentCount;

  @NonNull
  public final TextView tvDocumentName;

  private ItemPrinterDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDocumentCheck, @NonNull CountView cvDocumentCount,
      @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.cbDocumentCheck = cbDocumentCheck;
    this.cvDocumentCount = cvDocumentCount;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when not attaching. With attachToParent
    // true it must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_printer_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterDocumentBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // Checks run in the order cb_document_check, cv_document_count, tv_document_name. If both the
    // check box and the name label are absent, only cb_document_check is named in the message.
    missingId: {
      id = R.id.cb_document_check;
      CheckBox cbDocumentCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbDocumentCheck == null) {
        break missingId;
      }

      id = R.id.cv_document_count;
      CountView cvDocumentCount = ViewBindings.findChildViewById(rootView, id);
      if (cvDocumentCount == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A root of the wrong type with
      // all children present therefore fails with ClassCastException rather than the missing-view
      // message.
      return new ItemPrinterDocumentBinding((RelativeLayout) rootView, cbDocumentCheck,
          cvDocumentCount, tvDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
