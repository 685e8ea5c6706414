/*
 * Robolectric tests that drive the real views of a set-up MainActivity. They check that the home
 * fragment is shown and shares its text view, that each list row opens a dialog with its text, and
 * that toggling spinner entries updates the count in two places.
 */
package com.example.basicapp

import android.os.Looper
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.example.basicapp.core.SelectableSpinner
import com.example.basicapp.ui.home.HomeFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so every test starts with a freshly
     * created and resumed activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun startShowsHomeFragment() {
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(fragment is HomeFragment && fragment.isResumed)
        assertEquals(activity.findViewById<TextView>(R.id.text_home), HomeFragment.textView)
    }

    @Test
    fun rowTapShowsItsTextInDialog() {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val items = activity.resources.getStringArray(R.array.items)
        assertEquals(items.size, list.adapter!!.itemCount)
        // Row 2 is tapped before row 0, showing that the dialog text follows the tapped row.
        for (i in listOf(2, 0)) {
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val text = { id: Int -> dialog.findViewById<TextView>(id)!!.text.toString() }
            assertEquals("Item Pressed", text(androidx.appcompat.R.id.alertTitle))
            assertEquals(items[i], text(android.R.id.message))
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
            // Runs pending main-thread work so the dismissal has taken effect before isShowing is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun spinnerChecksUpdateCount() {
        val spinner = activity.findViewById<SelectableSpinner>(R.id.spinner)
        // Taps entry i in the latest dialog, then expects both the text view and the spinner's
        // selected item to report count.
        val toggle = { i: Int, count: Int ->
            ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, i, 0)
            assertEquals("Selected $count items", HomeFragment.textView.text.toString())
            assertEquals("Selected $count items", spinner.selectedItem)
        }
        spinner.performClick()
        // The spinner opens a dialog, not a dropdown popup.
        assertNull(ShadowListPopupWindow.getLatestListPopupWindow())
        toggle(0, 1)
        toggle(1, 2)
        // Tapping entry 0 again unchecks it, so the count drops from 2 to 1.
        toggle(0, 1)
        // After reopening, entry 1 is still checked, so checking entry 3 gives 2.
        spinner.performClick()
        toggle(3, 2)
    }
}
