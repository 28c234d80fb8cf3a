package com.onesignal

import android.app.Activity
import android.content.Intent
import android.os.Bundle

// Passes the launching intent on to h_2 and closes right away.
abstract class P_2 : Activity() {
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        h_2.J(this, intent)
        // Finishing at once means this activity shows no UI and only relays the intent.
        finish()
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        h_2.J(this, getIntent())
        finish()
    }
}
