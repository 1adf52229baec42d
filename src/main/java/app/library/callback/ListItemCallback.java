/*
 * Callback that receives the id of a clicked list item.
 */
package app.library.callback;

public interface ListItemCallback {
    void onItemClick(long id);
}
