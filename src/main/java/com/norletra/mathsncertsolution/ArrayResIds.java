/*
 * Holds one array resource ID in a public static, reassignable field.
 */
package com.norletra.mathsncertsolution;

public final class ArrayResIds {
    public static int arrayResId = R.array.default_if_framework_missing;
}
