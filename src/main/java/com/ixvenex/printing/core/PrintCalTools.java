/*
 * Splits a text into at most a given number of print lines.
 */
package com.ixvenex.printing.core;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 打印计算工具
 */
public class PrintCalTools {

    /**
     * 按换行字符与每行字数把文字分成多行：先在 newLineChars 处断开，再把每段按 nlcNum 个字一行切开
     * （nlcNum <= 0 时不切），最多 lines 行（lines <= 0 时为 1 行），多出的行不打印。
     */
    public static String[] getSplitString(String text, int lines, String newLineChars, int nlcNum) {
        String value = StringUtils.defaultString(text);
        // Splitting is skipped when the separator or the text is empty. Otherwise empty tokens are
        // kept, so "A||B" split on "|" gives three lines with an empty middle one.
        String[] pieces = StringUtils.isEmpty(newLineChars) || value.isEmpty()
                ? new String[]{value} : StringUtils.splitByWholeSeparatorPreserveAllTokens(value, newLineChars);
        List<String> result = new ArrayList<>();
        for (String piece : pieces) {
            if (nlcNum > 0 && piece.length() > nlcNum) {
                for (int i = 0; i < piece.length(); i += nlcNum) {
                    result.add(piece.substring(i, Math.min(piece.length(), i + nlcNum)));
                }
            } else {
                result.add(piece);
            }
        }
        int max = Math.max(lines, 1);
        // A null or empty text still returns one empty line.
        return result.subList(0, Math.min(max, result.size())).toArray(new String[0]);
    }
}
