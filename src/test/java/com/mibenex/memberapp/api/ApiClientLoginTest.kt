/*
 * Logs in through ApiClient against a MemberApiServer that the whole class shares. The login posts
 * a Login body as JSON to the login path and parses a DataAccessToken. The first test stores the
 * returned token in CurvesSharedPref, so CustomerApiRepository's request reads the same member
 * back. The second sends a wrong password and checks that nothing is stored and no screen is
 * opened.
 */
package com.mibenex.memberapp.api

import com.google.gson.Gson
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.request.Login
import com.mibenex.memberapp.api.response.DataAccessToken
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Logs in as the login screen does, against the member API stand-in, and reads the customer back. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS on both ends; it reads the trust store surefire names
class ApiClientLoginTest {
    class Host : BaseActivity()

    companion object {
        private lateinit var server: MemberApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // One server serves both tests: it starts before the first and stops after the last,
            // so both tests see the same server state.
            server = MemberApiServer().start().useFromApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Built again for each test instance, so ApiClient and the shared preferences get a real
     * activity to work with.
     */
    private val activity = Robolectric.buildActivity(Host::class.java).create().get()

    private fun login(password: String) = runBlocking {
        ApiClient(activity, true).request(
            HttpMethod.POST, activity.getString(R.string.request_path_auth_customer_login), DataAccessToken::class.java,
            Gson().toJson(Login(customerCode = "100001", password = password), Login::class.java))
    }

    @Test
    fun loginGivesTheTokenThatReadsTheCustomer() {
        // The two !! operators fail the test if login returned no result or a result without a
        // token.
        CurvesSharedPref(activity).accessToken = login("curves1234")!!.accessToken!!
        val customer = runBlocking { CustomerApiRepository(activity).getCustomer(true) }!!.customer
        assertEquals("100001", customer.customerCode)
        assertEquals("Hanako Sato", customer.name)
    }

    @Test
    fun wrongPasswordIsRefusedWithoutAnErrorScreen() {
        assertNull(login("wrong"))
        assertEquals("", CurvesSharedPref(activity).accessToken)
        // No activity was started, so refusing the password opened no error screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
