/*
 * Holds two constant int arrays, one with one entry and one with two.
 */
package com.qx.chinesechess;

public final class AttrIds {
    public static final int[] ATTRS_SINGLE = {2130969084};

    public static final int[] ATTRS_PAIR = {2130969068, 2130969090};
}
