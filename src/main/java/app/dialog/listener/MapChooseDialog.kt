/*
 * Shows a full-width, bottom-anchored dialog listing the map package names from
 * GeoUtils.getMapPackages plus a final cancel row, and opens the chosen app at latitude and
 * longitude with addr as the label. onCreate sizes the window, binds the list through
 * ChooseMapAdapter, then sets a click listener that turns each known package name into that app's
 * own URI. Choosing a known app or cancel closes the dialog; other entries leave it open.
 */
package app.dialog.listener

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.GeoUtils
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ChooseMapAdapter

class MapChooseDialog(context: Context, val latitude: Double, val longitude: Double, val addr: String): Dialog(context, R.style.AppDialog) {

    lateinit var adapter: ChooseMapAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_map)
        // Width and height are changed on the attributes object and then assigned back, which is
        // what applies them to the window.
        window!!.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }

        val list = GeoUtils.getMapPackages(context).toMutableList()
        // Added last, so cancel is always the bottom row; its branch below does nothing and falls
        // through to dismiss().
        list.add("cancel")

        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context)
        adapter = ChooseMapAdapter(context, list)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        adapter.onItemClickListener = listener@ { _, position, item ->
            when (item) {
                "com.autonavi.minimap" -> {
                    // addr is URI-encoded, so "Main St" becomes Main%20St, while the Double
                    // coordinates go in as plain text such as 30.5.
                    val uri = Uri.parse("androidamap://viewMap?sourceApplication=${context.packageName}&poiname=${Uri.encode(addr)}&lat=$latitude&lon=$longitude&dev=0")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Starting only when some activity resolves the URI avoids
                    // ActivityNotFoundException; if none does, nothing opens but the dialog still
                    // closes.
                    if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        context.startActivity(intent)
                    }
                }
                "com.baidu.BaiduMap" -> {
                    val uri = Uri.parse("baidumap://map/marker?location=$latitude,$longitude&title=${Uri.encode(addr)}&coord_type=gcj02&src=${context.packageName}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        context.startActivity(intent)
                    }
                }
                "com.tencent.map" -> {
                    val uri = Uri.parse("qqmap://map/marker?marker=coord:$latitude,$longitude;" +
                            "title:${Uri.encode(addr)};addr:${Uri.encode(addr)}&referer=YOUR_TENCENT_MAP_KEY")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        context.startActivity(intent)
                    }
                }
                "cancel" -> {}
                else -> return@listener
            }
            dismiss()
        }

    }

}
