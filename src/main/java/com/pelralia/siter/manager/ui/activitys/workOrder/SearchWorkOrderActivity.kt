/*
 * Shows a searchable list of work orders for one order category and one status tab, both passed in
 * by the starting intent. initView reads the two positions and builds the one list adapter that
 * fits the category, the tab and the account role. It attaches that adapter to the recycler view
 * and wires the cancel button, the refresh listener and the search box listener. searchOrders
 * turns the same positions into an OrderState, reads the typed keyword and asks the view model for
 * that category's list. startObserve subscribes listener objects to the view model's four list
 * streams and to its message and exception streams, so fetched results reach the activity through
 * those observers.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.recyclerview.widget.LinearLayoutManager

import app.common.util.AppPrefs
import c.b.a.a.e_2
import app.workorder.listeners.InstallOrderListObserver
import app.workorder.listeners.MaintenanceOrderListObserver
import app.workorder.listeners.RepairOrderListObserver
import app.workorder.listeners.SearchExceptionObserver
import app.workorder.listeners.SearchMessageObserver
import app.workorder.listeners.SearchOrderListObserver
import app.workorder.listeners.SearchOrderRefreshListener
import app.workorder.listeners.SearchWorkOrderFinishListener
import app.workorder.listeners.SearchWorkOrderTextWatcher

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.adapter.OrderInspectServiceAdapter
import com.pelralia.siter.manager.adapter.OrderInspectWaitCompleteServiceAdapter
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.adapter.OrderInstallServiceAdapter
import com.pelralia.siter.manager.adapter.OrderInstallWaitCompleteServiceAdapter
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.adapter.OrderMaintenanceWaitCompleteServiceAdapter
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.adapter.OrderRepairWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import kotlinx.android.synthetic.main.activity_work_order_search.*

class SearchWorkOrderActivity : BaseVMActivity<SearchWorkOrderViewModel>() {

    // initView creates at most one of these twelve adapters for each screen, and the rest stay
    // null.
    var installAdminAdapter: OrderInstallAdminAdapter? = null
    var installServiceAdapter: OrderInstallServiceAdapter? = null
    var installWaitCompleteServiceAdapter: OrderInstallWaitCompleteServiceAdapter? = null
    var repairAdminAdapter: OrderRepairAdminAdapter? = null
    var repairServiceAdapter: OrderRepairServiceAdapter? = null
    var repairWaitCompleteServiceAdapter: OrderRepairWaitCompleteServiceAdapter? = null
    var maintenanceAdminAdapter: OrderMaintenanceAdminAdapter? = null
    var maintenanceServiceAdapter: OrderMaintenanceServiceAdapter? = null
    var maintenanceWaitCompleteServiceAdapter: OrderMaintenanceWaitCompleteServiceAdapter? = null
    var inspectAdminAdapter: OrderInspectAdminAdapter? = null
    var inspectServiceAdapter: OrderInspectServiceAdapter? = null
    var inspectWaitCompleteServiceAdapter: OrderInspectWaitCompleteServiceAdapter? = null

    // Order category from the intent. The adapter choice and the view model calls below pair 0
    // with install, 1 with repair, 2 with maintenance and 3 with inspect.
    private var firstPosition = 0
    // Status tab within the category. Its meaning depends on roleType and firstPosition, as the
    // mappings in searchOrders show.
    var secondPosition = 0
    // 0 for admin accounts, 1 for all others
    val roleType = if (!AppPrefs.isAdmin) 1 else 0

    // Holds the result of e_2.a(recyclerView, false) and stays null until initView sets it.
    var listHelper: e_2? = null
    var tabIndex = 1
    override fun getLayoutResId() = R.layout.activity_work_order_search
    override fun providerVMClass() = SearchWorkOrderViewModel::class.java
    override fun getBarColorId() = R.color.colorWhite

    override fun initData() {
    }

    // searchOrders relies on the positions read here. Before this runs, both positions hold 0 and
    // no adapter exists.
    override fun initView() {
        // If an extra is missing, it defaults to 0, which selects the install category and the
        // first tab.
        firstPosition = intent.getIntExtra("firstPosition", 0)
        secondPosition = intent.getIntExtra("secondPosition", 0)

        tv_cancel.setOnClickListener(SearchWorkOrderFinishListener(this))

        // For admin accounts the tab number goes straight to the adapter as its index. Install,
        // maintenance and inspect have tabs 0 to 3, and repair has tabs 0 to 5. Any other tab
        // value creates no adapter.
        if (roleType == 0) {
            when (firstPosition) {
                0 -> when (secondPosition) {
                    0 -> installAdminAdapter = OrderInstallAdminAdapter(
                        this,
                        ArrayList(), 0
                    )
                    1 -> installAdminAdapter = OrderInstallAdminAdapter(
                        this,
                        ArrayList(), 1
                    )
                    2 -> installAdminAdapter = OrderInstallAdminAdapter(
                        this,
                        ArrayList(), 2
                    )
                    3 -> installAdminAdapter = OrderInstallAdminAdapter(
                        this,
                        ArrayList(), 3
                    )
                }
                1 -> when (secondPosition) {
                    0 -> repairAdminAdapter = OrderRepairAdminAdapter(
                        this,
                        ArrayList(), 0
                    )
                    1 -> repairAdminAdapter = OrderRepairAdminAdapter(
                        this,
                        ArrayList(), 1
                    )
                    2 -> repairAdminAdapter = OrderRepairAdminAdapter(
                        this,
                        ArrayList(), 2
                    )
                    3 -> repairAdminAdapter =
                        OrderRepairAdminAdapter(
                            this,
                            ArrayList(), 3
                        )
                    4 -> repairAdminAdapter =
                        OrderRepairAdminAdapter(
                            this,
                            ArrayList(), 4
                        )
                    5 -> repairAdminAdapter =
                        OrderRepairAdminAdapter(
                            this,
                            ArrayList(), 5
                        )
                }
                2 -> when (secondPosition) {
                    0 -> maintenanceAdminAdapter = OrderMaintenanceAdminAdapter(
                        this,
                        ArrayList(), 0
                    )
                    1 -> maintenanceAdminAdapter =
                        OrderMaintenanceAdminAdapter(
                            this,
                            ArrayList(), 1
                        )
                    2 -> maintenanceAdminAdapter =
                        OrderMaintenanceAdminAdapter(
                            this,
                            ArrayList(), 2
                        )
                    3 -> maintenanceAdminAdapter =
                        OrderMaintenanceAdminAdapter(
                            this,
                            ArrayList(), 3
                        )
                }
                3 -> when (secondPosition) {
                    0 -> inspectAdminAdapter = OrderInspectAdminAdapter(
                        this,
                        ArrayList(), 0
                    )
                    1 -> inspectAdminAdapter = OrderInspectAdminAdapter(
                        this,
                        ArrayList(), 1
                    )
                    2 -> inspectAdminAdapter = OrderInspectAdminAdapter(
                        this,
                        ArrayList(), 2
                    )
                    3 -> inspectAdminAdapter = OrderInspectAdminAdapter(
                        this,
                        ArrayList(), 3
                    )
                }
            }
        } else {
            // Other accounts have tabs 0 to 4 in every category. Tab 1 gets the separate
            // wait-complete adapter, which takes no index. Tabs 0, 2, 3 and 4 share the service
            // adapter with indexes 0, 1, 2 and 3. For example, maintenance tab 3 builds
            // OrderMaintenanceServiceAdapter with index 2.
            when (firstPosition) {
                0 -> when (secondPosition) {
                    0 -> installServiceAdapter = OrderInstallServiceAdapter(
                        this,
                        ArrayList(), 0
                    )
                    1 -> installWaitCompleteServiceAdapter =
                        OrderInstallWaitCompleteServiceAdapter(this, ArrayList())
                    2 -> installServiceAdapter = OrderInstallServiceAdapter(
                        this,
                        ArrayList(), 1
                    )
                    3 -> installServiceAdapter = OrderInstallServiceAdapter(
                        this,
                        ArrayList(), 2
                    )
                    4 -> installServiceAdapter = OrderInstallServiceAdapter(
                        this,
                        ArrayList(), 3
                    )
                }
                1 -> when (secondPosition) {
                    0 -> repairServiceAdapter = OrderRepairServiceAdapter(
                        this,
                        ArrayList(), 0
                    )
                    1 -> repairWaitCompleteServiceAdapter =
                        OrderRepairWaitCompleteServiceAdapter(this, ArrayList())
                    2 -> repairServiceAdapter = OrderRepairServiceAdapter(
                        this,
                        ArrayList(), 1
                    )
                    3 -> repairServiceAdapter = OrderRepairServiceAdapter(
                        this,
                        ArrayList(), 2
                    )
                    4 -> repairServiceAdapter = OrderRepairServiceAdapter(
                        this,
                        ArrayList(), 3
                    )
                }
                2 -> when (secondPosition) {
                    0 -> maintenanceServiceAdapter =
                        OrderMaintenanceServiceAdapter(this, ArrayList(), 0)
                    1 -> maintenanceWaitCompleteServiceAdapter =
                        OrderMaintenanceWaitCompleteServiceAdapter(this, ArrayList())
                    2 -> maintenanceServiceAdapter =
                        OrderMaintenanceServiceAdapter(this, ArrayList(), 1)
                    3 -> maintenanceServiceAdapter =
                        OrderMaintenanceServiceAdapter(this, ArrayList(), 2)
                    4 -> maintenanceServiceAdapter =
                        OrderMaintenanceServiceAdapter(this, ArrayList(), 3)
                }
                3 -> when (secondPosition) {
                    0 -> inspectServiceAdapter = OrderInspectServiceAdapter(
                        this,
                        ArrayList(), 0
                    )
                    1 -> inspectWaitCompleteServiceAdapter =
                        OrderInspectWaitCompleteServiceAdapter(this, ArrayList())
                    2 -> inspectServiceAdapter = OrderInspectServiceAdapter(
                        this,
                        ArrayList(), 1
                    )
                    3 -> inspectServiceAdapter = OrderInspectServiceAdapter(
                        this,
                        ArrayList(), 2
                    )
                    4 -> inspectServiceAdapter = OrderInspectServiceAdapter(
                        this,
                        ArrayList(), 3
                    )
                }
            }
        }

        // Picks the adapter built above. Admin needs only firstPosition, because each category has
        // a single admin adapter field. Other roles also check for tab 1 to pick the wait-complete
        // adapter. Any firstPosition outside 0 to 2 falls to the inspect adapters.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = if (roleType == 0) {
            when (firstPosition) {
                0 -> installAdminAdapter
                1 -> repairAdminAdapter
                2 -> maintenanceAdminAdapter
                else -> inspectAdminAdapter
            }
        } else {
            when (firstPosition) {
                0 -> if (secondPosition == 1) {
                    installWaitCompleteServiceAdapter
                } else {
                    installServiceAdapter
                }
                1 -> if (secondPosition == 1) {
                    repairWaitCompleteServiceAdapter
                } else {
                    repairServiceAdapter
                }
                2 -> if (secondPosition == 1) {
                    maintenanceWaitCompleteServiceAdapter
                } else {
                    maintenanceServiceAdapter
                }
                else -> if (secondPosition == 1) {
                    inspectWaitCompleteServiceAdapter
                } else {
                    inspectServiceAdapter
                }
            }
        }

        // The returned helper gets a refresh listener bound to this activity and is then kept in
        // listHelper.
        e_2.a(recyclerView, false).let {
            it.a(SearchOrderRefreshListener(this))
            listHelper = it
        }

        // Edits to the keyword are handed to a watcher that holds this activity.
        et_search.addTextChangedListener(SearchWorkOrderTextWatcher(this))
    }

    // status is passed to the view model unchanged. The method returns without sending a request
    // when firstPosition is outside 0 to 3 or when the tab has no state mapping for the role and
    // category.
    fun searchOrders(status: Int) {
        val orderState = if (firstPosition !in 0..3) {
            return
        } else if (roleType != 0) {
            when (secondPosition) {
                0 -> OrderState.PendingReceive
                1 -> OrderState.PendingComplete
                2 -> OrderState.PendingVerify
                3 -> OrderState.PendingEvaluation
                4 -> OrderState.Complete
                else -> return
            }
        } else {
            // Admin repair has six tabs, starting at PendingAssign. For example, tab 4 maps to
            // PendingEvaluation, the same tab that got adapter index 4 in initView.
            if (firstPosition == 1) {
                when (secondPosition) {
                    0 -> OrderState.PendingAssign
                    1 -> OrderState.PendingReceive
                    2 -> OrderState.PendingComplete
                    3 -> OrderState.PendingVerify
                    4 -> OrderState.PendingEvaluation
                    5 -> OrderState.Complete
                    else -> return
                }
            } else {
                // Admin install, maintenance and inspect have four tabs starting at Processing.
                // For example, tab 3 maps to Complete.
                when (secondPosition) {
                    0 -> OrderState.Processing
                    1 -> OrderState.PendingVerify
                    2 -> OrderState.PendingEvaluation
                    3 -> OrderState.Complete
                    else -> return
                }
            }
        }

        // The keyword is read again on every call, so it always matches the current search box
        // text. An empty box sends an empty keyword.
        val keyword = et_search.text.toString()
        mViewModel.run {
            // The else branch cannot be reached, because firstPosition was already checked to be
            // in 0 to 3 above. Each category sends the numeric value of the state, not the enum
            // itself.
            when (firstPosition) {
                0 -> getInstallList(status, keyword, orderState.value)
                1 -> getRepairList(status, keyword, orderState.value)
                2 -> getMaintenanceList(status, keyword, orderState.value)
                3 -> getInspectList(status, keyword, orderState.value)
                else -> {}
            }
        }
    }

    // Each stream gets its own listener object that holds this activity, which is also the
    // lifecycle owner. The inspect list uses SearchOrderListObserver rather than an observer named
    // for its category.
    override fun startObserve() {
        mViewModel.run {
            installList.observe(this@SearchWorkOrderActivity, InstallOrderListObserver(this@SearchWorkOrderActivity))
            repairList.observe(this@SearchWorkOrderActivity, RepairOrderListObserver(this@SearchWorkOrderActivity))
            maintenanceList.observe(this@SearchWorkOrderActivity, MaintenanceOrderListObserver(this@SearchWorkOrderActivity))
            inspectList.observe(this@SearchWorkOrderActivity, SearchOrderListObserver(this@SearchWorkOrderActivity))
            message.observe(this@SearchWorkOrderActivity, SearchMessageObserver(this@SearchWorkOrderActivity))
            mException.observe(this@SearchWorkOrderActivity, SearchExceptionObserver(this@SearchWorkOrderActivity))
        }
    }
}
