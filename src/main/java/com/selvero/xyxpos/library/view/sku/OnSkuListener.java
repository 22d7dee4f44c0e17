package com.selvero.xyxpos.library.view.sku;

import com.selvero.xyxpos.library.bean.goods.Sku;
import com.selvero.xyxpos.library.bean.goods.SkuAttribute;

/**
 * Choices made in a SkuSelectScrollView.
 */
public interface OnSkuListener {

    /**
     * An attribute value was deselected.
     */
    void onUnselected(SkuAttribute unselectedAttribute);

    /**
     * An attribute value was selected, while some group still has none.
     */
    void onSelect(SkuAttribute selectAttribute);

    /**
     * Every group has a value: the SKU with those values, or null when there is none.
     */
    void onSkuSelected(Sku sku);
}
