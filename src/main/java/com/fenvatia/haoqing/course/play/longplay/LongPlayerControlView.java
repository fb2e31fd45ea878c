/*
 * Drives a touch-based playback control overlay for an ExoPlayer Player, for courses split into
 * timed action segments. Player events arrive through the inner ControlEventListener and a
 * self-rescheduling progress runnable, and both feed updateProgress. That method draws the time
 * bar, maps the position to a segment using the sorted start list and the segment map, and
 * notifies listeners. A horizontal drag on the change-position view runs a seek session, passing
 * through onHorizontalScroll, onTouchMove and onTouchUp, which share isSeeking, seekStartPosition
 * and seekTargetPosition. Child controls toggle on single tap and auto-hide after showTimeoutMs,
 * and a rope-training helper decides which segment controls may show.
 */
package com.fenvatia.haoqing.course.play.longplay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.fenvatia.scale.R;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.RepeatModeUtil;
import com.google.android.exoplayer2.util.Util;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean;
import com.fenvatia.haoqing.ui.view.ProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util7.TouchAreaHelper;
import app.logging.FileLogger;
import app.date.DisplayUtil;

public class LongPlayerControlView extends FrameLayout implements View.OnTouchListener {
    /**
     * Step sizes in milliseconds for fast forward and rewind; attributes in the constructor or the
     * setters can override them, and zero or less disables the matching button.
     */
    public static final int DEFAULT_FAST_FORWARD_MS = 15000;
    public static final int DEFAULT_REWIND_MS = 5000;
    /**
     * Default milliseconds the controls stay visible before scheduleHide posts hideAction; zero or
     * less disables auto-hide.
     */
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 2000;
    public static final int DEFAULT_REPEAT_TOGGLE_MODES = 0;
    public static final int PERCENT_MAX = 100;

    /**
     * previous() jumps to the previous window only while the current position is at most this many
     * milliseconds; later it restarts the current window at 0.
     */
    public static final long PREVIOUS_RESTART_THRESHOLD_MS = 3000L;

    static {
        // Registers the UI module name with ExoPlayer's library info when the class loads.
        ExoPlayerLibraryInfo.registerModule("goog.exo.ui");
    }

    /**
     * One instance serves as the player listener, the time bar scrub listener and the click
     * listener for every button, so onClick tells buttons apart by identity.
     */
    public final LongPlayerControlView.ControlEventListener componentListener;

