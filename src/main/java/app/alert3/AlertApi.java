package app.alert3;

import io.reactivex.Observable;

import annotation.Entity;
import annotation.Marked;

import com.fenvatia.haoqing.logic.bean.UserBase;

/**
 * The Entity annotation ties this API to UserBase, the type checkAlert receives.
 */
@Entity(entitie = UserBase.class)
public interface AlertApi {

    @Marked
    Observable<Boolean> checkAlert(UserBase bizObject);
}
