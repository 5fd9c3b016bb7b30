/*
 * Holds the editing state for a photo widget being configured (photos, selected index, text
 * gravity, change interval, color, font, frame and premium flag) and turns it into a stored
 * widget. The screen calls the setters, which write private MutableLiveData, and watches the
 * public LiveData views. At construction it seeds the saved-widget list from the input, then
 * starts loading frames from a JSON file in app storage and the font list. saveWidget reads the
 * current values, copies the picked photos into a new folder on the IO dispatcher, puts a
 * serialized PhotoWidget into the size-specific slot of a WidgetDb, inserts it through the
 * repository and reports back on the main thread.
 */
package app.customwidget

import app.widget.TextGravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.WidgetRepository
import app.ralvetra.StringUtils
import app.ralvetra.TypefaceUtils
import com.lanbenix.ralvetra.base.BaseBillingActivity
import com.lanbenix.ralvetra.data.model.WidgetDb
import com.lanbenix.ralvetra.model.widget.PhotoChangeInterval
import com.lanbenix.ralvetra.model.widget.PhotoFrame
import com.lanbenix.ralvetra.model.widget.PhotoWidget
import com.lanbenix.ralvetra.model.widget.WidgetSize
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseInput
import base.BaseViewModel
import com.lanbenix.ralvetra.model.FontItem
import com.lanbenix.ralvetra.model.LocalPhoto
import app.ralvetra.AppUtils

