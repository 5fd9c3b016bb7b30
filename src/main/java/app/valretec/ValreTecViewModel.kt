/*
 * Adds nothing to BaseViewModel; all behaviour comes from it and its input.
 */
package app.valretec

import base.BaseInput
import base.BaseViewModel

class ValreTecViewModel(input: BaseInput) : BaseViewModel(input)
