/*
 * Drives the administrator's Overview and Projects screens under Robolectric and checks what they
 * show against what StubServer answers to the same token. Every test starts from a restarted
 * server, cleared preferences and a fresh admin login. Server answers are read with regexes that
 * find or count keys rather than by parsing, so each expected count follows the seeded data. Tests
 * that change data (ignoring an alarm, unbinding a project, claiming offered ones) check both the
 * screen and the server's answer afterwards.
 */
package com.pelralia.siter.manager

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.util.AppPrefs
import com.google.android.material.tabs.TabLayout
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity
import com.pelralia.siter.manager.ui.fragments.overall.OverallFragment
import com.pelralia.siter.manager.ui.fragments.project.ProjectFragment
import com.pelralia.siter.manager.ui.fragments.project.ProjectUninstallListFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The administrator's Overview and Projects tabs and the claim of offered projects: through the
 * app's own screens against the stand-in server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class OverviewAndProjectsTest {
    /**
     * Runs before each test, so changes made by one test (an ignored alarm, an unbound or claimed
     * project) never reach the next.
     */
    @Before
    fun adminLoggedIn() {
        StubServer.restart()
        // commit() clears synchronously, so no earlier token can satisfy the wait below before the
        // new login has stored its own.
        AppPrefs.prefs.edit().clear().commit()
        val login = logIn("admin", "admin123")
        // nextStartedActivity takes the started activity off the shadow's queue, so it becomes
        // non-null only once the login screen has moved on.
        waitUntil { shadowOf(login).nextStartedActivity != null }
        waitUntil { AppPrefs.getToken().isNotEmpty() }
    }

    /** What the server answers this admin now. */
    private fun get(path: String) = StubServer.get(path, AppPrefs.getToken())

    /**
     * A missing id fails with a NullPointerException on .text.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Idling the main looper first lets pending fragment transactions commit; single() fails
     * unless exactly one fragment of type T is attached.
     */
    private inline fun <reified T : Fragment> fragment(main: MainActivity): T {
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun rows(recycler: RecyclerView): List<View> {
        // RecyclerView creates row views only during layout, so it is measured unconstrained and
        // laid out in a 1000×5000 box, which fits the seeded lists; childCount counts laid-out
        // rows, not adapter items.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 5000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    @Test
    fun overviewCountsPerProjectAndIgnoreAnAlarm() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val overall = fragment<OverallFragment>(main)
        val counts = overall.fragment1.requireView()
        // Takes the first "num" in the answer as the all-projects gateway total; for an answer
        // holding "num":5 the tile must read "5".
        val allGateways = Regex("\"num\":(\\d+)").find(get("api/app/admin/overview/count"))!!.groupValues[1]
        waitUntil { text(counts, R.id.tv_gateway_count) == allGateways }
        // The alarm tab first lists every project's alarms.
        overall.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val recycler = overall.fragment2.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Each alarm in the list answer carries one "code":" key, so counting them gives the
        // unfiltered alarm count.
        val all = Regex("\"code\":\"").findAll(get("api/app/admin/overview/alarmList")).count()
        waitUntil { recycler.adapter!!.itemCount == all }
        // until its pull-down has closed again, the tab takes no new refresh (SmartRefreshLayout)
        waitUntil { overall.fragment2.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).state == RefreshState.None }

        // The picker: tap it, the projects drop down, choose the first project.
        overall.requireView().findViewById<View>(R.id.spinner).performClick()
        // latestPopupWindow is null until a popup has been shown, hence the safe call compared
        // with true.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.spinner_content)
        // The drop-down holds one row more than the names the server lists, so position 1 below is
        // the first project.
        assertEquals(Regex("\"name\":").findAll(get("api/app/admin/overview/projectDropBox")).count() + 1, list.adapter.count)
        list.performItemClick(null, 1, 0)
        val p1 = get("api/app/admin/overview/count?projectId=p1")
        val p1Gateways = Regex("\"num\":(\\d+)").find(p1)!!.groupValues[1]
        // The totals must differ, otherwise the wait below would pass without the screen having
        // reloaded.
        assertTrue(p1Gateways != allGateways)
        waitUntil { text(counts, R.id.tv_gateway_count) == p1Gateways }
        assertEquals("Harbor View Apartments", text(overall.requireView(), R.id.spinner))

        // The alarm tab now lists the project's alarms; ignoring one takes it off the list and the server's.
        val alarms = Regex("\"code\":\"([^\"]+)\"").findAll(get("api/app/admin/overview/alarmList?projectId=p1")).map { it.groupValues[1] }.toList()
        // Requiring fewer alarms than before shows the list really switched to the project's
        // alarms.
        waitUntil { recycler.adapter!!.itemCount == alarms.size && alarms.size < all }
        val first = rows(recycler)[0]
        assertTrue(text(first, R.id.tv_title).endsWith(alarms[0]))
        first.findViewById<View>(R.id.iv_delete).performClick()
        waitUntil { recycler.adapter!!.itemCount == alarms.size - 1 }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Checks the quoted code, so a code that only contains this one as a substring does not
        // count.
        assertFalse(get("api/app/admin/overview/alarmList?projectId=p1").contains("\"${alarms[0]}\""))
    }

    @Test
    fun projectTabsCountSearchAndUnbind() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.project).performClick()
        val projects = fragment<ProjectFragment>(main)
        val tabs = projects.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // takeLast(1) reads only the last character of a tab title, which holds the count while it
        // stays one digit.
        fun badge(i: Int) = tabs.getTabAt(i)!!.text.toString()
        // Waiting on the first badge ensures the counts have loaded before all four are compared.
        waitUntil { badge(0).endsWith("2") }
        assertEquals(listOf("2", "2", "3", "2"), (0..3).map { badge(it).takeLast(1) })

        val notInstalled = projects.childFragmentManager.fragments.filterIsInstance<ProjectUninstallListFragment>()[0]
        val page = notInstalled.requireView()
        val recycler = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { recycler.adapter!!.itemCount == 2 }
        page.findViewById<EditText>(R.id.et_search).setText("maple")
        // The search runs on the action icon's click, not while typing; "maple" narrows the two
        // rows to one.
        page.findViewById<View>(R.id.iv_search_action).performClick()
        waitUntil { recycler.adapter!!.itemCount == 1 }
        assertEquals("Maple Street Clinic", text(rows(recycler)[0], R.id.tv_title))

        rows(recycler)[0].findViewById<View>(R.id.iv_delete).performClick()
        // iv_delete opens a confirmation dialog; btn_pos confirms the unbind.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        // Both the list and the first badge must update: 1 row becomes 0 and the count drops from
        // 2 to 1.
        waitUntil { recycler.adapter!!.itemCount == 0 && badge(0).endsWith("1") }
        assertTrue(get("api/app/admin/project/page/count").contains("\"not_installed\":1"))
    }

    @Test
    fun claimOfferedProjects() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.project).performClick()
        val projects = fragment<ProjectFragment>(main)
        projects.requireView().findViewById<View>(R.id.search).performClick()
        // The click starts the apply list through an intent, which is taken from the shadow and
        // launched by hand below.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ProjectApplyListActivity::class.java.name, intent.component!!.className)

        val apply = Robolectric.buildActivity(ProjectApplyListActivity::class.java, intent).setup().get()
        val recycler = apply.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { recycler.adapter!!.itemCount == 3 }
        val offered = rows(recycler).map { text(it, R.id.tv_title) }
        assertEquals(listOf("Birch Lane Depot", "Willow Creek Plaza", "Granite Tower"), offered)
        rows(recycler)[0].findViewById<View>(R.id.item_apply_project).performClick()
        // Picking rows 0 and 2 leaves Willow Creek Plaza unclaimed, so the counter must show 2.
        rows(recycler)[2].findViewById<View>(R.id.item_apply_project).performClick()
        assertTrue(text(apply.window.decorView, R.id.tv_choosing_number).contains("2"))
        apply.findViewById<View>(R.id.tv_sure_to_apply).performClick()
        waitUntil { apply.isFinishing }

        val offers = get("api/app/admin/project/receive")
        // Claimed projects leave the offered list, while the unpicked one stays.
        assertTrue(offers.contains("Willow Creek Plaza") && !offers.contains("Birch Lane Depot") && !offers.contains("Granite Tower"))
        // Back on the Projects tab, a pull to refresh shows them under "not installed".
        val page = projects.childFragmentManager.fragments.filterIsInstance<ProjectUninstallListFragment>()[0].requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // autoRefresh() plays the pull-down so that the tab reloads.
        page.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        // The two projects already shown plus the two just claimed give 4 rows.
        waitUntil { list.adapter!!.itemCount == 4 }
        assertTrue(rows(list).map { text(it, R.id.tv_title) }.containsAll(listOf("Birch Lane Depot", "Granite Tower")))
    }
}
