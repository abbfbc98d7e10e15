// Part of the SmartRefreshLayout 1.x stand-in (not served): shows a served 2.x layout to 1.x
// creators under the 1.x RefreshLayout type.
package com.scwang.smartrefresh.layout.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

final class Layouts {

    private Layouts() {
    }

    static RefreshLayout of(final com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (layout == null || layout instanceof RefreshLayout) {
            return (RefreshLayout) layout;
        }
        return (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(),
                new Class<?>[]{RefreshLayout.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(layout, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
