/*
 * Copies one layout id of the app's R class under its name.
 */
package app.res;

import com.pelralia.siter.manager.R;

/**
 * Layout resource ids.
 */
public final class Layouts {
    public static final int view_iosdialog = R.layout.view_iosdialog;
}
