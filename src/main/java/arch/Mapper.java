package arch;

/**
 * One-argument mapping callback (the shape of androidx.arch.core.util.Function): {@link #apply}
 * turns its input into the result.
 */
public interface Mapper {
    Object apply(Object input);
}
