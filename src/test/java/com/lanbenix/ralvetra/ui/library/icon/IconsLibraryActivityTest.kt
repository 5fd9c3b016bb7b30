/*
 * Exercises the icon library against the test database. A collection bought through the repository
 * shows as one row, tapping it starts the install screen with the pack as a parcelable extra, and
 * removing it through the confirm dialog empties the list. waitFor polls a condition, with a
 * label, at each asynchronous step: loading, deleting and the toast.
 */
package com.lanbenix.ralvetra.ui.library.icon

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.repository.IconCollectionRepository
import com.google.firebase.FirebaseApp
import com.lanbenix.ralvetra.R
import com.lanbenix.ralvetra.ui.shortcut.ShortcutTestSupport.waitFor
import com.lanbenix.ralvetra.data.DbTestSupport
import com.lanbenix.ralvetra.data.model.IconCollectionDb
import com.lanbenix.ralvetra.model.IconCollection
import com.lanbenix.ralvetra.ui.shortcut.install.InstallShortcutActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The user's icon collections are listed; a row opens the pack, delete asks first and removes it. */
@RunWith(RobolectricTestRunner::class)
class IconsLibraryActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reset before and after each test so rows from one test never show up in another.
        DbTestSupport.reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // rows without a cached thumbnail load it from Storage
        FirebaseApp.initializeApp(context)
    }

    @After
    fun tearDown() = DbTestSupport.reset()

    @Test
    fun collectionOpensItsPackAndIsDeletedAfterConfirming() {
        // a pack bought with coins on the install screen
        runBlocking {
            // Bought before launch so the list has exactly one row to load. Its id and folder are
            // expected back unchanged in the extra.
            IconCollectionRepository(context).buyCollection(IconCollectionDb("pastel", thumb = "thumbnail.png", folder = "icons/pastel", name = "Pastel"))
        }
        Robolectric.buildActivity(IconsLibraryActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val list = activity.findViewById<RecyclerView>(R.id.rcWallpaper)
            // Rows load asynchronously, so the count is polled rather than read right after setup.
            waitFor("the collection") { list.childCount == 1 }
            assertEquals("Pastel", list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())

            list.getChildAt(0).performClick()
            val open = shadowOf(activity).nextStartedActivity
            assertEquals(InstallShortcutActivity::class.java.name, open.component?.className)
            // The pack must arrive under the icon_collection key with the same id and folder it
            // was bought with.
            val pack = open.getParcelableExtra("icon_collection", IconCollection::class.java)!!
            assertEquals("pastel" to "icons/pastel", pack.id to pack.folder)

            list.getChildAt(0).findViewById<View>(R.id.btn_remove).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
            // Deletion runs asynchronously. Once the adapter holds zero items, the empty-state
            // image must be visible.
            waitFor("the deletion") { list.adapter?.itemCount == 0 }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgEmpty).visibility)
            // The toast is posted apart from the list's update, which may come first.
            waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(context.getString(R.string.collectionDeleted), ShadowToast.getTextOfLatestToast())
        }
    }
}
