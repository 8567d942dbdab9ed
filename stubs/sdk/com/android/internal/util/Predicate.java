// Stand-in for android.jar's hidden com.android.internal.util.Predicate, which SDK 35 dropped and
// Fresco 0.9.0's image pipeline still refers to.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
