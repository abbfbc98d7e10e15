/*
 * Gives SmartRefreshLayout a MaterialHeader as the default header whenever a refresh layout needs
 * one.
 */
package app.resources

import android.content.Context
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout

object MaterialHeaderCreator : DefaultRefreshHeaderCreator {

    /**
     * Each call builds a new header from the given context.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): MaterialHeader {
        return MaterialHeader(context)
    }

}
