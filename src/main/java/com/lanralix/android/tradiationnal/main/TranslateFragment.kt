/*
 * Converts Chinese text between script variants with HanLP and opens a result screen. The
 * spinner's position, kept in mSelectedPosition, picks which conversion changeWord applies. Each
 * edit of the input reruns the conversion on the IO dispatcher and stores it in mResult. The
 * button checks for empty input, converts on IO, then switches to Main to start
 * TranslateResultActivity with the converted string.
 */
package com.lanralix.android.tradiationnal.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.snackbar.Snackbar
import com.hankcs.hanlp.HanLP
import com.lanralix.android.tradiationnal.R
import com.lanralix.android.tradiationnal.app.ScopedAppFragment
import com.lanralix.android.tradiationnal.utils.FastClickUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslateFragment : ScopedAppFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Index of the current spinner item, read by changeWord; starting at 0 means the s2t mapping
     * applies before any selection arrives.
     */
    private var mSelectedPosition = 0

    /**
     * Latest converted text, written from IO coroutines by both the text watcher and the button
     * handler.
     */
    var mResult = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_translate, container, false)

    }

    /**
     * Views are found through requireView(), which works here because onCreateView has already
     * returned the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()

        val switchSpinnerView: AppCompatSpinner = requireView().findViewById(R.id.translate_spinner_view)
        // Selecting an item only updates mSelectedPosition for the next conversion; text already
        // entered is not converted again.
        switchSpinnerView.onItemSelectedListener = this

        val inputEditView: AppCompatEditText = requireView().findViewById(R.id.translate_input_edit_view)
        inputEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 实时转换
                val content = s.toString()

                // Each edit starts its own coroutine and nothing here cancels earlier ones, so
                // mResult holds whichever conversion finishes last.
                launch (Dispatchers.IO) {
                    mResult = changeWord(content)
                }

            }

        })

        val goTranslateButton: AppCompatButton = requireView().findViewById(R.id.start_translate_view)
        goTranslateButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only taps that pass isNotFastClick go on to convert.
                if (FastClickUtil.isNotFastClick()) {
                    // 开始转换
                    val etInputView: AppCompatEditText = requireView().findViewById(R.id.translate_input_edit_view)

                    // isEmpty is true only for zero length, so input made of spaces alone still
                    // gets converted.
                    if (TextUtils.isEmpty(etInputView.text.toString())) {
                        // 输入框为空则不进行跳转
                        Snackbar.make(activity?.findViewById(android.R.id.content)!!, "请输入所需转换的汉字", Snackbar.LENGTH_LONG).show()
                    } else {
                        // The conversion runs off the main thread; only starting the activity
                        // needs Main.
                        launch(Dispatchers.IO) {
                            val etInputView = requireView().findViewById<AppCompatEditText>(R.id.translate_input_edit_view)
                            // A local copy: a slower per-keystroke conversion can still overwrite mResult.
                            val result = changeWord(etInputView.text.toString())
                            mResult = result

                            // 跳回主线程
                            withContext(Dispatchers.Main) {
                                val intent = Intent(activity, TranslateResultActivity::class.java)
                                // The receiving activity reads the converted string under the
                                // "result" key.
                                intent.putExtra("result", result)
                                startActivity(intent)
                            }

                        }
                    }
                }
            }
        })
    }

    private fun initView() {

    }

    /**
     * position is the spinner index; for example, picking item 2 makes the next conversion use
     * s2tw.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        mSelectedPosition = position
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }

    // 将具体的转换选择转为协程, 防止主线程被阻塞
    suspend fun changeWord(content: String): String {
        // Positions 0 to 11 form pairs where the second call reverses the first, such as 2 for
        // s2tw and 3 for tw2s; any other index yields an empty string.
        return when(mSelectedPosition) {
            0    -> HanLP.s2t(content)
            1    -> HanLP.t2s(content)
            2    -> HanLP.s2tw(content)
            3    -> HanLP.tw2s(content)
            4    -> HanLP.s2hk(content)
            5    -> HanLP.hk2s(content)
            6    -> HanLP.t2tw(content)
            7    -> HanLP.tw2t(content)
            8    -> HanLP.t2hk(content)
            9    -> HanLP.hk2t(content)
            10   -> HanLP.hk2tw(content)
            11   -> HanLP.tw2hk(content)
            else -> ""
        }
    }

}
