package app.task;

/**
 * A task run under a tag, on the main thread or not, again after each interval it returns (a
 * negative interval: not again).
 */
public abstract class TimedTask {

    public final String tag;

    public final boolean main;

    public TimedTask(String tag, boolean main) {
        this.tag = tag;
        this.main = main;
    }

    public abstract long getInterval();
}
