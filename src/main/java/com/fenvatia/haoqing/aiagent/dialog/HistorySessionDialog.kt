/*
 * Lists the user's chat sessions through AiChatSessionPresenter, which calls back showSessionList
 * with each page and onSessionDeleted after a delete. The firstPage flag decides whether an
 * arriving page replaces the list or is appended. Creation and pull-down set it and reload with
 * initData; pull-up clears it and asks for the next page. Choices leave through Listener: a row
 * tap closes the sheet and reports the switch, and the rename result is passed on. Deleting the
 * selected session asks for a new one.
 */
package com.fenvatia.haoqing.aiagent.dialog

import aiagent.adapter.AiSessionHistoryAdapter
import aiagent.presenter.AiChatSessionPresenter
import aiagent.presenter.ChallengeMainView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetDialog
import app.util7.ResourceUtils
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionRecordBean
import com.fenvatia.haoqing.aiagent.databinding.DialogHistorySessionBinding
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 历史会话弹窗: the AI's name (editable), and the user's chat sessions, paged from the server.
 * Picking a row switches to it; a row's more button deletes it after confirmation.
 */
class HistorySessionDialog : BaseBottomSheetDialog(), ChallengeMainView {

    /**
     * Set by the host through setListener. Every callback is skipped while it is null.
     */
    interface Listener {
        /** The session on screen was deleted; the screen starts a new one. */
        fun onNewSession()

        fun onSessionRename(chatSessionName: String)

        fun onSessionSwitch(chatSessionId: Long)
    }

    /**
     * Inflated in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DialogHistorySessionBinding

    private var listener: Listener? = null
    /**
     * The presenter holds this dialog as its view and is released in onDestroyView.
     */
    private val presenter = AiChatSessionPresenter(this)
    private val adapter = AiSessionHistoryAdapter()
    /** True while the next page replaces the list (first load). */
    private var firstPage = true

    /**
     * Falls back to an empty name when the dialog was made without newInstance's arguments.
     */
    private val sessionName: String by lazy { arguments?.getString(SESSION_NAME_KEY) ?: "" }

    companion object {
        const val SESSION_NAME_KEY = "KEY_SESSION_NAME"

        /**
         * The name goes into the fragment arguments, where it survives recreation; sessionName
         * reads it back lazily.
         */
        fun newInstance(sessionName: String): HistorySessionDialog {
            val dialog = HistorySessionDialog()
            val args = Bundle()
            args.putString(SESSION_NAME_KEY, sessionName)
            dialog.arguments = args
            return dialog
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.HistoryConversationStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens fully expanded, and dragging down skips the collapsed state.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogHistorySessionBinding.inflate(inflater, container, false)
        initView()
        // The first load replaces whatever the list held.
        firstPage = true
        presenter.initData()
        return binding.root
    }

    private fun initView() {
        binding.tvAiXiaoqing.text = sessionName
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivEdit.setOnClickListener { showRenameDialog() }
        // Marks the session on screen, read from the hosting AiAgentSessionActivity. It is 0 under
        // any other host or when there is no id yet.
        adapter.selectedSessionId =
            (activity as? AiAgentSessionActivity)?.viewModel2?.getSessionId()?.value ?: 0L
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The sheet closes before the switch is reported.
            dismiss()
            listener?.onSessionSwitch(item.id)
        }
        adapter.clickListener = object : AiSessionHistoryAdapter.OnMoreClickListener {
            override fun onMoreClick(session: AiChatSessionRecordBean) {
                showDeleteDialog(session)
            }
        }
        // Only pulling from the end is enabled, which drives onPullUpToRefresh to load more.
        binding.rvHistorySession.mode = PullToRefreshBase.Mode.PULL_FROM_END
        binding.rvHistorySession.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<androidx.recyclerview.widget.RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<androidx.recyclerview.widget.RecyclerView>) {
                firstPage = true
                presenter.initData()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<androidx.recyclerview.widget.RecyclerView>) {
                // Cleared so that showSessionList appends the next page instead of replacing the
                // list.
                firstPage = false
                presenter.getAiChatSessionList(presenter.getSessionId())
            }
        })
        binding.rvHistorySession.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvHistorySession.recyclerView.adapter = adapter
    }

    private fun showRenameDialog() {
        // Starts from the name on screen, so a second rename begins from the last one chosen.
        val renameDialog = ModifyNicknameDialog.newInstance(binding.tvAiXiaoqing.text.toString())
        renameDialog.setOnNicknameConfirmListener(object : ModifyNicknameDialog.OnNicknameConfirmListener {
            override fun onNicknameConfirmed(newName: String) {
                // The label changes only while the dialog's state is valid, but the listener hears
                // the new name either way.
                if (!checkStateInvalid()) {
                    binding.tvAiXiaoqing.text = newName
                }
                listener?.onSessionRename(newName)
            }
        })
        renameDialog.show(childFragmentManager, "ModifyNicknameDialog")
    }

    private fun showDeleteDialog(session: AiChatSessionRecordBean) {
        val deleteDialog = DeleteSessionDialog.newInstance()
        deleteDialog.setOnDeleteSessionListener(object : DeleteSessionDialog.OnDeleteSessionListener {
            override fun onConfirm() {
                // The row leaves the list only when the presenter calls back onSessionDeleted.
                presenter.delAiChatSession(session.id)
            }
        })
        deleteDialog.show(childFragmentManager, "DeleteSessionDialog")
    }

    override fun showSessionList(list: MutableList<AiChatSessionRecordBean>) {
        // A page arriving when the state is invalid is dropped, refresh indicator included.
        if (checkStateInvalid()) return
        binding.rvHistorySession.onRefreshComplete()
        if (firstPage) {
            // The first page replaces the list even when empty, which clears it. A later empty
            // page adds nothing.
            adapter.setList(list)
        } else if (list.isNotEmpty()) {
            adapter.addData(list)
        }
    }

    override fun onSessionDeleted(sessionId: Long) {
        val index = adapter.data.indexOfFirst { it.id == sessionId }
        // An id not found gives -1 and removes nothing, but it is still checked against the
        // selected session below.
        if (index >= 0) {
            adapter.removeAt(index)
        }
        // Deleting the session on screen leaves the screen without one: it starts a new session.
        if (sessionId == adapter.selectedSessionId) {
            listener?.onNewSession()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.navigationBarColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
    }

    override fun onDestroyView() {
        // Releases the presenter before the view goes.
        presenter.onDestroy()
        super.onDestroyView()
    }
}
