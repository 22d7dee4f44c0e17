/*
 * Two-tab version of the selection control: a caller sets the titles and a listener, calls init to
 * inflate the layout and wire the clicks, and a tap on the other tab goes through
 * setSelectionVisiable, which stores the index, notifies the listener and restyles both tabs.
 * getSelectionName maps the stored index back to its title.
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

public class MySelectionView extends RelativeLayout implements View.OnClickListener {

    public static final int SELECTION_A = 0;
    public static final int SELECTION_B = 1;
    /**
     * Needs at least two entries before init, which reads indexes 0 and 1, and it must stay set
     * for getSelectionName.
     */
    private String[] titles;
    /**
     * Defaults to the first tab, matching the only indicator that init shows.
     */
    private int selectionId = SELECTION_A;

    private RelativeLayout rlSelectionA;
    private RelativeLayout rlSelectionB;
    private TextView tvSelectionA;
    private TextView tvSelectionB;
    private View viewSelectionA;
    private View viewSelectionB;

    private OnChangeSelection onChangeSelection;
    public MySelectionView(Context context) {
        super(context);
    }

    public MySelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setString(String[] titles){
        this.titles = titles;
    }
    public void setSelectionListener(OnChangeSelection onChangeSelection){
        this.onChangeSelection = onChangeSelection;
    }


    public void init() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null == mLayoutInflater) {
            return;
        }
        // Inflates the same layout as MySelectionMultiView but wires up only the first two tabs.
        View view = mLayoutInflater.inflate(R.layout.item_switch_text_multi, this);
        rlSelectionA = view.findViewById(R.id.rl_tab_a);
        rlSelectionA.setOnClickListener(this);
        rlSelectionB = view.findViewById(R.id.rl_tab_b);
        rlSelectionB.setOnClickListener(this);


        tvSelectionA = view.findViewById(R.id.tv_tab_a);
        tvSelectionA.setText(titles[SELECTION_A]);
        tvSelectionB = view.findViewById(R.id.tv_tab_b);
        tvSelectionB.setText(titles[SELECTION_B]);

        viewSelectionA = view.findViewById(R.id.view_selector_a);
        viewSelectionB = view.findViewById(R.id.view_selector_b);
        viewSelectionA.setVisibility(VISIBLE);
        viewSelectionB.setVisibility(GONE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_tab_a) {
            // A tap on the current tab is ignored, so the listener only sees changes.
            if(selectionId == SELECTION_A) return;
            setSelectionVisiable(SELECTION_A);
        } else if (id == R.id.rl_tab_b) {
            if(selectionId == SELECTION_B) return;
            setSelectionVisiable(SELECTION_B);
        }
    }

    /**
     * Reads from the same array that filled the labels, so it returns the shown text of the
     * current tab; with titles {"Day", "Week"} and tab B tapped it returns "Week".
     */
    public String getSelectionName(){
        return titles[selectionId];
    }

    /**
     * The listener is called before restyling and must already be set, and init must have run so
     * the indicator and text fields exist. A value other than 0 or 1 hides both indicators and
     * leaves both titles in the unselected color.
     */
    public void setSelectionVisiable(int selectionId){
        this.selectionId = selectionId;
        onChangeSelection.getSelection(selectionId);

        viewSelectionA.setVisibility(this.selectionId == SELECTION_A? VISIBLE : GONE);
        viewSelectionB.setVisibility(this.selectionId == SELECTION_B? VISIBLE : GONE);
        tvSelectionA.setTextColor(ContextCompat.getColor(getContext(), this.selectionId == SELECTION_A? R.color.color_ff5c00:R.color.color_19191c));
        tvSelectionB.setTextColor(ContextCompat.getColor(getContext(), this.selectionId == SELECTION_B? R.color.color_ff5c00:R.color.color_19191c));
    }

    public interface OnChangeSelection{
        void getSelection(int state);
    }
}
