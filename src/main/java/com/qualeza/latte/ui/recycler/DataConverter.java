package com.qualeza.latte.ui.recycler;

import java.util.ArrayList;

/**
 * Turns a server reply into list rows. Subclasses fill the shared ENTITIES from getJsonData.
 */
public abstract class DataConverter {

    protected final ArrayList<MultipleItemEntity> ENTITIES = new ArrayList<>();
    private String mJsonData = null;

    public abstract ArrayList<MultipleItemEntity> convert();

    public DataConverter setJsonData(String json) {
        this.mJsonData = json;
        return this;
    }

    protected String getJsonData() {
        return mJsonData;
    }
}
