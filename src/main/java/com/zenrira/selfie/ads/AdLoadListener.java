/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.zenrira.selfie.ads;

abstract public class AdLoadListener {
}
