// Stand-in for an R8 outline placed in lifecycle-viewmodel-savedstate (not in the served jar): w0.c(owner) is the owner's SavedStateHandlesVM.
package androidx.lifecycle;

public final class w0 {
    private w0() {
    }

    public static Object c(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
