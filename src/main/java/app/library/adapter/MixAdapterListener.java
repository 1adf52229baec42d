/*
 * Wraps a MixesAdapter reference as the MixSelectionListener given to each MixesAdapter row
 * holder.
 */
package app.library.adapter;

   public class MixAdapterListener implements MixesAdapter.MixSelectionListener {
        public final MixesAdapter adapter;

        public MixAdapterListener(MixesAdapter mixesAdapter) {
            adapter = mixesAdapter;
        }
    }
