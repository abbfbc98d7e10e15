// Stand-in for SmartSwipe's sliding drawer consumer (obfuscated c.b.a.a.b.b_2; not served): the
// drawer consumer of c.b.a.a.h as the adapters create it.
package c.b.a.a.b;

import c.b.a.a.h;

public class b_2 extends h {
}
