/*
 * Inflates or binds the dialog_install layout and holds its typed child views. Both inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and then hand the root
 * to bind. bind finds each required child by id and wraps the nested judge view in its own
 * ViewJudgeBinding before building the object. If any required child is absent, bind throws
 * NullPointerException naming that resource.
 */
package com.selvero.xyxpos.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.databinding.ViewJudgeBinding;
import com.selvero.xyxpos.pos.R;

public final class DialogInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDailiName;

  @NonNull
  public final Spinner tvStoreName;

  @NonNull
  public final ViewJudgeBinding viewJudge;

  private DialogInstallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDailiName,
      @NonNull Spinner tvStoreName, @NonNull ViewJudgeBinding viewJudge) {
    this.rootView = rootView;
    this.tvDailiName = tvDailiName;
    this.tvStoreName = tvStoreName;
    this.viewJudge = viewJudge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false so that bind receives the layout's
    // own root and not the parent. When asked, the view is attached by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_install, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // missing view, and the code after the block reports that view by its resource name.
    missingId: {
      id = R.id.tv_daili_name;
      TextView tvDailiName = ViewBindings.findChildViewById(rootView, id);
      if (tvDailiName == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      Spinner tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view_judge;
      View viewJudge = ViewBindings.findChildViewById(rootView, id);
      if (viewJudge == null) {
        break missingId;
      }
      // The included judge layout is bound through its own binding class, so its buttons are
      // reached as viewJudge.<child>.
      ViewJudgeBinding binding_viewJudge = ViewJudgeBinding.bind(viewJudge);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogInstallBinding((LinearLayout) rootView, tvDailiName, tvStoreName,
          binding_viewJudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
