package com.obvavo.contact.elbelio;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's resource table reads a resource's type index as a signed byte, so it can't name the type of the ids
 * the code hides through np.NPFog (declared at their numbers, type 0xe6 and up), and getDrawable, which asks for that
 * name, fails on them. Such a drawable is inflated from its XML directly, as getDrawable would.
 */
@Implements(Resources.class)
public class HiddenIdResources extends ShadowResources {
    @RealObject private Resources real;

    @Implementation
    protected Drawable getDrawableForDensity(int id, int density, Resources.Theme theme) throws Exception {
        if ((id >>> 16 & 0xff) <= 0x80) return reflector(Direct_.class, real).getDrawableForDensity(id, density, theme);
        return Drawable.createFromXml(real, real.getXml(id), theme);
    }

    @ForType(Resources.class)
    interface Direct_ {
        @Direct
        Drawable getDrawableForDensity(int id, int density, Resources.Theme theme);
    }
}
