/*
 * Holds one app-wide ObjectBox store, built from the application context by init; boxStore must
 * not be read before init runs.
 */
package com.lanralix.android.tradiationnal.app

import android.content.Context
import com.lanralix.android.tradiationnal.entity.MyObjectBox
import io.objectbox.BoxStore

object ObjectBox {
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }
}
