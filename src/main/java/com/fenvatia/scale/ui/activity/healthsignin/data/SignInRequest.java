package com.fenvatia.scale.ui.activity.healthsignin.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInCredit;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The older check-in screens' check-in request, shared by their presenters: it sends a card's
 * content (punch-card/punch-card.d), then asks the type's punch days (punch-card/get-punch-day.json)
 * for the success dialog. It emits the SignInResult, or the server's message (else the no-network
 * text) as a String; it never fails.
 */
public final class SignInRequest {

    private SignInRequest() {
    }

    public static Observable<Object> signIn(Context context, HealthSignInNetService service, int punchId, int punchType,
                                            String content, long timestamp, String title, String calories) {
        return service.signIn(punchId, punchType, content, timestamp)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    String error = errorOf(context, response);
                    if (error != null) {
                        return Observable.<Object>just(error);
                    }
                    HealthSignInResult data = response.body().getData();
                    return service.getHabitPunchDay(punchType)
                            .map(days -> (Object) result(context, punchType, title, calories, data,
                                    days.isSuccessful() && days.body() != null && days.body().getData() != null
                                            ? days.body().getData().getPunchDay() : -1))
                            .onErrorReturnItem(result(context, punchType, title, calories, data, -1));
                })
                .onErrorReturnItem(context.getString(R.string.not_network));
    }

    /** A habit's check-in at the given time: the habit's name is its title and its card's one row. */
    public static Observable<Object> signInHabit(Context context, HealthSignInNetService service, int punchType,
                                                 String name, long timestamp) {
        return signIn(context, service, 0, punchType, habitContent(name), timestamp, name, "");
    }

    /** A habit check-in's content: the habit's name as the card's one row. */
    private static String habitContent(String name) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("name", name);
        content.put("isHabit", true);
        return JSON.toJSONString(Collections.singletonList(content));
    }

    private static SignInResult result(Context context, int punchType, String title, String calories,
                                       HealthSignInResult data, int punchDays) {
        String days = punchDays >= 0 ? context.getString(R.string.health_sign_in_habit_punch_day, punchDays) : "";
        String growth = "";
        if (data != null && data.getCredit() != null && !data.getCredit().isEmpty()) {
            HealthSignInCredit credit = data.getCredit().get(0);
            growth = credit.getText() != null ? credit.getText() : String.valueOf(credit.getGrowthVal());
        }
        return new SignInResult(punchType, title, calories, days, growth, title);
    }

    /** The server's message for a failed answer, or null when it succeeded. */
    public static String errorOf(Context context, Response<? extends HttpResponse<?>> response) {
        HttpResponse<?> body = response.body();
        if (response.isSuccessful() && body != null && body.checkIsAskSuccess(true)) {
            return null;
        }
        String message = body != null && body.getResult() != null ? body.getResult().getMsgcn() : null;
        return message != null && !message.isEmpty() ? message : context.getString(R.string.not_network);
    }
}
