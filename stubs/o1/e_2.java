// Stand-in for AndroidPicker's LinkageProvider (as the app calls it, o1.e_2): the data of a two- or three-level linked wheel.
package o1;

import java.util.List;

/**
 * e the first level, b the second level under a first index, g the third under first and second
 * (shown only when f); h whether the first level shows. a, c and d find the index of a value in
 * the first, second and third level, or -1.
 */
public interface e_2 {
    List<?> e();

    List<?> b(int firstIndex);

    boolean h();

    List<?> g(int firstIndex, int secondIndex);

    boolean f();

    int a(Object firstValue);

    int c(int firstIndex, Object secondValue);

    int d(int firstIndex, int secondIndex, Object thirdValue);
}
