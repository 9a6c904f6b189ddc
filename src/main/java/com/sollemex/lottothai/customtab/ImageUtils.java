/*
 * Empty public class with no fields or methods, so it adds no behaviour.
 */
package com.sollemex.lottothai.customtab;

public class ImageUtils {
}
