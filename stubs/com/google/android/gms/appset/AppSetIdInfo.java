// Stand-in for Play services' AppSetIdInfo (app set id service, not served): an app set id and its scope.
package com.google.android.gms.appset;

public final class AppSetIdInfo {
    private final String id;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
