/*
 * A scroll view holding a vertical container; each attribute key gets a title and a wrapping
 * FlexboxLayout of value buttons. The parallel lists keys, values and buttons are indexed by
 * group. selected holds one chosen value or null per group. setSkuList rebuilds all of this; a tap
 * or setSelectedSku changes selected and then calls refresh, which restyles every button. Listener
 * callbacks follow a tap, after refresh.
 */
package com.selvero.xyxpos.library.view.sku;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.selvero.xyxpos.library.bean.goods.Sku;
import com.selvero.xyxpos.library.bean.goods.SkuAttribute;
import com.selvero.xyxpos.library.widget.SkuMaxHeightScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU picker: one group of value buttons per attribute key of the SKUs. A value that no in-stock
 * SKU offers together with the other chosen values is disabled. Tapping a value selects it, or
 * deselects it when it is already chosen.
 */
public class SkuSelectScrollView extends SkuMaxHeightScrollView {
    private static final int COLOR_SELECTED = 0xFFFF5C00;
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFBBBBBB;
    private static final int COLOR_BORDER = 0xFFDDDDDD;

    private final LinearLayout container;
    private final List<String> keys = new ArrayList<>();
    /**
     * values.get(g).get(i) is the text of buttons.get(g).get(i).
     */
    private final List<List<String>> values = new ArrayList<>();
    private final List<List<TextView>> buttons = new ArrayList<>();
    /**
     * After setSkuList its length equals keys.size(), and null means nothing is chosen in that
     * group.
     */
    private String[] selected = new String[0];
    private List<Sku> skuList = new ArrayList<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the groups from the SKUs' attributes, keys in the order they first appear; nothing
     * is selected afterwards.
     */
    public void setSkuList(List<Sku> skuList) {
        // A null list becomes an empty one, which gives no groups and no buttons.
        this.skuList = skuList == null ? new ArrayList<>() : skuList;
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (Sku sku : this.skuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> groupValues = groups.get(attribute.getKey());
                if (groupValues == null) {
                    groupValues = new ArrayList<>();
                    groups.put(attribute.getKey(), groupValues);
                }
                // Duplicate values are merged, keeping first-seen order. Example: SKUs (Color Red,
                // Size M), (Red, L) and (Blue, M) give Color [Red, Blue] and Size [M, L].
                if (!groupValues.contains(attribute.getValue())) {
                    groupValues.add(attribute.getValue());
                }
            }
        }
        keys.clear();
        values.clear();
        buttons.clear();
        container.removeAllViews();
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            addGroup(entry.getKey(), entry.getValue());
        }
        // The new array is all null, so nothing stays selected from an earlier list.
        selected = new String[keys.size()];
        refresh();
    }

    private void addGroup(String key, List<String> groupValues) {
        // The group index is the key's position in keys, and the click lambda captures it.
        final int group = keys.size();
        keys.add(key);
        values.add(groupValues);
        TextView title = new TextView(getContext());
        title.setText(key);
        title.setTextColor(COLOR_NORMAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setPadding(0, dp(8), 0, dp(4));
        container.addView(title);

        FlexboxLayout flow = new FlexboxLayout(getContext());
        flow.setFlexWrap(FlexWrap.WRAP);
        List<TextView> groupButtons = new ArrayList<>();
        for (final String value : groupValues) {
            TextView button = new TextView(getContext());
            button.setText(value);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            button.setPadding(dp(12), dp(6), dp(12), dp(6));
            button.setOnClickListener(v -> onValueClick(group, value));
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dp(4), dp(8), dp(4));
            flow.addView(button, params);
            groupButtons.add(button);
        }
        buttons.add(groupButtons);
        container.addView(flow);
    }

    private void onValueClick(int group, String value) {
        SkuAttribute attribute = new SkuAttribute(keys.get(group), value);
        // Tapping the chosen value clears it and reports only onUnselected, never onSkuSelected.
        if (TextUtils.equals(selected[group], value)) {
            selected[group] = null;
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected[group] = value;
        refresh();
        if (listener != null) {
            listener.onSelect(attribute);
            // onSkuSelected fires only once every group has a value, and may pass null when no SKU
            // has that combination.
            if (isComplete()) {
                listener.onSkuSelected(getSelectedSku());
            }
        }
    }

    private boolean isComplete() {
        for (String value : selected) {
            if (value == null) {
                return false;
            }
        }
        // With no groups the selection is never complete.
        return selected.length > 0;
    }

    /**
     * Selects the values of the given SKU.
     */
    public void setSelectedSku(Sku sku) {
        selected = new String[keys.size()];
        if (sku != null && sku.getAttributes() != null) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                // Keys the view does not know are ignored, and groups the SKU lacks stay
                // unselected. This method fires no listener callback.
                int group = keys.indexOf(attribute.getKey());
                if (group >= 0) {
                    selected[group] = attribute.getValue();
                }
            }
        }
        refresh();
    }

    /**
     * The SKU matching every selected value, or null while a group has none or none matches.
     */
    public Sku getSelectedSku() {
        if (!isComplete()) {
            return null;
        }
        // Returns the first match in list order; stock is not checked here, only in refresh.
        for (Sku sku : skuList) {
            if (matches(sku, -1, null)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Whether the SKU has the selected values of every group, with group `group` (if not -1)
     * taking `value` instead.
     */
    private boolean matches(Sku sku, int group, String value) {
        for (int i = 0; i < keys.size(); i++) {
            String wanted = i == group ? value : selected[i];
            // A null wanted value puts no limit on that group. A SKU without the key yields null,
            // which fails any non-null wanted value.
            if (wanted != null && !TextUtils.equals(wanted, valueOf(sku, keys.get(i)))) {
                return false;
            }
        }
        return true;
    }

    private static String valueOf(Sku sku, String key) {
        if (sku.getAttributes() != null) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                if (TextUtils.equals(attribute.getKey(), key)) {
                    return attribute.getValue();
                }
            }
        }
        return null;
    }

    private void refresh() {
        for (int group = 0; group < buttons.size(); group++) {
            List<TextView> groupButtons = buttons.get(group);
            for (int i = 0; i < groupButtons.size(); i++) {
                String value = values.get(group).get(i);
                boolean isSelected = TextUtils.equals(selected[group], value);
                boolean available = false;
                for (Sku sku : skuList) {
                    // Example: with Color=Red selected, button L in Size is available only if some
                    // in-stock SKU has both Red and L.
                    if (sku.isInStock() && matches(sku, group, value)) {
                        available = true;
                        break;
                    }
                }
                // A selected button stays enabled even when unavailable, so it can still be tapped
                // to deselect it.
                style(groupButtons.get(i), isSelected, available || isSelected);
            }
        }
    }

    private void style(TextView button, boolean isSelected, boolean enabled) {
        int color = isSelected ? COLOR_SELECTED : (enabled ? COLOR_NORMAL : COLOR_DISABLED);
        // A new background is made for each button on every refresh, because the border colour
        // depends on selection.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        // The border is at least 1px, even on low-density screens.
        background.setStroke(Math.max(1, dp(1)), isSelected ? COLOR_SELECTED : COLOR_BORDER);
        button.setBackground(background);
        button.setTextColor(color);
        // A disabled TextView does not deliver clicks, so onValueClick never runs for an
        // unavailable value.
        button.setEnabled(enabled);
    }
}
