package app.locator;

import app.session.SessionManager;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface UserApi {
    @vf0.k
    SessionManager getUserService2();
}
