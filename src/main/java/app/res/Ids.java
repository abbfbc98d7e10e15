/*
 * Copies view ids of the app's R class into static fields with the same names, one field for each
 * id.
 */
package app.res;

import com.pelralia.siter.manager.R;

/**
 * View ids that app.dialog.IosDialog looks up.
 */
public final class Ids {
    public static final int container = R.id.container;
    public static final int txt_title = R.id.txt_title;
    public static final int txt_msg = R.id.txt_msg;
    public static final int btn_neg = R.id.btn_neg;
    public static final int btn_pos = R.id.btn_pos;
    public static final int img_line = R.id.img_line;
}
