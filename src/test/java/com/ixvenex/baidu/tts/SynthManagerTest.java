/*
 * Checks, with Robolectric's shadowed TextToSpeech, that SynthManager speaks text given before the
 * engine has started once the engine reports SUCCESS, in order and ahead of later text, and that
 * speak throws IllegalStateException after the engine reports ERROR.
 */
package com.ixvenex.baidu.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SynthManagerTest {

    @Test
    public void speaksTextGivenBeforeAndAfterTheEngineIsReady() {
        // a new one: the app's own is process-wide, and on this host the process outlives each test
        SynthManager synth = new SynthManager();
        synth.speak("请扫描库位");
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The init callback is fired by hand, and the first text is only spoken after this call.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        synth.speak("入库完成");
        assertEquals("[请扫描库位, 入库完成]", engine.getSpokenTextList().toString());
    }

    @Test
    public void anEngineThatFailsToStartRefusesToSpeak() {
        SynthManager synth = new SynthManager();
        // Here the engine is started by an explicit init call rather than through speak.
        synth.init();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertThrows(IllegalStateException.class, () -> synth.speak("入库完成"));
    }
}
