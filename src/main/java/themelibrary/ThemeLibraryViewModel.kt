package themelibrary

import base.BaseInput
import base.BaseViewModel

/**
 * The theme library's view model; like ValreTecViewModel it declares no members of its own beyond
 * BaseViewModel.
 */
class ThemeLibraryViewModel(input: BaseInput.LibraryInput) : BaseViewModel(input)
