// Stand-in for Firebase's ComponentRegistrar (Firebase components runtime, not served): a registrar lists the components it provides.
package com.google.firebase.components;

import java.util.List;

import componentmodel.Component;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
