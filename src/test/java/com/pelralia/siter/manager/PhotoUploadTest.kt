package com.pelralia.siter.manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AppPrefs
import app.mqtt.buildFileUrl
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.pelralia.siter.manager.model.vo.mineUserInfoDataFromSp
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * Picking a photo (PictureSelector) and uploading it: the avatar on the account screen of "my", and
 * the photo grid of a repair order, against the stand-in server (stubs/server). The test does what
 * Android and the picker's own screens would: it hands back the picker's result with image files it
 * writes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class PhotoUploadTest {
    @Before
    fun loggedInAsEngineer() {
        StubServer.restart()
        AppPrefs.prefs.edit().clear().commit()
        signedIn("engineer", "engineer123")
    }

    /** The avatar (a file id) of the logged-in account, as the server holds it. */
    private fun serverAvatar(): String? =
        JsonParser.parseString(StubServer.get("api/app/admin/account/detail", AppPrefs.getToken())).asJsonObject
            .getAsJsonObject("data").get("avatar")?.takeUnless { it.isJsonNull }?.asString

    /** The colour at the middle of what [view] shows, once Glide has put a picture there. */
    private fun middleColor(view: ImageView): Int? =
        (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun isRed(color: Int?) = color != null && Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60

    @Test
    fun aPickedAvatarIsUploadedAndShownOnMyPageAndTheAccountScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.my).performClick()
        waitUntil { main.findViewById<TextView?>(R.id.tv_user_name)?.text.toString() == "Sam Rivera" }
        main.findViewById<View>(R.id.ll_my_info).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        screen.findViewById<View>(R.id.iv_profile_photo).performClick()
        val picker = choose(screen, inDialog(R.id.album))!!
        assertEquals(PictureSelectorActivity::class.java.name, picker.component!!.className)
        val photo = picture("avatar", Color.RED)
        pick(screen, picker, photo)

        waitUntil { !serverAvatar().isNullOrEmpty() }
        val id = serverAvatar()!!
        // the server holds the compressed copy under that id and serves it back at the file URL
        assertArrayEquals(File(photo.compressPath).readBytes(), URL(buildFileUrl(id, false)).readBytes())
        assertEquals(id, mineUserInfoDataFromSp()!!.avatar)
        // both screens show the uploaded picture (loaded back from the server)
        waitUntil { isRed(middleColor(screen.findViewById(R.id.iv_profile_photo))) }
        waitUntil { isRed(middleColor(main.findViewById(R.id.iv_profile_photo))) }
    }

    @Test
    fun theCameraAsksForStorageFirstAndACancelledPickUploadsNothing() {
        val screen = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.iv_profile_photo).performClick()
        assertNull(choose(screen, inDialog(R.id.take_photo)))
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.iv_profile_photo).performClick()
        val camera = choose(screen, inDialog(R.id.take_photo))!!
        assertEquals(PictureSelectorCameraEmptyActivity::class.java.name, camera.component!!.className)
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null)
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", serverAvatar())
    }

    @Test
    fun repairPhotosFillTheGridUpToThreeAndARefusedUploadIsLeftOut() {
        // opened with the extras that the "repair" button of the engineer's repair list gives
        val screen = Robolectric.buildActivity(RepairOrderActivity::class.java,
            Intent().putExtra("id", "r1").putExtra("deviceId", "d1").putExtra("type", 1)).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // a cell of the grid: an image, the "+" of the add cell, the delete mark
        fun cell(i: Int) = grid.getChildAt(i) as ViewGroup
        fun cells() = (0 until grid.childCount).map { if (cell(it).getChildAt(1).visibility == View.VISIBLE) "+" else "photo" }
        fun counter() = screen.findViewById<TextView>(R.id.tv_number_of_photo).text.toString()
        waitUntil { cells() == listOf("+") }

        cell(0).performClick()
        val picker = choose(screen, inDialog(R.id.album))!!
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum)
        // an empty file is refused by the server: its message is shown and the next photo still goes up
        val empty = picture("empty", Color.BLUE).apply { File(compressPath).writeBytes(ByteArray(0)) }
        val first = picture("first", Color.RED)
        pick(screen, picker, empty, first)
        waitUntil { counter() == "1/3" && cells() == listOf("photo", "+") }
        assertEquals("Please choose a file to upload", ShadowToast.getTextOfLatestToast())

        cell(1).performClick()
        val again = choose(screen, inDialog(R.id.album))!!
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum)
        val third = picture("third", Color.YELLOW)
        pick(screen, again, picture("second", Color.GREEN), third)
        waitUntil { counter() == "3/3" && cells() == listOf("photo", "photo", "photo") }   // full: no add cell

        cell(1).getChildAt(2).performClick()   // the delete mark of the second photo
        waitUntil { counter() == "2/3" && cells() == listOf("photo", "photo", "+") }
        // the ids the order is submitted with are those of the photos left, each served back as uploaded
        val ids = screen.mViewModel.mUpLoadList.value!!.map { it.id }
        assertEquals(listOf(first, third).map { File(it.compressPath).readBytes().toList() },
            ids.map { URL(buildFileUrl(it, false)).readBytes().toList() })
    }

    @Test
    fun aPickedPictureIsSentAsTheAdministratorsAfterSalesReply() {
        logIn("admin", "admin123")
        waitUntil { AppPrefs.isAdmin() }
        // opened as the after-sales list opens a pending complaint
        val screen = Robolectric.buildActivity(AfterSalesFeedbackDetailListActivity::class.java, Intent()
            .putExtra("_id", "f1").putExtra("_State", "pending_handle")
            .putExtra("AFTER_SALES_TYPE", "complaint").putExtra("AFTER_SALES_TYPE_NAME", "Complaint")).setup().get()
        val thread = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { thread.childCount == 3 }   // the header, the customer's message, the footer

        screen.findViewById<View>(R.id.iv_select_img).performClick()
        val picker = choose(screen, screen.findViewById(R.id.iv_photo))!!
        assertEquals(PictureSelectorActivity::class.java.name, picker.component!!.className)
        val photo = picture("reply", Color.RED)
        pick(screen, picker, photo)

        waitUntil { thread.childCount == 4 }
        waitUntil { isRed(middleColor(thread.getChildAt(2).findViewById(R.id.iv_img))) }
        assertEquals("Morgan Hale", thread.getChildAt(2).findViewById<TextView>(R.id.tv_user_name).text.toString())
        val reply = JsonParser.parseString(StubServer.get("api/app/admin/order/user/feedback/feedbackInfo?id=f1", AppPrefs.getToken()))
            .asJsonObject.getAsJsonArray("data").last().asJsonObject
        assertEquals("img", reply.get("msgType").asString)
        assertArrayEquals(File(photo.compressPath).readBytes(), URL(buildFileUrl(reply.get("content").asString, false)).readBytes())
    }
}
