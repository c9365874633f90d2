package com.qualeza.latte.ec.widget.address;

/**
 * Gets the areas chosen in the area picker, top level first. Levels below the last one chosen
 * (where the area has no sub-areas) are null.
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(ChooseArea province, ChooseArea city, ChooseArea county, ChooseArea street, ChooseArea village);
}
