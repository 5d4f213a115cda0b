// Stand-in for the data binding runtime's ViewDataBinding: the base of the binding classes.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * This constructor takes only the root view, while the real runtime's constructor also takes a
     * binding component and a field count.
     */
    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
