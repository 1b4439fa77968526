/*
 * Checks that formatString removes one pair of surrounding double quotes.
 */
package com.zalnonia.optimus.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CommonsTest {

    @Test
    void formatStringStripsTheSurroundingQuotes() {
        assertEquals("abc", Commons.formatString("\"abc\""));
    }
}
