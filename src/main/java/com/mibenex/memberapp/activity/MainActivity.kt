/*
 * Hosts the app's main screen. At creation it copies login extras into shared preferences and sets
 * view-model flags from the intent. On resume it fetches customer data when the application has
 * none and can show a live-abort dialog. Whenever it starts, regains focus or the keyboard hides,
 * it puts the window back into immersive full-screen mode. Preferences and view model are created
 * lazily on first access, and other screens relaunch it through start, whose arguments choose the
 * extras read here.
 */
package com.mibenex.memberapp.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.ui.AppBarConfiguration
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.KeyboardVisibilityListener
import com.mibenex.memberapp.util.KeyboardVisibilityWatcher
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.MeasurementViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), KeyboardVisibilityListener {
    private val prefLazy: Lazy<CurvesSharedPref> =
        lazy { CurvesSharedPref(CurvesApplication.instance) }
    /**
     * Built on first access through the factory bound to this activity.
     */
    private val modelLazy: Lazy<MeasurementViewModel> = lazy {
        ViewModelFactory(
            ::MeasurementViewModel,
            MeasurementViewModel::class
        ).get(this)
    }

    val model: MeasurementViewModel
        get() = modelLazy.value
    val pref: CurvesSharedPref
        get() = prefLazy.value

    companion object {
        /**
         * Does nothing when context is null. The restart extra is added unless noRestart is set;
         * for example, start(ctx) sends restart=true, which onCreate copies to model.isReady.
         * clearTask replaces the current back stack with a new task.
         */
        fun start(
            context: Context?,
            noRestart: Boolean = false,
            clearTask: Boolean = false,
            liveAbort: Boolean = false,
            toMyPage: Boolean = false
        ) {
            if (context != null) {
                Intent(context, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    if (clearTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    if (!noRestart) putExtra("restart", true)
                    if (liveAbort) putExtra("live_abort", true)
                    if (toMyPage) putExtra("to_my_page", true)
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three are
     * granted. For example, if one is denied, the sum is -1 and the result is false.
     */
    fun getIsPermitted(): Boolean = arrayOf(
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    ).map {
        ContextCompat.checkSelfPermission(this, it)
    }.sum() == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for all three permissions whenever any one is missing, and request code 1 tags the
     * result.
     */
    fun requestAudioPermissions() {
        if (getIsPermitted()) return
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ),
            1
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The stored customer code is overwritten only when the extra is present; otherwise the
        // previous value stays.
        intent.getStringExtra("store_customer_code")?.let {
            pref.customerCode = it
        }
        // isInhouseMember is recomputed on every creation. It is true only when a password extra is
        // present, even an empty one.
        intent.getStringExtra("store_password")?.let {
            pref.loginPassword = it
            pref.isInhouseMember = true
        } ?: run { pref.isInhouseMember = false }

        // Both flags are reset from the intent on each creation, and a missing extra gives false.
        model.isReady = intent.getBooleanExtra("restart", false)
        model.isEditing = intent.getBooleanExtra("to_my_page", false)

        val appBarConfiguration = setOf(R.id.homeFragment, R.id.splashFragment).let {
            AppBarConfiguration(it, null) { false }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Watches layout changes of the content root's first child, so onVisibilityChanged hears
        // when the keyboard shows or hides.
        val view = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        view.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityWatcher(view, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                LessonDismissListener.onHomeSelected()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause, and nothing in this class clears it.
        model.isDirty = true
    }

    override fun onResume() {
        applicationContext.let { context ->
            val app = (context as CurvesApplication)
            // The fetch runs only while the application holds no customer data. Because it runs in
            // GlobalScope, it is not tied to this activity's lifecycle. A null result leaves the
            // data unset, so the next resume tries again.
            if (app.customerDataModel == null) {
                GlobalScope.launch {
                    ApiClient(this@MainActivity, true).let { client ->
                        client.request(
                            HttpMethod.GET,
                            getString(R.string.request_path_customer),
                            DataCustomer::class.java
                        )?.let { result ->
                            context.customerDataModel = result.customer
                            context.thisDateAt = result.thisDateAt
                        }
                    }
                }
            }
        }
        // The same intent is read on every resume, so while it carries live_abort the dialog
        // appears again each time the activity resumes.
        if (intent.getBooleanExtra("live_abort", false)) {
            val builder = AlertDialog.Builder(this)
                .setCancelable(true)
                .setMessage(getString(R.string.error_live_abort))
                .setPositiveButton(
                    getString(R.string.error_back_home),
                    DialogDismissListener.mainDismiss
                )

            val dialog = builder.create()
            // The dialog window is made not focusable before it is shown, so showing it does not
            // take focus from the activity window; the show listener receives the dialog and this
            // activity once it appears.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            // Copies the activity's system UI flags onto the dialog's window, so the bars stay
            // hidden behind it as well.
            window?.decorView?.systemUiVisibility?.let {
                dialog.window?.decorView?.systemUiVisibility = it
            }
            dialog.setOnShowListener(WindowFlagShowListener(dialog, this))
            dialog.show()
        }
        // The superclass is resumed only after the fetch is launched and any dialog is shown.
        super.onResume()
    }

    // Keeps the activity in sticky immersive full-screen mode.
    fun setNavStatusBar() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            // Reapplies immersive mode once the keyboard hides.
            setNavStatusBar()
        }
    }

    override fun onStart() {
        super.onStart()
        setNavStatusBar()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after another window closes, reapplies immersive mode.
        if (hasFocus) {
            setNavStatusBar()
        }
    }
}
