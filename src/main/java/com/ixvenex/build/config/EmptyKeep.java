/*
 * Defines one method that returns an empty string and does nothing else.
 */
package com.ixvenex.build.config;

/**
 * <p>空类配置类</p>
 */
public class EmptyKeep {
    public String emptyKeep() {
        return "";
    }
}
