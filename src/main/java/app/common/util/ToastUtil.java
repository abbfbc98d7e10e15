/*
 * Shows short toasts from anywhere through the application context. The last toast is kept in a
 * static field, so each new one cancels the one before it.
 */
package app.common.util;

import android.content.Context;
import android.widget.Toast;

import com.pelralia.siter.manager.MyApplication;

public final class ToastUtil {

    public static Toast currentToast;

    public final static ToastUtil INSTANCE = new ToastUtil();

    public final void showToast(int resId) {
        // The resource id is resolved to text through the application instance and then shown like
        // any other message.
        String str = MyApplication.Companion.getInstance().getString(resId);

        showToast(str);
    }

    /**
     * 显示提示信息，自动取消上一次还未取消的提示显示
     */
    public final void showToast(Object msg) {

        if (currentToast != null) {
            currentToast.cancel();
        }

        Context context = MyApplication.Companion.getInstance().getApplicationContext();

        String obj = msg != null ? msg.toString() : null;
        if (obj == null) {
            obj = "";
        }

        currentToast = Toast.makeText(context, obj, Toast.LENGTH_SHORT);

        if (currentToast != null) {
            currentToast.show();
        }
    }
}
