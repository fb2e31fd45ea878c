package com.fenvatia.haoqing.account.export;

import com.fenvatia.haoqing.logic.bean.UserBase;

/**
 * Account events posted on the EventBus.
 */
public final class AccountEvents {
    private AccountEvents() {
    }

    /** A family member was added, edited or removed; childUser is the changed member, if known. */
    public static class FamilyUserChangeEvent {
        private final UserBase childUser;

        public FamilyUserChangeEvent() {
            this(null);
        }

        public FamilyUserChangeEvent(UserBase childUser) {
            this.childUser = childUser;
        }

        public UserBase getChildUser() {
            return childUser;
        }
    }

    /** The user left the bind-phone screen without binding. */
    public static class SkipBindPhoneEvent {
    }

    /** A phone number was bound to the account. */
    public static class BindPhoneSuccessEvent {
    }

    /** The current user's profile (name, avatar, sex, ...) was edited and saved. */
    public static class UserInfoChangeEvent {
    }

    /** The current user's gender was changed. */
    public static class UserGenderChangeEvent {
    }

    /** The user's account data was reloaded from the server after a login. */
    public static class LoginEvent {
    }

    /** The signed-in user was switched (login or account switch). */
    public static class UserLoginSwitchEvent {
    }

    /** The user asks to bind a third-party account of the given type (EnumRegisterType value). */
    public static class BindClickEvent {
        public final int type;

        public BindClickEvent(int type) {
            this.type = type;
        }
    }

    /** The user confirmed unbinding the account of the given type from userBase. */
    public static class UnbindClickEvent {
        public final int type;
        public final UserBase userBase;

        public UnbindClickEvent(int type, UserBase userBase) {
            this.type = type;
            this.userBase = userBase;
        }
    }

    /**
     * Result of binding or unbinding a third-party account of the given type. state: 1 bound,
     * 2 bind failure, 3 already bound elsewhere, 4 unbound, 5 unbind failure, 6 already registered,
     * -1 a row reset by the screen itself. message is shown to the user when it has a value.
     */
    public static class BindResultEvent {
        public final int type;
        public final int state;
        public final String message;

        public BindResultEvent(int type, int state) {
            this(type, state, null);
        }

        public BindResultEvent(int type, int state, String message) {
            this.type = type;
            this.state = state;
            this.message = message;
        }
    }

    /** A red-dot count of the account changed; the main tab bar recounts its dots. */
    public static class RedDotRefresh {
    }
}
