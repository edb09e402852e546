/*
 * Event requesting a scanner, carrying an Android Context and scanner options that setters can
 * replace.
 */
package com.ixvenex.common.events;

import android.content.Context;

import com.ixvenex.common.scanner.ScannerOptions;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Getter
public class ScannerOpenEvent extends BaseEvent{
    @Setter
    private @NonNull Context context;
    @Setter
    private ScannerOptions options;

    /**
     * toBuilder lets a copy be made with some fields changed; a null context throws
     * NullPointerException.
     */
    @Builder(toBuilder = true)
    public ScannerOpenEvent(@NonNull Context context, ScannerOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Leaves context null until setContext supplies one.
     */
    public ScannerOpenEvent() {

    }

}
