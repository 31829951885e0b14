/*
 * Both tests call Configuration.getSideMenuSet with a user type and check the returned entries'
 * screen names or positions.
 */
package com.weldevik

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The white-label config (raw more_config_v2) as Configuration reads it, and the menu it gives each kind of user. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    /**
     * Fails with a null pointer if the config gives no menu for that user type.
     */
    private fun menu(userType: Int) = Configuration.getSideMenuSet(userType)!!.map { it.screenName }

    @Test
    fun guestsAreOfferedToLogInAndMembersToLogOutWhicheverAsksFirst() {
        val guest = menu(GUEST)
        val member = menu(MEMBER)

        assertTrue(guest.toString(), "Login or Register" in guest)
        assertFalse(guest.toString(), "Logout" in guest)
        assertTrue(member.toString(), "Logout" in member)
        assertFalse(member.toString(), "Login or Register" in member)
        // Asking again as a guest after a member shows that the result depends on the user type
        // alone, not on the previous call.
        assertEquals("a guest's menu again, after a member's", guest, menu(GUEST))
    }

    @Test
    fun theMenuFollowsTheConfiguredPositions() {
        val positions = Configuration.getSideMenuSet(MEMBER)!!.map { it.position }
        // The positions must already be in ascending order.
        assertEquals(positions.sorted(), positions)
        assertEquals("Home", menu(MEMBER).first())
    }

    private companion object {
        /**
         * User type codes passed to getSideMenuSet.
         */
        const val MEMBER = 1
        const val GUEST = 2
    }
}
