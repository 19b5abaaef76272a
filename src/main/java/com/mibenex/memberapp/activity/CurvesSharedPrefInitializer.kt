/*
 * Supplies a factory, usable as a lazy initializer, that builds a new CurvesSharedPref from the
 * application instance on each call.
 */
package com.mibenex.memberapp.activity

import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref

/**
 * Initializer for the lazily created CurvesSharedPref.
 */
internal object CurvesSharedPrefInitializer : Function0<CurvesSharedPref> {

    override fun invoke(): CurvesSharedPref {
        return CurvesSharedPref(CurvesApplication.instance)
    }
}
