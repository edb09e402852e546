package com.ixvenex.oba.component;

/**
 * ButterKnife constants of this module (numbers as the bindings use them; views are looked up through R).
 */
public final class R2 {

    public static final class id {
        public static final int topbar = 2995;
    }
}
