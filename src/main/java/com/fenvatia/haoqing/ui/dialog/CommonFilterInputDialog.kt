/*
 * A full-screen, non-cancelable input dialog lets the user type text, caps its length, shows a
 * "count / max" counter and blocks confirmation while the text breaks any enabled rule (empty,
 * emoji, line break, space). The constructor inflates the layout and installs a watcher with a cap
 * of 100. From then on, each text change truncates if needed, refreshes the counter and runs
 * checkText. That check toggles the confirm view's clickability and alpha and shows or hides the
 * warning group. On confirm the callback receives either the typed text or the stored default.
 */
package com.fenvatia.haoqing.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fenvatia.haoqing.base.common.R
import java.util.regex.Pattern

/**
 * 可过滤内容的输入框
 */
class CommonFilterInputDialog(context: Context) : Dialog(context, R.style.dialog) {

    private lateinit var confirmTv: TextView
    private lateinit var inputEt: EditText
    private lateinit var tipsTv: TextView
    private lateinit var warningTv: TextView
    private lateinit var warningGroup: Group
    private lateinit var bgView: ConstraintLayout

    /** 是否可以输入表情*/
    private var isCanEmoji: Boolean = true

    /** 是否可以换行*/
    private var isCanNewLine: Boolean = true

    /** 是否可以插入空格*/
    private var isCanSpace: Boolean = true

    /** 是否可以为空*/
    private var isCanEmpty: Boolean = true
    /**
     * Passed to the confirm callback instead of the text when the field is empty and empty input
     * is allowed.
     */
    private var defaultString: String = ""
    /**
     * Kept so that a later setMaxLength call can remove the previous watcher before adding its
     * own, leaving only one cap in force.
     */
    private var maxLengthWatcher: TextWatcher? = null

    init {
        initView()
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 100
    }

