/*
 * Work item made by its nested builder, which refuses expedited definitions. build checks the
 * builder's definition, then wraps the id, definition and tags in a new PeriodicWorkSpec.
 */
package app.work;

import java.util.Set;
import java.util.UUID;

import workdata.WorkDefinition;

public final class PeriodicWorkSpec extends WorkItem {
    public PeriodicWorkSpec(UUID uuid, WorkDefinition definition, Set set) {
        super(uuid, definition, set);
    }

    public static final class PeriodicWorkSpecBuilder extends WorkItem.ItemBuilder {
        public PeriodicWorkSpecBuilder() {
            super(null);
            throw null;
        }

        @Override
        public final WorkItem build() {
            WorkDefinition definition = this.spec;
            if (definition.expedited) {
                // Expedited periodic work is rejected here, before any item exists.
                throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited");
            }
            return new PeriodicWorkSpec(this.id, definition, this.tags);
        }

        @Override
        public final WorkItem.ItemBuilder self() {
            return this;
        }

        /**
         * Passes the worker class to the base builder.
         */
        public PeriodicWorkSpecBuilder(Class cls) {
            super(cls);
        }
    }
}
