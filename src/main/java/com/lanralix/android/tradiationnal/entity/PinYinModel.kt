/*
 * Immutable pair of a pinyin string and its text, compared by value.
 */
package com.lanralix.android.tradiationnal.entity

data class PinYinModel(val pinyin: String, val text: String)
