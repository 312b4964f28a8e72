/*
 * Binds HistoryEntity rows for a MultiTypeAdapter. Each row shows a shortened preview of the
 * content and the formatted creation time, and taps are forwarded to the HistoryItemClickListener
 * given by the owner. HistoryFragment registers it with itself as that listener.
 */
package com.lanralix.android.tradiationnal.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.entity.HistoryEntity
import com.lanralix.android.tradiationnal.utils.FastClickUtil

import java.text.SimpleDateFormat

class HistoryItemBinder(private val historyItemClickListener: HistoryItemClickListener)
    : ItemViewBinder<HistoryEntity, HistoryItemBinder.ViewHolder>() {

    /**
     * One formatter, using the default locale and time zone, is shared by all rows and used only
     * from onBindViewHolder.
     */
    private val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HistoryEntity) {

        // Long content is cut to its first 50 characters
        if (item.content.length > 50) {
            // An 80-character entry shows characters 0 to 49 with no ellipsis; one of exactly 50
            // characters is shown whole.
            holder.contentView.text = item.content.substring(0, 50)
        } else {
            holder.contentView.text = item.content
        }
        holder.createdAtView.text = mSimpleDateFormat.format(item.createdAt)

        // A fresh listener on each bind captures the current item, so a recycled holder always
        // reports the entity it now shows.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps that FastClickUtil.isNotFastClick rejects are dropped, not queued.
                if (FastClickUtil.isNotFastClick()) {
                    historyItemClickListener.onHistoryClick(item)
                }
            }
        })
    }

    /**
     * Both text views are looked up once per holder, not on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: AppCompatTextView = itemView.findViewById(R.id.history_content_view)
        val createdAtView: AppCompatTextView = itemView.findViewById(R.id.history_created_view)
    }

    interface HistoryItemClickListener {
        fun onHistoryClick(historyEntity: HistoryEntity)
    }
}
