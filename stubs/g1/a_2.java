// Stand-in for an obfuscated copy of AndroidX Fragment's BackStackRecord (wraps a real transaction of the manager): h is mAllowAddToBackStack, g mAddToBackStack, i mName, r mManager; h(int, Fragment, String) is add, b addOp, e commitInternal(allowStateLoss, now).
package g1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManagerFields;

public final class a_2 {
    public final u0_2 r;
    public final FragmentTransaction transaction;
    public boolean h = true;
    public boolean g;
    public String i;

    public a_2(u0_2 manager) {
        this.r = manager;
        this.transaction = manager.manager.beginTransaction();
    }

    /** add(containerViewId, fragment, tag) */
    public final void h(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
    }

    /** addOp(op) */
    public final void b(d1_2 op) {
        FragmentManagerFields.addOp(transaction, op.a, op.b);
    }

    /** commitInternal(allowStateLoss, now): commits, and with now runs the transaction at once. */
    public final int e(boolean allowStateLoss, boolean now) {
        if (g) {
            transaction.addToBackStack(i);
        }
        int index = allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
        if (now) {
            r.manager.executePendingTransactions();
        }
        return index;
    }
}
