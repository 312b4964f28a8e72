/*
 * Supplies the three pager pages in fixed order: translate at 0, pinyin at 1 and history at 2. The
 * behavior flag is passed straight through to FragmentPagerAdapter.
 */
package com.lanralix.android.tradiationnal.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TradiationalFragmentAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> TranslateFragment()
            1 -> PinyinFragment()
            2 -> HistoryFragment()
            else -> TranslateFragment()
        }
    }

    override fun getCount(): Int {
        // Must match the number of positions handled in getItem.
        return 3
    }
}
