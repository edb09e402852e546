/*
 * Base for check-style widgets that convert between a checked flag and a string value in one of
 * four formats. setValue stores the raw string, derives the checked flag from it and posts a task
 * through Environment.post that passes the flag to the subclass's _setChecked. getValue encodes
 * the stored raw string in the current format on each call. The format is kept as a code string
 * that is matched case-insensitively; unknown codes fall back to CUSTOM, whose checked and
 * unchecked strings can be set.
 */
package com.ixvenex.component.form;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择框组件，提供处理选择对应的真假值高级功能
 */
public abstract class ChooseBox
        extends LinearLayout
{
    private String value;
    private String format = ChooseBoxFormatEnum.CUSTOM.getCode();
    private String checkedValue = "True";
    private String uncheckedValue = "False";
    /**
     * Atomic because the posted task reads it after setValue returns; the task passes on the
     * latest flag, not the one it had at posting time.
     */
    private final AtomicBoolean checked = new AtomicBoolean(false);

    public ChooseBox(Context context) {
        super(context);
    }

    public String getValue() {
        ChooseBoxFormatEnum format = ChooseBoxFormatEnum
                .forCode(this.format, ChooseBoxFormatEnum.CUSTOM);
        // Null or blank raw values are encoded as empty; in YesNoNull, for example, an empty value
        // becomes N.
        String value = StringUtils.isNotBlank(this.value) ? this.value : "";
        switch (format) {
        case YES_NO_NULL:
            // Raw "y" or "TRUE" gives Y; anything else gives N.
            value = StringUtils.equalsAnyIgnoreCase(value, "true", "y")
                    ? "Y"
                    : "N";
            break;
        case STAR_NULL_NULL:
            value = StringUtils.equalsAnyIgnoreCase(value, "true", "*")
                    ? "*"
                    : "";
            break;
        case TRUE_FALSE_NULL:
            value = StringUtils.equalsIgnoreCase(value, "true")
                    ? "True"
                    : "False";
            break;
        default:
            // CUSTOM also accepts "true": with checkedValue "1", raw "1" or "True" gives "1", and
            // anything else gives uncheckedValue.
            value = StringUtils.equalsAnyIgnoreCase(value, "true", checkedValue)
                    ? checkedValue
                    : uncheckedValue;
            break;
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        handlerChooseBoxState(value);
    }

    protected enum ChooseBoxFormatEnum
    {
        STAR_NULL_NULL("StarNullNull"), TRUE_FALSE_NULL(
                "TrueFalseNull"), YES_NO_NULL("YesNoNull"), CUSTOM("Custom");
        private final String code;

        private ChooseBoxFormatEnum(String code) {
            this.code = code;
        }

        public static ChooseBoxFormatEnum forCode(String code) {
            return forCode(code, null);
        }

        /**
         * Matches the code case-insensitively; blank or unknown codes return defaultValue, which
         * is null in the one-argument form.
         */
        public static ChooseBoxFormatEnum forCode(String code,
                ChooseBoxFormatEnum defaultValue
        ) {
            if (StringUtils.isNotBlank(code)) {
                for (ChooseBoxFormatEnum tpe : ChooseBoxFormatEnum.values()) {
                    if (StringUtils.equalsIgnoreCase(code, tpe.getCode())) {
                        return tpe;
                    }
                }
            }
            return defaultValue;
        }

        public String getCode() {
            return code;
        }
    }

    protected void handlerChooseBoxState(String value) {
        // Uses the stored format and never forces the checked state.
        handlerChooseBoxState(ChooseBoxFormatEnum
                .forCode(format, ChooseBoxFormatEnum.CUSTOM), value, false);
    }

    protected void handlerChooseBoxState(ChooseBoxFormatEnum format,
            String value, boolean autoRefresh
    ) {
        // With autoRefresh true the box is always checked; otherwise the value must equal the
        // checked form of the current format, ignoring case.
        boolean chk = autoRefresh;
        chk = chk || format == ChooseBoxFormatEnum.CUSTOM && StringUtils
                .equalsIgnoreCase(value, checkedValue);
        chk = chk || format == ChooseBoxFormatEnum.YES_NO_NULL && StringUtils
                .equalsIgnoreCase(value, "y");
        chk = chk || format == ChooseBoxFormatEnum.STAR_NULL_NULL && StringUtils
                .equalsIgnoreCase(value, "*");
        chk = chk || format == ChooseBoxFormatEnum.TRUE_FALSE_NULL && StringUtils
                .equalsIgnoreCase(value, "true");
        // "true" in any case counts as checked in every format, so "True" checks a YesNoNull box
        // just as "Y" does.
        chk = chk || StringUtils.equalsIgnoreCase(value, "true");
        checked.set(chk);
        // The widget update is deferred, while isChecked already returns the new state before the
        // task runs.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                _setChecked(checked.get());
            }
        });
    }

    protected abstract void _setChecked(boolean isChecked);

    public boolean isChecked() {
        return checked.get();
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        // Does not re-evaluate the checked flag; the new format applies at the next setValue and
        // at every getValue.
        this.format = format;
    }

    public String getCheckedValue() {
        return checkedValue;
    }

    public void setCheckedValue(String checkedValue) {
        // Also applies only from the next setValue on, while getValue uses it at once.
        this.checkedValue = checkedValue;
    }

    public String getUncheckedValue() {
        return uncheckedValue;
    }

    public void setUncheckedValue(String uncheckedValue) {
        this.uncheckedValue = uncheckedValue;
    }
}
