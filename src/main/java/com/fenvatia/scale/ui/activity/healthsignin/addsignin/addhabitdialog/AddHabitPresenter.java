package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The habit dialog's presenter (written from its caller, AddHabitDialog): each load request asks
 * the server for the habit's punch days (HealthSignInNetService.getHabitPunchDay) and hands the
 * dialog loading first, then the habit's icon, its punch days and, for a card copied to today, the
 * copy line (else the come-today line); a failed request or answer gives the server's message, or
 * the no-network text.
 */
public class AddHabitPresenter extends MviBasePresenter<AddHabitView, HabitViewState> {

    private final Context context;
    private final HealthSignInNetService service;

    public AddHabitPresenter(Context context, HealthSignInNetService service) {
        this.context = context.getApplicationContext();
        this.service = service;
    }

    @Override
    protected void bindIntents() {
        Observable<HabitViewState> states = intent(AddHabitView::loadPunchDay)
                .switchMap(request -> service.getHabitPunchDay(request.getPunchType())
                        .subscribeOn(Schedulers.io())
                        .map(response -> toState(request, response))
                        .onErrorReturn(e -> HabitViewState.error(context.getString(R.string.not_network)))
                        .startWith(HabitViewState.loading()))
                .observeOn(AndroidSchedulers.mainThread());
        subscribeViewState(states, AddHabitView::render);
    }

    private HabitViewState toState(HabitPunchDayRequest request, Response<HttpResponse<AddHabitResultData>> response) {
        HttpResponse<AddHabitResultData> body = response.body();
        if (!response.isSuccessful() || body == null || !body.checkIsAskSuccess(false)) {
            String message = body != null && body.getResult() != null ? body.getResult().getMsgcn() : null;
            return HabitViewState.error(message != null && !message.isEmpty() ? message : context.getString(R.string.not_network));
        }
        AddHabitResultData data = body.getData();
        String content1 = context.getString(R.string.health_sign_in_habit_punch_day, data.getPunchDay());
        String content2 = context.getString(request.isCopyToToday()
                ? R.string.health_sign_in_more_copy_to_today : R.string.health_sign_in_come_today);
        return HabitViewState.data(data.getIcon() != null ? data.getIcon() : "", content1, content2);
    }
}
