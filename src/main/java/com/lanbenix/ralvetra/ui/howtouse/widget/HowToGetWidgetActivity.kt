/*
 * Shows the manual steps for adding a widget: onCreate makes the binding's root the content view,
 * fills the step images and the numbered step labels, and wires the button that leaves for the
 * home screen.
 */
package com.lanbenix.ralvetra.ui.howtouse.widget

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.TutorialStepsBinding
import app.res.R

/**
 * How to place a widget by hand, for launchers that refuse a pin request: the steps, and a button
 * that goes to the home screen.
 */
class HowToGetWidgetActivity : AppCompatActivity() {

    val binding by lazy { TutorialStepsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            step1Image.setImageResource(R.drawable.widget_step1)
            step2Image.setImageResource(R.drawable.widget_step2)
            step3Image.setImageResource(R.drawable.widget_step3)
            step4Image.setImageResource(R.drawable.widget_step4)
            step5Image.setImageResource(R.drawable.widget_step5)
            // stepNumber is formatted with the step's integer, so each label carries its own
            // number.
            step1Text.text = getString(R.string.stepNumber, 1)
            step2Text.text = getString(R.string.stepNumber, 2)
            step3Text.text = getString(R.string.stepNumber, 3)
            step4Text.text = getString(R.string.stepNumber, 4)
            goToDesktopButton.setOnClickListener {
                // ACTION_MAIN with CATEGORY_HOME resolves to the launcher, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task instead of on top of this one.
                startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
