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

    /** The current user's gender was changed. */
    public static class UserGenderChangeEvent {
    }

    /** The user's account data was reloaded from the server after a login. */
    public static class LoginEvent {
    }

    /** A red-dot count of the account changed; the main tab bar recounts its dots. */
    public static class RedDotRefresh {
    }
}
