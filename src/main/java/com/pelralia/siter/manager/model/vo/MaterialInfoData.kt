/*
 * Holds one material inspection record with mutable non-null fields; the inspection state is kept
 * both as an InspectionState and as a separate name string.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.enums.InspectionState

data class MaterialInfoData(
    var inspectionBatch: String, //检验批次
    var inspectionCriteriaParameters: String, //检验判定标准参数
    var inspectionPersonnel: String, //检验人员
    var inspectionState: InspectionState, //检验状态
    var inspectionStateName: String, //检验状态名称
    var manufacturingDate: String, //生产时间
    var rawMaterial: String, //原材料
    var technologicalStandard: String, //工艺标准
    var warehousingBatchNumber: String, //入库批号
)
