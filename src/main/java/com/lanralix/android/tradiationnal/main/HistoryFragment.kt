/*
 * Shows saved history entries as a vertical list, newest first, and opens a detail screen when one
 * is tapped. Once the activity is created it subscribes to EventBus, wires a MultiTypeAdapter
 * whose HistoryItemBinder calls back into this fragment, and then loads the data. Every
 * HistoryChangeEvent reruns that load. A load queries ObjectBox on the IO dispatcher, then
 * switches to Main to replace the adapter's items or show the empty view. A tap serializes the
 * entity to JSON and hands it to HistoryActivity.
 */
package com.lanralix.android.tradiationnal.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ObjectBox
import com.lanralix.android.tradiationnal.app.ScopedAppFragment
import com.lanralix.android.tradiationnal.entity.HistoryEntity
import com.lanralix.android.tradiationnal.entity.HistoryEntity_
import com.lanralix.android.tradiationnal.history.HistoryActivity
import com.lanralix.android.tradiationnal.history.HistoryChangeEvent

import io.objectbox.Box

import kotlinx.android.synthetic.main.fragment_history.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : ScopedAppFragment(), HistoryItemBinder.HistoryItemClickListener {

    /**
     * Box for HistoryEntity from the shared ObjectBox store; initData reads it only from the IO
     * dispatcher.
     */
    private val mHistoryEntityBox: Box<HistoryEntity> = ObjectBox.boxStore.boxFor(HistoryEntity::class.java)
    private val mMultiTypeAdapter = MultiTypeAdapter()
    /**
     * Replaced as a whole on each non-empty load and then handed to the adapter; an empty result
     * leaves it unchanged.
     */
    private var mHistoryList = mutableListOf<HistoryEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs again whenever the view is recreated while this instance
        // survives, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
    }

    private fun initView() {
        // 注册类型
        mMultiTypeAdapter.register(HistoryEntity::class.java, HistoryItemBinder(this))
        // requireView() throws when no view exists, so this must run only after onCreateView has
        // returned a view.
        requireView().history_recycler_view.adapter = mMultiTypeAdapter
        requireView().history_recycler_view.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * MAIN mode delivers on the UI thread. Registration lasts until onDestroy, so events can
     * arrive while this page has no view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryChangeEvent(historyChangeEvent: HistoryChangeEvent) {
        initData()
    }

    // Loads history off the main thread, newest first, then updates the list or the empty view
    private fun initData() {
        // The query runs on IO so that reading the database does not block the UI thread.
        launch(Dispatchers.IO) {
            // orderDesc on createdAt puts the newest entry first, and find() loads every matching
            // entry at once with no paging.
            val historyList = mHistoryEntityBox.query().orderDesc(HistoryEntity_.createdAt).build().find()
            withContext(Dispatchers.Main) {
                // Off-screen the pager destroys this page's view; onActivityCreated reloads it.
                if (view == null) return@withContext
                if (historyList.isNotEmpty()) {
                    requireView().history_recycler_view.visibility = View.VISIBLE
                    requireView().history_empty_view.visibility = View.GONE

                    mHistoryList = historyList
                    mMultiTypeAdapter.items = mHistoryList
                    // The whole list was swapped, so every row is rebound rather than diffed.
                    mMultiTypeAdapter.notifyDataSetChanged()

                } else {
                    // An empty result hides the list but leaves the adapter's previous items in
                    // place.
                    requireView().history_recycler_view.visibility = View.GONE
                    requireView().history_empty_view.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Gson writes the entity's fields reflectively into a string. HistoryActivity must read the
     * HISTORY extra and parse it back into a HistoryEntity.
     */
    override fun onHistoryClick(historyEntity: HistoryEntity) {
        val callingIntent = Intent(activity, HistoryActivity::class.java)
        val historyJson = Gson().toJson(historyEntity)
        callingIntent.putExtra(HistoryActivity.HISTORY, historyJson)
        startActivity(callingIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated; it is tied to the fragment's life, not
        // the view's.
        EventBus.getDefault().unregister(this)
    }

}
