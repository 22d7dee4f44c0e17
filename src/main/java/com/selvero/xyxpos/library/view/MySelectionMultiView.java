/*
 * Shows three tappable tabs, each with a title and an underline indicator, and tracks which one is
 * selected. A caller sets the titles and a listener, then calls init to inflate the layout and
 * wire the clicks. A tap on an unselected tab goes through setSelectionVisiable, which stores the
 * index, notifies the listener and restyles all three tabs.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvero.xyxpos.library.R;

public class MySelectionMultiView extends RelativeLayout implements View.OnClickListener {

    /**
     * Tab indexes; they double as positions into titles and as the value handed to the listener.
     */
    public static final int SELECTION_A = 0;
    public static final int SELECTION_B = 1;
    public static final int SELECTION_C = 2;
    /**
     * Must hold at least three entries before init runs, because init reads indexes 0 to 2 with no
     * length check.
     */
    private String[] titles;
    /**
     * Starts at SELECTION_A to match init, which shows only the first indicator; init does not
     * reset it, so both must agree.
     */
    private int selectionId = SELECTION_A;

    private RelativeLayout rlSelectionA;
    private RelativeLayout rlSelectionB;
    private RelativeLayout rlSelectionC;
    private TextView tvSelectionA;
    private TextView tvSelectionB;
    private TextView tvSelectionC;
    private View viewSelectionA;
    private View viewSelectionB;
    private View viewSelectionC;

    /**
     * Called on every change made through setSelectionVisiable, which calls it with no null check,
     * so it must be set before the first tab switch.
     */
    private OnChangeSelection onChangeSelection;

    public MySelectionMultiView(Context context) {
        super(context);
    }

    public MySelectionMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySelectionMultiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the array as given; only init copies it into the labels, so calling this after init
     * changes no visible text.
     */
    public void setString(String[] titles) {
        this.titles = titles;
    }

    public void setSelectionListener(OnChangeSelection onChangeSelection){
        this.onChangeSelection = onChangeSelection;
    }

    /**
     * Attaches this view as click handler to the three tab containers, fills their titles and
     * shows only the first indicator. If no inflater service is available it returns early and
     * every view field stays null.
     */
    public void init() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null == mLayoutInflater) {
            return;
        }
        View view = mLayoutInflater.inflate(R.layout.item_switch_text_multi, this);
        rlSelectionA = view.findViewById(R.id.rl_tab_a);
        rlSelectionA.setOnClickListener(this);
        rlSelectionB = view.findViewById(R.id.rl_tab_b);
        rlSelectionB.setOnClickListener(this);
        rlSelectionC = view.findViewById(R.id.rl_tab_c);
        rlSelectionC.setOnClickListener(this);
        // The layout hides the third tab, which the two-tab MySelectionView leaves unused.
        rlSelectionC.setVisibility(VISIBLE);

        tvSelectionA = view.findViewById(R.id.tv_tab_a);
        tvSelectionA.setText(titles[SELECTION_A]);
        tvSelectionB = view.findViewById(R.id.tv_tab_b);
        tvSelectionB.setText(titles[SELECTION_B]);
        tvSelectionC = view.findViewById(R.id.tv_tab_c);
        tvSelectionC.setText(titles[SELECTION_C]);


        viewSelectionA = view.findViewById(R.id.view_selector_a);
        viewSelectionB = view.findViewById(R.id.view_selector_b);
        viewSelectionC = view.findViewById(R.id.view_selector_c);
        viewSelectionA.setVisibility(VISIBLE);
        viewSelectionB.setVisibility(GONE);
        viewSelectionC.setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_tab_a) {
            if (selectionId == SELECTION_A) return;
            setSelectionVisiable(SELECTION_A);
        } else if (id == R.id.rl_tab_b) {
            if (selectionId == SELECTION_B) return;
            setSelectionVisiable(SELECTION_B);
        } else if (id == R.id.rl_tab_c) {
            if (selectionId == SELECTION_C) return;
            setSelectionVisiable(SELECTION_C);
        }
    }

    /**
     * Can also be called from outside to pick a tab in code; unlike onClick it does not skip the
     * current tab, so the listener fires even when nothing changes. The listener is told before
     * the views are restyled, and init must have run first. Each tab compares against its own
     * index, so exactly one indicator shows for 0, 1 or 2, while any other value hides all three
     * and gives every title the unselected color.
     */
    public void setSelectionVisiable(int selectionId) {
        this.selectionId = selectionId;
        onChangeSelection.getSelection(selectionId);
        viewSelectionA.setVisibility(this.selectionId == SELECTION_A ? VISIBLE : GONE);
        viewSelectionB.setVisibility(this.selectionId == SELECTION_B ? VISIBLE : GONE);
        viewSelectionC.setVisibility(this.selectionId == SELECTION_C ? VISIBLE : GONE);
        tvSelectionA.setTextColor(ContextCompat.getColor(getContext(), this.selectionId == SELECTION_A ? R.color.color_ff5c00 : R.color.color_19191c));
        tvSelectionB.setTextColor(ContextCompat.getColor(getContext(), this.selectionId == SELECTION_B ? R.color.color_ff5c00 : R.color.color_19191c));
        tvSelectionC.setTextColor(ContextCompat.getColor(getContext(), this.selectionId == SELECTION_C ? R.color.color_ff5c00 : R.color.color_19191c));
    }

    /**
     * Receives the new tab index, which is one of the SELECTION_ constants when the change comes
     * from onClick.
     */
    public interface OnChangeSelection{
        void getSelection(int state);
    }
}
