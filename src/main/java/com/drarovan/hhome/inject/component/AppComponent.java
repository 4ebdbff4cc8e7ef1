package com.drarovan.hhome.inject.component;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;

/** The family app's injection root, held by the Application; each screen takes an {@link ActivityComponent} from it. */
@Component(modules = AppComponent.ActivityModule.class)
public interface AppComponent {
    ActivityComponent.Builder activityComponentBuilder();

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Context context);
    }

    @dagger.Module(subcomponents = ActivityComponent.class)
    class ActivityModule {
    }
}
