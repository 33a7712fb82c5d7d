/*
 * Stateless view model whose constructor builds a TemplateDaoProvider from the application without
 * keeping it.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.factory.TemplateDaoProvider;

public class SketchViewModel extends AndroidViewModel {

    public SketchViewModel(Application application ) {
        super(application);
        new TemplateDaoProvider(application);
    }
}
