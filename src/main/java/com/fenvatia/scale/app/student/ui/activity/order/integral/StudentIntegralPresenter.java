/*
 * Merges four streams into one rendered state stream: a one-shot Loaded built from the shared
 * order's generator info, the typed text, the use-all tap and the confirm tap. The field chosen
 * carries state between them: text input and use-all set it, and confirm writes it to the order
 * with setCredit. available() and worth() re-read the order on every call, so they follow the
 * generator info as it is when each event arrives.
 */
package com.fenvatia.scale.app.student.ui.activity.order.integral;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.ui.activity.order.data.OrderInfo;
import com.fenvatia.scale.app.student.ui.activity.order.model.Credit;
import com.fenvatia.scale.app.student.ui.activity.order.model.GeneratorInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The points page's presenter (written from its callers, StudentIntegralActivity, its view and
 * states): shows the user's points from the order the pages share (the confirm page's price
 * generator) and what they are worth, with their expiry; the points typed show their worth and can
 * be confirmed while they are between 1 and the points held; "use all" fills in all of them.
 * Confirming puts them into the shared order and closes the page.
 */
public class StudentIntegralPresenter extends MviBasePresenter<StudentIntegralView, StudentIntegralViewState> {

    private final Context context;
    private final OrderInfo orderInfo;
    /**
     * Points last accepted; invalid input resets it to 0 and it is 0 before any input, so a
     * confirm at those times writes 0.
     */
    private int chosen;

    public StudentIntegralPresenter(Context context, OrderInfo orderInfo) {
        this.context = context.getApplicationContext();
        this.orderInfo = orderInfo;
    }

    @Override
    protected void bindIntents() {
        // fromCallable defers loaded() until subscribeViewState subscribes, so the figures come
        // from the order as it is then, and the state is emitted once.
        Observable<StudentIntegralViewState> loaded = Observable.fromCallable(new java.util.concurrent.Callable<StudentIntegralViewState>() {
            @Override
            public StudentIntegralViewState call() {
                return loaded();
            }
        });

        Observable<StudentIntegralViewState> input = intent(new ViewIntentBinder<StudentIntegralView, String>() {
            @Override
            public Observable<String> bind(StudentIntegralView view) {
                return view.inputIntegralIntent();
            }
        }).map(new Function<String, StudentIntegralViewState>() {
            @Override
            public StudentIntegralViewState apply(String text) {
                int points;
                try {
                    // Surrounding spaces are trimmed; empty text, non-digits and numbers past int
                    // range throw and count as 0, which the range check below rejects. Example: "
                    // 50 " parses to 50.
                    points = Integer.parseInt(text.trim());
                } catch (NumberFormatException e) {
                    points = 0;
                }
                // Accepts 1 to available inclusive. With 120 available, 0 or 121 clears chosen and
                // disables confirm, and the over-limit text shows 120; with none available every
                // input fails.
                if (points <= 0 || points > available()) {
                    chosen = 0;
                    return new StudentIntegralViewState.InputResult(false,
                            context.getString(R.string.student_integral_over_limit, available()));
                }
                chosen = points;
                return new StudentIntegralViewState.InputResult(true, "-" + OrderInfo.money(worth(points)));
            }
        });

        Observable<StudentIntegralViewState> useAll = intent(new ViewIntentBinder<StudentIntegralView, Boolean>() {
            @Override
            public Observable<Boolean> bind(StudentIntegralView view) {
                return view.useAllIntegralIntent();
            }
        }).map(new Function<Boolean, StudentIntegralViewState>() {
            @Override
            public StudentIntegralViewState apply(Boolean ignored) {
                // Takes every available point, 0 when there are none; the count also goes back to
                // the input field as text.
                chosen = available();
                return new StudentIntegralViewState.UseAll("-" + OrderInfo.money(worth(chosen)), String.valueOf(chosen));
            }
        });

        Observable<StudentIntegralViewState> confirm = intent(new ViewIntentBinder<StudentIntegralView, Boolean>() {
            @Override
            public Observable<Boolean> bind(StudentIntegralView view) {
                return view.confirmUseIntent();
            }
        }).map(new Function<Boolean, StudentIntegralViewState>() {
            @Override
            public StudentIntegralViewState apply(Boolean ignored) {
                // Writes chosen as it stands: the last in-range input, the full count from
                // use-all, or 0.
                orderInfo.setCredit(chosen);
                return new StudentIntegralViewState.Finished();
            }
        });

        subscribeViewState(Observable.merge(loaded, input, useAll, confirm),
                new ViewStateConsumer<StudentIntegralView, StudentIntegralViewState>() {
                    @Override
                    public void accept(StudentIntegralView view, StudentIntegralViewState state) {
                        view.render(state);
                    }
                });
    }

    private StudentIntegralViewState loaded() {
        GeneratorInfo info = orderInfo.getGeneratorInfo();
        Credit credit = info != null ? info.getCredit() : null;
        int available = available();
        // The expiry is read as epoch milliseconds and formatted yyyy.MM.dd in the default locale;
        // a missing credit or a non-positive time gives an empty string.
        String expiration = credit != null && credit.getExpireTime() > 0
                ? context.getString(R.string.student_integral_expiration,
                new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(credit.getExpireTime())))
                : "";
        // canUse is false with 0 points; the money shown is the generator's whole availCredit, or
        // 0 without generator info.
        return new StudentIntegralViewState.Loaded(String.valueOf(available),
                OrderInfo.money(info != null ? info.getAvailCredit() : 0f),
                context.getString(R.string.student_integral_input_hint, available),
                available > 0, expiration);
    }

    private int available() {
        GeneratorInfo info = orderInfo.getGeneratorInfo();
        // Gives 0 without generator info or credit, which makes every typed value fail the range
        // check and worth return 0.
        return info != null && info.getCredit() != null ? info.getCredit().getAvailable() : 0;
    }

    /** What the points are worth: each an equal share of what all the available ones are worth. */
    private float worth(int points) {
        GeneratorInfo info = orderInfo.getGeneratorInfo();
        int available = available();
        // Float math: availCredit 12.0, 120 available and 50 points give 12.0 * 50 / 120 = 5.0.
        // The available > 0 test keeps the division from giving Infinity or NaN.
        return info != null && available > 0 ? info.getAvailCredit() * points / available : 0f;
    }
}
