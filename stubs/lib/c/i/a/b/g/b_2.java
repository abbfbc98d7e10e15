// Bridge for the obfuscated SmartRefreshLayout name c.i.a.b.g.b_2 = OnLoadMoreListener: the served
// 2.x com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, handing onLoadMore to the short name b.
package c.i.a.b.g;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface b_2 extends OnLoadMoreListener {

    void b(RefreshLayout layout);

    @Override
    default void onLoadMore(RefreshLayout layout) {
        b(layout);
    }
}
