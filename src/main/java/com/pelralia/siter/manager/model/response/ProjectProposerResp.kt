/*
 * Carries one project's identity, location, type and state fields, each a nullable, mutable
 * string.
 */
package com.pelralia.siter.manager.model.response

/**
 * As a data class, equals, hashCode and copy cover all eleven constructor properties, so two
 * instances with the same id but any other differing field are not equal.
 */
data class ProjectProposerResp(var address:String?,
                               var audited:String?,
                               var city:String?,
                               var country:String?,
                               var id:String?,
                               var name:String?,
                               var projectType:String?,
                               var province:String?,
                               var region:String?,
                               var state:String?,
                               var stateName:String?)