    public final View changePositionView;
    public final View playPauseLayout;
    public final TimeBar timeBar;
    public final TextView durationView;
    public final TextView positionView;
    public final View previousView;
    public final View playView;
    public final View pauseView;
    public final View nextView;
    public final View rewindView;
    public final View fastForwardView;
    public final ImageView repeatToggleView;
    public final View shuffleView;
    public final ProgressView actionProgressView;
    public final TextView actionNameView;
    public final View actionListView;
    public final View linkScreenView;
    public final View previousActionView;
    public final View nextActionView;
    /**
     * Scratch objects that getWindow and getPeriod fill in place; they are reused on each update
     * instead of being allocated per call.
     */
    public final Timeline.Period period;
    public final Timeline.Window window;
    /**
     * The formatter writes into timeBuilder, and Util.getStringForTime reuses both for every time
     * string shown.
     */
    public final StringBuilder timeBuilder;
    public final Formatter formatter;
    /**
     * Fixed Runnable instances, so removeCallbacks can match exactly what postDelayed queued
     * earlier.
     */
    public final Runnable updateProgressAction;
    public final Runnable hideAction;
    public final Drawable repeatOffDrawable;
    public final Drawable repeatOneDrawable;
    public final Drawable repeatAllDrawable;
    public final String repeatOffDescription;
    public final String repeatOneDescription;
    public final String repeatAllDescription;
    /**
     * Holds the rope-training state; setVisibility asks it whether the rope is ready, and its
     * listener drives the play and pause buttons.
     */
    public final LongPlayerControlChildRope ropeHelper;
    /**
     * Set by hideRopeControls; while true, setVisibility leaves the previous, next and action-list
     * views as they are.
     */
    public boolean ropeHidden = false;
    public Player player;
    @Nullable
    public PlaybackPreparer playbackPreparer;
    public ControlDispatcher controlDispatcher;
    public VisibilityListener visibilityListener;
    public LongPlayerControlView.SwitchActionListener switchActionListener;
    public LongPlayerControlView.DoubleTapListener doubleTapListener;
    public LongPlayerControlView.SeekProgressListener seekProgressListener;
    public LongPlayerControlView.ActionListListener actionListListener;
    public LongPlayerControlView.ActionLinkScreenListener actionLinkScreenListener;
    /**
     * Segment start points in milliseconds, sorted for binary search; findActionIndex returns a
     * position in this list, which is then used as the key into actionMap, so the map keys must
     * match the list indices.
     */
    public HashMap<Integer, CourseLongActionBean> actionMap = new HashMap<>();
    public List<Long> actionKeyList = new ArrayList<>();
    public CourseInfoBean courseInfoBean;
    public LongPlayerControlView.ProgressIndexListener progressIndexListener;
    /**
     * Starts at -1 so that the first non-negative index reached in updateActionName always counts
     * as a change and sets the name.
     */
    public int currentActionIndex = -1;
    /**
     * Touch-down coordinates on the change-position view; onTouch measures each move's dx and dy
     * from these.
     */
    public float downX;
    public float downY;
    public float moveDistance;
    /**
     * Divisor in the drag-to-time formula of onTouchMove; a larger value makes the same drag seek
     * a shorter span.
     */
    public float sliderSelectionThreshold = 1.0F;
    /**
     * Vertical offset that moves the seek dialog up by half this value, both when the dialog is
     * created and in updateDialogPosition.
     */
    public int foldPosition;
    public int screenWidth;
    public int screenHeight;
    /**
     * The larger screen side in pixels, used as the full-duration width when a drag is converted
     * to a time offset.
     */
    public int maxScreenSize;
    /**
     * Fifty density-independent pixels; a seek starts only if the touch-down x is farther than
     * this from the screen's right edge.
     */
    public int dragThresholdPx;
    public boolean attachedToWindow;
    /**
     * showMultiWindowTimeBar is the requested setting; multiWindowTimeBar is what applies, and it
     * is true only when the current timeline also passes isTimelineSupported.
     */
    public boolean showMultiWindowTimeBar;
    public boolean multiWindowTimeBar;
    /**
     * True between scrub start and stop on the time bar, so updateProgress leaves the position
     * text to onScrubMove.
     */
    public boolean isScrubbing;
    public int periodicCheckDelayMs = 2500;
    public boolean periodicCheckRunning = false;
    // Re-posts itself while the periodic check is running.
    public Runnable periodicCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (LongPlayerControlView.this.periodicCheckRunning) {
                LongPlayerControlView.this.postDelayed(this, (long) LongPlayerControlView.this.periodicCheckDelayMs);
            }

        }
    };
    /**
     * Fed every event of the change-position view from onTouch; a single tap toggles the controls
     * only when no drag seek is running, and a double tap goes to the double-tap listener.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(),
            new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            LongPlayerControlView.this.onDoubleTapEvent(event);
            return super.onDoubleTap(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (!LongPlayerControlView.this.isSeeking) {
                LongPlayerControlView.this.onSingleTap(event);
            }
            return super.onSingleTapConfirmed(event);
        }
    });
    public Dialog seekDialog;
    /**
     * True from the moment a horizontal drag passes the thresholds until onTouchUp; it blocks
     * clicks, single taps and the per-tick onProgress callback.
     */
    public boolean isSeeking = false;
    public int rewindIncrementMs;
    public int fastForwardIncrementMs;
    public int showTimeoutMs;
    public int repeatToggleModes;
    public boolean showShuffleButton;

    /**
     * Tracks whether setVisibility last hid the child controls; the view itself stays VISIBLE, so
     * this flag is what onSingleTap checks.
     */
    public boolean controlsHidden;
    /**
     * Pixel distance on either axis after which a move counts as a drag rather than a tap.
     */
    public int moveThreshold = 80;
    public boolean progressUpdatesRunning = false;
    // Re-posts itself every second while progress updates are running.
    public Runnable progressUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (LongPlayerControlView.this.progressUpdatesRunning) {
                LongPlayerControlView.this.postDelayed(this, 1000L);
            }

        }
    };
    /**
     * Uptime deadline in milliseconds for the pending auto-hide, or C.TIME_UNSET when none; it is
     * kept while detached so onAttachedToWindow can honour it.
     */
    public long hideAtTimeMs;
    /**
     * Ad marker buffers handed to the time bar; adGroupTimesMs and adGroupPlayed grow together and
     * are reused, and only the first totalAdGroupCount entries are valid.
     */
    public long[] adGroupTimesMs;
    public boolean[] adGroupPlayed;
    /**
     * Markers supplied through setExtraAdGroupMarkers; each update appends them after the
     * timeline's own ad groups.
     */
    public long[] extraAdGroupTimesMs;
    public boolean[] extraAdGroupPlayed;
    /**
     * Drag seek values in milliseconds: the player position when the drag began, and the clamped
     * target computed on each move.
     */
    public long seekTargetPosition;
    public long seekStartPosition;
    public TextView seekTextView;

    /**
     * Lists the media key codes handleKeyEvent consumes; other keys go on to the normal dispatch.
     */
    @SuppressLint({"InlinedApi"})
    public static boolean isMediaKeyCode(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    public static int getRepeatToggleModesFromAttrs(TypedArray a, int defaultValue) {
        return a.getInt(R.styleable.PlayerControlView_repeat_toggle_modes, defaultValue);
    }

    /**
     * Rejects a timeline with more than 100 windows or with any window whose duration is unknown,
     * because the multi-window bar needs every window's length to join them into one axis.
     */
    public static boolean isTimelineSupported(Timeline timeline, Timeline.Window window) {
        if (timeline.getWindowCount() > 100) {
            return false;
        } else {
            int windowCount = timeline.getWindowCount();
            for (int i = 0; i < windowCount; ++i) {
                if (timeline.getWindow(i, window).durationUs == C.TIME_UNSET) {
                    return false;
                }
            }

            return true;
        }
    }

    public LongPlayerControlView(Context context) {
        this(context, (AttributeSet) null);
    }

    public LongPlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, attrs);
    }

    /**
     * Defaults are set first and then overridden by any PlayerControlView attributes in
     * playbackAttrs; the TypedArray is recycled in finally even if a read throws. The layout is
     * inflated before any findViewById, and every view lookup may return null, so each listener is
     * wired only when its view exists.
     */
    public LongPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        int controllerLayoutId = com.fenvatia.haoqing.course.R.layout.long_exo_player_control_view;
        this.rewindIncrementMs = DEFAULT_REWIND_MS;
        this.fastForwardIncrementMs = DEFAULT_FAST_FORWARD_MS;
        this.showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
        this.repeatToggleModes = DEFAULT_REPEAT_TOGGLE_MODES;
        this.hideAtTimeMs = C.TIME_UNSET;
        this.showShuffleButton = false;
        if (playbackAttrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(playbackAttrs, R.styleable.PlayerControlView, 0, 0);

            try {
                this.rewindIncrementMs = a.getInt(R.styleable.PlayerControlView_rewind_increment, this.rewindIncrementMs);
                this.fastForwardIncrementMs = a.getInt(R.styleable.PlayerControlView_fastforward_increment, this.fastForwardIncrementMs);
                this.showTimeoutMs = a.getInt(R.styleable.PlayerControlView_show_timeout, this.showTimeoutMs);
                // A theme attribute can replace the controller layout, so any of the views looked
                // up below may be absent from it.
                controllerLayoutId = a.getResourceId(R.styleable.PlayerControlView_controller_layout_id, controllerLayoutId);
                this.repeatToggleModes = getRepeatToggleModesFromAttrs(a, this.repeatToggleModes);
                this.showShuffleButton = a.getBoolean(R.styleable.PlayerControlView_show_shuffle_button, this.showShuffleButton);
            } finally {
                a.recycle();
            }
        }

        this.period = new Timeline.Period();
        this.window = new Timeline.Window();
        this.timeBuilder = new StringBuilder();
        this.formatter = new Formatter(this.timeBuilder, Locale.getDefault());
        this.adGroupTimesMs = new long[0];
        this.adGroupPlayed = new boolean[0];
        this.extraAdGroupTimesMs = new long[0];
        this.extraAdGroupPlayed = new boolean[0];
        this.componentListener = new LongPlayerControlView.ControlEventListener();
        this.controlDispatcher = new DefaultControlDispatcher();
        // Built before inflation so that listeners hooked up below can already refer to these
        // fixed runnables.
        this.updateProgressAction = () -> {
            this.updateProgress();
        };
        this.hideAction = this::hide;
        LayoutInflater.from(context).inflate(controllerLayoutId, this);
        this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        this.durationView = (TextView) this.findViewById(R.id.exo_duration);
        this.positionView = (TextView) this.findViewById(R.id.exo_position);
        this.timeBar = (TimeBar) this.findViewById(R.id.exo_progress);
        if (this.timeBar != null) {
            this.timeBar.addListener(this.componentListener);
        }

        this.playView = this.findViewById(com.fenvatia.haoqing.course.R.id.exo_play);
        if (this.playView != null) {
            this.playView.setOnClickListener(this.componentListener);
        }

        this.pauseView = this.findViewById(com.fenvatia.haoqing.course.R.id.exo_pause);
        if (this.pauseView != null) {
            this.pauseView.setOnClickListener(this.componentListener);
        }

        this.previousView = this.findViewById(R.id.exo_prev);
        if (this.previousView != null) {
            this.previousView.setOnClickListener(this.componentListener);
        }

        this.nextView = this.findViewById(R.id.exo_next);
        if (this.nextView != null) {
            this.nextView.setOnClickListener(this.componentListener);
        }

        this.rewindView = this.findViewById(R.id.exo_rew);
        if (this.rewindView != null) {
            this.rewindView.setOnClickListener(this.componentListener);
        }

        this.fastForwardView = this.findViewById(R.id.exo_ffwd);
        if (this.fastForwardView != null) {
            this.fastForwardView.setOnClickListener(this.componentListener);
        }

        this.repeatToggleView = (ImageView) this.findViewById(R.id.exo_repeat_toggle);
        if (this.repeatToggleView != null) {
            this.repeatToggleView.setOnClickListener(this.componentListener);
        }

        this.shuffleView = this.findViewById(R.id.exo_shuffle);
        if (this.shuffleView != null) {
            this.shuffleView.setOnClickListener(this.componentListener);
        }

        Resources resources = context.getResources();
        this.repeatOffDrawable = resources.getDrawable(R.drawable.exo_controls_repeat_off);
        this.repeatOneDrawable = resources.getDrawable(R.drawable.exo_controls_repeat_one);
        this.repeatAllDrawable = resources.getDrawable(R.drawable.exo_controls_repeat_all);
        this.repeatOffDescription = resources.getString(R.string.exo_controls_repeat_off_description);
        this.repeatOneDescription = resources.getString(R.string.exo_controls_repeat_one_description);
        this.repeatAllDescription = resources.getString(R.string.exo_controls_repeat_all_description);

        this.actionProgressView = (ProgressView) this.findViewById(com.fenvatia.haoqing.course.R.id.action_progress_view);
        this.actionNameView = (TextView) this.findViewById(com.fenvatia.haoqing.course.R.id.tv_course_action_name);
        this.actionListView = this.findViewById(com.fenvatia.haoqing.course.R.id.iv_course_action_list);
        this.linkScreenView = this.findViewById(com.fenvatia.haoqing.course.R.id.iv_course_action_link_screen);
        this.previousActionView = this.findViewById(com.fenvatia.haoqing.course.R.id.previous_action);
        this.nextActionView = this.findViewById(com.fenvatia.haoqing.course.R.id.next_action);
        this.playPauseLayout = this.findViewById(com.fenvatia.haoqing.course.R.id.play_pause_control_layout);
        this.changePositionView = this.findViewById(com.fenvatia.haoqing.course.R.id.video_change_position);
        if (this.changePositionView != null) {
            // Gets both a touch listener, which drives drag seeking and the gestures, and a click
            // listener; onTouch returns false, so the view's own click handling still runs.
            this.changePositionView.setOnTouchListener(this);
            this.changePositionView.setOnClickListener(this.componentListener);
        }

        if (this.actionProgressView != null) {
            this.actionProgressView.setVisibility(VISIBLE);
            this.actionProgressView.setProgressValue(0L).initPaint();
        }

        if (this.actionListView != null) {
            this.actionListView.setOnClickListener(componentListener);
        }

        if (this.linkScreenView != null) {
            this.linkScreenView.setOnClickListener(componentListener);
        }

        if (this.previousActionView != null) {
            this.previousActionView.setOnClickListener(componentListener);
        }

        if (this.nextActionView != null) {
            this.nextActionView.setOnClickListener(componentListener);
        }

        // Read once at construction; maxScreenSize then sets how many pixels of drag span the
        // whole duration.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.maxScreenSize = Math.max(this.screenWidth, this.screenHeight);
        this.dragThresholdPx = app.date.DensityUtils.dip2px(context, 50.0F);
        this.ropeHelper = new LongPlayerControlChildRope(this, new LongPlayerControlChildRope.ControlListener() {
            @NonNull
            @Override
            public CourseInfoBean getCourseInfo() {
                // Returns an empty bean before setCourseInfoBean is called, so the helper never
                // receives null.
                return courseInfoBean == null ? new CourseInfoBean() : courseInfoBean;
            }

            @Override
            public void onTrainStopped() {
                if (pauseView != null) {
                    // Routes rope-driven stops and completions through the pause and play buttons'
                    // click path, so the player and the helper's paused flag change the same way
                    // as on a user tap.
                    pauseView.callOnClick();
                }
            }

            @Override
            public void onTrainCompleted() {
                if (playView != null) {
                    playView.callOnClick();
                }

            }
        });
    }

    /**
     * Shows or hides the child controls, not this view. When the rope helper reports ready, the
     * segment views stay hidden even when visible is true, while the link-screen button and
     * play/pause layout follow visible alone. With ropeHidden set, the three views
     * hideRopeControls changed are left as they are. The action list uses INVISIBLE rather than
     * GONE, so its space in the layout stays.
     */
    private void setVisibility(boolean visible) {
        this.controlsHidden = !visible;
        boolean ropeControlShow = this.ropeHelper.isRopeReady();
        if (this.previousActionView != null && !this.ropeHidden) {
            this.previousActionView.setVisibility(visible && !ropeControlShow ? VISIBLE : GONE);
        }

        if (this.nextActionView != null && !this.ropeHidden) {
            this.nextActionView.setVisibility(visible && !ropeControlShow ? VISIBLE : GONE);
        }

        if (this.actionListView != null && !this.ropeHidden) {
            this.actionListView.setVisibility(visible && !ropeControlShow ? VISIBLE : INVISIBLE);
        }

        if (this.linkScreenView != null) {
            this.linkScreenView.setVisibility(visible ? VISIBLE : GONE);
        }

        if (this.playPauseLayout != null) {
            this.playPauseLayout.setVisibility(visible ? VISIBLE : GONE);
        }

        if (this.actionProgressView != null) {
            this.actionProgressView.setVisibility(visible && !ropeControlShow ? VISIBLE : GONE);
        }

        if (this.actionNameView != null) {
            this.actionNameView.setVisibility(visible && !ropeControlShow ? VISIBLE : GONE);
        }

    }

    /**
     * Changes the name text only when the index differs from the last one; currentActionIndex is
     * updated even if the map has no entry, so a missing segment is not retried on every tick.
     */
    public final void updateActionName(int actionIndex) {
        if (actionIndex >= 0 && this.currentActionIndex != actionIndex) {
            if (this.actionMap != null && this.actionMap.containsKey(actionIndex)) {
                CourseLongActionBean actionBean = this.actionMap.get(actionIndex);
                if (actionBean != null) {
                    this.actionNameView.setText(actionBean.getSectionName());
                }
            }

            this.currentActionIndex = actionIndex;
        }
    }

    public void setActionNameText(String name) {
        if (this.actionNameView != null) {
            this.actionNameView.setText(name);
        }

    }

    /**
     * Fills the segment progress bar with the time spent inside the segment at actionPoisition;
     * the progressMax argument is not read.
     */
    public final void updateActionProgress(int actionPoisition, long fullPosition, long progressMax) {
        if (this.actionMap != null && this.actionMap.containsKey(actionPoisition)) {
            CourseLongActionBean actionBean = this.actionMap.get(actionPoisition);
            if (actionBean != null) {
                // Start points and durations are in seconds and are converted to milliseconds.
                // Example: start 30, duration 60, position 45000 gives value 15000 and max 60000;
                // a position before the start gives 0.
                long currentProgessValue = (long) actionBean.getStartPoint() * 1000L > fullPosition ? 0L : fullPosition - (long) actionBean.getStartPoint() * 1000L;
                // A non-positive duration uses a max of 1, so the bar never gets a zero max.
                long currentProgessMax = actionBean.getDuration() <= 0 ? 1L : (long) actionBean.getDuration() * 1000L;
                if (this.actionProgressView != null) {
                    this.actionProgressView.setMaxValue(currentProgessMax).setProgressValue(currentProgessValue).initPaint();
                }
            }
        }

    }

    /**
     * Each step returns early unless this view is visible and attached, so calling this while
     * hidden or detached changes nothing.
     */
    public final void updateAll() {
        this.updatePlayPause();
        this.updateNavigation();
        this.updateRepeat();
        this.updateShuffle();
        this.updateProgress();
    }

    public final void updateNavigation() {
        if (this.isVisible() && this.attachedToWindow) {
            Timeline timeline = this.player != null ? this.player.getCurrentTimeline() : null;
            boolean haveNonEmptyTimeline = timeline != null && !timeline.isEmpty();
            boolean enablePrevious = false;
            boolean enableNext = false;
            boolean isSeekable = false;
            // Without a timeline or while an ad plays, all navigation stays disabled. Previous is
            // allowed when the window can be seeked or is not live, because previous() can then
            // restart it at 0; next needs a following window or a dynamic window.
            if (haveNonEmptyTimeline && !this.player.isPlayingAd()) {
                timeline.getWindow(this.player.getCurrentWindowIndex(), this.window);
                isSeekable = this.window.isSeekable;
                enablePrevious = isSeekable || !this.window.isDynamic || this.player.hasPrevious();
                enableNext = this.window.isDynamic || this.player.hasNext();
            }

            this.setButtonEnabled(enablePrevious, this.previousView);
            this.setButtonEnabled(enableNext, this.nextView);
            // Fast forward, rewind and the time bar need a seekable window, and the two buttons
            // also need a positive step.
            this.setButtonEnabled(this.fastForwardIncrementMs > 0 && isSeekable, this.fastForwardView);
            this.setButtonEnabled(this.rewindIncrementMs > 0 && isSeekable, this.rewindView);
            if (this.timeBar != null) {
                this.timeBar.setEnabled(isSeekable);
            }

        }
    }

    public final void updatePlayPause() {
        if (this.isVisible() && this.attachedToWindow) {
            boolean requestPlayPauseFocus = false;
            boolean isPlaying = this.isPlaying();
            if (this.playView != null) {
                // Flags a focus move when the play button has focus but is about to be hidden
                // because playback is running; the pause check below is the reverse case, so
                // keyboard focus follows the visible button.
                requestPlayPauseFocus = requestPlayPauseFocus | isPlaying && this.playView.isFocused();
                this.playView.setVisibility(isPlaying ? GONE : VISIBLE);
            }

            if (this.pauseView != null) {
                requestPlayPauseFocus |= !isPlaying && this.pauseView.isFocused();
                this.pauseView.setVisibility(isPlaying ? VISIBLE : GONE);
            }

            if (requestPlayPauseFocus) {
                this.requestButtonFocus();
            }

        }
    }

    /**
     * Builds the time axis, which covers either the current window or, in multi-window mode, every
     * window end to end. It collects ad markers on that axis, refreshes the texts and the time
     * bar, works out the current segment and calls the listeners, then re-posts itself with a
     * delay matched to the playback speed. It returns early while the view is hidden or detached.
     */
    public final void updateProgress() {
        if (this.isVisible() && this.attachedToWindow) {
            long duration = 0L;
            long position = 0L;
            long bufferedPosition = 0L;
            if (this.player != null) {
                long currentWindowTimeBarOffsetMs = 0L;
                long durationUs = 0L;
                int adGroupCount = 0;
                Timeline timeline = this.player.getCurrentTimeline();
                if (!timeline.isEmpty()) {
                    int currentWindowIndex = this.player.getCurrentWindowIndex();
                    // In multi-window mode the loop covers all windows and adds up their
                    // durations; otherwise it handles only the current window.
                    int firstWindowIndex = this.multiWindowTimeBar ? 0 : currentWindowIndex;
                    int lastWindowIndex = this.multiWindowTimeBar ? timeline.getWindowCount() - 1 : currentWindowIndex;

                    for (int i = firstWindowIndex; i <= lastWindowIndex; ++i) {
                        if (i == currentWindowIndex) {
                            // Records how much of the axis precedes the current window, before
                            // that window's own duration is added. Example: windows of 10 s and 20
                            // s with the current index 1 give an offset of 10000 ms.
                            currentWindowTimeBarOffsetMs = C.usToMs(durationUs);
                        }

                        timeline.getWindow(i, this.window);
                        // A window with unknown length ends the loop; multi-window mode is only
                        // turned on for timelines where every length is known, which the assertion
                        // checks.
                        if (this.window.durationUs == C.TIME_UNSET) {
                            Assertions.checkState(!this.multiWindowTimeBar);
                            break;
                        }

                        for (int j = this.window.firstPeriodIndex; j <= this.window.lastPeriodIndex; ++j) {
                            timeline.getPeriod(j, this.period);
                            int periodAdGroupCount = this.period.getAdGroupCount();

                            for (int adGroupIndex = 0; adGroupIndex < periodAdGroupCount; ++adGroupIndex) {
                                long adGroupTimeInPeriodUs = this.period.getAdGroupTimeUs(adGroupIndex);
                                // A marker at the end of the source is placed at the period's end,
                                // and it is skipped when that end is unknown.
                                if (adGroupTimeInPeriodUs == C.TIME_END_OF_SOURCE) {
                                    if (this.period.durationUs == C.TIME_UNSET) {
                                        continue;
                                    }

                                    adGroupTimeInPeriodUs = this.period.durationUs;
                                }

                                // Converts from period time to window time and keeps only markers
                                // that fall inside the window.
                                long adGroupTimeInWindowUs = adGroupTimeInPeriodUs + this.period.getPositionInWindowUs();
                                if (adGroupTimeInWindowUs >= 0L && adGroupTimeInWindowUs <= this.window.durationUs) {
                                    // The buffers double when full, starting at 1, so adding n
                                    // markers costs amortised constant time each.
                                    if (adGroupCount == this.adGroupTimesMs.length) {
                                        int newLength = this.adGroupTimesMs.length == 0 ? 1 : this.adGroupTimesMs.length * 2;
                                        this.adGroupTimesMs = Arrays.copyOf(this.adGroupTimesMs, newLength);
                                        this.adGroupPlayed = Arrays.copyOf(this.adGroupPlayed, newLength);
                                    }

                                    // Adds durationUs, the length of all earlier windows, to put
                                    // the marker on the shared axis.
                                    this.adGroupTimesMs[adGroupCount] = C.usToMs(adGroupTimeInWindowUs + durationUs);
                                    this.adGroupPlayed[adGroupCount] = this.period.hasPlayedAdGroup(adGroupIndex);
                                    ++adGroupCount;
                                }
                            }
                        }

                        durationUs += this.window.durationUs;
                    }
                }

                duration = C.usToMs(durationUs);
                // The content position is relative to the current window, so the offset moves it
                // onto the combined axis.
                position = this.player.getContentPosition() + currentWindowTimeBarOffsetMs;
                bufferedPosition = this.player.getContentBufferedPosition() + currentWindowTimeBarOffsetMs;
                if (this.timeBar != null) {
                    int extraAdGroupCount = this.extraAdGroupTimesMs.length;
                    int totalAdGroupCount = adGroupCount + extraAdGroupCount;
                    // The buffers grow to fit the extra markers appended after the timeline's own
                    // markers.
                    if (totalAdGroupCount > this.adGroupTimesMs.length) {
                        this.adGroupTimesMs = Arrays.copyOf(this.adGroupTimesMs, totalAdGroupCount);
                        this.adGroupPlayed = Arrays.copyOf(this.adGroupPlayed, totalAdGroupCount);
                    }

                    System.arraycopy(this.extraAdGroupTimesMs, 0, this.adGroupTimesMs, adGroupCount, extraAdGroupCount);
                    System.arraycopy(this.extraAdGroupPlayed, 0, this.adGroupPlayed, adGroupCount, extraAdGroupCount);
                    this.timeBar.setAdGroupTimesMs(this.adGroupTimesMs, this.adGroupPlayed, totalAdGroupCount);
                }
            }

            if (this.durationView != null) {
                this.durationView.setText(Util.getStringForTime(this.timeBuilder, this.formatter, duration));
            }

            if (this.positionView != null && !this.isScrubbing) {
                this.positionView.setText(Util.getStringForTime(this.timeBuilder, this.formatter, position));
            }

            if (this.timeBar != null) {
                this.timeBar.setPosition(position);
                this.timeBar.setBufferedPosition(bufferedPosition);
                this.timeBar.setDuration(duration);
            }

            // Segment lookup runs on every tick, even with no player, in which case the position
            // is 0 and the result is index 0.
            int actionIndex = this.findActionIndex(position);
            this.updateActionName(actionIndex);
            if (this.progressIndexListener != null) {
                this.progressIndexListener.onActionProgress(actionIndex, position, duration);
                // While a drag seek runs, onTouchMove reports the preview position through
                // onProgress, so the tick skips it to keep the playback position from overwriting
                // the preview.
                if (!this.isSeeking) {
                    this.progressIndexListener.onProgress(position, duration);
                }
            }

            this.updateActionProgress(actionIndex, position, duration);
            // Clears any pending tick before scheduling the next one, so at most one
            // updateProgressAction is queued at any time.
            removeCallbacks(this.updateProgressAction);
            // With no player the state counts as idle, so no further tick is scheduled; idle and
            // ended states also stop the loop.
            int playbackState = this.player == null ? 1 : this.player.getPlaybackState();
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                long delayMs = 1000L;
                if (this.player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                    float playbackSpeed = this.player.getPlaybackParameters().speed;
                    // At very slow speeds the tick stays at one second; above 5x it runs every 200
                    // ms.
                    if (playbackSpeed <= 0.1F) {
                        delayMs = 1000L;
                    } else if (playbackSpeed <= 5.0F) {
                        // Aims the next tick at the next whole step of media time. At speed 1 the
                        // step is 1000 ms, so position 3400 gives a 600 ms delay. At speed 0.5 the
                        // step is 500 ms, giving 100 ms of media time and 200 ms of real time. A
                        // delay under a fifth of the step is pushed one step later to avoid a tick
                        // right before the boundary.
                        long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1.0F / playbackSpeed));
                        long mediaTimeDelayMs = mediaTimeUpdatePeriodMs - position % mediaTimeUpdatePeriodMs;
                        if (mediaTimeDelayMs < mediaTimeUpdatePeriodMs / 5L) {
                            mediaTimeDelayMs += mediaTimeUpdatePeriodMs;
                        }

                        delayMs = playbackSpeed == 1.0F ? mediaTimeDelayMs : (long) ((float) mediaTimeDelayMs / playbackSpeed);
                    } else {
                        delayMs = 200L;
                    }
                } else {
                    delayMs = 1000L;
                }

                this.postDelayed(this.updateProgressAction, delayMs);
            }
        }
    }

    /**
     * The toggle is hidden when no repeat modes are allowed, disabled when no player is set, and
     * otherwise shows the icon and description that match the player's current mode.
     */
    public final void updateRepeat() {
        if (this.isVisible() && this.attachedToWindow && this.repeatToggleView != null) {
            if (this.repeatToggleModes == 0) {
                this.repeatToggleView.setVisibility(GONE);
            } else if (this.player == null) {
                this.setButtonEnabled(false, this.repeatToggleView);
            } else {
                this.setButtonEnabled(true, this.repeatToggleView);
                switch (this.player.getRepeatMode()) {
                    case Player.REPEAT_MODE_OFF:
                        this.repeatToggleView.setImageDrawable(this.repeatOffDrawable);
                        this.repeatToggleView.setContentDescription(this.repeatOffDescription);
                        break;
                    case Player.REPEAT_MODE_ONE:
                        this.repeatToggleView.setImageDrawable(this.repeatOneDrawable);
                        this.repeatToggleView.setContentDescription(this.repeatOneDescription);
                        break;
                    case Player.REPEAT_MODE_ALL:
                        this.repeatToggleView.setImageDrawable(this.repeatAllDrawable);
                        this.repeatToggleView.setContentDescription(this.repeatAllDescription);
                }

                this.repeatToggleView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * With a player, the shuffle button stays enabled and its alpha shows the state: full when
     * shuffle is on, 0.3 when it is off.
     */
    public final void updateShuffle() {
        if (this.isVisible() && this.attachedToWindow && this.shuffleView != null) {
            if (!this.showShuffleButton) {
                this.shuffleView.setVisibility(GONE);
            } else if (this.player == null) {
                this.setButtonEnabled(false, this.shuffleView);
            } else {
                this.shuffleView.setAlpha(this.player.getShuffleModeEnabled() ? 1.0F : 0.3F);
                this.shuffleView.setEnabled(true);
                this.shuffleView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Works only with a player set; setShowMultiWindowTimeBar and timeline changes call it before
     * the next progress update reads multiWindowTimeBar.
     */
    public final void updateMultiWindow() {
        if (this.player != null) {
            this.multiWindowTimeBar = this.showMultiWindowTimeBar && isTimelineSupported(this.player.getCurrentTimeline(), this.window);
        }
    }

    /**
     * Makes the view visible as well as setting its enabled state, so a refresh brings back a
     * button that was hidden elsewhere; disabled buttons are dimmed to 0.3 alpha.
     */
    public final void setButtonEnabled(boolean enabled, View view) {
        if (view != null) {
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1.0F : 0.3F);
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Null clears the extra markers; otherwise both arrays must have the same length, and they are
     * stored as passed, not copied. The time bar is redrawn at once.
     */
    public void setExtraAdGroupMarkers(@Nullable long[] extraAdGroupTimesMs, @Nullable boolean[] extraPlayedAdGroups) {
        if (extraAdGroupTimesMs == null) {
            this.extraAdGroupTimesMs = new long[0];
            this.extraAdGroupPlayed = new boolean[0];
        } else {
            Assertions.checkArgument(extraAdGroupTimesMs.length == extraPlayedAdGroups.length);
            this.extraAdGroupTimesMs = extraAdGroupTimesMs;
            this.extraAdGroupPlayed = extraPlayedAdGroups;
        }
        this.updateProgress();
    }

    /**
     * Turns a position on the time bar into a window index and an offset inside that window; the
     * player must not be null.
     */
    public final void seekToPosition(long seekPosition) {
        Timeline timeline = this.player.getCurrentTimeline();
        int targetWindowIndex;
        if (this.multiWindowTimeBar && !timeline.isEmpty()) {
            int windowCount = timeline.getWindowCount();
            targetWindowIndex = 0;
            while (true) {
                long durationMs = timeline.getWindow(targetWindowIndex, this.window).getDurationMs();
                // Walks the windows, subtracting each duration. Example: windows of 10000 and
                // 20000 ms with a seek to 25000 end at window 1, position 15000. Past the last
                // window, the position clamps to that window's duration.
                if (seekPosition < durationMs) {
                    break;
                }

                if (targetWindowIndex == windowCount - 1) {
                    seekPosition = durationMs;
                    break;
                }

                seekPosition -= durationMs;
                ++targetWindowIndex;
            }
        } else {
            targetWindowIndex = this.player.getCurrentWindowIndex();
        }

        this.seekToWindow(targetWindowIndex, seekPosition);
    }

    // Index of the action segment the given position falls into, based on the sorted start points.
    public final int findActionIndex(long fullPosition) {
        // Example with start points 0, 60000 and 120000: position 90000 is not found, and
        // binarySearch returns -3, since the insertion point is 2, so 3 - 2 gives 1. An exact
        // match returns its own index, and a position before the first start gives -1, which
        // clamps to 0.
        int result = Arrays.binarySearch(this.actionKeyList.toArray(), fullPosition);
        int index = result >= 0 ? result : Math.max(Math.abs(result) - 2, 0);
        FileLogger.logError("查找进度位置 ：" + fullPosition + "======实际节点" + index + "-------原数据 " + this.actionKeyList.toString());
        return index;
    }

    /**
     * If the dispatcher declines the seek, the progress display is refreshed at once so it does
     * not show a position that was never applied.
     */
    public final void seekToWindow(int windowIndex, long positionMs) {
        if (!this.controlDispatcher.dispatchSeekTo(this.player, windowIndex, positionMs)) {
            this.updateProgress();
        }

    }

    /**
     * The player must be set. Nothing happens while an ad plays or when the timeline is empty.
     */
    public final void previous() {
        Timeline timeline = this.player.getCurrentTimeline();
        if (!timeline.isEmpty() && !this.player.isPlayingAd()) {
            timeline.getWindow(this.player.getCurrentWindowIndex(), this.window);
            int previousWindowIndex = this.player.getPreviousWindowIndex();
            if (previousWindowIndex != C.INDEX_UNSET) {
                // Within the first three seconds, a press goes to the previous window's default
                // position; a live window that cannot be seeked goes there too, since it cannot
                // restart at 0. In all other cases the current window restarts at 0.
                if (this.player.getCurrentPosition() <= PREVIOUS_RESTART_THRESHOLD_MS) {
                    this.seekToWindow(previousWindowIndex, C.TIME_UNSET);
                    return;
                }

                if (this.window.isDynamic && !this.window.isSeekable) {
                    this.seekToWindow(previousWindowIndex, C.TIME_UNSET);
                    return;
                }
            }

            this.seekTo(0L);
        }
    }

    public final void next() {
        Timeline timeline = this.player.getCurrentTimeline();
        if (!timeline.isEmpty() && !this.player.isPlayingAd()) {
            int windowIndex = this.player.getCurrentWindowIndex();
            int nextWindowIndex = this.player.getNextWindowIndex();
            if (nextWindowIndex != C.INDEX_UNSET) {
                this.seekToWindow(nextWindowIndex, C.TIME_UNSET);
            } else if (timeline.getWindow(windowIndex, this.window).isDynamic) {
                this.seekToWindow(windowIndex, C.TIME_UNSET);
            }

        }
    }

    /**
     * Adds the step to the current position and clamps to the duration when it is known; the
     * player must be set.
     */
    public final void fastForward() {
        if (this.fastForwardIncrementMs > 0) {
            long durationMs = this.player.getDuration();
            long seekPositionMs = this.player.getCurrentPosition() + (long) this.fastForwardIncrementMs;
            if (durationMs != C.TIME_UNSET) {
                seekPositionMs = Math.min(seekPositionMs, durationMs);
            }

            this.seekTo(seekPositionMs);
        }

    }

    public final void rewind() {
        if (this.rewindIncrementMs > 0) {
            // Clamps at 0, so rewinding near the start lands exactly at the beginning.
            this.seekTo(Math.max(this.player.getCurrentPosition() - (long) this.rewindIncrementMs, 0L));
        }

    }

    public final void seekTo(long positionMs) {
        this.seekToWindow(this.player.getCurrentWindowIndex(), positionMs);
    }

    /**
     * Returns true for every media key while a player is set, including key-up and repeated
     * events, so those keys never reach the views below. Fast forward and rewind act on each down
     * event, holding them repeats the step, and the other keys act only on the first press.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (this.player != null && isMediaKeyCode(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    this.fastForward();
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    this.rewind();
                } else if (event.getRepeatCount() == 0) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            this.controlDispatcher.dispatchSetPlayWhenReady(this.player, !this.player.getPlayWhenReady());
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            this.next();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            this.previous();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            this.controlDispatcher.dispatchSetPlayWhenReady(this.player, true);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            this.controlDispatcher.dispatchSetPlayWhenReady(this.player, false);
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public void setShowMultiWindowTimeBar(boolean showMultiWindowTimeBar) {
        this.showMultiWindowTimeBar = showMultiWindowTimeBar;
        this.updateMultiWindow();
    }

    /**
     * Cancels any running cycle first, so repeated calls never queue the runnable twice.
     */
    public void startPeriodicCheck() {
        this.cancelPeriodicCheck();
        this.periodicCheckRunning = true;
        this.postDelayed(this.periodicCheckRunnable, (long) this.periodicCheckDelayMs);
    }

    public void cancelPeriodicCheck() {
        this.periodicCheckRunning = false;
        this.removeCallbacks(this.periodicCheckRunnable);
    }

    /**
     * The first tick comes after 300 ms and later ones every second, until cancelProgressUpdates
     * or detach.
     */
    public void startProgressUpdates() {
        this.cancelProgressUpdates();
        this.progressUpdatesRunning = true;
        this.postDelayed(this.progressUpdateRunnable, 300L);
    }

    public void cancelProgressUpdates() {
        this.progressUpdatesRunning = false;
        this.removeCallbacks(this.progressUpdateRunnable);
    }

    /**
     * Repositions only a dialog that already exists; a dialog created later reads foldPosition
     * when it is built.
     */
    public void updateDialogPosition() {
        if (this.seekDialog != null && this.seekDialog.getWindow() != null) {
            Window window = this.seekDialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.x = 0;
            attr.y = -this.foldPosition / 2;
            window.setAttributes(attr);
        }
    }

    public void resetRope() {
        this.ropeHelper.release();
    }

    /**
     * Order matters: the children are shown before the listener is told, updateAll runs while the
     * view is visible so its guards pass, and the auto-hide timer starts last.
     */
    public void show() {
        this.setVisibility(true);
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChange(VISIBLE);
        }

        this.updateAll();
        this.requestButtonFocus();
        this.scheduleHide();
    }

    /**
     * Clearing hideAtTimeMs keeps onAttachedToWindow from running a stale auto-hide later.
     */
    public void hide() {
        this.setVisibility(false);
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChange(GONE);
        }

        this.removeCallbacks(this.hideAction);
        this.hideAtTimeMs = C.TIME_UNSET;
    }

    /**
     * The deadline is stored even while detached, and onAttachedToWindow posts whatever time is
     * left. Example: a 2000 ms timeout set at uptime 10000 while detached and attached at 11500
     * posts hideAction with 500 ms; attached at 12500 it hides at once.
     */
    public final void scheduleHide() {
        this.removeCallbacks(this.hideAction);
        if (this.showTimeoutMs > 0) {
            this.hideAtTimeMs = SystemClock.uptimeMillis() + (long) this.showTimeoutMs;
            if (this.attachedToWindow) {
                this.postDelayed(this.hideAction, (long) this.showTimeoutMs);
            }
        } else {
            this.hideAtTimeMs = C.TIME_UNSET;
        }

    }

    public int getShowTimeoutMs() {
        return this.showTimeoutMs;
    }

    public int getRepeatToggleModes() {
        return this.repeatToggleModes;
    }

    public LongPlayerControlChildRope getRopeModeControl() {
        return this.ropeHelper;
    }

    public boolean getShowShuffleButton() {
        return this.showShuffleButton;
    }

    public void setShowShuffleButton(boolean showShuffleButton) {
        this.showShuffleButton = showShuffleButton;
        this.updateShuffle();
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setPlaybackPreparer(@Nullable PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    /**
     * Null falls back to a new DefaultControlDispatcher, so controlDispatcher is never null.
     */
    public void setControlDispatcher(@Nullable ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
    }

    public void setRewindIncrementMs(int rewindMs) {
        this.rewindIncrementMs = rewindMs;
        this.updateNavigation();
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardIncrementMs = fastForwardMs;
        this.updateNavigation();
    }

    /**
     * Only a visible view restarts its timer; a hidden one uses the new value on its next show.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        if (this.isVisible()) {
            this.scheduleHide();
        }

    }

    /**
     * Brings the player's mode into the allowed set: with no modes allowed it turns repeat off,
     * and when only one of the one-item and all-items modes is allowed it switches the player from
     * the other.
     */
    public void setRepeatToggleModes(int repeatToggleModes) {
        this.repeatToggleModes = repeatToggleModes;
        if (this.player != null) {
            int currentMode = this.player.getRepeatMode();
            if (repeatToggleModes == Player.REPEAT_MODE_OFF && currentMode != Player.REPEAT_MODE_OFF) {
                this.controlDispatcher.dispatchSetRepeatMode(this.player, Player.REPEAT_MODE_OFF);
            } else if (repeatToggleModes == Player.REPEAT_MODE_ONE && currentMode == Player.REPEAT_MODE_ALL) {
                this.controlDispatcher.dispatchSetRepeatMode(this.player, Player.REPEAT_MODE_ONE);
            } else if (repeatToggleModes == Player.REPEAT_MODE_ALL && currentMode == Player.REPEAT_MODE_ONE) {
                this.controlDispatcher.dispatchSetRepeatMode(this.player, Player.REPEAT_MODE_ALL);
            }
        }

        this.updateRepeat();
    }

    /**
     * Enables rope mode and shows the controls only when the device type is 2 and the linkage type
     * is 1; the argument must not be null.
     */
    public void setCourseInfoBean(CourseInfoBean courseInfo) {
        this.courseInfoBean = courseInfo;
        if (courseInfo.getDeviceType() == 2 && courseInfo.getLinkageType() == 1) {
            this.ropeHelper.enableRope();
            this.show();
        }

    }

    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    /**
     * Counts as playing only when the player is neither idle nor ended and is set to play when
     * ready, so a buffering player that will resume counts as playing.
     */
    public final boolean isPlaying() {
        return this.player != null && this.player.getPlaybackState() != Player.STATE_ENDED && this.player.getPlaybackState() != Player.STATE_IDLE && this.player.getPlayWhenReady();
    }

    /**
     * Focuses the button that updatePlayPause leaves visible: play while stopped, pause while
     * playing.
     */
    public final void requestButtonFocus() {
        boolean isPlaying = this.isPlaying();
        if (!isPlaying && this.playView != null) {
            this.playView.requestFocus();
        } else if (isPlaying && this.pauseView != null) {
            this.pauseView.requestFocus();
        }

    }

    /**
     * Resumes any auto-hide deadline left pending while detached, hiding at once if it has passed;
     * a visible view without one gets a new timer. A full refresh follows, because updates are
     * skipped while detached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachedToWindow = true;
        if (this.hideAtTimeMs != C.TIME_UNSET) {
            long delayMs = this.hideAtTimeMs - SystemClock.uptimeMillis();
            if (delayMs <= 0L) {
                this.hide();
            } else {
                this.postDelayed(this.hideAction, delayMs);
            }
        } else if (this.isVisible()) {
            this.scheduleHide();
        }

        this.updateAll();
    }

    /**
     * Stops every self-posting runnable, so nothing keeps running on this view's handler after it
     * leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attachedToWindow = false;
        this.removeCallbacks(this.updateProgressAction);
        this.removeCallbacks(this.hideAction);
        this.cancelPeriodicCheck();
        this.cancelProgressUpdates();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return this.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Holds off auto-hide while a finger is down and restarts the full timeout when it lifts, so
     * the controls do not vanish during a touch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.removeCallbacks(this.hideAction);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            this.scheduleHide();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handles only the change-position view. Down records the start point. Each move first tries
     * to start a seek, which stops after isSeeking turns true, so the start position is fixed for
     * the gesture, then updates the target. Up starts the periodic check, finishes the seek, then
     * restarts progress updates. Every event also goes to the gesture detector.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (v.getId() == com.fenvatia.haoqing.course.R.id.video_change_position) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.onTouchDown(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    this.startPeriodicCheck();
                    this.onTouchUp();
                    this.startProgressUpdates();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - this.downX;
                    float dy = y - this.downY;
                    float xDis = Math.abs(dx);
                    float yDis = Math.abs(dy);
                    if (!this.isSeeking) {
                        this.onHorizontalScroll(xDis, yDis);
                    }

                    this.onTouchMove(dx, dy, y);
            }

            this.gestureDetector.onTouchEvent(event);
        }

        // Returning false lets the view's own handling, including its click listener, still run.
        return false;
    }

    /**
     * Stores both collections as passed; the key list must be sorted for the binary search in
     * findActionIndex.
     */
    public void setActionData(HashMap<Integer, CourseLongActionBean> stringCourseLongActionMap, ArrayList<Long> courseLongKeyList) {
        this.actionMap = stringCourseLongActionMap;
        this.actionKeyList = courseLongKeyList;
    }

    public void setSwitchActionListener(LongPlayerControlView.SwitchActionListener switchActionListener) {
        this.switchActionListener = switchActionListener;
    }

    public void setActionLinkScreenListener(LongPlayerControlView.ActionLinkScreenListener actionLinkScreenListener) {
        this.actionLinkScreenListener = actionLinkScreenListener;
    }

    public void setActionListListener(LongPlayerControlView.ActionListListener actionListListener) {
        this.actionListListener = actionListListener;
    }

    public void setProgressIndexListener(LongPlayerControlView.ProgressIndexListener progressListener) {
        this.progressIndexListener = progressListener;
    }

    public void setSeekProgressListener(LongPlayerControlView.SeekProgressListener seekProgressListener) {
        this.seekProgressListener = seekProgressListener;
    }

    public void setDoubleTapListener(LongPlayerControlView.DoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    public void setRopeEnabled(boolean enable) {
        this.ropeHelper.endTrain(enable, true, false);
    }

    /**
     * Sets the flag before hiding, so later setVisibility calls do not show these three views
     * again.
     */
    public void hideRopeControls() {
        this.ropeHidden = true;
        this.previousActionView.setVisibility(GONE);
        this.nextActionView.setVisibility(GONE);
        this.actionListView.setVisibility(INVISIBLE);
    }

    public void onDoubleTapEvent(MotionEvent event) {
        if (this.doubleTapListener != null) {
            this.doubleTapListener.onDoubleTap(this.isPlaying());
        }

    }

    public void onSingleTap(MotionEvent event) {
        if (event != null) {
            if (this.controlsHidden) {
                this.show();
            } else {
                this.hide();
            }

        }
    }

    public void onTouchDown(float x, float y) {
        this.downX = x;
        this.downY = y;
        this.moveDistance = 0.0F;
        this.isSeeking = false;
    }

    /**
     * Does nothing to playback unless a drag seek is active. It reports the final target, closes
     * the dialog, seeks the current window, and only then calls onSeekEnd with the segment at the
     * target. isSeeking is reset at the end, so a later single tap can toggle the controls again.
     */
    public void onTouchUp() {
        if (this.isSeeking) {
            long duration = this.player.getDuration();
            // A zero duration is replaced by 1 before dividing, so the percentage step cannot
            // divide by zero.
            long newPosition = duration == 0L ? 1L : duration;
            long progressVal = 100L * this.seekTargetPosition / newPosition;
            if (this.progressIndexListener != null) {
                this.progressIndexListener.onProgress(this.seekTargetPosition, duration);
            }

            if (this.actionProgressView != null) {
                this.actionProgressView.setProgressValue(this.seekTargetPosition).initPaint();
            }
        }

        this.dismissSeekDialog();
        FileLogger.logError("====seekTimePostion = " + this.seekTargetPosition);
        if (this.isSeeking) {
            this.seekTo(this.seekTargetPosition);
            int selectItem1 = this.findActionIndex(this.seekTargetPosition);
            if (this.seekProgressListener != null) {
                this.seekProgressListener.onSeekEnd(selectItem1, this.seekTargetPosition);
            }
        }

        this.isSeeking = false;
    }

    /**
     * Runs only during a drag seek and recomputes the target from the total drag since touch-down
     * rather than from the last step, so small moves never add up rounding errors.
     */
    public void onTouchMove(float dx, float dy, float y) {
        if (this.isSeeking) {
            long totalDuration = this.player.getDuration();
            // Maps the drag onto the whole duration. Example: a 3600000 ms course, a 2400 px long
            // side, a 240 px drag and a threshold of 1 give an offset of 360000 ms, six minutes;
            // the result is then clamped to between 0 and the duration.
            this.seekTargetPosition = (long) ((float) this.seekStartPosition + (float) totalDuration * dx / (float) this.maxScreenSize / this.sliderSelectionThreshold);
            if (this.seekTargetPosition < 0L) {
                this.seekTargetPosition = 0L;
            }

            if (this.seekTargetPosition > totalDuration) {
                this.seekTargetPosition = totalDuration;
            }

            if (this.progressIndexListener != null) {
                this.progressIndexListener.onProgress(this.seekTargetPosition, totalDuration);
            }

            String currentTime = Util.getStringForTime(this.timeBuilder, this.formatter, this.seekTargetPosition);
            String maxTime = Util.getStringForTime(this.timeBuilder, this.formatter, totalDuration);
            this.showSeekDialog(dx, currentTime, this.seekTargetPosition, maxTime, totalDuration);
        }
    }

    /**
     * Once either axis passes moveThreshold, progress updates stop even for a vertical drag. A
     * seek starts only on a horizontal distance of at least moveThreshold that began more than
     * dragThresholdPx from the right screen edge; it takes the current position as its start and
     * calls onSeekStart.
     */
    public void onHorizontalScroll(float xDis, float yDis) {
        if (xDis > this.moveThreshold || yDis > this.moveThreshold) {
            this.cancelProgressUpdates();
            if (xDis >= this.moveThreshold && Math.abs(DisplayUtil.getScreenWidth(this.getContext()) - this.downX) > this.dragThresholdPx) {
                this.isSeeking = true;
                this.seekStartPosition = this.player.getCurrentPosition();
                int selItem = this.findActionIndex(this.seekStartPosition);
                if (this.seekProgressListener != null) {
                    this.seekProgressListener.onSeekStart(selItem, this.seekStartPosition);
                }
            }
        }

    }

    /**
     * Builds the dialog and its text view once per drag, since dismissSeekDialog clears it, and
     * then shows it if needed and updates the text to "current / total". The distance and numeric
     * arguments are not read.
     */
    public final void showSeekDialog(float distanceX, String currentProgress, long currentProgressValue, String maxProgress, long progressMax) {
        if (this.seekDialog == null) {
            View view = LayoutInflater.from(this.getContext()).inflate(com.fenvatia.haoqing.course.R.layout.dialog_long_course_progress, null);
            if (view.findViewById(com.fenvatia.haoqing.course.R.id.tv_seek_progress) instanceof TextView) {
                this.seekTextView = (TextView) view.findViewById(com.fenvatia.haoqing.course.R.id.tv_seek_progress);
            }

            this.seekDialog = new Dialog(this.getContext(), com.fenvatia.haoqing.course.R.style.video_style_dialog_progress);
            this.seekDialog.setContentView(view);
            this.seekDialog.getWindow().addFlags(8);
            this.seekDialog.getWindow().addFlags(32);
            this.seekDialog.getWindow().addFlags(16);
            this.seekDialog.getWindow().setLayout(this.getWidth(), this.getHeight());
            WindowManager.LayoutParams localLayoutParams = this.seekDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.CENTER;
            localLayoutParams.width = -2;
            localLayoutParams.height = -2;
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            localLayoutParams.x = 0;
            // Uses the same upward offset as updateDialogPosition, so the dialog stays clear of
            // the folded area.
            localLayoutParams.y = -this.foldPosition / 2;
            this.seekDialog.getWindow().setAttributes(localLayoutParams);
        }

        if (!this.seekDialog.isShowing()) {
            this.seekDialog.show();
        }

        if (this.seekTextView != null) {
            this.seekTextView.setText(currentProgress + " / " + maxProgress);
        }

    }

    public final void dismissSeekDialog() {
        if (this.seekDialog != null) {
            this.seekDialog.dismiss();
            // Nulled so the next drag builds a new dialog with the current foldPosition and size.
            this.seekDialog = null;
        }

    }

    public Player getPlayer() {
        return this.player;
    }

    /**
     * Must be called on the main thread with a player on the main looper, because updates and
     * listener calls run on this view's thread. Replacing the player moves the shared listener
     * across, and setting the same player again does nothing.
     */
    public void setPlayer(@Nullable Player player) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        Assertions.checkArgument(player == null || player.getApplicationLooper() == Looper.getMainLooper());
        if (this.player != player) {
            if (this.player != null) {
                this.player.removeListener(this.componentListener);
            }

            this.player = player;
            if (player != null) {
                player.addListener(this.componentListener);
            }

            this.updateAll();
        }
    }

    public void setFoldPosition(int foldPosition) {
        this.foldPosition = foldPosition;
        this.updateDialogPosition();
    }

    public interface DoubleTapListener {
        void onDoubleTap(boolean isPlaying);
    }

    public interface ActionListListener {
        void onShowActionList();
    }

    public interface SwitchActionListener {
        /**
         * Given the segment index and position in milliseconds before the switch, and the target
         * index with its start point; the actual seek lands 50 ms after that start.
         */
        void onSwitchAction(int fromIndex, long fromPosition, int toIndex, long toPosition);
    }

    public interface ActionLinkScreenListener {
        void onLinkScreen(Boolean linkScreen);
    }

    /**
     * onSeekStart comes with the segment and position where a drag began; onSeekEnd comes after
     * the seek request, with the segment and the clamped target.
     */
    public interface SeekProgressListener {
        void onSeekEnd(int actionIndex, long position);

        void onSeekStart(int actionIndex, long position);
    }

    /**
     * onActionProgress fires on every progress tick; onProgress fires on ticks outside a drag, and
     * with the preview target during and at the end of one.
     */
    public interface ProgressIndexListener {
        void onActionProgress(int actionIndex, long position, long duration);

        void onProgress(long position, long duration);
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public final class ControlEventListener implements Player.EventListener, TimeBar.OnScrubListener, View.OnClickListener {
        public ControlEventListener() {
        }

        /**
         * Every click is reported to the analytics helper, including those ignored during a drag
         * seek. Each branch needs a player and is chosen by view identity.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (isSeeking) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (player != null) {
                if (nextView == view) {
                    next();
                } else if (previousView == view) {
                    previous();
                } else if (fastForwardView == view) {
                    fastForward();
                } else if (rewindView == view) {
                    rewind();
                } else if (playView == view) {
                    // An idle player is prepared first and an ended one rewinds to its window's
                    // default position, so the play request below always has something to play.
                    if (player.getPlaybackState() == Player.STATE_IDLE) {
                        if (playbackPreparer != null) {
                            playbackPreparer.preparePlayback();
                        }
                    } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                        controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
                    }

                    controlDispatcher.dispatchSetPlayWhenReady(player, true);
                    if (actionLinkScreenListener != null) {
                        actionLinkScreenListener.onLinkScreen(false);
                    }

                    // Playing tells the link-screen listener false and unpauses the rope helper;
                    // pause below sets the helper to paused.
                    ropeHelper.setTrainPaused(false);
                } else if (pauseView == view) {
                    controlDispatcher.dispatchSetPlayWhenReady(player, false);
                    ropeHelper.setTrainPaused(true);
                } else if (repeatToggleView == view) {
                    controlDispatcher.dispatchSetRepeatMode(player, RepeatModeUtil.getNextRepeatMode(player.getRepeatMode(), repeatToggleModes));
                } else if (shuffleView == view) {
                    controlDispatcher.dispatchSetShuffleModeEnabled(player, !player.getShuffleModeEnabled());
                } else if (actionListView == view) {
                    if (actionListListener != null) {
                        actionListListener.onShowActionList();
                    }
                } else if (linkScreenView == view) {
                    if (actionLinkScreenListener != null) {
                        actionLinkScreenListener.onLinkScreen(true);
                    }
                } else if (previousActionView == view) {
                    // Goes ahead only when the helper call for this view's id returns true. The
                    // target is the segment before the current one, clamped at 0. Example with
                    // starts at 0, 60 and 120 seconds: at 90000 ms the current index is 1, so
                    // playback moves to segment 0.
                    if (TouchAreaHelper.tryAcquireDefault(com.fenvatia.haoqing.course.R.id.previous_action)) {
                        long currentTime = player.getCurrentPosition();
                        int currentItem = findActionIndex(currentTime);
                        int selItem = Math.max(currentItem - 1, 0);
                        if (actionMap != null && actionMap.containsKey(selItem)) {
                            CourseLongActionBean actionBean = actionMap.get(selItem);
                            if (actionBean != null) {
                                long seekTime = (long) actionBean.getStartPoint() * 1000L;
                                if (switchActionListener != null) {
                                    switchActionListener.onSwitchAction(currentItem, currentTime, selItem, seekTime);
                                }

                                // Seeking 50 ms past the start keeps the new position inside the
                                // target segment when findActionIndex looks it up next.
                                seekTo(seekTime + 50L);
                            }
                        }
                    }
                } else if (nextActionView == view && TouchAreaHelper.tryAcquireDefault(com.fenvatia.haoqing.course.R.id.next_action)) {
                    long currentTime = player.getCurrentPosition();
                    int selItem = findActionIndex(currentTime);
                    // On the last segment there is no entry at index plus one, so the press does
                    // nothing.
                    if (actionMap != null && actionMap.containsKey(selItem + 1)) {
                        CourseLongActionBean actionBean = actionMap.get(selItem + 1);
                        if (actionBean != null) {
                            long seekTime = (long) actionBean.getStartPoint() * 1000L;
                            if (switchActionListener != null) {
                                switchActionListener.onSwitchAction(selItem, currentTime, selItem + 1, seekTime);
                            }

                            seekTo(seekTime + 50L);
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {
            LongPlayerControlView.this.isScrubbing = true;
        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(timeBuilder, formatter, position));
            }

        }

        /**
         * A cancelled scrub does not seek; otherwise the position on the bar goes through
         * seekToPosition, so it can fall in another window in multi-window mode.
         */
        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            isScrubbing = false;
            if (!canceled && player != null) {
                seekToPosition(position);
            }

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            LongPlayerControlView.this.updateRepeat();
            LongPlayerControlView.this.updateNavigation();
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            LongPlayerControlView.this.updateShuffle();
            LongPlayerControlView.this.updateNavigation();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            LongPlayerControlView.this.updateNavigation();
            LongPlayerControlView.this.updateProgress();
        }

        /**
         * The multi-window mode is recomputed before the progress update, so the new timeline is
         * drawn with the right axis.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            LongPlayerControlView.this.updateNavigation();
            LongPlayerControlView.this.updateMultiWindow();
            LongPlayerControlView.this.updateProgress();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LongPlayerControlView.this.updatePlayPause();
            LongPlayerControlView.this.updateProgress();
        }
    }
}
