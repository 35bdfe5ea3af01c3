// Stands in for Play services' object helper: null-safe equality and a toString builder.
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

public final class lv {

    private lv() {
    }

    public static boolean a(Object x, Object y) {
        return x == y || (x != null && x.equals(y));
    }

    public static b a(Object owner) {
        return new b(owner);
    }

    /**
     * Collects name=value pairs; toString gives Owner{name=value, ...}.
     */
    public static final class b {
        private final String a;
        private final List<String> c = new ArrayList<>();

        b(Object owner) {
            this.a = owner.getClass().getSimpleName();
        }

        public b a(String name, Object value) {
            c.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return a + "{" + String.join(", ", c) + "}";
        }
    }
}
