/*
 * Single-method callback that takes one boolean result, so a caller can pass a lambda.
 */
package com.synefen.core;

public interface BooleanCallback {
    void onResult(boolean result);
}
