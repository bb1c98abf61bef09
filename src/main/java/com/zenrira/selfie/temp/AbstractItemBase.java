/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.zenrira.selfie.temp;

public abstract class AbstractItemBase {
}
