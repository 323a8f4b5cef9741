/*
 * Extension steps that drive screens in Robolectric tests. type and click act directly on views
 * without waiting. pickImage goes through the upload sheet and a gallery result. rowTexts and
 * clickRow search the whole view tree of a RecyclerView. pickerOpenedBy and answer perform a
 * start-for-result round trip by hand: the test launches the picker from the recorded intent and
 * feeds its result back to the caller.
 */
package com.bratetix.ui.add_driver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.testing.AppTest
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionBottomSheetDialog
import com.patpat.rider.R
import org.robolectric.Shadows.shadowOf
import java.io.File

// Steps shared by the tests of the onboarding, vehicle and bank screens.

internal fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

/**
 * Unlike DriverAppTest's click, it does not wait, so the view must already exist.
 */
internal fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** Opens the upload sheet with [cardId] and picks an image from the gallery; the sheet uploads it to the server and hands the URL back. */
internal fun AppTest.pickImage(activity: AppCompatActivity, cardId: Int) {
    activity.click(cardId)
    var sheet: ImageCaptureAndSelectionBottomSheetDialog? = null
    waitUntil {
        // lastOrNull takes the most recently added sheet if an earlier one is still listed.
        sheet = activity.supportFragmentManager.fragments.filterIsInstance<ImageCaptureAndSelectionBottomSheetDialog>().lastOrNull()
        sheet?.view != null
    }
    sheet!!.requireView().findViewById<View>(R.id.image_attach_images).performClick()
    // A three-byte temporary file stands in for the gallery pick and is deleted when the JVM
    // exits.
    val image = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
    // The result is answered against the gallery intent that the sheet just started.
    shadowOf(activity).receiveResult(nextActivity(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    // The sheet removes itself after the upload, so this waits until the URL has been handed back.
    waitUntil { !sheet!!.isAdded }
}

/**
 * Pre-order walk: the view itself, then each child's subtree in child order.
 */
private fun View.withDescendants(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).withDescendants() } } ?: emptySequence())

/** The texts a list shows, once it shows at least [count] of them. */
internal fun AppTest.rowTexts(list: RecyclerView, count: Int = 1): List<String> {
    var texts = emptyList<String>()
    // Collected again on every round, with empty texts dropped, until there are at least count of
    // them.
    waitUntil { texts = list.withDescendants().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList(); texts.size >= count }
    return texts
}

/** Taps the row of a list that shows [text] (the row's own clickable view). */
internal fun AppTest.clickRow(list: RecyclerView, text: String) {
    var row: View? = null
    waitUntil {
        row = list.withDescendants().filterIsInstance<TextView>().firstOrNull { it.text.contains(text) }
            ?.let { label -> generateSequence(label as View) { it.parent as? View }.first { it.hasOnClickListeners() } }
        row != null
    }
    row!!.performClick()
}

/** The picker screen that tapping [viewId] opens for a result. */
internal fun AppTest.pickerOpenedBy(screen: Activity, viewId: Int): Intent {
    screen.click(viewId)
    return nextActivity()
}

/** Hands the result of [picker], opened with [request], back to [caller]. */
internal fun AppTest.answer(caller: Activity, request: Intent, picker: Activity) {
    // The picker finishes once a row has been tapped, and only then are its result code and data
    // final.
    waitUntil { picker.isFinishing }
    shadowOf(caller).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    waitUntil { true }
}
