/*
 * Exception that records a row position for an OBADBO and reports itself through the manager of
 * that DBO's window; getPosition returns the position passed in.
 */
package com.ixvenex.obacon.control;

import com.ixvenex.obacon.OBAException;

public class OBADboPositionException extends OBAException {

    private static final long serialVersionUID = 7921115305096370352L;
    private int position;

    public OBADboPositionException(OBADBO dbo, int position, String message) {
        super(dbo.getWindow_2().getManager(), message);
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

}
