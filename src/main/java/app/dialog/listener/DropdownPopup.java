/*
 * Configures and builds an Android PopupWindow from a layout id or a view, optionally dimming the
 * host activity's window while it shows. Settings live in public fields, static setters and the
 * Builder, and createPopupWindow reads them all in one pass; showAsDropDown shows the window
 * afterwards. The object registers itself as the window's dismiss listener, so dismissal goes
 * through dismissPopup. That method forwards to the caller's listener and restores the activity
 * window's alpha. Fields changed after creation do not reach an existing window.
 */
package app.dialog.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DropdownPopup implements PopupWindow.OnDismissListener {
    public boolean clippingEnabled;
    public PopupWindow popupWindow;
    public float dimAmount;
    /**
     * 按下返回键或者外部区域需要取消当前弹窗。默认是可以的。
     */
    public boolean focusable = true;
    public int animationStyle;
    public Context context;
    public View contentView;
    /**
     * -1 means no layout; createPopupWindow inflates this layout only when contentView is still
     * null.
     */
    public int layoutId = -1;
    /**
     * A 0 in either size makes the window wrap its content, and after creation both fields hold
     * the content view's measured size.
     */
    public int popupWidth;
    public int popupHeight;

    /**
     * 是否可以touch
     */
    public boolean touchable;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * 设置是否允许在 PopupWindow 范围外触摸以将其关闭
     */
    public boolean outsideTouchable;
    /**
     * 此弹出窗口是否应调用确定脸颊是否被等压 MotionEvent忽略 。
     */
    public boolean ignoreCheekPress;
    public View.OnTouchListener touchListener;
    public int inputMethodMode;
    /**
     * 设置软输入模式。
     */
    public int softInputMode;
    /**
     * 为false时弹窗自行处理返回键和触摸事件
     */
    public boolean defaultBackground;
    /**
     * 设置背景是否变暗
     */
    public boolean dimBackground;
    public Window window;


    /**
     * -1 in animationStyle, inputMethodMode and softInputMode means the PopupWindow's own default
     * is left untouched.
     */
    public DropdownPopup(Context context) {
        this.clippingEnabled = true;
        this.ignoreCheekPress = false;
        this.inputMethodMode = -1;
        this.softInputMode = -1;
        this.touchable = true;
        this.dimBackground = false;
        this.dimAmount = 0.0F;
        this.defaultBackground = true;
        this.animationStyle = -1;
        this.outsideTouchable = true;
        this.context = context;
    }

    /**
     * The listener argument is ignored; the Builder passes null here.
     */
    public DropdownPopup(Context context, BackKeyListener unused) {
        this(context);
    }

    /**
     * 设置背景是否影响pop透明度
     */
    public static boolean setDimBackground(DropdownPopup popup, boolean dimBackground) {
        popup.dimBackground = dimBackground;
        return dimBackground;
    }

    /**
     * 设置背景灰色深度
     */
    public static float setDimAmount(DropdownPopup popup, float dimAmount) {
        popup.dimAmount = dimAmount;
        return dimAmount;
    }

    /**
     * 设置布局的id
     */
    public static int setLayoutId(DropdownPopup popup, int layoutId) {
        popup.layoutId = layoutId;
        return layoutId;
    }

    /**
     * 设置一个布局view
     */
    public static View setContentView(DropdownPopup popup, View view) {
        popup.contentView = view;
        return view;
    }


    public static PopupWindow.OnDismissListener setOnDismissListener(DropdownPopup popup, PopupWindow.OnDismissListener dismissListener) {
        popup.dismissListener = dismissListener;
        return dismissListener;
    }

    public static PopupWindow getPopupWindow(DropdownPopup popup) {
        return popup.popupWindow;
    }

    public static int getPopupWidth(DropdownPopup popup) {
        return popup.popupWidth;
    }

    public static PopupWindow create(DropdownPopup popup) {
        return popup.createPopupWindow();
    }

    public static int getPopupHeight(DropdownPopup popup) {
        return popup.popupHeight;
    }

    public final PopupWindow createPopupWindow() {
        if (this.contentView == null) {
            this.contentView = LayoutInflater.from(this.context).inflate(this.layoutId, null);
        }

        // The context must be an Activity at this point, since the cast throws otherwise.
        Activity activity = (Activity) this.context;

        if (activity != null && this.dimBackground) {
            float dimAmount = this.dimAmount;
            // Amounts outside the open range (0, 1) fall back to 0.7: 0 or 1.5 become 0.7, while
            // 0.4 stays 0.4.
            if (dimAmount <= 0.0F || !(dimAmount < 1.0F)) {
                dimAmount = 0.7F;
            }

            this.window = activity.getWindow();
            WindowManager.LayoutParams lp = this.window.getAttributes();
            // The activity window's alpha is lowered and FLAG_DIM_BEHIND is added; the window is
            // kept in this.window so dismissPopup can reset its alpha to 1.
            lp.alpha = dimAmount;
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.window.setAttributes(lp);
        }

        if (this.popupWidth != 0 && this.popupHeight != 0) {
            this.popupWindow = new PopupWindow(this.contentView, this.popupWidth, this.popupHeight);
        } else {
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (this.animationStyle != -1) {
            this.popupWindow.setAnimationStyle(this.animationStyle);
        }

        // Options go on before measuring and before the listeners below, which replace any dismiss
        // listener or touch interceptor that applyOptions set.
        this.applyOptions(this.popupWindow);
        if (this.popupWidth == 0 || this.popupHeight == 0) {
            // measure(0, 0) passes UNSPECIFIED specs, so the result is the content's natural size;
            // if only one dimension was set, both are overwritten.
            this.popupWindow.getContentView().measure(0, 0);
            this.popupWidth = this.popupWindow.getContentView().getMeasuredWidth();
            this.popupHeight = this.popupWindow.getContentView().getMeasuredHeight();
        }

        // This replaces dismissListener on the window, so the caller's listener is reached only
        // through onDismiss and dismissPopup.
        this.popupWindow.setOnDismissListener(this);
        // Without the default background the popup takes focus and refuses outside touches. Its
        // content view becomes focusable so BackKeyListener receives the back key, and this
        // interceptor replaces any touchListener.
        if (!this.defaultBackground) {
            this.popupWindow.setFocusable(true);
            this.popupWindow.setOutsideTouchable(false);
            this.popupWindow.setBackgroundDrawable(null);
            this.popupWindow.getContentView().setFocusable(true);
            this.popupWindow.getContentView().setFocusableInTouchMode(true);
            this.popupWindow.getContentView().setOnKeyListener(new BackKeyListener(this));
            this.popupWindow.setTouchInterceptor(new TouchInterceptor(this));
        } else {
            // A transparent background is set together with the focusable and outsideTouchable
            // flags.
            this.popupWindow.setFocusable(this.focusable);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.popupWindow.setOutsideTouchable(this.outsideTouchable);
        }

        this.popupWindow.update();
        return this.popupWindow;
    }

    public final void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(this.clippingEnabled);
        if (this.ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }

        if (this.inputMethodMode != -1) {
            popupWindow.setInputMethodMode(this.inputMethodMode);
        }

        if (this.softInputMode != -1) {
            popupWindow.setSoftInputMode(this.softInputMode);
        }

        if (this.dismissListener != null) {
            popupWindow.setOnDismissListener(this.dismissListener);
        }

        if (this.touchListener != null) {
            popupWindow.setTouchInterceptor(this.touchListener);
        }

        popupWindow.setTouchable(this.touchable);
    }

    /**
     * Showing is deferred through parent.post, so it runs later on the UI thread and does nothing
     * if no window exists yet; this method returns before the popup appears.
     */
    public DropdownPopup showAsDropDown(View parent, int x, int y) {
        parent.post(() -> {
            if (this.popupWindow != null) {
                this.popupWindow.showAsDropDown(parent, x, y);
            }
        });
        return this;
    }

    /**
     * A showing window is dismissed first, and that dismissal calls back here through onDismiss.
     * Then the caller's listener runs and the window alpha is restored.
     */
    public void dismissPopup() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            return;
        }

        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

        // window is set only when dimming was applied, so alpha is restored only in that case.
        if (this.window != null) {
            WindowManager.LayoutParams lp = this.window.getAttributes();
            lp.alpha = 1.0F;
            this.window.setAttributes(lp);
        }

    }

    /**
     * Registered on the window in createPopupWindow; by the time it fires isShowing is false, so
     * dismissPopup goes on to the listener and alpha steps.
     */
    @Override
    public void onDismiss() {
        this.dismissPopup();
    }

    /**
     * The Builder exposes only dimming, content view and dismiss listener; every other field keeps
     * the constructor defaults.
     */
    public static class Builder {
        public DropdownPopup popup;

        public Builder(Context context) {
            this.popup = new DropdownPopup(context, null);
        }

        public Builder setDimBackground(boolean dimBackground) {
            DropdownPopup.setDimBackground(this.popup, dimBackground);
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            DropdownPopup.setDimAmount(this.popup, dimAmount);
            return this;
        }


        /**
         * Clearing layoutId leaves the given view as the only content source.
         */
        public Builder setContentView(View contentView) {
            DropdownPopup.setContentView(this.popup, contentView);
            DropdownPopup.setLayoutId(this.popup, -1);
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
            DropdownPopup.setOnDismissListener(this.popup, dismissListener);
            return this;
        }

        /**
         * build creates the PopupWindow immediately, so the context must already be an Activity;
         * call showAsDropDown on the result to show it.
         */
        public DropdownPopup build() {
            DropdownPopup.create(this.popup);
            return this.popup;
        }
    }
}
