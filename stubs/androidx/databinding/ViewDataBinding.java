// Stand-in for androidx.databinding.ViewDataBinding from the data-binding runtime, which no
// registry serves: holds the bound root and maps a layout's views by id for the *BindingImpl classes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** The layouts hold no binding expressions, so there is nothing to evaluate. */
    public void executePendingBindings() {
    }

    /**
     * Walks the tree from root and returns numBindings slots: slot 0 is root, a view (root too)
     * whose id viewsWithIds maps to slot i goes there (the first one met wins), and an included
     * binding layout is bound through DataBindingUtil into the slot its IncludedLayouts entry names.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        int rootIndex = viewsWithIds == null ? -1 : viewsWithIds.get(root.getId(), -1);
        if (rootIndex > 0) {
            bindings[rootIndex] = root;
        }
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, ViewGroup parent, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            Object tag = view.getTag();
            if (includes != null && tag instanceof String && ((String) tag).startsWith("layout/")) {
                String layout = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
                int at = includes.layouts.indexOf(layout);
                if (at >= 0) {
                    bindings[includes.indexes.get(at)] =
                            DataBindingUtil.bind(bindingComponent, view, includes.layoutIds.get(at));
                    continue;
                }
            }
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
            if (index > 0 && bindings[index] == null) {
                bindings[index] = view;
            }
            if (view instanceof ViewGroup) {
                mapChildren(bindingComponent, (ViewGroup) view, bindings, includes, viewsWithIds);
            }
        }
    }

    /** The binding layouts that a layout pulls in through include, with their binding slots. */
    protected static class IncludedLayouts {
        final java.util.List<String> layouts = new java.util.ArrayList<>();
        final java.util.List<Integer> indexes = new java.util.ArrayList<>();
        final java.util.List<Integer> layoutIds = new java.util.ArrayList<>();

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            for (int i = 0; i < layouts.length; i++) {
                this.layouts.add(layouts[i]);
                this.indexes.add(indexes[i]);
                this.layoutIds.add(layoutIds[i]);
            }
        }
    }
}
