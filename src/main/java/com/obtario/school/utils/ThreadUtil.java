package com.obtario.school.utils;

public class ThreadUtil {
    private static ThreadUtil instance;

    public static synchronized ThreadUtil getInstance() {
        if (instance == null) {
            instance = new ThreadUtil();
        }
        return instance;
    }

    /** Runs the task once, right away, off the main thread. */
    public void executeNewThread(Runnable runnable) {
        // Starts a new thread on every call; nothing pools or limits them.
        new Thread(runnable).start();
    }
}
