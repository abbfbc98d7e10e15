// Bridge for the obfuscated ImmersionBar name c.f.a.h: hands the short member names the
// de-obfuscated code calls on to the served com.gyf.immersionbar.ImmersionBar.
package c.f.a;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

public final class h {

    private final ImmersionBar bar;

    private h(ImmersionBar bar) {
        this.bar = bar;
    }

    /** ImmersionBar.with(fragment) */
    public static h a(Fragment fragment) {
        return new h(ImmersionBar.with(fragment));
    }

    /** statusBarDarkFont(dark) */
    public h a(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    /** init() */
    public void p() {
        bar.init();
    }
}
