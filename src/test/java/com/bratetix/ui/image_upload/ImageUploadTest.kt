/*
 * Follows the image sheet opened from the profile screen through both sources: a gallery pick that
 * returns a file Uri, and a camera capture that returns a bitmap in the data extra. Each time, the
 * test answers the intent the sheet started, waits for the profile's image URL to change, and
 * reads that URL back to check that an upload landed.
 */
package com.bratetix.ui.image_upload

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.edit_profile.EditProfileActivity
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** An image from the gallery or the camera is uploaded and its URL handed to the screen that asked (here the profile). */
@RunWith(RobolectricTestRunner::class)
class ImageUploadTest : AppTest() {

    @Test
    fun theChosenImageIsUploadedAndItsUrlHandedBack() {
        readyDevice()
        loggedInDriver()
        runBlocking { koin<ConnectRepository>().fetchUserInfo() }
        val profile = launch<EditProfileActivity>()

        // sheet opens the sheet from the profile picture, waits for its view and checks that it is
        // titled for the profile picture, so each source starts from a fresh sheet.
        fun sheet(): ImageCaptureAndSelectionBottomSheetDialog {
            profile.findViewById<ImageView>(R.id.image_edit_picture).performClick()
            var sheet: ImageCaptureAndSelectionBottomSheetDialog? = null
            waitUntil { profile.supportFragmentManager.fragments.filterIsInstance<ImageCaptureAndSelectionBottomSheetDialog>()
                .firstOrNull()?.also { sheet = it }?.view != null }
            assertEquals(text(R.string.label_profile_picture), sheet!!.requireView().findViewById<android.widget.TextView>(R.id.text_title).text)
            return sheet!!
        }

        val picture = byteArrayOf(1, 2, 3, 4, 5)
        sheet().requireView().findViewById<ImageView>(R.id.image_attach_images).performClick()
        val pick = nextActivity()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A real temp file is used because the gallery result is a file Uri whose contents the
        // upload reads.
        val file = File.createTempFile("picture", ".jpg").apply { writeBytes(picture); deleteOnExit() }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { profile.mCurrentProfileImageUrl != null }
        val fromGallery = profile.mCurrentProfileImageUrl!!
        // The bytes served at the new URL equal the picked file's bytes, so the file was uploaded
        // unchanged.
        assertArrayEquals(picture, URL(fromGallery).readBytes())

        sheet().requireView().findViewById<ImageView>(R.id.image_open_camera).performClick()
        val capture = nextActivity()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The camera result carries a 4 by 4 bitmap in the data extra rather than a Uri.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // The wait ends only when the URL differs from the gallery one, that is, after the camera
        // upload.
        waitUntil { profile.mCurrentProfileImageUrl != fromGallery }
        // The bytes of the encoded bitmap aren't known in advance, so only a non-empty body is
        // checked.
        assertTrue(URL(profile.mCurrentProfileImageUrl).readBytes().isNotEmpty())
        // The sheet is gone once the image has been handed back.
        assertTrue(profile.supportFragmentManager.fragments.none { it is ImageCaptureAndSelectionBottomSheetDialog && it.isAdded })
    }
}
