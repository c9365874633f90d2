/*
 * All fields are final and set once in the constructor. The class defines no getters, so nothing
 * in it reads the values back.
 */
package com.qualeza.latte.delegates;

/**
 * One statistics event kept by BaseActivity and BaseFragment.
 */
public class CollectionBean {
    private final String event;
    private final String params;
    private final Object value;
    private final long millis;
    private final int userId;

    public CollectionBean(String event, String params, Object value, long millis, int userId) {
        this.event = event;
        this.params = params;
        this.value = value;
        this.millis = millis;
        this.userId = userId;
    }
}
