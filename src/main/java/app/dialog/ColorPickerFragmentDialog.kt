/*
 * Dialog that edits one colour or a two-stop gradient with a colour wheel and brightness bar. The
 * factory functions put the type, starting colours, title and gradient flag into the arguments,
 * and onViewCreated reads them back into colors. Each user drag writes the wheel's colour into
 * colors[position] and redraws the preview; in gradient mode the start and end swatches switch
 * position. OK sends a gradient copy, a #RRGGBB icon colour or a one-element background array to
 * the listener, then dismisses.
 */
package app.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ColorPickerDialogBinding
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

/**
 * Picks one colour (an icon or background colour) or the two ends of a gradient. OK hands the
 * result to the host's [OnColorSelectedListener].
 */
class ColorPickerFragmentDialog : DialogFragment() {

    /**
     * Stored in the arguments by ordinal and read back with values()[ordinal], so reordering these
     * constants changes how existing arguments are read.
     */
    enum class ColorType { COLOR, COLOR_BACKGROUND }

    interface OnColorSelectedListener {
        fun onIconColorSelected(color: String)
        fun onBackgroundColorSelected(colors: IntArray)
        fun onGradientColorSelected(colors: IntArray)
    }

    private val binding by lazy { ColorPickerDialogBinding.inflate(layoutInflater) }

    /**
     * Set only when the attached context implements OnColorSelectedListener; otherwise OK just
     * dismisses.
     */
    private var listener: OnColorSelectedListener? = null

    /** The picked colours: one, or the start and end of the gradient. */
    private lateinit var colors: IntArray

    /** Which of [colors] the picker is editing. */
    private var position = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnColorSelectedListener) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // One colour for newInstance, two for newGradientInstance; white is used only if the
        // arguments carry no array.
        colors = args.getIntArray(KEY_COLORS) ?: intArrayOf(Color.WHITE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        with(binding) {
            tvTitle.setText(args.getInt(KEY_TITLE))
            ctPreview.visibility = if (isGradient()) View.VISIBLE else View.GONE
            colorPicker.attachBrightnessSlider(brightnessSlideBar)
            colorPicker.setInitialColor(colors[0])
            // Only user changes are stored into the edited slot; programmatic colour changes are
            // ignored here.
            colorPicker.setColorListener(ColorEnvelopeListener { envelope: ColorEnvelope, fromUser: Boolean ->
                if (fromUser) {
                    colors[position] = envelope.color
                    showPreview()
                }
            })
            colorStart.setOnClickListener { onPositionChanged(0) }
            colorEnd.setOnClickListener { onPositionChanged(1) }
            btnCancel.setOnClickListener { dismiss() }
            btnOk.setOnClickListener {
                when {
                    // Gradient is checked first, since gradient arguments carry no type and
                    // colorType() would read 0, which is COLOR.
                    isGradient() -> listener?.onGradientColorSelected(colors.copyOf())
                    // The mask drops alpha before formatting: 0xFF3366CC becomes "#3366CC".
                    colorType() == ColorType.COLOR -> listener?.onIconColorSelected(String.format("#%06X", 0xFFFFFF and colors[0]))
                    else -> listener?.onBackgroundColorSelected(intArrayOf(colors[0]))
                }
                dismiss()
            }
        }
        showPreview()
    }

    /** Switches the picker to the gradient end at [position]. */
    internal fun onPositionChanged(position: Int) {
        // In single-colour mode colors has one entry, so a request for position 1 is ignored.
        if (position !in colors.indices) return
        this.position = position
        try {
            // A failure to move the selector is only printed; the stored position and preview
            // still update.
            binding.colorPicker.selectByHsvColor(colors[position])
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        showPreview()
    }

    private fun showPreview() = with(binding) {
        imgPreview.setImageDrawable(
            if (isGradient()) GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors) else ColorDrawable(colors[0])
        )
        // The swatches apply only to gradients, which are built with two colours, so colors[1] is
        // read only in this branch; a black stroke marks the end being edited.
        if (isGradient()) {
            colorStart.setImageDrawable(ColorDrawable(colors[0]))
            colorEnd.setImageDrawable(ColorDrawable(colors[1]))
            colorStart.strokeColor = ColorStateList.valueOf(if (position == 0) Color.BLACK else Color.TRANSPARENT)
            colorEnd.strokeColor = ColorStateList.valueOf(if (position == 1) Color.BLACK else Color.TRANSPARENT)
        }
    }

    private fun isGradient() = requireArguments().getBoolean(KEY_GRADIENT)

    private fun colorType() = ColorType.values()[requireArguments().getInt(KEY_TYPE)]

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_COLORS = "colors"
        private const val KEY_TITLE = "title"
        private const val KEY_GRADIENT = "gradient"

        /**
         * Single-colour dialog; the gradient flag is left unset and so reads false.
         */
        fun newInstance(type: ColorType, color: Int, titleRes: Int) = ColorPickerFragmentDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type.ordinal)
                putIntArray(KEY_COLORS, intArrayOf(color))
                putInt(KEY_TITLE, titleRes)
            }
        }

        fun newGradientInstance(colors: Pair<Int, Int>, titleRes: Int) = ColorPickerFragmentDialog().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_GRADIENT, true)
                putIntArray(KEY_COLORS, intArrayOf(colors.first, colors.second))
                putInt(KEY_TITLE, titleRes)
            }
        }
    }
}
