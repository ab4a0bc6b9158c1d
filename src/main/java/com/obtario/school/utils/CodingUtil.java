/*
 * Holds no state and no behaviour beyond a public no-argument constructor.
 */
package com.obtario.school.utils;

public class CodingUtil {
    public CodingUtil() {
    }
}
