/*
 * Event requesting a file picker, carrying an Android Context and picker options. Both can be
 * replaced through setters after the event is created.
 */
package com.ixvenex.common.events;

import android.content.Context;

import com.ixvenex.common.filepicker.FilePickerOptions;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@Getter
public class FilePickerOpenEvent extends BaseEvent {
    @Setter
    private @NonNull Context context;
    @Setter
    private FilePickerOptions options;

    /**
     * Lombok NonNull adds a check, so a null context throws NullPointerException; options may be
     * null.
     */
    @Builder(toBuilder = true)
    public FilePickerOpenEvent(@NonNull Context context, FilePickerOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Leaves context null until setContext is called, and that setter rejects null.
     */
    public FilePickerOpenEvent() {

    }
}
