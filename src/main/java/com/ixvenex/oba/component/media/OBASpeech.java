/*
 * Component that holds CultureName (default "zh-cn") and Words properties, and speaks Words
 * through the application's speech synthesis manager when speak() is called. Only the two property
 * names are handled here; all other names go to the base class.
 */
package com.ixvenex.oba.component.media;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.oba.component.AbstractOBAComponent;
import com.ixvenex.oba.component.IOBAComponent;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class OBASpeech extends AbstractOBAComponent implements IOBAComponent {

    private OBAComponentProperty cultureName;
    private OBAComponentProperty words;

    public OBASpeech(OBAWindow window, JSONObject jsonObject) {
        super(window, jsonObject);
        cultureName = new OBAComponentProperty("CultureName", "zh-cn");
        words = new OBAComponentProperty("Words", "");
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Names are compared exactly and case-sensitively, so "words" falls through to the
        // superclass.
        if (propertyName.equals("CultureName"))
            return cultureName.getValue();
        if (propertyName.equals("Words"))
            return words.getValue();
        else
            return super.getPropertyValue(propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        if (propertyName.equals("CultureName"))
            cultureName.setValue(value);
        else if (propertyName.equals("Words"))
            words.setValue(value);
        else
            super.setPropertyValue(propertyName, value);
    }

    /**
     * Synthesis errors are shown through Environment rather than propagated, so speak() never
     * throws on a failed utterance.
     */
    private void SpeakWords(String words) {
        try {
            IxvenexApplication.getSynthManager().speak(words);
        } catch (Exception ex) {
            Environment.showException(ex);
        }
    }

    public void speak() {

        // Null, empty or whitespace-only Words skip synthesis entirely.
        if (StringUtils.isBlank(words.getValue())) {
            return;
        }

        // Only the text is passed on; CultureName is not sent to the synthesis manager here.
        SpeakWords(words.getValue());
    }

    @Override
    public String getDefaultPropertyName() {
        return null;
    }

    /**
     * No lifecycle work is needed, because speech happens only on an explicit speak() call.
     */
    @Override
    public void onLoad() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void clear() {

    }
}
