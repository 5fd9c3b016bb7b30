// Stand-in for Material Components' MaterialSwitch (com.google.android.material 1.7+). The build uses
// Material 1.4.0, the last version Debian's aapt v1 reads without rewriting, and 1.7+ is not served
// here; this is the 1.4.0 SwitchMaterial under the newer name, so the layouts and bindings that
// declare a MaterialSwitch inflate and toggle as a plain Material switch.
package com.google.android.material.materialswitch

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

class MaterialSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchMaterial(context, attrs)
