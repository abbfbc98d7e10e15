package app.dialog.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds

/**
 * Click handler for the region tab: it shows the region RecyclerView and hides the province and
 * city ones, so only one of the three lists is visible.
 */
class RegionTabListener(private val picker: CityPickerDialog) : View.OnClickListener {

    override fun onClick(v: View) {

        picker.findViewById<RecyclerView>(ViewIds.recyclerView_region).visibility = View.VISIBLE
        picker.findViewById<RecyclerView>(ViewIds.recyclerView_province).visibility = View.GONE
        picker.findViewById<RecyclerView>(ViewIds.recyclerView_city).visibility = View.GONE
    }
}
