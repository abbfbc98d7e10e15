/*
 * Holds four nullable counts of projects grouped by installation status.
 */
package com.pelralia.siter.manager.model.response

data class ProjectPageCountResp(
        var installed: Int?,
        var overdue: Int?,
        var installing: Int?,
        var not_installed:Int?)
