/*
 * Four independent yes/no flags, built by the TipsData(TipsResp?) function.
 */
package com.pelralia.siter.manager.model.vo

class TipsData(val afterSales: Boolean, val version: Boolean, val audit: Boolean, val message: Boolean)
