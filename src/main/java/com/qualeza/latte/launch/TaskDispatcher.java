package com.qualeza.latte.launch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动任务分发：Application.onCreate 中 init 后，按添加顺序在当前线程执行任务
 */
public class TaskDispatcher {

    private static Context sContext;

    private final List<Task> mTasks = new ArrayList<>();

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * init must come first: the tasks read the context when they are created.
     */
    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("TaskDispatcher.init must be called first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) {
            mTasks.add(task);
        }
        return this;
    }

    /**
     * Runs every task in the order added; a later task may rely on an earlier one, e.g. the
     * database task on the Latte configuration.
     */
    public void start() {
        for (Task task : mTasks) {
            task.run();
        }
        mTasks.clear();
    }
}
