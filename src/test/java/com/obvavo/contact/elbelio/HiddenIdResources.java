package com.obvavo.contact.elbelio;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.res.android.Ref;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Test set-up (robolectric.properties): Robolectric's resource table reads a resource's type index as a signed byte,
 * so it can't name the type of the ids the code hides through np.NPFog (declared at their numbers, type 0x80 and up).
 * Every name lookup of such an id fails: getResourceName and its kin, and the drawable loads, which ask for the name.
 * Here such a name is read with the type index taken unsigned, and such a drawable is inflated from its XML directly.
 */
@Implements(Resources.class)
public class HiddenIdResources extends ShadowResources {
    @RealObject private Resources real;

    @Implementation
    protected String getResourceName(int id) {
        if (!hidden(id)) return reflector(Direct_.class, real).getResourceName(id);
        String[] name = name(id);
        return name[0] + ":" + name[1] + "/" + name[2];
    }

    @Implementation
    protected String getResourcePackageName(int id) {
        return hidden(id) ? name(id)[0] : reflector(Direct_.class, real).getResourcePackageName(id);
    }

    @Implementation
    protected String getResourceTypeName(int id) {
        return hidden(id) ? name(id)[1] : reflector(Direct_.class, real).getResourceTypeName(id);
    }

    @Implementation
    protected String getResourceEntryName(int id) {
        return hidden(id) ? name(id)[2] : reflector(Direct_.class, real).getResourceEntryName(id);
    }

    @Implementation
    protected Drawable getDrawableForDensity(int id, int density, Resources.Theme theme) throws Exception {
        if (!hidden(id)) return reflector(Direct_.class, real).getDrawableForDensity(id, density, theme);
        return Drawable.createFromXml(real, real.getXml(id), theme);
    }

    /** A drawable an attribute names (a layout's or a style's), as TypedArray loads it. */
    @Implementation
    protected Drawable loadDrawable(TypedValue value, int id, int density, Resources.Theme theme) throws Exception {
        if (!hidden(id)) return reflector(Direct_.class, real).loadDrawable(value, id, density, theme);
        return Drawable.createFromXml(real, real.getXml(id), theme);
    }

    private static boolean hidden(int id) {
        return (id >>> 16 & 0xff) >= 0x80;
    }

    /** Package, type and entry name of a hidden id, from the entry the resource table finds for it. */
    private String[] name(int id) {
        try {
            Object assets = invoke(ShadowArscAssetManager10.class, "AssetManagerFromLong", new Class<?>[] {long.class},
                    null, field(AssetManager.class, "mObject").get(real.getAssets()));
            Ref<Object> found = new Ref<>(null);
            Object cookie = invoke(assets.getClass(), "FindEntry", new Class<?>[] {int.class, short.class, Ref.class},
                    assets, id, (short) 0, found);
            if ((int) cookie.getClass().getMethod("intValue").invoke(cookie) == -1) {
                throw new Resources.NotFoundException("Unable to find resource ID #0x" + Integer.toHexString(id));
            }
            Object typeRef = field(found.get().getClass(), "type_string_ref").get(found.get());
            Object types = field(typeRef.getClass(), "mPool").get(typeRef);
            Object entryRef = field(found.get().getClass(), "entry_string_ref").get(found.get());
            return new String[] {
                real.getResourcePackageName(id & 0xff000000 | 0x10000),
                (String) types.getClass().getMethod("stringAt", int.class).invoke(types, (id >>> 16 & 0xff) - 1),
                (String) invoke(entryRef.getClass(), "string", new Class<?>[0], entryRef)};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(Class<?> owner, String name, Class<?>[] types, Object target, Object... args)
            throws ReflectiveOperationException {
        Method method = owner.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @ForType(Resources.class)
    interface Direct_ {
        @Direct String getResourceName(int id);
        @Direct String getResourcePackageName(int id);
        @Direct String getResourceTypeName(int id);
        @Direct String getResourceEntryName(int id);
        @Direct Drawable getDrawableForDensity(int id, int density, Resources.Theme theme);
        @Direct Drawable loadDrawable(TypedValue value, int id, int density, Resources.Theme theme);
    }
}
