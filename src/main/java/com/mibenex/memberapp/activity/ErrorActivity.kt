/*
 * Shows the error message passed in the intent and offers a button that returns to the main
 * screen.
 */
package com.mibenex.memberapp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.store.R

class ErrorActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        // エラーメッセージとホームボタンのリスナを設定
        findViewById<TextView>(R.id.error_text).text = intent.getStringExtra("errorMessage")
        val button = findViewById<View>(R.id.error_back_home)
        // Passes false in the place where the app error screen passes its suspended-account flag.
        button.setOnThrottledClickListener {
            MainActivity.start(applicationContext,false,true)
        }
    }
}
