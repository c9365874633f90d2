package com.qualeza.latte.launch;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 延迟初始化：主线程空闲时每次执行一个任务，不占用页面启动的时间
 */
public class DelayInitDispatcher {

    private final Queue<Task> mDelayTasks = new LinkedList<>();

    /**
     * Runs one task per idle turn of the main looper and stays registered while tasks are left.
     */
    private final MessageQueue.IdleHandler mIdleHandler = () -> {
        if (mDelayTasks.size() > 0) {
            Task task = mDelayTasks.poll();
            task.run();
        }
        return !mDelayTasks.isEmpty();
    };

    public DelayInitDispatcher addTask(Task task) {
        mDelayTasks.add(task);
        return this;
    }

    public void start() {
        Looper.myQueue().addIdleHandler(mIdleHandler);
    }
}
