/*
 * Shows an AMap 2D map, with all behavior coming from SupportMapFragment.
 */
package com.pelralia.siter.manager.ui.fragments.map

import com.amap.api.maps2d.SupportMapFragment

class GdMapFragment : SupportMapFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
