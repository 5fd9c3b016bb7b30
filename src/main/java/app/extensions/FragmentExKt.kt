/*
 * Gives fragments the Context accessor via requireContext, which throws when the fragment is
 * detached.
 */
package app.extensions

import androidx.fragment.app.Fragment
import app.wallet.CoinWallet

val Fragment.themeRepository : CoinWallet
    get() = requireContext().themeRepository
