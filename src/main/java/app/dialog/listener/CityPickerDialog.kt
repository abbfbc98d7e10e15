/*
 * Shows a bottom-anchored dialog for picking an address in up to three levels, province, city and
 * region, from the lists in AddressData. onCreate sets the layout and window, then calls
 * initViews, which wires three RecyclerViews, the header tabs and the row click handlers. Picking
 * a row stores that node, clears the levels below it and loads the next list:
 * options02[provinceIndex] for cities, options03[provinceIndex][cityPosition] for regions. When
 * the next level is empty, or a region is picked, the listener gets the chosen names, with "" for
 * missing levels, and the dialog dismisses itself.
 */
package app.dialog.listener

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ChooseCityAdapter
import com.pelralia.siter.manager.model.vo.AddressData
import com.pelralia.siter.manager.model.vo.Node

/**
 * options02 and options03 must be indexed in step with options01, because row positions from one
 * level are used directly as indexes into the next.
 */
class CityPickerDialog(context: Context, private val addressData: AddressData) :
    Dialog(context, R.style.AppDialog) {

    /**
     * Read only when a selection completes, so it can be set before or after show; if it is null,
     * the dialog still dismisses without reporting.
     */
    private var listener: OnAddressSelectedListener? = null
    /**
     * Readable from outside but assigned only in initViews, so reading any adapter before onCreate
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var provinceAdapter: ChooseCityAdapter
        private set
    lateinit var cityAdapter: ChooseCityAdapter
        private set
    lateinit var regionAdapter: ChooseCityAdapter
        private set
    /**
     * The city handler only gets the city's own position, so the province position is kept here as
     * the first index into options03; for example, province row 2 and city row 1 load
     * options03[2][1].
     */
    private var provinceIndex = 0
    /**
     * The current selection path. The region handler dereferences province and city with !!, so it
     * relies on earlier province and city clicks having set them.
     */
    private var province: Node? = null
    private var city: Node? = null
    private var region: Node? = null

    fun setOnAddressSelectedListener(onAddressSelectedListener: OnAddressSelectedListener) {
        this.listener = onAddressSelectedListener
    }

    /**
     * Must run after setContentView, since every findViewById here looks up views in
     * dialog_select_city.
     */
    fun initViews() {
        findViewById<RecyclerView>(ViewIds.recyclerView_province).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.recyclerView_city).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.recyclerView_region).layoutManager =
            LinearLayoutManager(context)

        // Only provinces have data at first; the city and region lists stay empty until a higher
        // level is picked.
        provinceAdapter = ChooseCityAdapter(context, addressData.options01)
        cityAdapter = ChooseCityAdapter(context, ArrayList())
        regionAdapter = ChooseCityAdapter(context, ArrayList())

        findViewById<RecyclerView>(ViewIds.recyclerView_province).adapter = provinceAdapter
        findViewById<RecyclerView>(ViewIds.recyclerView_city).adapter = cityAdapter
        findViewById<RecyclerView>(ViewIds.recyclerView_region).adapter = regionAdapter

        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener { dismiss() }

        // Moves back to the province level. It clears the lower tab texts, marks both lower
        // indicators unselected and shows only the province list, but it leaves the stored nodes
        // and adapter contents as they are until a new province is picked.
        findViewById<TextView>(ViewIds.tv_province).setOnClickListener {
            findViewById<TextView>(ViewIds.tv_province).text = context.getString(R.string.please_choose)
            findViewById<TextView>(ViewIds.tv_city).text = ""
            findViewById<TextView>(ViewIds.tv_region).text = ""
            findViewById<View>(ViewIds.view_select_city).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_city).setBackgroundResource(R.drawable.oval_white_stroke_blue)
            findViewById<ImageView>(ViewIds.iv_region).setBackgroundResource(R.drawable.oval_white_stroke_blue)
            findViewById<ConstraintLayout>(ViewIds.cl_region).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.recyclerView_province).visibility = View.VISIBLE
            findViewById<RecyclerView>(ViewIds.recyclerView_city).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.recyclerView_region).visibility = View.GONE
        }

        // Moves back to the city level. The province choice stays, and the region tab is cleared
        // and hidden.
        findViewById<TextView>(ViewIds.tv_city).setOnClickListener {
            findViewById<TextView>(ViewIds.tv_city).text = context.getString(R.string.please_choose)
            findViewById<TextView>(ViewIds.tv_region).text = ""
            findViewById<ImageView>(ViewIds.iv_city).setBackgroundResource(R.drawable.oval_blue)
            findViewById<ImageView>(ViewIds.iv_region).setBackgroundResource(R.drawable.oval_white_stroke_blue)
            findViewById<ConstraintLayout>(ViewIds.cl_region).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.recyclerView_province).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.recyclerView_city).visibility = View.VISIBLE
            findViewById<RecyclerView>(ViewIds.recyclerView_region).visibility = View.GONE
        }

        // Shows the region list again for the current city.
        findViewById<TextView>(ViewIds.tv_region).setOnClickListener {
            findViewById<TextView>(ViewIds.tv_region).text = context.getString(R.string.please_choose)
            findViewById<ImageView>(ViewIds.iv_region).setBackgroundResource(R.drawable.oval_blue)
            findViewById<ConstraintLayout>(ViewIds.cl_region).visibility = View.VISIBLE
            findViewById<RecyclerView>(ViewIds.recyclerView_province).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.recyclerView_city).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.recyclerView_region).visibility = View.VISIBLE
        }

        // Picking a province resets city and region, loads that province's cities and empties the
        // region list, so an older region list cannot stay visible.
        provinceAdapter.onItemClickListener = { view: View, position: Int, data: Node ->
            provinceAdapter.notifyDataSetChanged()
            findViewById<TextView>(ViewIds.tv_province).text = data.name
            findViewById<TextView>(ViewIds.tv_city).text = ""
            findViewById<TextView>(ViewIds.tv_region).text = ""
            findViewById<View>(ViewIds.view_select_city).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_city).setBackgroundResource(R.drawable.oval_white_stroke_blue)
            findViewById<ImageView>(ViewIds.iv_region).setBackgroundResource(R.drawable.oval_white_stroke_blue)
            findViewById<ConstraintLayout>(ViewIds.cl_region).visibility = View.GONE
            province = data
            city = null
            region = null
            cityAdapter.setNodes(addressData.options02[position])
            provinceIndex = position
            regionAdapter.setNodes(ArrayList())

            // 是否存在二级，不存在的话回调对应方法回调数据
            if (addressData.options02[position].isEmpty()) {
                // There is no city level, so the city and region are reported as empty strings.
                listener?.onAddressSelected(province!!.name, "", "")
                dismiss()
            } else {
                findViewById<RecyclerView>(ViewIds.recyclerView_province).visibility = View.GONE
                findViewById<RecyclerView>(ViewIds.recyclerView_city).visibility = View.VISIBLE
            }
        }

        // Picking a city resets the region and loads options03[provinceIndex][position].
        cityAdapter.onItemClickListener = { view: View, position: Int, data: Node ->
            cityAdapter.notifyDataSetChanged()
            findViewById<TextView>(ViewIds.tv_city).text = data.name
            findViewById<TextView>(ViewIds.tv_region).text = ""
            findViewById<ImageView>(ViewIds.iv_city).setBackgroundResource(R.drawable.oval_blue)
            findViewById<ImageView>(ViewIds.iv_region).setBackgroundResource(R.drawable.oval_white_stroke_blue)
            city = data
            region = null
            regionAdapter.setNodes(addressData.options03[provinceIndex][position])

            // 是否存在三级，不存在的话回调对应方法回调数据
            if (addressData.options03[provinceIndex][position].isEmpty()) {
                // There is no region level, so only the province and city names are filled.
                listener?.onAddressSelected(province!!.name, city!!.name, "")
                dismiss()
            } else {
                findViewById<ConstraintLayout>(ViewIds.cl_region).visibility = View.VISIBLE
                findViewById<RecyclerView>(ViewIds.recyclerView_city).visibility = View.GONE
                findViewById<RecyclerView>(ViewIds.recyclerView_region).visibility = View.VISIBLE
            }
        }

        // A region is always the last level, so this handler always reports and closes; only the
        // region name is trimmed.
        regionAdapter.onItemClickListener = { view: View, position: Int, data: Node ->
            regionAdapter.notifyDataSetChanged()
            findViewById<TextView>(ViewIds.tv_region).text = data.name
            findViewById<ImageView>(ViewIds.iv_region).setBackgroundResource(R.drawable.oval_blue)
            region = data
            listener?.onAddressSelected(province!!.name, city!!.name, region!!.name.trim())
            dismiss()
        }
    }

    /**
     * Gives the dialog full width, content height and bottom gravity, so it opens as a bottom
     * sheet with its own animation style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_city)
        // The attributes are edited and assigned back, because the assignment is what applies the
        // new size to the window.
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.popwin_anim_style)
        initViews()
    }

    /**
     * Receives plain names, not nodes. A level that was skipped because it had no entries comes
     * through as "".
     */
    interface OnAddressSelectedListener {
        fun onAddressSelected(province: String, city: String, region: String)
    }
}
