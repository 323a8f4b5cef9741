/*
 * Logging out from the main screen's drawer. The test confirms the question, then expects the
 * login screen, a cleared session flag and no devices left on the server. The stored language
 * choice must stay.
 */
package com.bratetix.ui

import com.bratetix.common.utill.LanguageSelection
import com.bratetix.extensions.getCurrentUserLanguageSelectionFromSp
import com.bratetix.extensions.hasUserLoggedInToTheApp
import com.bratetix.extensions.saveCurrentUserLanguageSelectionOnSp
import com.bratetix.ui.login.LoginActivity
import com.bratetix.testing.AppTest
import com.bratetix.ui.splash.SplashActivity
import com.google.android.material.navigation.NavigationView
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log out from the main screen's drawer. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : AppTest() {

    @Test
    fun loggingOutEndsTheSessionAndOpensLogin() {
        readyDevice()
        loggedInDriver()
        // A language other than the default is saved first, so the last assertion shows that
        // logout keeps it.
        saveCurrentUserLanguageSelectionOnSp(LanguageSelection.TAMIL)
        launch<SplashActivity>()
        val main = next<MainActivity>()
        // Splash and Main registered this device with the server, so the empty check at the end
        // shows that logout removed it.
        assertTrue(server.users.single().devices.isNotEmpty())
        main.findViewById<NavigationView>(R.id.navigation_home).menu.performIdentifierAction(R.id.menu_logout, 0)
        assertEquals(text(R.string.msg_do_you_wat_to_logout), dialogText())
        // Answers the logout confirmation dialog.
        tap()
        assertEquals(LoginActivity::class.java.name, nextActivity().component?.className)
        assertFalse(hasUserLoggedInToTheApp())
        assertEquals(LanguageSelection.TAMIL, getCurrentUserLanguageSelectionFromSp())
        assertTrue(server.users.single().devices.isEmpty())
    }
}
