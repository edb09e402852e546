/*
 * Event asking for a picker of upload file sources; it needs only an Android Context.
 */
package com.ixvenex.common.events;

import android.content.Context;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

@Getter
public class UploadFileSourcePickerOpenEvent extends BaseEvent {
    private @NonNull Context context;

    @Builder(toBuilder = true)
    public UploadFileSourcePickerOpenEvent(@NonNull Context context) {
        this.context = context;
    }

    /**
     * With this constructor context stays null, since the class generates no setter for it.
     */
    public UploadFileSourcePickerOpenEvent() {

    }
}
