/*
 * An immutable pair of an action string and a payload of any type for EventBus; both fields are
 * set once in the constructor.
 */
package com.qualeza.latte.app;

/**
 * EventBus 传递的消息，action 区分事件，data 为携带的数据
 */
public class MessageEvent<T> {

    private final String action;
    private final T data;

    public MessageEvent(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
