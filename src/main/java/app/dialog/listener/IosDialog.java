/*
 * Builds an alert on a plain Dialog from an inflated layout with a title, a message and up to
 * three buttons. buildView must run first, because it creates the views and the Dialog that every
 * setter touches. The setters fill in text and listeners and raise a shown flag for their part.
 * show then calls updateVisibility, which uses those flags to reveal the chosen parts and add
 * defaults, and then shows the Dialog.
 */
package app.dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.siter.manager.R;

public class IosDialog {
    public Context context;
    public Dialog dialog;
    public LinearLayout container;
    public TextView messageView;
    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView neutralButton;
    public ImageView line2;
    public ImageView line3;
    public Display display;
    public boolean titleShown = false;
    public boolean messageShown = false;

    /**
     * 是否显示按钮
     */
    public boolean confirmShown = false;
    public boolean cancelShown = false;
    public boolean neutralShown = false;

    /**
     * Only the default display is read here, for the width used in buildView.
     */
    public IosDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every part starts GONE, so only what the setters mark is shown later.
     */
    public IosDialog buildView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_new_iosdialog, null);

        container = (LinearLayout) view.findViewById(R.id.container);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);

        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);

        confirmButton = (TextView) view.findViewById(R.id.btn_first);
        confirmButton.setVisibility(View.GONE);

        cancelButton = (TextView) view.findViewById(R.id.btn_second);
        cancelButton.setVisibility(View.GONE);

        neutralButton = (TextView) view.findViewById(R.id.btn_third);
        neutralButton.setVisibility(View.GONE);

        line2 = (ImageView) view.findViewById(R.id.img_line2);
        line2.setVisibility(View.GONE);

        line3 = (ImageView) view.findViewById(R.id.img_line3);
        line3.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The card is 72% of the display width, truncated: a 1080-pixel display gives 777.
        container.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.72d), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public IosDialog setTitle(String msg) {
        titleShown = true;
        // An empty string is replaced by a placeholder label.
        if ("".equals(msg)) {
            titleView.setText("标题");
        } else {
            titleView.setText(msg);
        }

        return this;
    }

    public IosDialog setMessage(String msg) {
        messageShown = true;
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * Delegates to the Dialog, so buildView must have run.
     */
    public IosDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    public IosDialog setConfirmButton(String msg, View.OnClickListener listener){
        confirmShown = true;
        if ("".equals(msg)) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText(msg);
        }
        // The caller's listener is wrapped so the dialog dismisses right after it runs.
        confirmButton.setOnClickListener(new ConfirmClickListener(this, listener));

        return this;
    }

    public IosDialog setCancelButton(String msg, View.OnClickListener listener){
        cancelShown = true;
        if ("".equals(msg)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(msg);
        }
        cancelButton.setOnClickListener(new CancelClickListener(this, listener));

        return this;
    }

    public IosDialog setNeutralButton(String msg, View.OnClickListener listener){
        neutralShown = true;
        if ("".equals(msg)) {
            neutralButton.setText("取消");
        } else {
            neutralButton.setText(msg);
        }
        neutralButton.setOnClickListener(new ExtraClickListener(this, listener));
        return this;
    }

    public final void updateVisibility() {
        // With neither title nor message set, a default title is shown so the top is never blank.
        if (!titleShown && !messageShown) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (titleShown) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (messageShown) {
            messageView.setVisibility(View.VISIBLE);
        }
        // With no button set, the confirm button is shown with a default label and a listener that
        // only dismisses.
        if (!confirmShown && !cancelShown && !neutralShown) {
            confirmButton.setText("确定");
            confirmButton.setVisibility(View.VISIBLE);
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.bg_bottom_shape_selector);
            confirmButton.setBackground(drawable1);
            confirmButton.setOnClickListener(new DismissDialogListener(this));
        }
        if (confirmShown) {
            confirmButton.setVisibility(View.VISIBLE);
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.bg_bottom_shape_selector);
            confirmButton.setBackground(drawable2);
        }
        // Cancel and neutral buttons bring their separator lines and a white selector background,
        // while confirm keeps the bottom-shaped background.
        if (cancelShown) {
            cancelButton.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.bg_white_selelctor);
            cancelButton.setBackground(drawable1);
        }

        if (neutralShown) {
            neutralButton.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.bg_white_selelctor);
            neutralButton.setBackground(drawable1);
        }
    }

    /**
     * Flags are read only here, so setters called after show do not change what is visible.
     */
    public void show() {
        updateVisibility();
        dialog.show();
    }

    /**
     * Static accessor that the click-listener classes use to dismiss the underlying Dialog.
     */
    public static Dialog getDialog(IosDialog iosDialog) {
        return iosDialog.dialog;
    }
}
