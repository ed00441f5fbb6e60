/*
 * Tells whether a string is null or has no characters.
 */
package com.zalrilin.qile.util;

public class IsEmpty {

    /** null 或空串 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
