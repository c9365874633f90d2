/*
 * Holds the NotificationManager fetched once at construction and creates groups, then channels, on
 * it; a channel is tied to a group by that group's id.
 */
package com.qualeza.latte.util;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

/**
 * 通知渠道分组和渠道（API 26 起）
 */
public class NotificationUtils2 {

    private final NotificationManager mManager;

    public NotificationUtils2(Context context) {
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * @return the group id, to pass to createChannel
     */
    @RequiresApi(26)
    public String createChannelGroup(String groupId, String groupName) {
        // Creating a group again with an existing id updates its name.
        mManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
        return groupId;
    }

    /**
     * Creating a channel that exists again only updates its name.
     */
    @RequiresApi(26)
    public void createChannel(String groupId, String channelId, String name, int importance) {
        // importance takes one of NotificationManager's IMPORTANCE_ values, which sets how
        // intrusive the channel's notifications are.
        final NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setGroup(groupId);
        mManager.createNotificationChannel(channel);
    }
}
