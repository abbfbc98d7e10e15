/*
 * Click handler that closes the image fragment by calling its dismiss method.
 */
package app.ui.handlers;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.my.ImgFragment;

public final class ImgDismissClickListener implements View.OnClickListener {
    /**
     * The fragment that is dismissed on click.
     */
    public final ImgFragment fragment;

    public ImgDismissClickListener(ImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }
}
