// Bridge for the obfuscated SmartRefreshLayout name c.i.a.b.g.d_2 = OnRefreshListener: the served
// 2.x com.scwang.smart.refresh.layout.listener.OnRefreshListener, handing onRefresh to the short name a.
package c.i.a.b.g;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface d_2 extends OnRefreshListener {

    void a(RefreshLayout layout);

    @Override
    default void onRefresh(RefreshLayout layout) {
        a(layout);
    }
}
