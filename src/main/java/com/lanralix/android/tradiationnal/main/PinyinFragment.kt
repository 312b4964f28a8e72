/*
 * Reads text from the input field when the result view is tapped and opens PinyinResultActivity
 * with that text as an extra. Empty input shows a snackbar instead.
 */
package com.lanralix.android.tradiationnal.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ScopedAppFragment
import com.lanralix.android.tradiationnal.utils.FastClickUtil

import kotlinx.android.synthetic.main.fragment_pinyin.view.*

class PinyinFragment : ScopedAppFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pinyin, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is attached to the view, so it is set again each time onActivityCreated
        // runs for a recreated view.
        requireView().translate_pinyin_result_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (FastClickUtil.isNotFastClick()) {
                    // The text is read at tap time, so later edits to the field are picked up.
                    val inputContent = requireView().pinyin_input_edit_view.text.toString()
                    // Only zero-length text counts as empty; input made only of whitespace is
                    // passed on.
                    if (TextUtils.isEmpty(inputContent)) {
                        // activity?. skips the snackbar if the fragment is detached.
                        // android.R.id.content anchors it to the activity's root content view.
                        activity?.apply {
                            Snackbar.make(findViewById(android.R.id.content), "请输入内容", Snackbar.LENGTH_SHORT).show()
                        }
                        return
                    }
                    val intent = Intent(activity, PinyinResultActivity::class.java)
                    // PinyinResultActivity has to read the text back under the same PINYIN_RESULT
                    // key.
                    intent.putExtra(PinyinResultActivity.PINYIN_RESULT, inputContent)
                    startActivity(intent)
                }

            }
        })
    }
}
