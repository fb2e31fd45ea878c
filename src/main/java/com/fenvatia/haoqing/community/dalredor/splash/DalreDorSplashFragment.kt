/*
 * Buttons send work two ways: create and join go to this fragment's own view model, and the FAQ
 * icon sends an event to the shared view model. The own view model's events are collected only
 * while the view is started. A refresh or a successful join asks the shared view model to refresh
 * its state, and loading events lock the buttons. The companion's show places the fragment in
 * container_buddy_space_splash under a fixed tag.
 */
package com.fenvatia.haoqing.community.dalredor.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.dalredor.BaseDalreDorFragment
import com.fenvatia.haoqing.community.dalredor.DalreDorShareEvent
import com.fenvatia.haoqing.community.dalredor.DalreDorShareViewModel
import com.fenvatia.haoqing.community.databinding.FragmentDalreDorSplashBinding
import kotlinx.coroutines.launch

/**
 * 搭子空间 闪屏: shown in the Discover tab's buddy page while the user is in no space. Create a
 * space, join one with an invite code, or read about buddy spaces; a success refreshes the host's
 * state, which then shows the space.
 */
class DalreDorSplashFragment : BaseDalreDorFragment<DalreDorSplashViewModel, FragmentDalreDorSplashBinding>() {

    /**
     * The shared view model belongs to the parent fragment when this fragment is nested.
     * requireParentFragment throws when there is no parent, so the catch falls back to the
     * activity's instance.
     */
    private val shareViewModel: DalreDorShareViewModel by viewModels(
        ownerProducer = {
            try {
                requireParentFragment()
            } catch (e: Throwable) {
                requireActivity()
            }
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding there is no view to wire, so nothing is set up.
        val splashBinding = binding ?: return
        splashBinding.ivDalreDorFaq.setOnClickListener {
            shareViewModel.sendUiEvent(DalreDorShareEvent.ShowDalreDorAboutEvent)
        }
        splashBinding.tvCreateDalreDor.setOnClickListener {
            viewModel.breakupDalreDor()
        }
        splashBinding.tvJoinDalreDor.setOnClickListener {
            JoinWithCodeDialogFragment.newInstance { code -> viewModel.joinSpaceWithCode(code) }
                .show(childFragmentManager, "JoinWithCodeDialogFragment")
        }
        // A dialog the system recreated (rotation, process restore) comes back without its callback.
        (childFragmentManager.findFragmentByTag("JoinWithCodeDialogFragment") as? JoinWithCodeDialogFragment)
            ?.onCodeSubmit = { code -> viewModel.joinSpaceWithCode(code) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // started again on start, and it ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEventFlow.collect { onEvent(it) }
            }
        }
    }

    private fun onEvent(event: DalreDorSplashEvent) {
        // Events that arrive when checkStateInvalid reports true are dropped without touching the
        // view or the shared view model.
        if (checkStateInvalid()) return
        when (event) {
            is DalreDorSplashEvent.DalreDorRefreshStateEvent -> shareViewModel.refreshState()
            is DalreDorSplashEvent.DalreDorJoinRequestResult -> if (event.success) shareViewModel.refreshState()
            is DalreDorSplashEvent.DalreDorSplashToastEvent -> showToast(event.message)
            is DalreDorSplashEvent.DalreDorSplashLoadingEvent -> {
                // While loading, both buttons are disabled, so a second create or join cannot
                // start before the first answers. A show of false enables them again.
                binding?.tvCreateDalreDor?.isEnabled = !event.show
                binding?.tvJoinDalreDor?.isEnabled = !event.show
            }
        }
    }

    companion object {
        fun show(fm: FragmentManager, shareViewModel: DalreDorShareViewModel?) {
            // The fixed tag "DalreDorSplashFragment" and an empty Bundle are passed along with the
            // container id and the shared view model.
            addOrShowFragment(
                R.id.container_buddy_space_splash,
                DalreDorSplashFragment::class.java,
                "DalreDorSplashFragment",
                Bundle(),
                fm,
                shareViewModel,
            )
        }
    }
}
