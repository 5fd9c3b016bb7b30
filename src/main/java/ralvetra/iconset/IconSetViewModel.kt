/*
 * Holds the editing state for a custom icon: selected index, background image, font style, text
 * color, shape style, fill and shape color arrays, alpha and spacing. Screens push changes through
 * the setters and observe the exposed LiveData and Flow getters. selectionFlow merges the index,
 * both color arrays and the image URI into one Quadruple stream. At construction, loadFontStyles
 * fills the font list and the background image list from the application and preselects the first
 * image, while the preset getters supply the option lists the adapters display.
 */
package ralvetra.iconset

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseInput
import base.BaseViewModel
import app.icons.ShapeStyle
import app.ralvetra.AssetUtils
import app.ralvetra.StringUtils
import app.util.Quadruple
import com.lanbenix.ralvetra.model.FontStyle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class IconSetViewModel(private val input: BaseInput.CustomIconInput) : BaseViewModel(input) {

    /**
     * Read back by getSelectedIndex and included in every selectionFlow emission.
     */
    private val selectedIndexState = MutableStateFlow(0)

    private val imageListState = MutableStateFlow(emptyList<Uri>())

    private val fontStylesState = MutableLiveData(emptyList<FontStyle>())

    private val selectedFontStyleState = MutableLiveData<FontStyle?>(null)

    /**
     * Kept as one instance so that the first entry of getFillColorPresets is the very array
     * fillColors starts with, which lets reference-based lookups such as
     * ColorAdapter.updateSelection find it.
     */
    private val defaultColors = getDefaultColors()

    private val defaultFillColors = intArrayOf(-2700)

    private val colorState = MutableLiveData(DEFAULT_COLOR)

    /**
     * Starts at defaultFillColors, the first entry of getShapeColorPresets, while fillColors
     * starts at defaultColors, the first entry of getFillColorPresets.
     */
    private val shapeColors = MutableStateFlow(defaultFillColors)

    private val fillColors = MutableStateFlow(defaultColors)

    /**
     * alpha and spacing only accept values in 0..1; see setAlpha and setSpacing.
     */
    private val alpha = MutableStateFlow(1f)

    private val spacing = MutableStateFlow(1f)

    private val shapeStyleState = MutableLiveData(ShapeStyle.FILL1)

    private val imageUriState = MutableStateFlow<Uri?>(null)

    private val imageListFlow: Flow<List<Uri>> = imageListState

    private val fontStylesFlow: LiveData<List<FontStyle>> = fontStylesState

    private val selectedFontStyleFlow: LiveData<FontStyle?> = selectedFontStyleState

    private val alphaFlow: Flow<Float> = alpha

    private val spacingFlow: Flow<Float> = spacing

    private val colorFlow: LiveData<String> = colorState

    private val shapeStyleFlow: LiveData<ShapeStyle> = shapeStyleState

    /**
     * Every source is a StateFlow with an initial value, so a collector gets a Quadruple at once
     * and a new one whenever any of the four changes.
     */
    private val selectionFlow: Flow<Quadruple<Int, IntArray, IntArray, Uri?>> = combine(
        selectedIndexState, fillColors, shapeColors, imageUriState
    ) { selectedIndex, fillColors, shapeColors, imageUri ->
        Quadruple(selectedIndex, fillColors, shapeColors, imageUri)
    }

    /**
     * Added to the launch context so that an exception in loadFontStyles is printed rather than
     * passed on.
     */
    private val scope = ErrorHandler(CoroutineExceptionHandler)

    init {
        loadFontStyles()
    }

    private fun loadFontStyles() {
        // Runs on the main dispatcher, so the LiveData can be set through value directly.
        viewModelScope.launch(Dispatchers.Main + scope) {
            val fontStyles = StringUtils.getListFontStyle(input.application)
            fontStylesState.value = fontStyles
            val icons = AssetUtils.getListBackgroundIcon(input.application)
            // An empty icon list leaves the image URI null. The URI is set before the list, so the
            // preselected image is already in place when the list is published.
            imageUriState.value = icons.firstOrNull()
            imageListState.value = icons
        }
    }

    fun getFillColorPresets(): List<IntArray> = listOf(
        defaultColors,
        intArrayOf(-720957, -5651348),
        intArrayOf(-6487, -2184583),
        intArrayOf(-273784, -25485),
        intArrayOf(-1122438, -2579874),
        intArrayOf(-7197, -8872516),
        intArrayOf(-12337, -7952504),
        intArrayOf(-6106401, -4424580),
        intArrayOf(-14355, -13613981),
        intArrayOf(-5588582, -9273997),
        intArrayOf(-12337, -7952504),
        intArrayOf(-31869, -6186285),
        intArrayOf(-6335915, -8633265),
        intArrayOf(-6958413, -11162213),
        intArrayOf(-8348356, -10647754),
        intArrayOf(-6652305, -11253953),
        intArrayOf(-4797507, -9089510),
        intArrayOf(-17037, -25283),
        intArrayOf(-2957061, -25283),
        intArrayOf(-25283, -9067393),
    )

    fun getShapeColorPresets(): List<IntArray> = listOf(
        defaultFillColors,
        intArrayOf(-811424),
        intArrayOf(-720957),
        intArrayOf(-1446183),
        intArrayOf(-466505),
        intArrayOf(-3874314),
        intArrayOf(-919320),
        intArrayOf(-2169388),
        intArrayOf(-664878),
        intArrayOf(-27374),
        intArrayOf(-2398460),
        intArrayOf(-21202),
        intArrayOf(-72443),
        intArrayOf(-7059),
        intArrayOf(-86048),
        intArrayOf(-951099),
        intArrayOf(-12198913),
        intArrayOf(-5540621),
        intArrayOf(-13157206),
        intArrayOf(-3771112),
        intArrayOf(-16730487),
        intArrayOf(-199274),
        intArrayOf(-6273209),
        intArrayOf(-3544622),
        intArrayOf(-532),
        intArrayOf(-593987),
        intArrayOf(-1829),
        intArrayOf(-986921),
    )

    /**
     * Hex strings in #RRGGBB form; the first entry equals the initial colorState.
     */
    fun getColorPresets(): List<String> = listOf(
        DEFAULT_COLOR,
        "#FF9512",
        "#DB6704",
        "#FFAD2E",
        "#FEE505",
        "#FFE46D",
        "#FEAFE0",
        "#F17CC5",
        "#45DBFF",
        "#AB74F3",
        "#373CAA",
        "#C67518",
        "#00B689",
        "#FCF596",
        "#A04747",
        "#C9E9D2",
        "#FFFDEC",
        "#F6EFBD",
        "#FFF8DB",
        "#F0F0D7",
        "#FFF574",
        "#F39E60",
        "#F1F8E8",
        "#F4FFC3",
        "#E9EED9",
        "#F8E1B7",
        "#C4E1F6",
        "#DEE5D4",
        "#F5DAD2"
    )

    /**
     * Registered under the CoroutineExceptionHandler key, so coroutines launched with it use it as
     * their handler; it only prints the stack trace.
     */
    private class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    companion object {
        /**
         * Returns a new array on each call; the class keeps a single copy in defaultColors.
         */
        fun getDefaultColors(): IntArray = intArrayOf(
            -9995,
            -6834183
        )

        const val DEFAULT_COLOR = "#FFFFFF"
    }

    fun setSelectedIndex(selectedIndex: Int) {
        selectedIndexState.value = selectedIndex
    }

    fun getSelectedIndex() = selectedIndexState.value

    fun setFontStyle(fontStyle: FontStyle?) {
        selectedFontStyleState.value = fontStyle
    }

    fun setAlpha(alpha: Float) {
        // Out-of-range values are dropped, so for example 1.5 leaves the previous alpha in place.
        if (alpha in 0f..1f) {
            this.alpha.value = alpha
        }
    }

    fun setColor(color: String) {
        colorState.value = color
    }

    fun setShapeStyle(style: ShapeStyle) {
        shapeStyleState.value = style
    }

    fun setImageUri(imageUri: Uri?) {
        imageUriState.value = imageUri
    }

    fun setShapeColors(colors: IntArray) {
        // StateFlow compares arrays by reference, so a new array with equal contents would
        // otherwise replace the value and make selectionFlow emit again; this check skips that.
        if (colors.contentEquals(this.shapeColors.value)) return
        this.shapeColors.value = colors
    }

    fun setFillColors(colors: IntArray) {
        // Same content check as setShapeColors.
        if (colors.contentEquals(this.fillColors.value)) return
        this.fillColors.value = colors
    }

    fun setSpacing(spacing: Float) {
        // Same 0..1 rule as setAlpha.
        if (spacing in 0f..1f) {
            this.spacing.value = spacing
        }
    }

    fun getColorFlow(): LiveData<String> = colorFlow

    fun getShapeStyleFlow(): LiveData<ShapeStyle> = shapeStyleFlow

    fun getSpacingFlow() = spacingFlow

    fun getAlphaFlow() = alphaFlow

    fun getImageUri(): Uri? = imageUriState.value

    fun getImageListFlow() = imageListFlow

    fun getFontStylesFlow(): LiveData<List<FontStyle>> = fontStylesFlow

    /**
     * Null until setFontStyle is called with a style.
     */
    fun getSelectedFontStyle() = selectedFontStyleFlow.value

    fun getSelectedFontStyleFlow(): LiveData<FontStyle?> = selectedFontStyleFlow

    fun getSelectionFlow() = selectionFlow

    fun getShapeColors() = shapeColors.value

    fun getFillColors() = fillColors.value
}
