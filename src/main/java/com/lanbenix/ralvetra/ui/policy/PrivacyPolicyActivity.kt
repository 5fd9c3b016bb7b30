/*
 * Shows a bundled HTML page in a web view under a toolbar whose up arrow acts as back. The binding
 * is lazy, so onCreate sets it as content before the toolbar and page are set up.
 */
package com.lanbenix.ralvetra.ui.policy

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebViewBinding
import app.res.R

class PrivacyPolicyActivity : AppCompatActivity() {

    val binding by lazy { WebViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()
        loadPolicy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    fun loadPolicy() {
        binding.webView.loadUrl("file:///android_asset/privacy_policy.html")
    }

    /**
     * Home goes through the back dispatcher rather than finish, so any registered back callbacks
     * still run.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
