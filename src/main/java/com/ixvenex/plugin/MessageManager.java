/*
 * Message management entry point with a show method that takes a message text and a Boolean
 * visibility flag.
 */
package com.ixvenex.plugin;

/*
 * 消息管理模块
 */
public class MessageManager{
    public void show(String message,Boolean isShow){
    }
}
