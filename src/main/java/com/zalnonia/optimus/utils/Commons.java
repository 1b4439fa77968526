/*
 * Removes the first double quote anywhere in the string and a trailing one, so "abc" (quoted)
 * becomes abc; null fails the null check.
 */
package com.zalnonia.optimus.utils;

import com.google.common.base.Preconditions;

import org.apache.commons.lang3.StringUtils;

public class Commons {
    public static String formatString(String dataToFormat) {
        Preconditions.checkNotNull(dataToFormat);
        String firstQuoteFormatted = StringUtils.removeFirst(dataToFormat, "\"");
        return StringUtils.removeEnd(firstQuoteFormatted, "\"");
    }
}
