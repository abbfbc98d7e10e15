// Stand-in for ZXingLite 1.x OnCaptureCallback (obfuscated c.g.a.p; not served): a(result) gets the
// decoded text; returning true means the screen handled it.
package c.g.a;

public interface p {

    boolean a(String result);
}
