/*
 * Shows a language picker screen driven by LanguageViewModel, which supplies the list pages, a
 * loading flag and a title. These are observed into the RecyclerView adapter and the layout, and
 * the adapter sends each tap back to the view model as the current position. Pressing OK asks Play
 * split install for the chosen language, applies it as the app locale, sets RESULT_OK and
 * finishes. The onCreate order matters: the view model must exist before setupAdapter reads its
 * position, and the adapter must exist before observers deliver pages.
 */
package com.lanbenix.languagepicker.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import databinding.ActivityLanguageBinding
import app.language.adapter.LanguageAdapter
import ui.LanguageViewModel

class LanguageActivity : AppCompatActivity() {

    private val binding: ActivityLanguageBinding by lazy {
        ActivityLanguageBinding.inflate(
            layoutInflater,
        )
    }
    private lateinit var viewModel: LanguageViewModel
    private lateinit var adapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content is drawn behind the system bars with a transparent navigation bar, so
        // setupWindowInsets has to add the margins itself.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
        )
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]

        setupToolbar()
        setupAdapter()
        setupWindowInsets()
        observeViewModel()
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Consume back presses so this screen cannot be dismissed with back.
                }
            },
        )
    }

    private fun setupAdapter() {
        // The adapter starts at the position held by the view model, and every tap is written back
        // through setPosition.
        val position = viewModel.currentPosition()
        adapter = LanguageAdapter(position) { pos ->
            viewModel.setPosition(pos)
        }
        binding.rvLanguage.adapter = adapter
        // Captured by the click listener, so the debounce state lives only as long as this
        // listener. For example, a click at 1000 ms followed by one at 1300 ms differs by 300,
        // which is not over 500, so the second is ignored.
        var lastClickTime = 0L
        binding.btnOK.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                installSelectedLanguage()
                finish()
            }
        }
    }

    private fun installSelectedLanguage() {
        // With no selection nothing is installed or applied and no result is set, but finish still
        // runs, so the caller sees the default RESULT_CANCELED.
        adapter.selectedItem?.let { item ->
            val request = SplitInstallRequest.newBuilder()
                .addLanguage(item.locale)
                .build()
            // The returned install task is not observed, so the locale below is applied whatever
            // the install outcome.
            SplitInstallManagerFactory.create(this).startInstall(request)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(item.locale))
            setResult(Activity.RESULT_OK)
        }
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            insets.applyWindowInsets(view)
            // Returning CONSUMED keeps these insets from being passed on to the toolbar's
            // children.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Both casts need parents that use MarginLayoutParams, otherwise they throw
     * ClassCastException. Reassigning layoutParams makes the new margins take effect.
     */
    private fun WindowInsetsCompat.applyWindowInsets(view: android.view.View) {
        val systemBars = getInsets(WindowInsetsCompat.Type.systemBars())
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = systemBars.top
            view.layoutParams = this
        }
        (binding.nativeView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = systemBars.bottom
            binding.nativeView.layoutParams = this
        }
    }

    private fun observeViewModel() {
        viewModel.pages.observe(this) { pages ->
            adapter.setItems(pages)
        }
        // The list, nativeView and OK button are shown only when layoutInitialize is hidden, and
        // the reverse.
        viewModel.loading.observe(this) { inProgress ->
            binding.rvLanguage.isVisible = !inProgress
            binding.nativeView.isVisible = !inProgress
            binding.btnOK.isVisible = !inProgress
            binding.layoutInitialize.isVisible = inProgress
        }
        viewModel.title.observe(this) { title ->
            binding.tvTitle.text = title
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }
}
