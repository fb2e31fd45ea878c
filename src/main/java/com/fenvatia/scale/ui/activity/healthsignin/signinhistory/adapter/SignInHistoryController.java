/*
 * Builds the rows of a sign-in history list in list order: SignInHistoryHeader entries become
 * title rows, and every other entry goes through the base controller's own row building.
 */
package com.fenvatia.scale.ui.activity.healthsignin.signinhistory.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIController;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter.AddHealthSignInTitleModel_;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;

import java.util.List;

public class SignInHistoryController extends HSIController {


    @Override
    protected void buildModels(List<HealthSignIn> list) {
        for (HealthSignIn item : list) {
            createModel(item);
        }
    }

    @Override
    protected void createModel(HealthSignIn obj) {
        if (obj instanceof SignInHistoryHeader){
            SignInHistoryHeader header = (SignInHistoryHeader) obj;
            // The id comes from the header's key, so two headers that share a key get the same id.
            new AddHealthSignInTitleModel_()
                    .id("SignInHistoryHeader" + header.getKey())
                    .title(header.getTitle())
                    .addTo(this);
        }else {
            super.createModel(obj);
        }
    }
}
