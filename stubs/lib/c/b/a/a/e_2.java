// Stand-in for SmartSwipe's SmartSwipeRefresh (obfuscated c.b.a.a.e_2; not served): pull-to-refresh
// and load-more on a scrolling view. A drag past the start of the view (nothing left to scroll back)
// asks the loader to refresh; a drag past its end asks it to load more. startRefresh/startLoadMore
// do the same programmatically.
package c.b.a.a;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class e_2 {

    /** SmartSwipeRefreshDataLoader */
    public interface OnLoadListener {
        void onRefresh(e_2 refresh);

        void onLoadMore(e_2 refresh);
    }

    private final View view;
    private final boolean horizontal;
    private OnLoadListener loader;
    private boolean loading;
    private float down;

    private e_2(View view, boolean horizontal) {
        this.view = view;
        this.horizontal = horizontal;
    }

    /** Wraps view (vertical when horizontal is false) with pull-to-refresh and load-more. */
    @SuppressLint("ClickableViewAccessibility")
    public static e_2 a(View view, boolean horizontal) {
        final e_2 refresh = new e_2(view, horizontal);
        final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 4;
        view.setOnTouchListener((v, event) -> {
            float position = refresh.horizontal ? event.getX() : event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                refresh.down = position;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float moved = position - refresh.down;
                if (moved > slop && !refresh.canScroll(-1)) {
                    refresh.startRefresh();
                } else if (moved < -slop && !refresh.canScroll(1)) {
                    refresh.startLoadMore();
                }
            }
            return false;
        });
        return refresh;
    }

    /** setDataLoader(loader) */
    public e_2 a(OnLoadListener loader) {
        this.loader = loader;
        return this;
    }

    public void startRefresh() {
        loading = true;
        if (loader != null) {
            loader.onRefresh(this);
        }
    }

    public void startLoadMore() {
        loading = true;
        if (loader != null) {
            loader.onLoadMore(this);
        }
    }

    /** finished(success): the refresh or load-more that was asked for has ended. */
    public void setLoading(boolean success) {
        loading = false;
    }

    /** Shows the wrapped list. */
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public boolean isLoading() {
        return loading;
    }

    private boolean canScroll(int direction) {
        return horizontal ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction);
    }
}
