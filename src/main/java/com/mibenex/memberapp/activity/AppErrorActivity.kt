/*
 * Shows an app error message and sets up its one button from intent flags. An auto-login error
 * clears the saved sign-in data and the button closes the task. Maintenance hides the button and
 * shows the maintenance details in a fragment. Any other case returns to the main screen, and a
 * forced logout clears the sign-in data first.
 */
package com.mibenex.memberapp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.fragment.main.MaintenanceFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R

class AppErrorActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_app_error)

    val errorText = findViewById<TextView>(R.id.app_error_text)
    val errorMessage = intent.getStringExtra("errorMessage")
    // Falls back to the generic error text when no message extra was sent.
    errorText.text = errorMessage ?: getString(R.string.error_general_app)

    val maintenance = intent.getBooleanExtra("maintenance", false)
    val forcedLogout = intent.getBooleanExtra("forcedLogout", false)
    val suspendedAccount = intent.getBooleanExtra("suspendedAccount", false)
    val autoLoginError = intent.getBooleanExtra("autoLoginError", false)
    val button = findViewById<ConstraintLayout>(R.id.app_error_back_to_top_button)
    val buttonText = button.findViewById<AppCompatTextView>(R.id.red_large_button_text)
    buttonText.text = getString(R.string.close_button_text)

    // Buttonの表示とイベントをセットする
    val sharedPref by lazy { CurvesSharedPref(CurvesApplication.appContext) }
    when {
      // The branches are checked in order, so an auto-login error wins even when maintenance is
      // also set.
      autoLoginError -> {
        sharedPref.apply {
          accessToken = ""
          customerCode = ""
          loginPassword = ""
          isInhouseMember = false
        }
        button.setOnThrottledClickListener {
          finishAndRemoveTask()
        }
      }
      maintenance -> {
        // ボタン表示なし
        button.visibility = View.GONE
      }
      else -> {
        // A forced logout never passes on the suspended-account flag; for example,
        // forcedLogout=true with suspendedAccount=true gives false.
        val tempSuspendedAccount = if (forcedLogout) {
          false
        } else {
          suspendedAccount
        }
        if (forcedLogout) {
          sharedPref.apply {
            accessToken = ""
            customerCode = ""
            loginPassword = ""
            isInhouseMember = false
          }
          schedulePushJob(NotificationType.AllDelete)
        }
        button.setOnThrottledClickListener {
          // The button opens the main screen with that adjusted flag.
          MainActivity.start(applicationContext, tempSuspendedAccount, true)
        }
      }
    }

    // メンテナンス詳細情報を表示
    if (maintenance) {
      // If the title or the remarks are missing, the details are skipped by returning; only the
      // date may be null.
      val maintenanceTitle = intent.getStringExtra("maintenanceTitle") ?: return
      val maintenanceDate = intent.getStringExtra("maintenanceDate")
      val maintenanceRemarks = intent.getStringExtra("maintenanceRemarks") ?: return
      val transaction = supportFragmentManager.beginTransaction()
      transaction.replace(
        R.id.error_main, MaintenanceFragment().apply {
          arguments = Bundle().apply {
            // The three values reach the fragment as one serializable Triple under the
            // maintenanceValue key.
            putSerializable("maintenanceValue",
                            Triple(maintenanceTitle, maintenanceDate, maintenanceRemarks))
          }
        })
      transaction.commit()
    }
  }
}
