/*
 * Completion latch for one asynchronous action: a producer records any failure with setException
 * and then calls notifyComplete, while waiters block on a private lock until completion, failure
 * or timeout. A stored failure is rethrown to waiters as its MessageException. The listener is
 * only stored here; this class never calls it.
 */
package com.ixvenex.message.api.token;

import com.ixvenex.message.api.MessageException;
import com.ixvenex.message.api.listener.IMessageActionListener;

import java.util.concurrent.TimeoutException;

public class Token {
    private final Object responseLock;
    private MessageException exception;
    /**
     * Volatile so isCompleted can be read without taking the lock.
     */
    private volatile boolean completed;
    private IMessageActionListener callback;

    public Token() {
        this.responseLock = new Object();
        this.exception = null;
        this.completed = false;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public MessageException getException() {
        return this.exception;
    }

    public void setException(MessageException exception) {
        this.exception = exception;
    }

    public IMessageActionListener getActionCallback() {
        return this.callback;
    }

    public void setActionCallback(IMessageActionListener listener) {
        this.callback = listener;
    }

    /**
     * A value of -1 means no time limit, so waitForResponse returns only once the token is
     * completed.
     */
    public void waitForCompletion() throws MessageException {
        this.waitForCompletion(-1L);
    }

    /**
     * The timeout is in milliseconds; if the token is not completed afterwards, the stored
     * exception, or a timeout error when none is stored, is thrown.
     */
    public void waitForCompletion(long timeout) throws MessageException {
        this.waitForResponse(timeout);
        // Only a positive timeout gets here without completion; for example,
        // waitForCompletion(500) with no notifyComplete within 500 ms throws a wrapped
        // TimeoutException.
        if (!this.completed) {
            throw this.exception != null ? this.exception : new MessageException(new TimeoutException());
        }
    }

    /**
     * Completion is marked only when no exception is stored, so setException must come first for a
     * failure to reach waiters; notifyAll wakes every waiter either way.
     */
    public void notifyComplete() {
        synchronized (this.responseLock) {
            if (this.exception == null) {
                this.completed = true;
            }

            this.responseLock.notifyAll();
        }
    }

    /**
     * Returns at once if the token is already completed, and throws at once if a failure is
     * already stored; otherwise it waits on the lock.
     */
    private void waitForResponse(long timeout) throws MessageException {
        synchronized (this.responseLock) {
            while (true) {
                if (!this.completed) {
                    if (this.exception == null) {
                        try {
                            if (timeout <= 0L) {
                                this.responseLock.wait();
                            } else {
                                this.responseLock.wait(timeout);
                            }
                        } catch (InterruptedException e) {
                            // An interrupt fails only this waiter; the token itself stays pending.
                            Thread.currentThread().interrupt();
                            throw new MessageException(e);
                        }
                    }

                    // After a wake-up, completion loops back to the top, where the completed check
                    // returns.
                    if (this.completed) {
                        continue;
                    }

                    if (this.exception != null) {
                        throw this.exception;
                    }

                    // without a timeout keep waiting; with one, give up after a single wait
                    if (timeout <= 0L) {
                        continue;
                    }
                }

                return;
            }
        }
    }
}
