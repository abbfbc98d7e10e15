/*
 * Gives SmartRefreshLayout a ClassicsFooter as the default footer whenever a refresh layout needs
 * one.
 */
package app.resources

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

object ClassicsFooterCreator : DefaultRefreshFooterCreator {

    /**
     * Each call builds a new footer from the given context.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): ClassicsFooter {
        return ClassicsFooter(context)
    }

}
