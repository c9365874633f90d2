package com.qualeza.latte.ec.widget.address;

/**
 * One area of the area picker (a province, city, county, street or village): its id, which is
 * also the parent id of the next level's areas, and its name.
 */
public class ChooseArea {

    private final long id;
    private final String name;

    public ChooseArea(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
