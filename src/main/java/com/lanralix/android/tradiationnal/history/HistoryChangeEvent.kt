/*
 * An empty class with no state; instances carry only their type.
 */
package com.lanralix.android.tradiationnal.history

class HistoryChangeEvent
