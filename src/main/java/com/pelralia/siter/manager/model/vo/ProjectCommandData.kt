/*
 * Holds a named command with its parameter code and mutable parameter list.
 */
package com.pelralia.siter.manager.model.vo

data class ProjectCommandData(var name:String,
                              var paramCode:String,
                              var params:List<ParamData>)
