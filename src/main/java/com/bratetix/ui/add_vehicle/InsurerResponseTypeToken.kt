/*
 * A Gson TypeToken subclass that keeps the nullable PInsurerResponse generic type for
 * deserialization.
 */
package com.bratetix.ui.add_vehicle

import com.bratetix.ui_models.response_models.PInsurerResponse
import com.google.gson.reflect.TypeToken

internal class InsurerResponseTypeToken : TypeToken<PInsurerResponse?>()
