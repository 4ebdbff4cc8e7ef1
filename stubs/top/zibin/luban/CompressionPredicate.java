// Stand-in for Luban's CompressionPredicate: decides per path whether a file is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** False leaves the file as it is. */
    boolean apply(String path);
}
