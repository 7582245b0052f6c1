// Stand-in for the AnyThink SDK's CustomNativeAdapter (TopOn/AnyThink SDK, not served): base of the app's custom native adapters.
package com.anythink.nativead.unitgroup.api;


import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {}
