package com.news.c3po.api.model

import com.google.gson.JsonElement as j_2

/**
 * Only errors is nullable, so a reply carrying no errors still fits.
 */
data class C3poResponseWrap(val data: j_2, val errors: j_2?)
