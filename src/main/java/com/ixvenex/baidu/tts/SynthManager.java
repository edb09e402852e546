package com.ixvenex.baidu.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音合成: speaks text with the device's speech engine. Text given before the engine is ready is
 * spoken once it is; if the engine cannot start, speak throws.
 */
public class SynthManager {
    private static Context context;

    private TextToSpeech tts;
    private volatile int status = -2; // not started yet
    private final List<String> pending = new ArrayList<>();

    public static void registerContext(Context context) {
        SynthManager.context = context.getApplicationContext();
    }

    public synchronized void init() {
        if (tts == null) {
            tts = new TextToSpeech(context, this::onInit);
        }
    }

    private synchronized void onInit(int initStatus) {
        status = initStatus;
        if (initStatus == TextToSpeech.SUCCESS) {
            for (String text : pending) {
                say(text);
            }
        }
        pending.clear();
    }

    public synchronized void speak(String text) {
        init();
        if (status == TextToSpeech.SUCCESS) {
            say(text);
        } else if (status == -2) {
            pending.add(text);
        } else {
            throw new IllegalStateException("语音合成不可用");
        }
    }

    private void say(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }
}
