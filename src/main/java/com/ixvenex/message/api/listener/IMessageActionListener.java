package com.ixvenex.message.api.listener;

/**
 * <p>
 * Implementation of this interface can be used to receive notification on completion of an asynchronous action.
 * </p>
 *
 */
public interface IMessageActionListener {

}
