/*
 * Wraps a Kotlin Function0 as a TimedTask whose getInterval runs the action and then returns -1.
 */
package app.task;

import kotlin.jvm.functions.Function0;

/**
 * 执行给定动作的任务
 */
public final class LoadTask extends TimedTask {

    public final Function0 action;

    public final String name;

    public final boolean flag;

    public LoadTask(Function0 action, String name, boolean flag, String tag, boolean main) {
        super(tag, main);
        this.action = action;
        this.name = name;
        this.flag = flag;
    }

    /**
     * The action runs on every call, so each query of the interval repeats its side effects.
     */
    @Override
    public long getInterval() {
        action.invoke();
        return -1;
    }
}
