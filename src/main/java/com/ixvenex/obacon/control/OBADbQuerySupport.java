/*
 * Lets a control be asked to load its data through queryData.
 */
package com.ixvenex.obacon.control;

public interface OBADbQuerySupport {
    void queryData();
}
