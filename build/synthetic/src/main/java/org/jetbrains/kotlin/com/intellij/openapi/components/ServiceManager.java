package org.jetbrains.kotlin.com.intellij.openapi.components;

import org.jetbrains.kotlin.com.intellij.openapi.project.Project;

/**
 * The one platform class that the kotlinx.android.synthetic compiler plugin (1.7.22, the last
 * release that runs) calls and that Kotlin 1.9.22's compiler no longer carries: services now come
 * from the project itself.
 */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Project project, Class<T> serviceClass) {
        return project.getService(serviceClass);
    }
}