    /**
     * Matches characters in two surrogate-pair ranges and in the BMP range U+2600 to U+27BF, and
     * is compiled on first use only.
     */
    private val emojiPattern: Pattern by lazy {
        val pattern =
            "[\uD83C\uDC00-\uD83D\uDFFF]|[\uD83E\uDD00-\uD83E\uDFFF]|[\\u2600-\\u27BF]"
        Pattern.compile(pattern, Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    }

    /**
     * Builds one warning line per broken rule, joined by line breaks. For example, disallowed
     * emoji plus a disallowed space gives two lines under the header. The result also decides
     * whether confirming is possible.
     */
    private fun checkText(editable: Editable) {
        var canIntroduce = true
        val warning = StringBuilder("")
        if (!isCanEmpty && editable.isEmpty()) {
            warning.append("这里需要输入内容哦~")
            canIntroduce = false
        }
        if (!isCanEmoji && emojiPattern.matcher(editable).find()) {
            if (warning.isNotEmpty()) {
                warning.append("\n")
            }
            warning.append("这里不支持输入表情噢~")
            canIntroduce = false
        }
        if (!isCanNewLine && editable.contains("\n")) {
            if (warning.isNotEmpty()) {
                warning.append("\n")
            }
            warning.append("这里不支持输入换行噢~")
            canIntroduce = false
        }
        if (!isCanSpace && editable.contains(" ")) {
            if (warning.isNotEmpty()) {
                warning.append("\n")
            }
            warning.append("这里不支持输入空格噢~")
            canIntroduce = false
        }
        // Clickability doubles as the validity flag that the confirm handler reads back.
        confirmTv.isClickable = canIntroduce
        confirmTv.alpha = if (canIntroduce) {
            1f
        } else {
            0.5f
        }
        // INVISIBLE rather than GONE keeps the warning's space in the layout.
        warningGroup.visibility = if (canIntroduce) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        warningTv.text = "哎呀，小轻提示：\n$warning"
    }

    /**
     * 初始化时就需要调用
     */
    private fun initView() {
        val dialogView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                com.fenvatia.haoqing.base.view.R.layout.layout_common_filter_input_dialog,
                null
            )
        setContentView(dialogView)

        val window = window
        window?.apply {
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
        // Back presses and outside touches cannot close the dialog. Only a tap on bgView or a
        // successful confirm calls dismiss().
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        confirmTv = findViewById(com.fenvatia.scale.R.id.confirmTv)
        inputEt = findViewById(com.fenvatia.scale.R.id.inputEt)
        tipsTv = findViewById(com.fenvatia.scale.R.id.inputTipsTv)
        warningTv = findViewById(com.fenvatia.scale.R.id.warningTv)
        warningGroup = findViewById(com.fenvatia.scale.R.id.warningGroup)
        bgView = findViewById(com.fenvatia.scale.R.id.bgView)
        bgView.setOnClickListener {
            dismiss()
        }
        // Installs the default cap and counter, so the dialog works even if setMaxLength is never
        // called.
        setMaxLength(DEFAULT_MAX_LENGTH)
    }

    /**
     * Setting a click listener can make the view clickable again, so the handler re-runs checkText
     * first and stops when the text is still invalid.
     */
    fun setConfirmListener(confirm: (String) -> Unit) {
        confirmTv.setOnClickListener {
            checkText(inputEt.editableText)
            if (!confirmTv.isClickable) return@setOnClickListener
            // An empty field yields defaultString only when empty input is allowed, and otherwise
            // checkText has already blocked it.
            if (inputEt.text.isEmpty() && isCanEmpty) {
                confirm.invoke(defaultString)
            } else {
                confirm.invoke(inputEt.text.toString())
            }
            dismiss()
        }
    }

    fun setDefaultContent(text: String) {
        this.defaultString = text
    }

    /**
     * Flag setters take effect at the next checkText, which runs on a text change, in
     * setMaxLength or on a confirm tap.
     */
    fun setIsCanEmoji(isCanEmoji: Boolean) {
        this.isCanEmoji = isCanEmoji
    }

    fun setIsCanEmpty(isCanEmpty: Boolean) {
        this.isCanEmpty = isCanEmpty
    }

    fun setIsCanNewLine(isCanNewLine: Boolean) {
        this.isCanNewLine = isCanNewLine
    }

    fun setIsCanSpace(isCanSpace: Boolean) {
        this.isCanSpace = isCanSpace
    }

    /**
     * 设置最大长度时就需要调用
     * @param maxLength 允许设置的最多字符数
     */
    @SuppressLint("SetTextI18n")
    fun setMaxLength(maxLength: Int) {
        // Zero or negative values are ignored, and the previous cap and watcher stay in force.
        if (maxLength <= 0) return
        tipsTv.text =
            "${inputEt.editableText.toString().length} / $maxLength"
        checkText(inputEt.editableText)
        // Without this removal, each call would stack another watcher, and the smallest cap would
        // win.
        maxLengthWatcher?.let { inputEt.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // For example, with a cap of 5 and "xyz" pasted after "abcd", the text is
                // "abcdxyz" (7 characters). It is cut to "abcde", and the cursor at 7 is clamped
                // to 5.
                if (inputEt.editableText.toString().length > maxLength) {
                    var editStart: Int = Selection.getSelectionEnd(inputEt.editableText)
                    val s = inputEt.editableText.toString().substring(0, maxLength)
                    // setText fires this watcher again. The nested call sees 5 characters, skips
                    // truncation and only refreshes the counter and check.
                    inputEt.setText(s)
                    val editable: Editable = inputEt.editableText
                    val newLenth: Int = editable.length
                    // The old cursor position can lie past the shortened text, and setting the
                    // selection there would be out of range.
                    if (editStart > newLenth) {
                        editStart = editable.length
                    }
                    Selection.setSelection(inputEt.editableText, editStart)
                }
                tipsTv.text =
                    "${inputEt.editableText.toString().length} / $maxLength"
                checkText(editable = inputEt.editableText)
            }
        }
        maxLengthWatcher = watcher
        inputEt.addTextChangedListener(watcher)
        // Focuses the field so the user can type as soon as the dialog opens.
        inputEt.requestFocus()
    }

}
