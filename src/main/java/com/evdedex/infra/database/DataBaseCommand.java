package com.evdedex.infra.database;

import java.util.concurrent.Callable;

import logging.SchedulerLogger;

/**
 * One unit of database work and what runs after it: the work runs on the database thread
 * (execute) or on the caller's (executeSync); afterwards the optional runnable and then the result
 * callback run on that same thread.
 */
public class DataBaseCommand<T> {

    /**
     * Gets the result of a database command.
     */
    public interface QueryCallback<T> {
        void onResult(T result);
    }

    private final Callable<T> query;
    private Runnable afterQuery;
    private QueryCallback<T> callback;

    public DataBaseCommand(Callable<T> query) {
        this.query = query;
    }

    public DataBaseCommand<T> setPostQueryOnBackground(QueryCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public DataBaseCommand<T> onResult(QueryCallback<T> callback) {
        return setPostQueryOnBackground(callback);
    }

    public DataBaseCommand<T> setCallback(QueryCallback<T> callback) {
        return setPostQueryOnBackground(callback);
    }

    /**
     * Runs after the query and before the result callback.
     */
    public DataBaseCommand<T> setAfterQuery(Runnable afterQuery) {
        this.afterQuery = afterQuery;
        return this;
    }

    /**
     * Runs the command on the database thread.
     */
    public void execute() {
        DataBaseExecutor.execute(this::executeSync);
    }

    /**
     * Runs the command on the calling thread and returns its result (null when the query failed).
     */
    public T executeSync() {
        T result = null;
        try {
            result = query.call();
        } catch (Exception e) {
            SchedulerLogger.instance.logWarning("DataBaseCommand", "database command failed", e);
        }
        if (afterQuery != null) {
            afterQuery.run();
        }
        if (callback != null) {
            callback.onResult(result);
        }
        return result;
    }
}
