package app.account.login;

// Class-name key of LoginViewModel in the component's ViewModel maps.
public final class LoginViewModelHolder {
    public static final String viewModelName = "app.account.login.LoginViewModel";
}
