package account

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/** Access to the account services for code outside Hilt injection. */
object AccountModule

/** The app's single AccountChangeNotifier (AccountMonitor), from the Hilt singleton component. */
fun AccountModule.userChangeNotifier(): AccountChangeNotifier =
    EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), AccountEntryPoint::class.java)
        .getAccountChangeNotifier()
