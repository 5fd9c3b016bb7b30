/*
 * Shows a premium offer dialog with a price and two buttons, reports each button press to a
 * Listener and then closes itself. The price comes from arguments set by newInstance and defaults
 * to 550. The listener is taken from the host context when that context implements Listener.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.R
import app.binding.BuyPremiumBinding

class GetAllDialogFragment : DialogFragment() {

    private val binding by lazy {
        BuyPremiumBinding.inflate(layoutInflater)
    }

    var listener: Listener? = null

    var price: Int = 550

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host replaces a listener set earlier through the property only if it implements
        // Listener; otherwise the earlier listener stays.
        if (context is Listener) {
            listener = context
        }
        arguments?.let {
            price = it.getInt(PRICE_KEY, 550)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClicks()
    }

    private fun bindClicks() {
        val viewBinding = binding
        viewBinding.btnGetPremium.setOnClickListener {
            listener?.onGetPremium()
            // The check skips dismiss once the fragment is no longer added, for example when the
            // callback has already removed it.
            if (isAdded) {
                dismiss()
            }
        }
        viewBinding.btnBuy.setOnClickListener {
            listener?.onBuy()
            if (isAdded) {
                dismiss()
            }
        }
    }

    private fun setupViews() {
        // A null window is skipped. Otherwise the dialog background is made transparent, and the
        // window takes the full parent width while its height wraps the content.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT),
            )
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        binding.tvCoin.text = "$price"
    }

    interface Listener {

        fun onGetPremium()

        fun onBuy()

    }

    companion object {

        const val TAG = "GetAllDialog"

        private const val PRICE_KEY = "KEY_PRICE"

        fun newInstance(price: Int): GetAllDialogFragment {
            // Storing the price in arguments keeps it across fragment recreation, and onAttach
            // reads it back under PRICE_KEY.
            val args = Bundle()
            args.putInt(PRICE_KEY, price)
            val fragment = GetAllDialogFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
