package app.locator;

import dialogs.PrivacyDialogHandler;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface SportApi {
    @vf0.k
    PrivacyDialogHandler getSportService();
}
