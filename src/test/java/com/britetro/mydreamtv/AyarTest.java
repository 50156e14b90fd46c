/*
 * Checks Ayar.tr on each kind of input: a seconds timestamp, the trial flags 1 and 0, empty text,
 * and other words passed through unchanged.
 */
package com.britetro.mydreamtv;

import static org.junit.Assert.assertEquals;

import com.britetro.mydreamtv.revize.Ayar;

import org.junit.Test;

public class AyarTest {

    @Test
    public void trTurnsEachKindOfValueIntoDisplayText() {
        assertEquals("2026-01-01", Ayar.tr("1767268800"));
        assertEquals("Yes", Ayar.tr("1"));
        assertEquals("No", Ayar.tr("0"));
        assertEquals("", Ayar.tr(""));
        assertEquals("Unlimited", Ayar.tr("Unlimited"));
    }
}
