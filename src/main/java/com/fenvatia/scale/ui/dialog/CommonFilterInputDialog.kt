/*
 * Runs a full-screen, non-cancelable input dialog that enforces a character limit and can reject
 * emoji, newlines, spaces or empty text. setMaxLength installs one TextWatcher that trims text
 * that is too long, updates the "count / limit" label and calls checkInput after every edit.
 * checkInput turns the confirm button on or off and shows the joined warnings. The confirm
 * listener checks again before it hands the text to the caller, and sends defaultText instead when
 * the field is empty and empty input is allowed.
 */
package com.fenvatia.scale.ui.dialog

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
import com.fenvatia.scale.R
import java.util.regex.Pattern

/**
 * 过滤型输入框弹窗
 */
class CommonFilterInputDialog(context: Context) : Dialog(context,R.style.dialog) {


    // 确认按钮
    private lateinit var confirmTv: TextView

    // 输入框
    private lateinit var inputEt: EditText

    // 字数tips
    private lateinit var tipsTv: TextView

    // 提示信息
    private lateinit var warningTv: TextView

    // 提示信息group
    private lateinit var warningGroup: Group

    // 半透明背景
    private lateinit var bgView: ConstraintLayout

    // 允许输入的内容
    private var allowEmoji = true
    private var allowNewline = true
    private var allowSpace = true
    private var allowEmpty = true

    /** 默认文字 */
    private var defaultText = ""

    // 当前的字数限制监听
    private var maxLengthWatcher: TextWatcher? = null

    // 通用默认的字数
    companion object {
        /**
         * Applied in initViews, so a length watcher is in place even if the caller never calls
         * setMaxLength.
         */
        private const val DEFAULT_MAX_LENGTH = 100
    }

    // 获取表情信息的正则表达式
    private val emojiPattern: Pattern by lazy {
        // 表情图标第一段和第二段
        Pattern.compile("[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    }

    init {
        initViews()
    }

    private fun initViews() {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        setContentView(inflate.inflate(R.layout.layout_common_filter_input_dialog, null))

        // Both dimensions are MATCH_PARENT, so bgView fills the screen and a tap anywhere outside
        // the content reaches its dismiss listener.
        this.window?.let {
            val params = it.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }

        // The back key and outside touches do not close the dialog, so only bgView, confirm or
        // caller code can dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        confirmTv = findViewById(R.id.confirmTv)
        inputEt = findViewById(R.id.inputEt)
        tipsTv = findViewById(R.id.inputTipsTv)
        warningTv = findViewById(R.id.warningTv)
        warningGroup = findViewById(R.id.warningGroup)
        bgView = findViewById(R.id.bgView)

        bgView.setOnClickListener {
            dismiss()
        }

        // Must run after the views are bound, because setMaxLength writes to tipsTv and inputEt.
        setMaxLength(DEFAULT_MAX_LENGTH)
    }

    // <editor-fold desc="外部方法">
    /**
     * 设置确认监听
     */
    fun setOnConfirmListener(confirm: (String) -> Unit) {
        confirmTv.setOnClickListener {
            // Validates again at tap time, so flag changes made after the last edit are applied;
            // invalid input returns without calling back or dismissing.
            checkInput(inputEt.editableText)
            if (!confirmTv.isClickable) {
                return@setOnClickListener
            }
            // Example: empty field, allowEmpty true, defaultText "Name" gives confirm("Name").
            if (inputEt.text.isEmpty() && allowEmpty){
                confirm.invoke(defaultText)
            }else {
                confirm.invoke(inputEt.text.toString())
            }
            dismiss()
        }
    }

    /**
     * 设置默认文字
     */
    fun setDefaultText(text: String) {
        defaultText = text
    }

    /**
     * 设置是否允许输入表情
     */
    fun setAllowEmoji(allow: Boolean) {
        allowEmoji = allow
    }

    /**
     * 设置允许为空
     */
    fun setAllowEmpty(allow: Boolean) {
        allowEmpty = allow
    }

    /**
     * 设置允许是否换行输入
     */
    fun setAllowNewline(allow: Boolean) {
        allowNewline = allow
    }

    /**
     * 设置允许是否空格输入
     */
    fun setAllowSpace(allow: Boolean) {
        allowSpace = allow
    }

    /**
     * 设置允许输入的最大字数
     */
    @SuppressLint("SetTextI18n")
    fun setMaxLength(maxLength: Int) {
        // Zero or negative limits are ignored and the previous watcher stays in force.
        if (maxLength <= 0) {
            return
        }

        tipsTv.text = "${inputEt.editableText.toString().length} / $maxLength"
        checkInput(inputEt.editableText)

        // Removes the old watcher so only the newest limit trims text; otherwise a smaller earlier
        // limit would keep cutting.
        maxLengthWatcher?.let { inputEt.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length counts UTF-16 units, so an emoji outside the basic plane uses two of the
                // limit.
                if (inputEt.editableText.toString().length > maxLength){
                    // The cursor is saved before setText, which moves it.
                    val selStart = Selection.getSelectionEnd(inputEt.editableText)

                    val inputString = inputEt.editableText.toString().substring(0, maxLength)

                    // setText calls this watcher again; the trimmed text is now within the limit,
                    // so that pass only refreshes the label and the checks.
                    inputEt.setText(inputString)

                    // Example: limit 5, "abcdefg" pasted with the cursor at 7 becomes "abcde" with
                    // the cursor clamped to 5.
                    var position = selStart
                    if (selStart > inputEt.editableText.length) {
                        position = inputEt.editableText.length
                    }
                    Selection.setSelection(inputEt.editableText, position)
                }

                tipsTv.text = "${inputEt.editableText.toString().length} / $maxLength"
                checkInput(inputEt.editableText)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        maxLengthWatcher = watcher
        inputEt.addTextChangedListener(watcher)
        inputEt.requestFocus()
    }
    // </editor-fold>

    /**
     * 检测输入的字符
     */
    private fun checkInput(editable: Editable) {
        // The allow flags are read only here, so changing them takes effect on the next text
        // change, setMaxLength call or confirm tap.
        val message = StringBuilder("")
        // Each failed rule appends its message, separated by a newline, in the fixed order empty,
        // emoji, newline, space.
        var isValidate = true

        // 校验是否允许为空
        if (!allowEmpty && editable.isEmpty()) {
            message.append("这里需要输入内容哦~")
            isValidate = false
        }

        // 校验是否允许输入表情
        if (!allowEmoji && emojiPattern.matcher(editable).find()) {
            if (message.isNotEmpty()) {
                message.append("\n")
            }
            message.append("这里不支持输入表情噢~")
            isValidate = false
        }

        // 校验是否允许换行输入
        if (!allowNewline && editable.contains("\n")) {
            if (message.isNotEmpty()) {
                message.append("\n")
            }
            message.append("这里不支持输入换行噢~")
            isValidate = false
        }

        // 校验是否允许空格输入
        if (!allowSpace && editable.contains(" ")) {
            if (message.isNotEmpty()) {
                message.append("\n")
            }
            message.append("这里不支持输入空格噢~")
            isValidate = false
        }

        // 是否可以点击确认按钮
        confirmTv.isClickable = isValidate
        confirmTv.alpha = if (isValidate) 1.0f else 0.5f
        // INVISIBLE keeps the warning's layout space, so the dialog does not jump when warnings
        // appear.
        warningGroup.visibility = if (isValidate) View.INVISIBLE else View.VISIBLE
        // The text is rewritten even when valid; the hidden group keeps the header from showing.
        warningTv.text = "哎呀，小轻提示：\n$message"
    }
}
