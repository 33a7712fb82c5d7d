package app.viewmodel;

import android.app.Application;

import app.db.factory.ProjectDaoProvider;

public class TemplateViewModel extends a.n.a_2 {

    public TemplateViewModel( Application application ) {
        super(application);
        // The provider is built and discarded, so only its constructor's effects remain.
        new ProjectDaoProvider(application);
    }
}
