/*
 * Fetches custom settings through ModelDataRequest.getDefineValue on a background thread. On the
 * main thread it rebuilds the static tables Language.VALUES, Environment.FONTS and Color.VALUES
 * from them. doInBackground only stores the response or the exception in fields, and onPostExecute
 * reads them, so those fields carry state between the two steps. The callback is called from a
 * finally block, whatever the outcome.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.callback.LoadDefineValueCallBack;
import com.ixvenex.common.javabeans.Color;
import com.ixvenex.common.javabeans.Font;
import com.ixvenex.common.javabeans.Language;
import com.ixvenex.oba.api.ModelDataRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.CustomSettingsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 装载定义值
 */
public class LoadDefineValueTask extends AsyncTask<Void, Void, Boolean> {
    Context context;
    /**
     * Set only when doInBackground returns true. onPostExecute reads it only in that case.
     */
    ApiResponse<CustomSettingsVo> res;
    Exception exp;

    private LoadDefineValueCallBack loadDefineValueCallBack;

    public LoadDefineValueTask(Context context, LoadDefineValueCallBack loadDefineValueCallBack) {
        this.context = context;
        this.loadDefineValueCallBack = loadDefineValueCallBack;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            res = ModelDataRequest.getDefineValue();
            return true;
        } catch (Exception ex) {
            // Catching the exception lets doInBackground return false. onPostExecute then skips
            // every table update but still calls back.
            this.exp = ex;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            if (result) {
                // A response that arrives but reports failure becomes an exception carrying the
                // server message. This happens before any table is cleared, so the previous
                // language, font and colour tables stay as they were.
                if (this.res.isSuccess()) {
                    List<Language> languages = new ArrayList<>();
                    List<Font> fonts = new ArrayList<>();
                    List<Color> colorLst = new ArrayList<>();

                    List<CustomSettingsVo.Language> langs;
                    CustomSettingsVo customSettingsVo = res.getResult();
                    // A null result is treated as empty settings. Languages fall back to an empty
                    // list and fonts and colours to null, so all three tables end up empty instead
                    // of failing.
                    if(customSettingsVo != null) {
                        langs = customSettingsVo.getLanguages();
                    } else {
                        langs = new ArrayList<CustomSettingsVo.Language>();
                    }

                    // 语言
                    if (langs != null && langs.size() > 0) {
                        // Language.VALUES is replaced by a new array sized to the response, in
                        // server order. For example, three languages fill indices 0 to 2.
                        Language.VALUES = new Language[langs.size()];
                        CustomSettingsVo.Language lang;
                        for (int i = 0; i < langs.size(); i++) {
                            lang = langs.get(i);
                            Language.VALUES[i] = new Language(lang);
                            languages.add(Language.VALUES[i]);
                        }
                    } else {
                        Language.VALUES = new Language[0];
                    }

                    // 字体
                    Environment.FONTS.clear();
                    List<CustomSettingsVo.Font> fts = customSettingsVo != null ? customSettingsVo.getFonts() : null;
                    if (fts != null && fts.size() > 0) {
                        CustomSettingsVo.Font font;
                        Font ft;
                        for (int i = 0; i < fts.size(); i++) {
                            font = fts.get(i);
                            ft = new Font(font);
                            // Fonts are keyed by font number, so a later font with the same number
                            // replaces an earlier one.
                            Environment.FONTS.put(ft.getFontNo(), ft);
                            fonts.add(ft);
                        }
                    }

                    // Colours are cleared and refilled the same way as fonts: keyed by colour
                    // number, with later duplicates winning.
                    Color.VALUES.clear();
                    List<CustomSettingsVo.Color> colors = customSettingsVo != null ? customSettingsVo.getColors() : null;
                    if (colors != null && colors.size() > 0) {
                        CustomSettingsVo.Color color;
                        Color colorf;
                        for (int i = 0; i < colors.size(); i++) {
                            color = colors.get(i);
                            colorf = new Color(color);
                            Color.VALUES.put(colorf.getColorNo(), colorf);
                            colorLst.add(colorf);
                        }
                    }
                } else {
                    throw new Exception(this.res.getMessage());
                }
            }
        } catch (Exception e) {

        } finally {
            // Runs after success and after any failure, so the caller can always go on. Whether
            // loading worked is not passed to the callback.
            if (loadDefineValueCallBack != null) {
                this.loadDefineValueCallBack.onLoadDefineValueCallBack();
            }
        }
    }
}
