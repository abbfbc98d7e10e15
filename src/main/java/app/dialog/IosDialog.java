/*
 * Builds and shows a dialog from a fixed layout with an optional title, message and up to two
 * buttons. The constructor keeps the context and its default display. build() must run before any
 * setter, because the setters and show() use the views and Dialog that build() creates. Each
 * setter stores its text and raises a show flag. show() calls updateViews, which turns those flags
 * into visibility and button backgrounds, and then shows the Dialog. Button clicks go through
 * NegButtonListener or PosButtonListener, which run the caller's listener and then dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.Drawables;
import app.res.Ids;
import app.res.Layouts;
import app.res.Styles;

public class IosDialog{

    public Context context;
    public Dialog dialog;
    public LinearLayout containerLayout;
    public TextView txt_title;
    public TextView txt_msg;
    public TextView btn_pos;
    public TextView btn_neg;
    public ImageView img_line;
    /**
     * Read only in build(), where it supplies the width used to size the container.
     */
    public Display display;
    /**
     * These four flags are set to true by the setters and read only in updateViews. Nothing sets
     * them back to false, so a part stays shown on later show() calls.
     */
    public boolean showTitle = false;
    public boolean showMsg = false;
    public boolean showPosBtn = false;
    public boolean showNegBtn = false;


    public IosDialog(Context context) {
        super();
        this.context = context;
        // Looks up the window service from the given context so that build() can size the dialog
        // against the default display.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Static accessor that the listener classes use to reach the underlying Dialog and dismiss it.
     */
    public static Dialog getDialog(IosDialog iosDialog) {
        return iosDialog.dialog;
    }

    /**
     * Every call inflates a new view and replaces the Dialog and all view fields. Any text or
     * listeners set before the call are therefore lost on the new views.
     */
    public IosDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                Layouts.view_iosdialog, null);

        // 获取自定义Dialog布局中的控件
        containerLayout = view.findViewById(Ids.container);
        // Each child starts GONE; updateViews later makes visible only the parts the flags ask
        // for.
        txt_title = view.findViewById(Ids.txt_title);
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(Ids.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(Ids.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(Ids.btn_pos);

        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(Ids.img_line);
        img_line.setVisibility(View.GONE);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, Styles.AlertDialogStyle);
        // After the content view is set, the container is given a fixed width of 72% of the
        // display width, with its height wrapping the content. For example, a 1080-pixel display
        // gives (int) 777.6, which is 777.
        dialog.setContentView(view);

        // 调整dialog背景大小
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.72), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * If setGravity throws, the message falls back to centred. txt_msg must already exist, so
     * build() has to run first.
     */
    public IosDialog setMessageGravity(int gravity){
        try {
            txt_msg.setGravity(gravity);
        }catch (Exception e){
            txt_msg.setGravity(Gravity.CENTER);
        }
        return this;
    }

    /**
     * The link movement method lets clickable spans in the text respond to taps. The transparent
     * highlight stops a tapped link from being tinted. Unlike the String overload, no placeholder
     * replaces empty text.
     */
    public IosDialog setMessage(SpannableString msg) {
        showMsg = true;

        txt_msg.setMovementMethod(LinkMovementMethod.getInstance());

        txt_msg.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        txt_msg.setText(msg);

        return this;
    }

    public IosDialog setMessage(String msg) {
        showMsg = true;
        // Only the exact empty string is replaced by the placeholder; null does not match this
        // check and goes straight to setText.
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }



    /**
     * An empty label falls back to the default cancel text. The caller's listener is wrapped so
     * that a click runs it and then dismisses the dialog.
     */
    public IosDialog setNegButton(final String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }

        btn_neg.setOnClickListener(new NegButtonListener(this, listener));
        return this;
    }

    public IosDialog setCancelable(boolean cancel) {
        // Forwards straight to the Dialog, so this also needs build() to have run.
        dialog.setCancelable(cancel);
        return this;
    }

    public IosDialog setTitleGravity(int gravity){
        try {
            txt_title.setGravity(gravity);
        }catch (Exception e){
            txt_title.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public IosDialog setTitle(String title) {
        showTitle = true;
        // Same empty-string placeholder rule as setMessage, with a default title text.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public IosDialog setPosButton(final String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty label falls back to the default confirm text. The listener is wrapped so that
        // the dialog is dismissed after the caller's code runs.
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }

        btn_pos.setOnClickListener(new PosButtonListener(this, listener));
        return this;
    }

    /**
     * At most one of the four button branches below matches, since each checks a different
     * combination of the two button flags. For example, with only setTitle called and no buttons
     * set, the title is shown and the message stays hidden. A single confirm button with the
     * full-bottom background is also shown, and it just dismisses the dialog.
     */
    public final void updateViews() {

        // 如果标题和内容都没有，默认标题
        if (!showTitle && !showMsg) {
            // With neither a title nor a message set, a default title is shown so that the dialog
            // is not empty.
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }
        // 显示标题
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        // 显示对话框内容
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        // 如果按钮都没有，默认显示确定按钮
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackground(context.getResources().getDrawable(Drawables.bg_bottom_shape_selector));
            // No caller listener exists in this case, so the click only dismisses the dialog.
            btn_pos.setOnClickListener(new DismissClickListener(this));
        }

        // 两个按钮都显示，中间加分割线
        if (showPosBtn && showNegBtn) {
            // With both buttons shown, each gets a background for its own bottom corner and the
            // divider between them is made visible.
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackground(context.getResources().getDrawable(Drawables.bg_right_bottom_shape_selector));
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackground(context.getResources().getDrawable(Drawables.bg_left_bottom_shape_selector));
            img_line.setVisibility(View.VISIBLE);
        }

        // 只显示确定按钮
        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackground(context.getResources().getDrawable(Drawables.bg_bottom_shape_selector));
        }

        // 只显示取消按钮
        if (!showPosBtn && showNegBtn) {
            // A lone cancel button takes the same full-bottom background that a lone confirm
            // button uses.
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackground(context.getResources().getDrawable(Drawables.bg_bottom_shape_selector));
        }
    }

    public void show() {
        // updateViews must run before the Dialog is shown so that the views match the setters
        // called so far. Each show() call runs it again.
        updateViews();
        dialog.show();
    }

}
