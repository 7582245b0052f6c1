package components;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * The factory Firebase's component monitor puts in place of a named component's own (firebase-common's
 * ComponentMonitor lambda, with its FirebaseTrace push/pop): it makes the instance through the component's
 * factory, inside a trace section under the component's name.
 */
public final class NamedComponentFactory implements ComponentFactory<Object> {
  private final String name;
  private final Component<?> component;

  public NamedComponentFactory(String name, Component<?> component) {
    this.name = name;
    this.component = component;
  }

  @Override
  public Object create(ComponentContainer container) {
    Trace.beginSection(name);
    try {
      return component.getFactory().create(container);
    } finally {
      Trace.endSection();
    }
  }
}
