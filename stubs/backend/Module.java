// Stand-in for the app's backend server: one group of endpoints (a module of the app) that it serves.
package backend;

/**
 * A group of endpoints. Each module registers its handlers in {@link #register}; the server
 * lists its modules in {@link BackendServer#modules}, so adding one is one class and one line.
 */
public interface Module {
    void register(Routes routes);
}
