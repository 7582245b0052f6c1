/*
 * Collects a registrar's components into a new list in their original order, giving each named one
 * a NamedComponentFactory built from its name and the registered component.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;

import java.util.ArrayList;
import java.util.List;

public final class ComponentProcessor {

  public final List<Component<?>> process(ComponentRegistrar registrar) {
    List<Component<?>> result = new ArrayList();

    for(Component registered : registrar.getComponents()) {
      String name = registered.getName();
      // Components whose name is null are added unchanged; only named ones get the replacement
      // factory.
      if (name != null) {
        NamedComponentFactory fn = new NamedComponentFactory(name, registered);
        registered = registered.withFactory(fn);
      }
      result.add(registered);
    }

    return result;
  }
}
