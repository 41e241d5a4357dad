/*
 * A final class with no members or constants declared.
 */
package com.synefen.backend.android;

public final class AdConstants {
}
