package com.qualeza.latte.ui.sku;

/**
 * Reports the choices made in the spec picker (SkuSelectScrollView2). key is the position of the
 * attribute group whose value changed.
 */
public interface OnSkuListener {

    /**
     * A value was deselected, so no complete SKU is chosen any more.
     */
    void onUnselected(int key, SkuAttribute unselectAttribute);

    /**
     * A value was selected, but some groups still have none.
     */
    void onSelect(int key, SkuAttribute selectAttribute);

    /**
     * Every group has a value: the SKU with exactly these values.
     */
    void onSkuSelected(Sku sku);
}
