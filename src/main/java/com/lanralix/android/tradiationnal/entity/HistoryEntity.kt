/*
 * ObjectBox entity that stores a piece of content and its creation time.
 */
package com.lanralix.android.tradiationnal.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class HistoryEntity(@Id var id: Long, val content: String, val createdAt: Long)
