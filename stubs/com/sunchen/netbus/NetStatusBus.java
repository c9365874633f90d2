package com.sunchen.netbus;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NetStatusBus (com.sunchen, library not served here): keeps the application and the
 * registered subscribers. No subscriber method is called, as the code declares none.
 */
public final class NetStatusBus {

    private static final NetStatusBus INSTANCE = new NetStatusBus();

    private Application mApplication;
    private final List<Object> mSubscribers = new ArrayList<>();

    private NetStatusBus() {
    }

    public static NetStatusBus getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }
}
