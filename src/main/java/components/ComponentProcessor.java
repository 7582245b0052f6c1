/*
 * Rewrites a Firebase ComponentRegistrar's component list. Each named component is rebuilt around
 * a NamedComponentFactory that wraps the original, keeping its name, provided types, dependencies,
 * instantiation, type and published events. Unnamed components pass through unchanged, and the
 * list keeps the registrar's order.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import componentmodel.Component;
import componentmodel.Dependency;
import componentwrap.NamedComponentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComponentProcessor {

  public final List<Component<?>> process(ComponentRegistrar registrar) {
    List<Component<?>> result = new ArrayList();

    for(Component registered : registrar.getComponents()) {
      String name = registered.name;
      if (name != null) {
        NamedComponentFactory fn = new NamedComponentFactory(name, registered);
        Set events = registered.publishedEvents;
        Set ds = registered.providedTypes;
        Set<Dependency> ps = registered.dependencies;
        int type = registered.type;
        registered = new Component(name, ds, ps, registered.instantiation, type, fn, events);
      }
      result.add(registered);
    }

    return result;
  }
}
