package com.mibenex.memberapp

import android.app.Application

import com.jakewharton.threetenabp.AndroidThreeTen
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref

class CurvesApplication : Application() {
    var customerDataModel: CustomerDataModel? = null
        // the signed-in member's play day count picks the visit reminder's text
        set(value) {
            field = value
            value?.let { CurvesSharedPref(this).playDayCount = it.playDayCount }
        }
    var extraStringI: String?=null
    var extraStringJ: String?=null
    var customer: CustomerDataModel? by ::customerDataModel
    var ownCustomer: CustomerDataModel? by ::customerDataModel
    var thisDateAt: String? = null
    // the server's date (this_date_at), read by the monthly-goal screens as the month and the current date
    var yearMonth: String? by ::thisDateAt
    var currentDate: String? by ::thisDateAt
    var stampedFirstYyyymm: String? = null
    var offLiveLessonKey: String? = null
    val customerCode get() = customerDataModel?.customerCode


    companion object {
        lateinit var instance: Application

        val appContext: Application
            get() {
                return instance
            }
    }

    override fun onCreate() {
        super.onCreate()

        // Set before anything else reads appContext; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        instance=this

        // Must run before any ThreeTen date or time-zone call.
        AndroidThreeTen.init(this)
    }
}
