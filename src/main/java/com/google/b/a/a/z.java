/*
 * Reports the current system wall-clock time in milliseconds through a().
 */
package com.google.b.a.a;

final class z implements l {
    final y a;

    z(y source) {
        a = source;
    }

    @Override
    public final long a() {
        return System.currentTimeMillis();
    }
}
