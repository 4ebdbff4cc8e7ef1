/*
 * Single shared object with no state whose toString returns the text kotlin.Unit.
 */
package app.util;

/**
 * 字符串形式为 "kotlin.Unit" 的单例
 */
public final class UnitSingleton {

    public static final UnitSingleton INSTANCE = new UnitSingleton();

    @Override
    public String toString() {
        return "kotlin.Unit" ;
    }
}
