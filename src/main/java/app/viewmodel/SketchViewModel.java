package app.viewmodel;

import android.app.Application;

import app.db.factory.TemplateDaoProvider;

public class SketchViewModel extends a.n.a_2 {

    public SketchViewModel(Application application ) {
        super(application);
        // The provider is built and discarded, so only its constructor's effects remain.
        new TemplateDaoProvider(application);
    }
}
