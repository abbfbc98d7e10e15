/*
 * Holds one project application entry as plain strings; every field except id defaults to empty,
 * so callers may pass only the id.
 */
package com.pelralia.siter.manager.model.vo

data class ProjectApplyData(val id:String,
                            val name:String="",
                            val address:String="",
                            val installStatus:String="",
                            val installStatusName:String="",
                            val projectStatus:String="",
                            val projectStatusName:String="")
