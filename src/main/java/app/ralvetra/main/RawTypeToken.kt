package app.ralvetra.main

import com.google.gson.reflect.TypeToken

/**
 * Type token for Any, so Gson parses into its generic maps, lists and primitives.
 */
internal class RawTypeToken : TypeToken<Any>()
