package com.pelralia.siter.manager.model.response

/**
 * 物料信息
 */
data class MaterialInfo(
    var inspectionBatch: String?,
    var inspectionCriteriaParameters: String?,
    var inspectionPersonnel: String?,
    var inspectionState: String?,
    var inspectionStateName: String?,
    var manufacturingDate: String?,
    var rawMaterial: String?,
    var technologicalStandard: String?,
    var warehousingBatchNumber: String?
)
