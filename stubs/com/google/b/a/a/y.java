// Stand-in for the analytics library's source that a clock z is made with.
package com.google.b.a.a;

final class y {
}
