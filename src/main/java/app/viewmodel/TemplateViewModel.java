/*
 * Stateless view model whose constructor builds a ProjectDaoProvider from the application without
 * keeping it.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.factory.ProjectDaoProvider;

public class TemplateViewModel extends AndroidViewModel {

    public TemplateViewModel( Application application ) {
        super(application);
        new ProjectDaoProvider(application);
    }
}
