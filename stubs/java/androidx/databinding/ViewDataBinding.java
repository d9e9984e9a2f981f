// Stand-in for the androidx.databinding runtime (not served): base of the generated bindings.
// Finds a layout's views once (root by its "layout/<name>_0" tag, the others by id) and keeps
// the binding on the root view. The app's layouts have no binding expressions, so a rebind only
// clears the dirty flags and runs at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static int sBindingTagKey;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /** The view tag key: the id "dataBinding" of the app's resources (values/ids.xml). */
    private static int bindingTagKey(View view) {
        // The library uses its own R.id.dataBinding, but here the key is looked up by name in the
        // app. A missing id gives 0, and View.setTag throws on that key.
        if (sBindingTagKey == 0) {
            sBindingTagKey = view.getResources().getIdentifier("dataBinding", "id",
                    view.getContext().getPackageName());
        }
        return sBindingTagKey;
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            return (ViewDataBinding) view.getTag(bindingTagKey(view));
        }
        return null;
    }

    protected void setRootTag(View view) {
        view.setTag(bindingTagKey(view), this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        // The library also guards against reentry, runs rebind callbacks and defers to a
        // containing binding. Here only the pending check is kept.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Returns numBindings slots: the root at the index of its "layout/<name>_<n>" tag, every other
     * view at the index viewsWithIds gives its id (first match wins). Views already bound to
     * another binding are skipped with their children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        boolean isBound = false;
        Object objTag = view.getTag();
        if (isRoot && objTag instanceof String && ((String) objTag).startsWith("layout")) {
            String tag = (String) objTag;
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0) {
                try {
                    int index = Integer.parseInt(tag.substring(underscore + 1));
                    if (bindings[index] == null) {
                        bindings[index] = view;
                    }
                    isBound = true;
                } catch (NumberFormatException e) {
                    // not an index tag
                }
            }
        }
        // The includes argument is never read. Non-root views tagged "binding_<n>" are not placed
        // by tag as they are in the library, only by id.
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Layouts included with bindings; the app has none, so this is always null. */
    protected static class IncludedLayouts {
    }
}
