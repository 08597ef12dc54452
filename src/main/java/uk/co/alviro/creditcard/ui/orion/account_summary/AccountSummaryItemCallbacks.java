/*
 * Callback contract for account summary list items: a count for a position, an item type, binding
 * a View at a position, and an enabled flag.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary;

import android.view.View;

public interface AccountSummaryItemCallbacks {
    public abstract int getItemCount(int position);

    public abstract void bindItem(View view, int position);

    public abstract int getItemType(int position);

    public abstract boolean isEnabled();
}
