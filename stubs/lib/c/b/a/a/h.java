// Stand-in for SmartSwipe's drawer consumer (obfuscated c.b.a.a.h; not served): a drawer view behind
// the right edge of the wrapped content, shown by sliding the content left. It opens and closes
// programmatically (open/close) or by a horizontal drag on the wrapper; one open consumer per
// exclusive group.
package c.b.a.a;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.SmartSwipeWrapper;

public class h {

    private SmartSwipeWrapper wrapper;
    private View drawer;
    private j group;
    private int releaseMode;
    private boolean enabled = true;
    private boolean opened;

    /** Called by SmartSwipeWrapper.a(consumer). */
    public void attach(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
        addDrawer();
    }

    public SmartSwipeWrapper getView() {
        return wrapper;
    }

    /** setDrawerView(view): the view revealed at the right edge. */
    public h d(View view) {
        if (drawer != null && wrapper != null) {
            wrapper.removeView(drawer);
        }
        drawer = view;
        addDrawer();
        return this;
    }

    /** addToExclusiveGroup(group): opening this closes the others of the group. */
    public h a(j group) {
        if (this.group != null) {
            this.group.remove(this);
        }
        this.group = group;
        if (group != null) {
            group.add(this);
        }
        return this;
    }

    /** setReleaseMode(mode); the release always settles open or closed. */
    public h j(int mode) {
        releaseMode = mode;
        return this;
    }

    public h disableAllDirections() {
        close();
        enabled = false;
        return this;
    }

    public boolean isOpened() {
        return opened;
    }

    /** smoothClose() */
    public h a() {
        return close();
    }

    public h close() {
        opened = false;
        View content = content();
        if (content != null) {
            content.setTranslationX(0f);
        }
        if (drawer != null) {
            drawer.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public h open() {
        if (!canSwipe()) {
            return this;
        }
        if (group != null) {
            group.opened(this);
        }
        opened = true;
        drawer.setVisibility(View.VISIBLE);
        if (drawer.getWidth() == 0) {
            drawer.post(() -> {
                if (opened) {
                    content().setTranslationX(-drawer.getWidth());
                }
            });
        } else {
            content().setTranslationX(-drawer.getWidth());
        }
        return this;
    }

    /** For SmartSwipeWrapper: may this consumer react to a drag? */
    public boolean canSwipe() {
        return enabled && drawer != null && content() != null;
    }

    /** For SmartSwipeWrapper: follow the finger; offset is the content's translation. */
    public void dragTo(float offset) {
        float width = drawer.getWidth();
        drawer.setVisibility(View.VISIBLE);
        content().setTranslationX(Math.max(-width, Math.min(0f, offset)));
    }

    /** For SmartSwipeWrapper: the finger is up; settle open past half the drawer, else closed. */
    public void release() {
        if (-content().getTranslationX() > drawer.getWidth() / 2f) {
            open();
        } else {
            close();
        }
    }

    private View content() {
        return wrapper != null ? wrapper.getContentView() : null;
    }

    private void addDrawer() {
        if (wrapper == null || drawer == null || drawer.getParent() == wrapper) {
            return;
        }
        ViewGroup.LayoutParams source = drawer.getLayoutParams();
        int width = source != null ? source.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        wrapper.addView(drawer, 0, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        drawer.setVisibility(opened ? View.VISIBLE : View.INVISIBLE);
    }
}