class CustomWidgetViewModel(private val input: BaseInput.PhotoConfigureInput) :
    BaseViewModel(input) {
    private val storage = WidgetRepository(input.application)
    /**
     * A value of -1 means no photo is selected. addPhoto and removePhoto keep this index pointing
     * into photos.
     */
    private val selectedIndex = MutableLiveData(-1)
    val selectedIndexState: LiveData<Int> = selectedIndex
    /**
     * This is a plain list, not LiveData, so changing it notifies no observer. The screen reads it
     * through getPhotoList.
     */
    private val photos = arrayListOf<LocalPhoto>()
    private val gravity = MutableLiveData(TextGravity.TOP_LEFT)
    val gravityState: LiveData<TextGravity> = gravity

    private val interval = MutableLiveData(PhotoChangeInterval._15SECONDS)
    val intervalState: LiveData<PhotoChangeInterval> = interval

    private val color = MutableLiveData(DEFAULT_COLOR)
    val colorState: LiveData<String> = color

    /**
     * The getter builds a new list on each access. Its first entry equals DEFAULT_COLOR.
     */
    val colorOptions: List<String>
        get() = listOf(
            "#000000",
            "#FF9512",
            "#DB6704",
            "#FFAD2E",
            "#FEE505",
            "#FFE46D",
            "#FEAFE0",
            "#F17CC5",
            "#45DBFF",
            "#AB74F3"
        )
    /**
     * loadFonts appends to this list without clearing it, so each call adds to what is already
     * there.
     */
    val fonts = arrayListOf<FontItem>()
    private val selectedFont = MutableLiveData<FontItem>()
    val fontState: LiveData<FontItem> = selectedFont

    private val frame = MutableLiveData<PhotoFrame?>(null)
    val frameState: LiveData<PhotoFrame?> = frame

    private val frameList = MutableLiveData<List<PhotoFrame>>(emptyList())
    val frameListState: LiveData<List<PhotoFrame>> = frameList

    private val widgetDbs = MutableLiveData<List<WidgetDb>>(emptyList())
    val widgetDbState: LiveData<List<WidgetDb>> = widgetDbs

    /**
     * The initial value is read once, at construction. After that, only unlockPremium changes it.
     */
    private val isPremium = MutableLiveData(BaseBillingActivity.hasAnyProduct())
    val premiumState: LiveData<Boolean> = isPremium

    init {
        input.widgetCollection?.let {
            widgetDbs.value = it.listWidgetDb
        }
        // Frames load only if the config file exists, and both loads finish asynchronously after
        // init returns.
        loadFrameData()
        loadFonts()
    }

    fun loadFonts() {
        // The first loaded font becomes the selection. If the list is empty, the selection stays
        // unset.
        viewModelScope.launch {
            fonts.addAll(
                TypefaceUtils.getListFont(input.application)
            )
            fonts.firstOrNull()?.let {
                selectedFont.postValue(it)
            }
        }
    }

    /**
     * An out-of-range pos returns without changing anything. Exceptions are swallowed by
     * runCatching.
     */
    fun removePhoto(pos: Int) {
        runCatching {
            if (pos < 0 || pos >= photos.size) return
            val photo = photos[pos]
            // Deleting the file is launched on IO and not awaited, while the list entry is removed
            // at once.
            viewModelScope.launch(Dispatchers.IO) {
                val file = File(photo.path)
                if (file.exists()) {
                    file.delete()
                }
            }
            photos.removeAt(pos)
            // Example: with photos [A,B,C] and 2 selected, removing 0 moves the selection to 1.
            // With 0 selected, removing 0 selects the new first photo, or -1 if none remain.
            val current = selectedIndexState.value ?: -1
            if (current == pos) {
                selectedIndex.value = if (photos.isEmpty()) -1 else 0
            } else if (current > pos) {
                selectedIndex.value = current - 1
            }

        }
    }

    fun getPhotoList(): List<LocalPhoto> = photos

    fun saveWidget(
        widgetSize: WidgetSize,
        text: String,
        id: Int,
        isPremium: Boolean,
        onSuccess: (w: WidgetDb, size: WidgetSize) -> Unit,
        onError: () -> Unit
    ) {
        // The millisecond timestamp gives each save its own folder, widgets/photo/photo_<millis>
        // under filesDir. The folder is created on the calling thread before the coroutine starts.
        val name = "photo_${System.currentTimeMillis()}"
        val path = "widgets/photo/${name}"
        val folder = File(input.application.filesDir, path)
        if (!folder.exists()) folder.mkdirs()
        viewModelScope.launch {
            // The current editing values are captured here, before switching to IO, so the save
            // uses the values present at this point.
            val widgetColor = color.value ?: DEFAULT_COLOR
            val widgetFont = selectedFont.value?.fontName.orEmpty()
            // MEDIUM uses the frame's rectangle variant and every other size uses square. With no
            // frame, the result is an empty string.
            val widgetFrame = frame.value?.let {
                when (widgetSize) {
                    WidgetSize.MEDIUM -> it.rectangle.orEmpty()
                    else -> it.square.orEmpty()
                }
            }.orEmpty()
            // 15000L is used only when interval holds no value.
            val interval = interval.value?.time ?: 15000L
            val gravity = gravity.value?.value ?: TextGravity.TOP_LEFT.value
            val listPhoto = arrayListOf<String>()
            withContext(Dispatchers.IO) {
                runCatching {
                    photos.forEach {
                        // Each photo is copied in its own try, so a failing copy is logged and
                        // skipped while the rest continue. Only copies that succeed add their file
                        // name, relative to folder, to listPhoto.
                        try {
                            val outFile = File(folder, File(it.path).name)
                            FileInputStream(File(it.path)).use { inStream ->
                                FileOutputStream(outFile).use { outStream ->
                                    val buffer = ByteArray(1024)
                                    var length: Int
                                    // The loop assigns each read's count to length and stops when
                                    // read returns -1 at end of stream.
                                    while (inStream.read(buffer).also { read -> length = read } > 0) {
                                        outStream.write(buffer, 0, length)
                                    }
                                    outStream.flush()
                                }
                            }
                            listPhoto.add(outFile.name)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // If nothing was copied, either because photos is empty or every copy failed,
                // onError runs on the main thread and nothing is inserted. The created folder is
                // left in place.
                if (listPhoto.isEmpty()) {
                    AppUtils.runOnMainThread {
                        onError()
                    }
                    return@withContext
                }
                val w = PhotoWidget(
                    listPhoto, interval, text, gravity, id, widgetColor, widgetFont,
                    widgetFrame, isPremium
                )
                var small = ""
                var medium = ""
                var big = ""
                var smallData = ""
                var mediumData = ""
                var bigData = ""
                // Only the slot for widgetSize gets the JSON and a preview, which is the first
                // copied file name. Example: a SMALL save with copies [a.jpg, b.jpg] gives
                // small="a.jpg" and smallData set, with every medium and big field left empty.
                when (widgetSize) {
                    WidgetSize.SMALL -> {
                        smallData = StringUtils.toJson(w)
                        small = listPhoto.first()
                    }

                    WidgetSize.MEDIUM -> {
                        mediumData = StringUtils.toJson(w)
                        medium = listPhoto.first()
                    }

                    WidgetSize.BIG -> {
                        bigData = StringUtils.toJson(w)
                        big = listPhoto.first()
                    }

                    else -> {

                    }
                }
                val widget = WidgetDb(
                    name,
                    "photo",
                    path,
                    "",
                    small,
                    medium,
                    big,
                    smallData,
                    mediumData,
                    bigData,
                    true
                )
                // The insert runs on IO, and the returned id is written into the widget before
                // onSuccess receives it.
                val insert = storage.insertWidget(widget)
                widget.id = insert
                AppUtils.runOnMainThread {
                    onSuccess(widget, widgetSize)
                }
            }
        }

    }

    fun setColor(color: String) {
        this.color.value = color
    }


    fun setFont(font: FontItem) {
        selectedFont.value = font
    }

    fun setFrame(frame: PhotoFrame?) {
        this.frame.value = frame
    }

    fun setSelectedIndex(pos: Int) {
        selectedIndex.value = pos
    }

    fun setGravity(g: TextGravity) {
        gravity.value = g
    }

    fun setInterval(time: PhotoChangeInterval) {
        interval.value = time
    }

    fun addPhoto(photo: LocalPhoto) {
        // The posted index is photos.size before the add, which is the new photo's index.
        // postValue delivers it later, after the add.
        this.selectedIndex.postValue(photos.size)
        photos.add(photo)
    }

    fun unlockPremium() {
        isPremium.value = true
    }

    companion object {
        const val DEFAULT_COLOR = "#000000"
    }

    /**
     * When the file is missing, frameList keeps its empty initial list.
     */
    fun loadFrameData() {
        val frameConfig =
            File(input.application.filesDir, "widgets/frame/frame.json")
        if (frameConfig.exists()) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val reader =
                        BufferedReader(
                            InputStreamReader(
                                FileInputStream(
                                    frameConfig
                                )
                            )
                        )
                    // Starting at "" makes the first pass append nothing before reading. readLine
                    // strips line breaks, so the lines are concatenated.
                    var mLine: String? = ""
                    try {
                        val text = StringBuilder()
                        while (mLine != null) {
                            text.append(mLine)
                            mLine = reader.readLine()
                        }
                        val jsonString = text.toString()
                        val type = object : TypeToken<List<PhotoFrame>>() {}.type

                        // A JSON syntax error yields null and leaves frameList unchanged. Other
                        // failures reach the outer catch, and the reader is closed in finally
                        // either way.
                        val list: List<PhotoFrame>? = try {
                            Gson().fromJson<List<PhotoFrame>>(
                                jsonString,
                                type
                            )
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            null
                        }
                        if (list != null) {
                            frameList.postValue(list)
                        } else Exception()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        reader.close()
                    }

                }
            }

        }
    }
}
