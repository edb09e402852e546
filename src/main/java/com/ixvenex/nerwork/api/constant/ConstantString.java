/*
 * Four public string constants whose values are the words Success, Message, Result and WorkFlow.
 */
package com.ixvenex.nerwork.api.constant;

/**
 * 字符串常量类
 */
public class ConstantString {

    public static final String SUCCESS  = "Success";

    public static final String MESSAGE  = "Message";

    public static final String RESULT   = "Result";

    public static final String WORKFLOW = "WorkFlow";

}
