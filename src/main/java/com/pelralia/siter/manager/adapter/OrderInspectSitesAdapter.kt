/*
 * Shows the inspection sites of an order as rows that share one layout, each with a name, a status
 * dot and a navigation icon. The constructor fixes the list and whether navigation is shown.
 * onBindViewHolder sets the icon's listener, the name, the icon visibility and the dot on every
 * bind, so a recycled row keeps nothing from its previous item. Clicks go to itemClickListener
 * with the icon view, position and site data.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInspectSiteData

class OrderInspectSitesAdapter(

        private val context: Context,
        private val dataList:MutableList<OrderInspectSiteData>,
        private val showNavigation:Boolean

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the navigation icon fires this listener. When showNavigation is false the icon is GONE,
     * so it cannot be tapped.
     */
    var itemClickListener: ((View, Int, OrderInspectSiteData) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val addressData = dataList[position]

        when(holder){
            is ViewHolder->{

                // The listener is attached even when the icon is about to be hidden; the
                // visibility step further down decides whether it can receive taps.
                holder.itemView.findViewById<ImageView> ( R.id.iv_navigation).setOnClickListener{

                    itemClickListener?.invoke(it,position,addressData)

                }


            }

            else->{

                throw IllegalArgumentException("错误的viewHolder")

            }

        }

        when(holder){
            is ViewHolder->{

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    text = addressData.name

                }

            }

            else->{

                throw IllegalArgumentException("错误的viewHolder")

            }

        }

        // Both branches write the visibility on every bind, so a recycled row never keeps a stale
        // value even though the flag is fixed per adapter.
        if(showNavigation){

            holder.itemView.findViewById<ImageView> ( R.id.iv_navigation).visibility = View.VISIBLE

        }else{

            holder.itemView.findViewById<ImageView> ( R.id.iv_navigation).visibility = View.GONE

        }

        // Only "Y" and "N" set a dot. Any other status clears the drawable left by the item this
        // recycled view last showed.
        when(addressData.status){

            "Y"->{

                val drawable = context.resources.getDrawable(R.drawable.oval_blue, null)
                // The dot is drawn to the left of the address text, sized to the drawable's
                // minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    setCompoundDrawables(drawable, null, null, null)

                }

            }

            "N"->{

                val drawable = context.resources.getDrawable(R.drawable.oval_grey, null)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
                //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    setCompoundDrawables(drawable, null, null, null)

                }

            }

            else->{

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    setCompoundDrawables(null, null, null, null)

                }

            }

        }

    }

    /**
     * Every row uses item_navigation_info, so getItemViewType keeps its default and one ViewHolder
     * class covers all rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_navigation_info, parent, false)

        return ViewHolder(view)

    }

    class ViewHolder(view:View): RecyclerView.ViewHolder(view)

}
