/*
 * A full-screen dialog anchored to the bottom that shows a determinate progress bar and cannot be
 * dismissed by the user. Its maximum comes from the arguments bundle written by newInstance.
 * setProgress can arrive before the view exists, so the latest value is kept in progressSetDf and
 * written to the bar in onViewCreated and again in onStart. mHasStarted is set in onStart and
 * cleared in onStop; it decides whether setProgress writes to the bar at once or only stores the
 * value.
 */
package app.gardania

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import app.logging.FileLogger
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.gardania.databinding.DialogFasciaOfflineProgressBinding

class FasciaOfflineProgressDialog : BaseDialogFragment() {
    companion object{
        private const val PROGRESS_MAX_KEY = "PROGRESS_MAX"

        fun newInstance(progressMax: Int): FasciaOfflineProgressDialog {
            val args = Bundle()
            args.putInt(PROGRESS_MAX_KEY, progressMax)
            val fragment = FasciaOfflineProgressDialog()
            fragment.arguments = args
            // The style is set here, before the fragment is shown, so the dialog is built with the
            // bottom full-screen theme.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            return fragment
        }
    }
    private val maxProgress by lazy {
        // A missing bundle or key gives 0. Because the value is lazy, it is read from the
        // arguments only once, on first access in onViewCreated.
        arguments?.getInt(PROGRESS_MAX_KEY,0) ?: 0
    }

    lateinit var binding: DialogFasciaOfflineProgressBinding
    /**
     * Latest value passed to setProgress; onViewCreated and onStart write it to the bar.
     */
    private var progressSetDf = 0

    /**
     * Logs the calling thread and start state. When started, it writes the bar directly and also
     * posts the same write to the bar's message queue; otherwise it only stores the value. binding
     * is safe to use here because mHasStarted becomes true only in onStart, which runs after
     * onCreateView.
     */
    fun setProgress(progress: Int){
        FileLogger.logError("==thread:${Thread.currentThread().name}==mHasStarted==${mHasStarted}======setProgress==${progress}=======")
        progressSetDf = progress
        if(mHasStarted){
            binding.pbFasciaOfflineLoading.post() {
                binding.pbFasciaOfflineLoading.progress = progress
            }
            binding.pbFasciaOfflineLoading.progress = progress
            FileLogger.logError("==mHasStarted==${mHasStarted}======setProgress==${progress}======max:${binding.pbFasciaOfflineLoading.max}===val:${binding.pbFasciaOfflineLoading.progress}")
            return
        }
        // Not started yet: the value is applied in onViewCreated or onStart
        progressSetDf = progress
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
            setWindowAnimations(R.style.dialog_anim_alph)
        }

        // Together with setCancelable(false) in onCreateView, this stops both outside taps and the
        // back key from closing the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        binding = DialogFasciaOfflineProgressBinding.inflate(inflater,container,false)
        setCancelable(false)
        return binding.root
    }

    private var mHasStarted = false

    override fun onStart() {
        super.onStart()
        mHasStarted = true
        // Reapplies a value that arrived while the dialog was stopped, because in that state
        // setProgress only stores it.
        binding.pbFasciaOfflineLoading.progress = progressSetDf
    }

    override fun onStop() {
        super.onStop()
        // From here on, setProgress only stores values until the next onStart.
        mHasStarted = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The max must be set before the progress, because ProgressBar clamps progress to its
        // current max. For example, with the default max of 100, writing 300 first would clamp it
        // to 100, and raising max to 500 afterwards would not restore 300.
        binding.pbFasciaOfflineLoading.max = maxProgress
        binding.pbFasciaOfflineLoading.progress = progressSetDf
    }
}
