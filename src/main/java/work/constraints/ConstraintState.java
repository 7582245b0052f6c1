package work.constraints;

import org.jetbrains.annotations.NotNull;

/**
 * The result of a constraint check: the single shared met instance, or a not-met value that
 * carries an integer reason code.
 */
public abstract class ConstraintState {

    /**
     * Object denoting that the ConstraintController state has satisfied all the given constraints.
     */
    public static final class ConstraintsMet extends ConstraintState {
        @NotNull
        public static final ConstraintsMet instance = new ConstraintsMet();
    };

    /**
     * Object denoting that the ConstraintController state has **NOT** satisfied some constraints.
     *
     * @param reason The reason the constraint failed.
     */
    public static final class ConstraintsNotMet extends ConstraintState {
        /**
         * Equality and hashing use only reason. Two not-met values with the same code compare
         * equal and hash alike.
         */
        public final int reason;

        public ConstraintsNotMet(int reason) {
            this.reason = reason;
        }
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConstraintsNotMet)) return false;
            ConstraintsNotMet that = (ConstraintsNotMet) other;
            if (this.reason != that.reason) return false;
            return true;
        }
        @Override
        public final int hashCode() {
            return Integer.hashCode(reason);
        }
        @Override
        @NotNull
        public final String toString() {
            return "ConstraintsNotMet(reason=" + reason + ')';
        }
    };
}
