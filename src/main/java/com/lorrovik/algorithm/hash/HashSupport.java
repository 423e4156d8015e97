/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.lorrovik.algorithm.hash;

public final class HashSupport {
}
