/*
 * Holds project counts for installed, overdue, installing and not-installed states.
 */
package com.pelralia.siter.manager.model.vo

data class ProjectPageCountData(

        var installed: Int,
        var overdue: Int,
        var installing: Int,
        var not_installed: Int
)
