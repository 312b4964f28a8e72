/*
 * String constants: a position key, a file name, and event names for app-wide actions and for
 * actions on single items.
 */
package com.lanralix.android.tradiationnal.common

object Constants {
    const val SAD_SENTENCE_ID = "sad_position"
    const val CONSTANT_FILE_NAME = "tradiationnal"
    // event
    const val EVENT_SAD_RATEUS = "sad_rateus"
    const val EVENT_SAD_FOLLOW = "sad_follow"
    const val EVENT_SAD_FEEDBACK = "sad_feedback"
    const val EVENT_SAD_TELL_FRIEND = "sad_tell_friend"
    const val EVENT_SAD_FAVOURITE = "sav_favourite"

    /**
     * Item-level events, kept apart from the app-wide ones above.
     */
    const val EVENT_SAD_ITEM_SHARE = "sad_item_share"
    const val EVENT_SAD_ITEM_COPY = "sad_item_copy"
    const val EVENT_SAD_ITEM_SAVE = "sad_item_save"
    const val EVENT_SAD_ITEM_FAVOURITE = "sad_item_favourite"
}
