/*
 * Binds each PinYinModel to a row inflated from item_pinyin, showing the character and its pinyin
 * in two text views. onCreateViewHolder inflates the row, and the holder looks up both views once.
 * onBindViewHolder copies the model's text and pinyin into them each time a row is bound or
 * reused.
 */
package com.lanralix.android.tradiationnal.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.entity.PinYinModel

class PinyinItemViewBinder : ItemViewBinder<PinYinModel, PinyinItemViewBinder.PinYinHolder>() {

    override fun onBindViewHolder(holder: PinYinHolder, item: PinYinModel) {
        holder.pinyinTextView.text = item.text
        holder.pinyinView.text = item.pinyin
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PinYinHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.item_pinyin, parent, false)
        return PinYinHolder(view)
    }

    inner class PinYinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pinyinView: AppCompatTextView = itemView.findViewById(R.id.item_pinyin_view)
        val pinyinTextView: AppCompatTextView = itemView.findViewById(R.id.item_text_view)
    }
}
