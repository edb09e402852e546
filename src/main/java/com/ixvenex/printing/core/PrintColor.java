/*
 * Wraps an ARGB int colour that defaults to opaque black, with Lombok generating the constructors
 * and accessors; BLACK and WHITE are shared instances.
 */
package com.ixvenex.printing.core;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PrintColor {

    private int color = 0XFF000000;

    public final static PrintColor BLACK = new PrintColor(0XFF000000);
    public final static PrintColor WHITE = new PrintColor(0XFFFFFFFF);
}
