/*
 * Shows a swipeable series of onboarding pages passed in through the launching intent, and returns
 * RESULT_OK when the user leaves. onCreate reads the item list, builds the pager with its adapter
 * and dot indicator, and wires the Next button. A page-change callback restyles that button on the
 * final page, and a tap on the button either moves forward one page or finishes. A missing item
 * list, the back gesture and the final Next tap all end in finishOnboarding, so the caller gets
 * RESULT_OK whichever way the screen closes.
 */
package com.lanbenix.languagepicker.onboarding

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingAdapter
import com.lanbenix.languagepicker.R
import com.lanbenix.languagepicker.databinding.OnboardingBinding
import com.lanbenix.languagepicker.model.OnboardingItem

internal class OnboardingActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every later access
     * reuses the same views.
     */
    private val binding: OnboardingBinding by lazy { OnboardingBinding.inflate(layoutInflater) }
    private var adapter: OnboardingAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, so content draws behind the system
        // bars. The inset listeners in setupInsets then move the pager and bottom container back
        // out from under them.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupInsets()

        // The class-typed overload exists from TIRAMISU on, and older versions need the deprecated
        // reified form. Both read the key that BaseSplashWithOnboardingActivity writes.
        val items = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("onboarding_items", OnboardingItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<OnboardingItem>("onboarding_items")
        }
        if (items != null) {
            val typedValue = TypedValue()
            // resolveRefs is true, so a colour given by reference is followed to its final value.
            // data then holds the colour int that the Next button uses as its text colour on pages
            // before the last.
            theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            val defaultColor = typedValue.data
            setupPager(items, defaultColor)
        } else {
            // Without an item list there is nothing to page through, so the screen closes at once
            // with RESULT_OK.
            finishOnboarding()
        }

        // Back never steps to the previous page. It leaves onboarding with the same RESULT_OK as
        // finishing it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishOnboarding()
            }
        })
    }

    private fun setupInsets() {
        // The pager takes the top system-bar inset as its top margin, and the bottom container
        // takes the bottom inset as its bottom margin.
        ViewCompat.setOnApplyWindowInsetsListener(binding.screenViewpager) { view, insets -> applyTopInsets(view, insets) }
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomContainer) { view, insets -> applyBottomInsets(view, insets) }
    }

    /**
     * Returning CONSUMED stops the insets from being passed on to this view's children, so they do
     * not offset themselves a second time.
     */
    private fun applyTopInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBar.top
        }
        return WindowInsetsCompat.CONSUMED
    }

    private fun applyBottomInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val navBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = navBar.bottom
        }
        return WindowInsetsCompat.CONSUMED
    }

    private fun setupPager(items: ArrayList<OnboardingItem>, defaultColor: Int) {
        adapter = OnboardingAdapter(items)
        binding.screenViewpager.adapter = adapter
        binding.dotsIndicator.attachTo(binding.screenViewpager)

        // Example with three items: Next on page 0 moves to page 1, and on page 1 moves to page 2,
        // where the button restyles. A further tap finishes.
        binding.btnNext.setOnClickListener(::handleNextClick)

        binding.screenViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // defaultColor is the theme colour captured when the pager was built. It is needed
                // to restore the button when the user scrolls back from the last page.
                updateNextButton(binding.screenViewpager.currentItem, defaultColor)
            }
        })
    }

    private fun handleNextClick(view: View) {
        // Page index 2 is the last onboarding page
        if (binding.screenViewpager.currentItem == 2) {
            finishOnboarding()
        } else {
            // Passing true animates the scroll, and onPageSelected then restyles the button for
            // the new page.
            binding.screenViewpager.setCurrentItem(binding.screenViewpager.currentItem + 1, true)
        }
    }

    private fun updateNextButton(position: Int, defaultColor: Int) {
        with(binding.btnNext) {
            if (position == 2) {
                setTextColor(ContextCompat.getColor(this@OnboardingActivity, android.R.color.white))
                setText(R.string.get_started)
                setBackgroundResource(R.drawable.background_btn_new_language)
            } else {
                // Restores the default style, so it undoes the last-page look when the user swipes
                // back.
                setTextColor(defaultColor)
                setText(R.string.next)
                setBackgroundResource(R.drawable.background_btn_select)
            }
        }
    }

    private fun finishOnboarding() {
        // The result is set before finish so that it reaches the launcher's result callback.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
