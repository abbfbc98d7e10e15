/*
 * Lists countries, lets the user pick one and returns the choice to the calling screen. initData
 * asks AddressViewModel to loadCountry, and ChooseCountryObserver, registered in startObserve,
 * receives the countryList LiveData. The adapter starts with an empty list. Tapping an item sets
 * RESULT_OK with "name" and "code" extras and finishes.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.ViewIds
import app.workorder.listeners.ChooseCountryFinishListener
import app.workorder.listeners.ChooseCountryObserver

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ChooseCountryAdapter
import com.pelralia.siter.manager.model.vo.CountryData
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel

class ChooseCountryActivity : BaseVMActivity<AddressViewModel>() {
    /**
     * Both lateinit properties are assigned in initView; reading them before that throws.
     */
    lateinit var manager: LinearLayoutManager
    lateinit var adapter: ChooseCountryAdapter
    override fun providerVMClass(): Class<AddressViewModel> = AddressViewModel::class.java

    override fun startObserve() {
        mViewModel.countryList.observe(this,ChooseCountryObserver(this))
    }

    override fun getBarColorId(): Int =R.color.colorWhite

    override fun getLayoutResId(): Int = R.layout.activity_choose_country

    override fun initData() {
        mViewModel.loadCountry()
    }


    override fun initView() {
        this.findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(ChooseCountryFinishListener(this))
        this.findViewById<TextView>(ViewIds.title_toolbar).text=resources.getString(R.string.choose_country)
        adapter = ChooseCountryAdapter(this, arrayListOf<CountryData>())
        manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = manager
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        // Only the tapped item is used; the first two lambda arguments are ignored. The caller
        // receives the name and code in its onActivityResult.
        adapter.onItemClickListener = { _, _, item ->
            val activity: Activity = this
            val intent = Intent()
            intent.putExtra("name", item.name)
            intent.putExtra("code", item.code)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
