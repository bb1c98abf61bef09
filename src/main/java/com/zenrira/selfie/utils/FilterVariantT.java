/*
 * Declares an abstract class with no fields or methods; only subclasses can be instantiated.
 */
package com.zenrira.selfie.utils;

public abstract class FilterVariantT {
}
