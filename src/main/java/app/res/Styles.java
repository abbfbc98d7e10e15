/*
 * Copies one style id of the app's R class under its name.
 */
package app.res;

import com.pelralia.siter.manager.R;

/**
 * Style resource ids.
 */
public final class Styles {
    public static final int AlertDialogStyle = R.style.AlertDialogStyle;
}
