// Stand-in for the analytics library's clock interface, which z implements.
package com.google.b.a.a;

interface l {
    long a();
}
