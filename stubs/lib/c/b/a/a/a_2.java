// Stand-in for SmartSwipe's entry class (obfuscated c.b.a.a.a_2, com.billy.android.swipe.SmartSwipe;
// not served): b(view) wraps a view in a SmartSwipeWrapper.
package c.b.a.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.SmartSwipeWrapper;

public final class a_2 {

    private a_2() {
    }

    /** wrap(view): the wrapper takes the view's place and layout params and holds the view. */
    public static SmartSwipeWrapper b(View view) {
        if (view.getParent() instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) view.getParent();
        }
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wrapper, index, params);
        } else if (params != null) {
            wrapper.setLayoutParams(params);
        }
        int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        wrapper.setContentView(view);
        return wrapper;
    }
}
