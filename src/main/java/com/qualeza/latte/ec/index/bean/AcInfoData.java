package com.qualeza.latte.ec.index.bean;

/**
 * A goods entry bought in a flash-sale activity: InfoData plus the activity's ids and the total
 * price of the chosen count, already formatted for display.
 */
public class AcInfoData extends InfoData {
    public String price;
    public String activity_id;
    public String event_id;
}
