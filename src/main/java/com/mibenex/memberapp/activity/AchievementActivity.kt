/*
 * Shows the achievement screen and passes keyboard show and hide changes from a layout watcher to
 * an optional callback. When the screen is destroyed for good, it raises the signed-in customer's
 * achievement count in the background.
 */
package com.mibenex.memberapp.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.KeyboardVisibilityListener
import com.mibenex.memberapp.util.KeyboardVisibilityWatcher
import com.mibenex.memberapp.viewmodel.ActivityAchievementViewModel
import com.mibenex.memberapp.viewmodel.incrementAchievementCount
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AchievementActivity: BaseActivity(), KeyboardVisibilityListener {
    var callback: AchievementCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievement)

        // キーボードの表示状態の変化を監視する
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        val relativeLayout = contentView.getChildAt(0)
        // The watcher observes the layout's first child and reports changes back through
        // onVisibilityChanged below.
        relativeLayout.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityWatcher(relativeLayout, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        val application = applicationContext as CurvesApplication
        val repoViewModel = ViewModelProvider(this)[ActivityAchievementViewModel::class.java]
        // The id is read before the check below and needs a customer to be set; with none, the !!
        // throws here.
        val customerId = application.customerDataModel?.id!!
        // Skipped for configuration changes such as rotation, so the count rises once per visit.
        if (!isChangingConfigurations) {
            // This runs outside the activity's lifecycle, so the increment can still finish after
            // this activity is gone.
            GlobalScope.launch { repoViewModel.incrementAchievementCount(customerId) }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Does nothing while no callback has been assigned.
        callback?.onVisibilityChanged(visible)
    }

    interface AchievementCallback {
        fun onVisibilityChanged(visible: Boolean)
    }
}
