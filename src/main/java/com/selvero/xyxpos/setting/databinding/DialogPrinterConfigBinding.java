/*
 * Binds the views of the dialog_printer_config layout to typed fields, so callers can reach each
 * control without their own findViewById calls. An inflate overload creates the view tree and
 * passes its root to bind. bind looks up every required child by ID, stops at the first one it
 * cannot find and throws, and otherwise passes all the views to the private constructor. The
 * resulting object only holds references and keeps no other state; each field is set once and
 * never reassigned. getRoot returns the layout's root ConstraintLayout, which is also exposed as
 * rlOuter.
 */
package com.selvero.xyxpos.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.IPAddressView;
import com.selvero.xyxpos.library.view.MaterialSpinner;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;

/**
 * Implements ViewBinding, so getRoot supplies the view a caller displays. Every public field is
 * final and is filled only through bind, because the constructor is private.
 */
public final class DialogPrinterConfigBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is kept private and exposed through getRoot, and it is the
   * same object as rlOuter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two CountView fields and the IPAddressView below come from the
   * com.selvero.xyxpos.library.view package. This class only stores them and sets none of their
   * values.
   */
  @NonNull
  public final CountView cvKdsCount;

  @NonNull
  public final CountView cvLabelCount;

  @NonNull
  public final IPAddressView ipView;

  /**
   * The six ImageView fields from here to ivStallLevel are looked up like every other child, so a
   * layout missing any of them makes bind throw.
   */
  @NonNull
  public final ImageView ivLabelNextLevel;

  @NonNull
  public final ImageView ivNextDocumentLevel;

  @NonNull
  public final ImageView ivNextKitchenDocumentLevel;

  @NonNull
  public final ImageView ivNextLevel;

  @NonNull
  public final ImageView ivNextPolicyLevel;

  @NonNull
  public final ImageView ivStallLevel;

  /**
   * The seven LinearLayout fields from llAction to llLabel are held as plain references. This
   * class never changes their visibility or their content.
   */
  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBasic;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llFront;

  @NonNull
  public final LinearLayout llKds;

  @NonNull
  public final LinearLayout llKitchen;

  @NonNull
  public final LinearLayout llLabel;

  /**
   * A MaterialSpinner from the library view package; filling its items and handling selection are
   * left to the caller.
   */
  @NonNull
  public final MaterialSpinner msPrinterType;

  /**
   * Field names follow the resource IDs with underscores dropped and the next letter capitalised,
   * so rg_58 becomes rg58 and rg_step_1 becomes rgStep1. The rg prefix is shared by RadioButton
   * fields such as rg58 and RadioGroup fields such as rgPaperWidth, so check the declared type
   * before calling group methods.
   */
  @NonNull
  public final RadioButton rg58;

  @NonNull
  public final RadioButton rg80;

  @NonNull
  public final RadioGroup rgLabelStep;

  @NonNull
  public final RadioButton rgLarge;

  @NonNull
  public final RadioButton rgMiddle;

  /**
   * rgPaperFont, rgPaperWidth and rgLabelStep are the three RadioGroup fields; reading or setting
   * their checked button is left to callers.
   */
  @NonNull
  public final RadioGroup rgPaperFont;

  @NonNull
  public final RadioGroup rgPaperWidth;

  @NonNull
  public final RadioButton rgSmall;

  @NonNull
  public final RadioButton rgStep1;

  @NonNull
  public final RadioButton rgStep2;

  @NonNull
  public final RadioButton rgStep3;

  /**
   * Nine RelativeLayout fields share the rl prefix. rlOuter, declared among them, is a
   * ConstraintLayout instead.
   */
  @NonNull
  public final RelativeLayout rlFeature;

  @NonNull
  public final RelativeLayout rlFrontDocument;

  @NonNull
  public final RelativeLayout rlKitchenDocument;

  @NonNull
  public final RelativeLayout rlKitchenPolicy;

  @NonNull
  public final RelativeLayout rlLabelSpecification;

  @NonNull
  public final RelativeLayout rlLabelStep;

  /**
   * Not a separate child: bind assigns the root view itself here, so rlOuter and getRoot return
   * the same instance, and a change made through either affects both.
   */
  @NonNull
  public final ConstraintLayout rlOuter;

  @NonNull
  public final RelativeLayout rlReceiptFont;

  @NonNull
  public final RelativeLayout rlReceiptPaperWidth;

  @NonNull
  public final RelativeLayout rlStallPolicy;

  /**
   * sbFront and sbKitchen come from the library's switchbutton package; their checked state is
   * neither read nor set in this class.
   */
  @NonNull
  public final SwitchButton sbFront;

  @NonNull
  public final SwitchButton sbKitchen;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvDeviceFeature;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvFrontDeskDocumentDetail;

  @NonNull
  public final TextView tvKitchen;

  @NonNull
  public final TextView tvKitchenDocumentDetail;

  @NonNull
  public final TextView tvKitchenPolicyDetail;

  @NonNull
  public final TextView tvLabelSpecification;

  @NonNull
  public final TextView tvPrinterBuild;

  @NonNull
  public final TextView tvPrinterDelete;

  /**
   * Declared as EditText, so unlike the TextView fields around it, this one accepts typed input.
   * If the view with ID tv_printer_name is not an EditText, the assignment in bind fails with
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final EditText tvPrinterName;

  @NonNull
  public final TextView tvPrinterNext;

  @NonNull
  public final TextView tvPrinterTest;

  @NonNull
  public final TextView tvStallPolicyDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewKitchenCenter and viewKitchenPolicyCenter are typed only as View, so any view class
   * carrying those IDs satisfies bind.
   */
  @NonNull
  public final View viewKitchenCenter;

  @NonNull
  public final View viewKitchenPolicyCenter;

  private DialogPrinterConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountView cvKdsCount, @NonNull CountView cvLabelCount,
      @NonNull IPAddressView ipView, @NonNull ImageView ivLabelNextLevel,
      @NonNull ImageView ivNextDocumentLevel, @NonNull ImageView ivNextKitchenDocumentLevel,
      @NonNull ImageView ivNextLevel, @NonNull ImageView ivNextPolicyLevel,
      @NonNull ImageView ivStallLevel, @NonNull LinearLayout llAction, @NonNull LinearLayout llBasic,
      @NonNull LinearLayout llDocument, @NonNull LinearLayout llFront, @NonNull LinearLayout llKds,
      @NonNull LinearLayout llKitchen, @NonNull LinearLayout llLabel,
      @NonNull MaterialSpinner msPrinterType, @NonNull RadioButton rg58, @NonNull RadioButton rg80,
      @NonNull RadioGroup rgLabelStep, @NonNull RadioButton rgLarge, @NonNull RadioButton rgMiddle,
      @NonNull RadioGroup rgPaperFont, @NonNull RadioGroup rgPaperWidth,
      @NonNull RadioButton rgSmall, @NonNull RadioButton rgStep1, @NonNull RadioButton rgStep2,
      @NonNull RadioButton rgStep3, @NonNull RelativeLayout rlFeature,
      @NonNull RelativeLayout rlFrontDocument, @NonNull RelativeLayout rlKitchenDocument,
      @NonNull RelativeLayout rlKitchenPolicy, @NonNull RelativeLayout rlLabelSpecification,
      @NonNull RelativeLayout rlLabelStep, @NonNull ConstraintLayout rlOuter,
      @NonNull RelativeLayout rlReceiptFont, @NonNull RelativeLayout rlReceiptPaperWidth,
      @NonNull RelativeLayout rlStallPolicy, @NonNull SwitchButton sbFront,
      @NonNull SwitchButton sbKitchen, @NonNull TextView tvConnectType,
      @NonNull TextView tvDeviceFeature, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvFront, @NonNull TextView tvFrontDeskDocumentDetail,
      @NonNull TextView tvKitchen, @NonNull TextView tvKitchenDocumentDetail,
      @NonNull TextView tvKitchenPolicyDetail, @NonNull TextView tvLabelSpecification,
      @NonNull TextView tvPrinterBuild, @NonNull TextView tvPrinterDelete,
      @NonNull EditText tvPrinterName, @NonNull TextView tvPrinterNext,
      @NonNull TextView tvPrinterTest, @NonNull TextView tvStallPolicyDetail,
      @NonNull TextView tvTitle, @NonNull View viewKitchenCenter,
      @NonNull View viewKitchenPolicyCenter) {
    // Stores each reference exactly as passed, with no validation, so the fields point at the live
    // views in the inflated tree.
    this.rootView = rootView;
    this.cvKdsCount = cvKdsCount;
    this.cvLabelCount = cvLabelCount;
    this.ipView = ipView;
    this.ivLabelNextLevel = ivLabelNextLevel;
    this.ivNextDocumentLevel = ivNextDocumentLevel;
    this.ivNextKitchenDocumentLevel = ivNextKitchenDocumentLevel;
    this.ivNextLevel = ivNextLevel;
    this.ivNextPolicyLevel = ivNextPolicyLevel;
    this.ivStallLevel = ivStallLevel;
    this.llAction = llAction;
    this.llBasic = llBasic;
    this.llDocument = llDocument;
    this.llFront = llFront;
    this.llKds = llKds;
    this.llKitchen = llKitchen;
    this.llLabel = llLabel;
    this.msPrinterType = msPrinterType;
    this.rg58 = rg58;
    this.rg80 = rg80;
    this.rgLabelStep = rgLabelStep;
    this.rgLarge = rgLarge;
    this.rgMiddle = rgMiddle;
    this.rgPaperFont = rgPaperFont;
    this.rgPaperWidth = rgPaperWidth;
    this.rgSmall = rgSmall;
    this.rgStep1 = rgStep1;
    this.rgStep2 = rgStep2;
    this.rgStep3 = rgStep3;
    this.rlFeature = rlFeature;
    this.rlFrontDocument = rlFrontDocument;
    this.rlKitchenDocument = rlKitchenDocument;
    this.rlKitchenPolicy = rlKitchenPolicy;
    this.rlLabelSpecification = rlLabelSpecification;
    this.rlLabelStep = rlLabelStep;
    this.rlOuter = rlOuter;
    this.rlReceiptFont = rlReceiptFont;
    this.rlReceiptPaperWidth = rlReceiptPaperWidth;
    this.rlStallPolicy = rlStallPolicy;
    this.sbFront = sbFront;
    this.sbKitchen = sbKitchen;
    this.tvConnectType = tvConnectType;
    this.tvDeviceFeature = tvDeviceFeature;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvFront = tvFront;
    this.tvFrontDeskDocumentDetail = tvFrontDeskDocumentDetail;
    this.tvKitchen = tvKitchen;
    this.tvKitchenDocumentDetail = tvKitchenDocumentDetail;
    this.tvKitchenPolicyDetail = tvKitchenPolicyDetail;
    this.tvLabelSpecification = tvLabelSpecification;
    this.tvPrinterBuild = tvPrinterBuild;
    this.tvPrinterDelete = tvPrinterDelete;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterNext = tvPrinterNext;
    this.tvPrinterTest = tvPrinterTest;
    this.tvStallPolicyDetail = tvStallPolicyDetail;
    this.tvTitle = tvTitle;
    this.viewKitchenCenter = viewKitchenCenter;
    this.viewKitchenPolicyCenter = viewKitchenPolicyCenter;
  }

  /**
   * Returns the stored root; no new view is created on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root
   * element's layout_width and layout_height attributes are not applied.
   */
  @NonNull
  public static DialogPrinterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogPrinterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build
    // LayoutParams for the root from it, while the return value stays the inflated root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_printer_config, parent, false);
    // Attaching manually afterwards gives the same tree as inflating with attachToRoot true, while
    // keeping the root reference in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout, since the root is cast twice below; a
   * different root type fails with ClassCastException.
   */
  @NonNull
  public static DialogPrinterConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. id is
    // declared outside the block so that path still knows which lookup failed, and only a fully
    // successful run reaches the return inside the block.
    missingId: {
      // Lookups run in field order. For example, if both tv_device_name and tv_title are absent,
      // tv_device_name is checked first, so the exception names only that ID; after it is added to
      // the layout, the next run reports tv_title.
      id = R.id.cv_kds_count;
      CountView cvKdsCount = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under the root carries this ID. A view that exists but has the
      // wrong class instead fails on the assignment above with ClassCastException.
      if (cvKdsCount == null) {
        break missingId;
      }

      id = R.id.cv_label_count;
      CountView cvLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (cvLabelCount == null) {
        break missingId;
      }

      id = R.id.ip_view;
      IPAddressView ipView = ViewBindings.findChildViewById(rootView, id);
      if (ipView == null) {
        break missingId;
      }

      id = R.id.iv_label_next_level;
      ImageView ivLabelNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelNextLevel == null) {
        break missingId;
      }

      id = R.id.iv_next_document_level;
      ImageView ivNextDocumentLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDocumentLevel == null) {
        break missingId;
      }

      id = R.id.iv_next_kitchen_document_level;
      ImageView ivNextKitchenDocumentLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivNextKitchenDocumentLevel == null) {
        break missingId;
      }

      id = R.id.iv_next_level;
      ImageView ivNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivNextLevel == null) {
        break missingId;
      }

      id = R.id.iv_next_policy_level;
      ImageView ivNextPolicyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPolicyLevel == null) {
        break missingId;
      }

      id = R.id.iv_stall_level;
      ImageView ivStallLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivStallLevel == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_basic;
      LinearLayout llBasic = ViewBindings.findChildViewById(rootView, id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.ll_document;
      LinearLayout llDocument = ViewBindings.findChildViewById(rootView, id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.ll_front;
      LinearLayout llFront = ViewBindings.findChildViewById(rootView, id);
      if (llFront == null) {
        break missingId;
      }

      id = R.id.ll_kds;
      LinearLayout llKds = ViewBindings.findChildViewById(rootView, id);
      if (llKds == null) {
        break missingId;
      }

      id = R.id.ll_kitchen;
      LinearLayout llKitchen = ViewBindings.findChildViewById(rootView, id);
      if (llKitchen == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      // The generic lookup infers MaterialSpinner from the assignment, so this line casts, and the
      // layout's view with this ID must be that class or a subclass.
      id = R.id.ms_printer_type;
      MaterialSpinner msPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (msPrinterType == null) {
        break missingId;
      }

      id = R.id.rg_58;
      RadioButton rg58 = ViewBindings.findChildViewById(rootView, id);
      if (rg58 == null) {
        break missingId;
      }

      id = R.id.rg_80;
      RadioButton rg80 = ViewBindings.findChildViewById(rootView, id);
      if (rg80 == null) {
        break missingId;
      }

      id = R.id.rg_label_step;
      RadioGroup rgLabelStep = ViewBindings.findChildViewById(rootView, id);
      if (rgLabelStep == null) {
        break missingId;
      }

      id = R.id.rg_large;
      RadioButton rgLarge = ViewBindings.findChildViewById(rootView, id);
      if (rgLarge == null) {
        break missingId;
      }

      id = R.id.rg_middle;
      RadioButton rgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rgMiddle == null) {
        break missingId;
      }

      id = R.id.rg_paper_font;
      RadioGroup rgPaperFont = ViewBindings.findChildViewById(rootView, id);
      if (rgPaperFont == null) {
        break missingId;
      }

      id = R.id.rg_paper_width;
      RadioGroup rgPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (rgPaperWidth == null) {
        break missingId;
      }

      id = R.id.rg_small;
      RadioButton rgSmall = ViewBindings.findChildViewById(rootView, id);
      if (rgSmall == null) {
        break missingId;
      }

      id = R.id.rg_step_1;
      RadioButton rgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rgStep1 == null) {
        break missingId;
      }

      id = R.id.rg_step_2;
      RadioButton rgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rgStep2 == null) {
        break missingId;
      }

      id = R.id.rg_step_3;
      RadioButton rgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rgStep3 == null) {
        break missingId;
      }

      id = R.id.rl_feature;
      RelativeLayout rlFeature = ViewBindings.findChildViewById(rootView, id);
      if (rlFeature == null) {
        break missingId;
      }

      id = R.id.rl_front_document;
      RelativeLayout rlFrontDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlFrontDocument == null) {
        break missingId;
      }

      id = R.id.rl_kitchen_document;
      RelativeLayout rlKitchenDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlKitchenDocument == null) {
        break missingId;
      }

      id = R.id.rl_kitchen_policy;
      RelativeLayout rlKitchenPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlKitchenPolicy == null) {
        break missingId;
      }

      id = R.id.rl_label_specification;
      RelativeLayout rlLabelSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelSpecification == null) {
        break missingId;
      }

      id = R.id.rl_label_step;
      RelativeLayout rlLabelStep = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelStep == null) {
        break missingId;
      }

      // rlOuter needs no lookup because it is the root itself, cast directly. This step cannot
      // break out of the block, and id keeps the value rl_label_step had.
      ConstraintLayout rlOuter = (ConstraintLayout) rootView;

      id = R.id.rl_receipt_font;
      RelativeLayout rlReceiptFont = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiptFont == null) {
        break missingId;
      }

      id = R.id.rl_receipt_paper_width;
      RelativeLayout rlReceiptPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiptPaperWidth == null) {
        break missingId;
      }

      id = R.id.rl_stall_policy;
      RelativeLayout rlStallPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlStallPolicy == null) {
        break missingId;
      }

      id = R.id.sb_front;
      SwitchButton sbFront = ViewBindings.findChildViewById(rootView, id);
      if (sbFront == null) {
        break missingId;
      }

      id = R.id.sb_kitchen;
      SwitchButton sbKitchen = ViewBindings.findChildViewById(rootView, id);
      if (sbKitchen == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_device_feature;
      TextView tvDeviceFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFeature == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_front;
      TextView tvFront = ViewBindings.findChildViewById(rootView, id);
      if (tvFront == null) {
        break missingId;
      }

      id = R.id.tv_front_desk_document_detail;
      TextView tvFrontDeskDocumentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontDeskDocumentDetail == null) {
        break missingId;
      }

      id = R.id.tv_kitchen;
      TextView tvKitchen = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchen == null) {
        break missingId;
      }

      id = R.id.tv_kitchen_document_detail;
      TextView tvKitchenDocumentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchenDocumentDetail == null) {
        break missingId;
      }

      id = R.id.tv_kitchen_policy_detail;
      TextView tvKitchenPolicyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchenPolicyDetail == null) {
        break missingId;
      }

      id = R.id.tv_label_specification;
      TextView tvLabelSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSpecification == null) {
        break missingId;
      }

      id = R.id.tv_printer_build;
      TextView tvPrinterBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterBuild == null) {
        break missingId;
      }

      id = R.id.tv_printer_delete;
      TextView tvPrinterDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterDelete == null) {
        break missingId;
      }

      // Same pattern as the TextView lookups, but the inferred type is EditText, so a plain
      // TextView with this ID fails here.
      id = R.id.tv_printer_name;
      EditText tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tv_printer_next;
      TextView tvPrinterNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterNext == null) {
        break missingId;
      }

      id = R.id.tv_printer_test;
      TextView tvPrinterTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterTest == null) {
        break missingId;
      }

      id = R.id.tv_stall_policy_detail;
      TextView tvStallPolicyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStallPolicyDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This lookup and the next accept any view class, so they can fail only if the ID is absent.
      id = R.id.view_kitchen_center;
      View viewKitchenCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewKitchenCenter == null) {
        break missingId;
      }

      id = R.id.view_kitchen_policy_center;
      View viewKitchenPolicyCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewKitchenPolicyCenter == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again, and rlOuter passes
      // the same object, so the private rootView and the public rlOuter end up equal.
      return new DialogPrinterConfigBinding((ConstraintLayout) rootView, cvKdsCount, cvLabelCount,
          ipView, ivLabelNextLevel, ivNextDocumentLevel, ivNextKitchenDocumentLevel, ivNextLevel,
          ivNextPolicyLevel, ivStallLevel, llAction, llBasic, llDocument, llFront, llKds, llKitchen,
          llLabel, msPrinterType, rg58, rg80, rgLabelStep, rgLarge, rgMiddle, rgPaperFont,
          rgPaperWidth, rgSmall, rgStep1, rgStep2, rgStep3, rlFeature, rlFrontDocument,
          rlKitchenDocument, rlKitchenPolicy, rlLabelSpecification, rlLabelStep, rlOuter,
          rlReceiptFont, rlReceiptPaperWidth, rlStallPolicy, sbFront, sbKitchen, tvConnectType,
          tvDeviceFeature, tvDeviceName, tvDeviceSn, tvFront, tvFrontDeskDocumentDetail, tvKitchen,
          tvKitchenDocumentDetail, tvKitchenPolicyDetail, tvLabelSpecification, tvPrinterBuild,
          tvPrinterDelete, tvPrinterName, tvPrinterNext, tvPrinterTest, tvStallPolicyDetail,
          tvTitle, viewKitchenCenter, viewKitchenPolicyCenter);
    }
    // id still holds the last ID assigned before the break. getResourceName turns it into the
    // package:type/entry form, so a missing tv_title is reported ending in id/tv_title. An ID
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so code that catches only other exception types will not
    // intercept a layout missing a view. No binding object exists yet, so nothing is left partly
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
