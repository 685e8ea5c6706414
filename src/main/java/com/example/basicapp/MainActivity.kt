/*
 * Shows HomeFragment as the activity's whole content on a fresh start.
 */
package com.example.basicapp

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.basicapp.ui.home.HomeFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another is skipped.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, HomeFragment())
                .commitNow()
        }
    }
}
